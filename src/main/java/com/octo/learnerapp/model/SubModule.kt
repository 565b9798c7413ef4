/*
 * Serializable record of one sub-module, holding display colours, an image, lock and completion
 * flags, counters and its questions.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Nothing here ties total_questions or progress to questions.size, so callers must keep them
 * consistent.
 */
data class SubModule(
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
) : Serializable
