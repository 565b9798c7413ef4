/*
 * Pairs a sentence and its mistaken form with the correct word and difficulty.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class FindMistakesEntry(
    val difficulty: String,
    val sentence: String,
    val sentence_with_mistake: String,
    val correct_word: String
):Serializable
