/*
 * Describes one activity with a required title and type, many nullable optional details and
 * optional SubModule children, serialized as one object graph.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * isEnable, is_complete, gift_class and trial_class are var, and data-class equals and hashCode
 * include them, so changing one breaks lookups in hashed collections holding the instance.
 */
data class Activity(
    val title: String,
    val activity_type: String,
    val class_number: Int?,
    val count: Int?,
    val time: String?,
    val total_questions: Int?,
    val total_stars: Int?,
    val current_active_sub_module: Int?,
    val is_locked: Boolean,
    val is_retake: Boolean,
    val is_active: Boolean,
    var isEnable: Boolean,
    var is_complete: Boolean,
    val image_url: String?,
    val subtitle: String?,
    val time_slot: String?,
    val zoom_link: String?,
    val start_timestamp: Long?,
    val attended: Boolean?,
    val stage: Int?,
    val is_missed: Boolean?,
    val type: String?,
    val response_point: String?,
    val start_point: String?,
    var gift_class: Boolean,
    var trial_class: Boolean,
    val sub_modules: List<SubModule>?,
    val percentage_score: Float
): Serializable
