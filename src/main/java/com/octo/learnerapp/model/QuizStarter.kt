/*
 * Holds one quiz prompt: its statement, a blanked form, its translation and a fill-in-the-blank
 * flag.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class QuizStarter(
    val title: String,
    val statement: String,
    val statement_with_blank: String,
    val statement_translation: String,
    val fill_in_the_blank: Boolean,
    val blanks: String
) : Serializable
