/*
 * Immutable serializable record bundling a correctness flag, an attempt count, cluster strings, a
 * StarContext and display text.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class CheckAnsHandler(
    val correct: Boolean,
    val attempts_remaining: Int,
    val correct_clusters: List<String>,
    val star_context: StarContext,


    val right_answer_to_display : String
) : Serializable
