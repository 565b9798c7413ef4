/*
 * Records a placeholder answer picked from a spinner. The chosen label and value come from two
 * parallel lists, and the value is stored in the chat fragment's placeholder map under the first
 * key. The current bubble then moves to the matching response, and the label is written back
 * through the shared ref.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.AdapterView
import com.octo.learnerapp.model.ResponseArray
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import kotlin.jvm.internal.Ref

internal class SpinnerSelectListener(
    private val owner: ChatFragment.ChatAdapter.PlaceholderHolder,
    private val selectedIndex: Ref.IntRef,
    private val firstList: List<String>?,
    private val secondList: List<String>?,
    private val keyList: List<String>,
    private val responseList: ArrayList<ResponseArray>,
    private val selectedValue: Ref.ObjectRef<String>,
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Position 0 is the spinner's hint entry.
        if (position == 0) {
            return
        }
        try {
            // Shifting by one skips the hint, so spinner position 3 reads index 2 of both lists.
            // The bubble id still comes from responseList at the raw position 3.
            selectedIndex.element = position - 1
            val label = firstList!![selectedIndex.element]
            val value = secondList!![selectedIndex.element]
            val map = ChatFragment.getPlaceholderMap(owner.adapter.fragment)!!
            val keyName = keyList[0]
            map[keyName] = value
            ChatFragment.setCurrentBubble(owner.adapter.fragment, responseList[position].id)
            selectedValue.element = label
            // The stage comes from Paper storage, and analytics records the click only while that
            // stage is below 1. A failure at any step is swallowed, and writes already made stay
            // in place.
            val stage = Paper.book().read<Any>("stage") as Int
            if (stage < 1) {
                LearnerAnalytics.trackMcqClick(label)
            }
        } catch (ignored: Exception) {
        }
    }
}
