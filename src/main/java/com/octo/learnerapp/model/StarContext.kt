/*
 * Carries star and question totals with a context text, an image URL and colour strings.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class StarContext(
    val total_stars: Int,
    val total_questions: Int,
    val context: String,
    val image_url: String,
    val text_color: String,
    val card_bg_color: String,
    val learning_bg_color: String
) : Serializable
