/*
 * Immutable Serializable pair of an image_url string and a cta string.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class PreparingForAJob(
    val image_url: String,
    val cta: String
):Serializable
