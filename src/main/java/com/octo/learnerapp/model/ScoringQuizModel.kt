/*
 * Groups the per-blank score, two Long timings, a timer list and expiry text; every field is
 * mutable.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ScoringQuizModel(
    var per_blank: Int,
    var timing: Long,
    var timingBottomSheet: Long,
    var display_text: String,
    var timers: List<Timer>,
    var expired_message: String
):Serializable
