/*
 * Keeps FindMistakesEntry lists three string-keyed map levels deep, beside an id and difficulty.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class FindMistakesModel(
    val mistakes_id: String,
    val difficulty: String,
    val mistakes_data: Map<String, Map<String, Map<String, List<FindMistakesEntry>>>>
) : Serializable
