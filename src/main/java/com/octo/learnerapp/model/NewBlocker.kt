/*
 * Immutable value holder for gradient colours, an image URL, carousel entries, two call-to-action
 * texts and a day count.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class NewBlocker (
    val start_colour : String,
    val end_colour : String,
    val image_url : String,
    val carousels : List<Carousel>,
    val cta : String,
    val no_of_days : Int,
    val cta_trial : String
): Serializable {}
