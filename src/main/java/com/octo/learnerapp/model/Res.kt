/*
 * Immutable serializable record pairing a user and question id with English and Hindi answers, a
 * TTS string, blank words and packets.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Res(
    val user_id: String,
    val question_id: String,
    val answer_english: String,
    val answer_hindi: String,
    val priority1_tts: String,
    val has_packets: Boolean,
    val words_for_blank: String,
    val packets: String
) : Serializable
