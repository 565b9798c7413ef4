/*
 * Holds one grammar game item as four strings: the options, the full sentence, the sentence with a
 * blank, and the correct option.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class GrammarGameEntry(
    val options: String,
    val sentence: String,
    val sentence_with_blank : String,
    val correct_option: String,
) : Serializable
