/*
 * Serializable quiz entry in which only score can be changed, and score defaults to 1 when it is
 * not passed in.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class QuizDataModelV1(
    val quiz_id: String,
    val quiz_state: String,
    val expiry_time: Long,
    var score: Int = 1,
    val quiz_starter: QuizStarter
): Serializable
