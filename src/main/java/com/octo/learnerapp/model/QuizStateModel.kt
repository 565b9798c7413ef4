/*
 * Bundles the quiz, wordset, mistakes and grammar states into one Serializable value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class QuizStateModel(
    val quiz_state: QuizState,
    val wordset_state: WordsetState,
    val mistakes_state: MistakesState,
    val grammar_state: GrammarState
):Serializable
