/*
 * Holds one word with its tag, packet, hint, usage and fill-sentence lists as a Serializable data
 * class; only wordScore is mutable and starts at zero.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class LearnWord(
    val word: String,
    val contextualTags: List<String>,
    val conceptualTags: List<String>,
    val packets: List<String>,
    val hints: List<String>,
    val hintsHindiTranslation: List<String>,
    val usageToShow: List<String>,
    val fillSentences: List<FillSentence>,
    var wordScore: Int = 0
) : Serializable
