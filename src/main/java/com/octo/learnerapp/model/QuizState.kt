/*
 * Holds a quiz's visibility flag, two banner texts, status string, send count, id and timestamp.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class QuizState(
    val show: Boolean,
    val banner_top: String,
    val banner_bottom: String,
    val state: String,
    val quiz_sent: Int,
    val quiz_id: String,
    val quiz_timestamp: Long
):Serializable
