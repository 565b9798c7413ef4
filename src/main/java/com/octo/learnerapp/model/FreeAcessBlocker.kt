/*
 * Bundles a carousel list, a start and an end colour string, and four separately typed lists into
 * one serializable object.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class FreeAcessBlocker(
val carousels: List<Carousel>,
val start_colour: String,
val end_colour: String,
val housewife: List<Housewife>,
val doing_job: List<DoingJob>,
val preparing: List<PreparingForAJob>,
val student: List<AStudent>


) : Serializable
