/*
 * Bundles three mutable string lists into one value that Java serialization can write.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class TeacherFeedback(
    var feedback_emoji: List<String>,
    var teacher_class_text_pos: List<String>,
    var teacher_class_text_neg: List<String>
) : Serializable
