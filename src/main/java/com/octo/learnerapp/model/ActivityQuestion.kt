/*
 * Records one question id with its done flag, as a Java-serializable value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ActivityQuestion(
    val question_id: String,
    val is_done: Boolean
): Serializable
