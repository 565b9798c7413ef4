/*
 * Immutable Serializable pair of image_url and cta strings; equality compares both fields.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Housewife(
    val image_url: String,
    val cta: String,
) : Serializable
