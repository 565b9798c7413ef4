/*
 * Serializable per-user record holding a quiz_order list of Ints and a map from String keys to
 * QuizDataModelV1 entries.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class QuizOrderModel(
    val user_id: String,
    val quiz_order: ArrayList<Int>,
    val quiz_data: Map<String, QuizDataModelV1>
): Serializable
