/*
 * Puts each feedback adapter into a RecyclerView on a bare activity, taps rows as a user would,
 * and checks both the models' isChecked flags and what the adapter reported. Reports go through
 * BooleanIntListener, recorded in told as pairs of flag and position.
 */
package com.octo.learnerapp.feedback

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.fragments.BooleanIntListener
import com.octo.learnerapp.model.EmojiFeedbackModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Rating a class and telling why: the feedback rows in a screen's list, and what they tell the screen. */
@RunWith(RobolectricTestRunner::class)
class FeedbackAdaptersTest {
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val told = mutableListOf<Pair<Boolean, Int>>()
    private val listener = object : BooleanIntListener {
        override fun onStateChanged(flag: Boolean, value: Int) {
            told += flag to value
        }
    }

    private fun models(vararg texts: String) = texts.map { EmojiFeedbackModel(it, false, false) }.toMutableList()

    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(screen).apply {
        layoutManager = LinearLayoutManager(screen)
        this.adapter = adapter
        screen.setContentView(this)
    }

    /**
     * Measuring and laying out before the tap creates the row's view holder; doing it again after
     * rebinds the rows the adapter changed, so the next tap finds current holders.
     */
    private fun tap(list: RecyclerView, position: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 480, 1600)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        list.measure(0, 0)
        list.layout(0, 0, 480, 1600)
    }

    @Test
    fun ratesWithOneFaceAndPicksReasons() {
        val faces = models("Very bad", "Bad", "Okay", "Good", "Great")
        val rating = EmojiItemAdapter(listener, faces, screen)
        val list = show(rating)
        tap(list, 1)
        tap(list, 3)
        assertEquals(listOf(true to 1, true to 3), told)
        // The rating allows one choice: tapping face 3 cleared face 1, leaving only index 3
        // checked.
        assertEquals(listOf(false, false, false, true, false), faces.map { it.isChecked })
        // getSelectedPosition gives the index as a String, here "3" for Good.
        assertEquals("Good" to "3", rating.getSelectedText() to rating.getSelectedPosition())

        told.clear()
        val reasons = TextFeedbackAdapter(listener, models("Clear teacher", "Good pace", "Fun"), screen)
        val why = show(reasons)
        tap(why, 0)
        tap(why, 2)
        // Reasons allow several choices: both tapped rows stay selected and come back in list
        // order.
        assertEquals(listOf("Clear teacher", "Fun"), reasons.getSelectedTexts())
        assertEquals(listOf(true to 0, true to 2), told)
    }

    @Test
    fun theReferRatingAndTheCancelReasonsTellWhenNothingIsLeftSelected() {
        val faces = models("No", "Maybe", "Yes, pakke se")
        val refer = EmojiSimpleAdapter(listener, faces, screen)
        tap(show(refer), 2)
        // The refer rating, like the class rating, reports the text of the one face tapped.
        assertEquals("Yes, pakke se", refer.getSelectedText())

        told.clear()
        val reasons = TeacherTextAdapter(listener, models("Busy", "Unwell"), screen)
        val why = show(reasons)
        tap(why, 1)
        tap(why, 1)
        assertEquals(emptyList<String>(), reasons.getSelectedTexts())
        // Tapping a selected reason again clears it and reports false with its position, which
        // tells the screen that nothing is left selected.
        assertEquals(listOf(true to 1, false to 1), told)
    }
}
