/*
 * Serializable state of one context card: title, image URL, color strings, lock and completion
 * flags, star and question totals, progress and its question list.
 */
package com.octo.learnerapp.model

data class CurrentContext(
    val title: String,
    val image_url: String,
    val text_color: String,
    val card_bg_color: String,
    val learning_bg_color: String,
    val is_locked: Boolean,
    val is_completed: Boolean,
    val total_questions: Int,
    val total_stars: Int,
    val progress: Int,
    val questions: List<ActivityQuestion>
):java.io.Serializable
