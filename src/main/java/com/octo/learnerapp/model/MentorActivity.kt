/*
 * Describes one class session as a serializable record of its schedule, links, lock flags and
 * recording state.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * All seventeen properties are var and feed equals and hashCode, so changing one alters equality
 * afterwards.
 */
data class MentorActivity(
    var class_number: String,
    var title: String,
    var time_slot: String,
    var subtitle: String,
    var is_missed: Boolean,
    var prerequisite: Boolean,
    var is_locked: Boolean,
    var is_extra: Boolean,
    var zoom_link: String,
    var attended: Boolean,
    var start_timestamp: Long,
    var youtube_id: String,
    var is_scheduled: Boolean,
    var app_class_locked: Boolean,
    var mentor_class_locked: Boolean,
    var is_recording_available: Boolean,
    var recording_video_url: String
) : Serializable
