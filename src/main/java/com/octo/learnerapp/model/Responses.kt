/*
 * Immutable serializable response record holding typed text, nested ResponseArray items, and
 * possible and English answer lists.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Only words_for_blank, significant_parts and packets accept null; has_packets is a String here,
 * unlike in Res.
 */
data class Responses(
    val response_type: String,
    val response_text: String,
    val placeholder_type: String,
    val response_array: List<ResponseArray>,
    val possible_answers: List<String>,
    val english_answers: List<String>,
    val words_for_blank: String?,
    val significant_parts: String?,
    val has_packets: String,
    val packets: String?
):Serializable
