/*
 * Serializable record of one flow step, with its text, media links, related ids and types, and a
 * nested Responses value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Only text and audio_url can be reassigned after construction.
 */
data class SubFlow(
    val id: String,
    val type: String,
    var text: String,
    var audio_url: String,
    val video_url: String,
    val gif_url: String,
    val p_id: List<String>,
    val p_type: List<String>,
    val next_flow: String,
    val is_star_bubble: Boolean,
    val response: Responses
) : Serializable
