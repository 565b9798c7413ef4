/*
 * Mutable Serializable record whose fields are all Strings except events_timeseries, a list of
 * EventsTimeseries; any field can be reassigned after construction.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class MicStats(
    var user_id: String,
    var stage: String,
    var question: String,
    var question_id: String,
    var correct_answer: String,
    var situation: String,
    var asr_output: String,
    var partial_result: String,
    var confidence: String,
    var events_timeseries: List<EventsTimeseries>,
    var user_feedback: String
):Serializable
