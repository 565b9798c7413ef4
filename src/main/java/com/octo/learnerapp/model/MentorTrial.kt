/*
 * Describes one scheduled trial or demo class with its mentor, slot and attendance flags, all
 * read-only and serializable.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * class_number is an Int here but a String in MentorActivity, so comparing the two needs a
 * conversion.
 */
data class MentorTrial(
    val class_number: Int,
    val zoom_link: String,
    val start_time: String,
    val start_timestamp: Long,
    val display_name: String,
    val mentor_id: String,
    val mentor_name: String,
    val mentor_image: String,
    val image_url: String,
    val date: String,
    val slot_code: Int,
    val is_demo: Boolean,
    val attended: Boolean,
    val is_scheduled: Boolean,
    val is_missed: Boolean
) : Serializable
