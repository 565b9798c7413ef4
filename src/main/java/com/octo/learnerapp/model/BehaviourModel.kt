/*
 * Carries an integer sticky value, an action flag and session type, teacher and time strings.
 */
package com.octo.learnerapp.model

data class BehaviourModel(
    val sticky: Int,
    val action: Boolean,
    val session_type: String,
    val teacher_name: String,
    val session_time:String
) : java.io.Serializable
