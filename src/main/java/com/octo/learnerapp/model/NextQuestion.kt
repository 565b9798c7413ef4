/*
 * Serializable holder for one question: answer, per-language texts, audio and text-to-speech
 * links, automation settings and packet data.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class NextQuestion (
    val ans : String,
    val kannada : String,
    val tamil : String,
    val hindi : String,
    val english : String,
    val malayalam : String,
    val audio_url : String,
    val mentor_answer : String,
    val tts_link : String,
    val question_id : String,
    val variant_id : Int,
    val automation : Automation,
    val has_packets : Boolean,
    val words_for_blank : String,
    val packets : String,
    val all_variations : ArrayList<String>
): Serializable {
}
