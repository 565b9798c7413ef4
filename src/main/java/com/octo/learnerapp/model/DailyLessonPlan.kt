/*
 * Serializable plan for one day: a title, subtitle, date, activity lists and communication cards,
 * plus status flags.
 */
package com.octo.learnerapp.model

data class DailyLessonPlan(
    var isActive: Boolean,
    var isChecked: Boolean,
    var is_missed: Boolean,
    var is_mentor: Boolean,
    var is_extraClass: Boolean,
    var is_holiday: Boolean,
    var is_completed: Boolean,
    var gift_class: Boolean,
    var teacher_attended: Boolean,
    var isLocked: Boolean,
    val title: String,
    val subtitle: String,
    val date: String,
    val activities: List<Activity>,
    val mentor_activities: List<MentorActivity>,
    val communication_card: List<Communication>
) : java.io.Serializable
