/*
 * Carries nine fields as one serializable value; only audio_url, display_text and result can be
 * reassigned after construction.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class UploadAudio(
    val flag: String,
    var audio_url: String,
    val asr_hyp: String,
    val success: Boolean,
    var display_text:String,
    val feedback_audio: String,
    var result: Boolean,
    val variants: List<String>,
    val question:String
) : Serializable
