/*
 * Serializable record of a user's state flag, lesson plan version and mentor activities.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class UserState(
    val user_state:Boolean,
    val lesson_plan_version: String,
    val mentor_activities:List<MentorTrial>
): Serializable
