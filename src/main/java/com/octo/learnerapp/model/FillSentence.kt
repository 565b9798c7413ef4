/*
 * Bundles a fixed final sentence, its blank-info form and the option strings offered.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class FillSentence(
    val finalSentence: String,
    val sentenceWithBlankInfo: String,
    val options: List<String>
): Serializable
