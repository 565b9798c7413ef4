/*
 * Immutable Serializable record of one Int and two String values.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class VideoValuesHome(
    val mentor_class_number: Int,
    val pre_book_video: String,
    val pre_book_image: String
): Serializable
