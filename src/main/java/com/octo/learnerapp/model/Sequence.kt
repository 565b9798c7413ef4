/*
 * Groups an image URL, call-to-action text and a list of background strings.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Sequence(
    val image_url: String,
    val cta: String,
    val bg: List<String>
):Serializable
