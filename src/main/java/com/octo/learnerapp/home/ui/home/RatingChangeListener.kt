/*
 * Stores each rating change in a shared FloatRef and sends a "select_rating" class-feedback event
 * with the class number, attempt and previous feedback.
 */
package com.octo.learnerapp.home.ui.home

import android.widget.RatingBar
import com.octo.learnerapp.utility.LearnerAnalytics
import kotlin.jvm.internal.Ref

class RatingChangeListener(private val ratingRef: Ref.FloatRef, private val classNumber: Int, private val attempt: Int, private val lastClassFeedback: String): RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        val rpo = rating
        // The FloatRef lets other code read the latest rating after the bar changes.
        ratingRef.element = rpo
        val library = LearnerAnalytics.instance
        // The rating is truncated, so 3.5 is sent as 3. fromUser is not checked, so changes made
        // in code are tracked too.
        library.trackClassFeedback("select_rating", classNumber, "", attempt, rating.toInt(), lastClassFeedback)
    }

}
