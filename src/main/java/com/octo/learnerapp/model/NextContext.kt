/*
 * Immutable, serializable description of a learning card: title, colours, lock and completion
 * flags, question and star counts, progress and questions.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class NextContext (
    val title : String,
    val image_url : String,
    val text_color : String,
    val card_bg_color : String,
    val learning_bg_color : String,
    val is_locked : Boolean,
    val is_completed : Boolean,
    val total_questions : Int,
    val total_stars : Int,
    val progress : Int,
    val questions : List<ActivityQuestion>
):Serializable {
}
