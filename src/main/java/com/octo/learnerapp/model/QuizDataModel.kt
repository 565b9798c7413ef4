/*
 * Mutable Serializable quiz record with an integer quiz_id and app_class_number, string fields for
 * day, time, title and image, and a Story list.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class QuizDataModel(
    var quiz_id: Int,
    var app_class_number: Int,
    var day: String,
    var quiz_time: String,
    var quiz_title: String,
    var quiz_image_url: String,
    var story: List<Story>
): Serializable
