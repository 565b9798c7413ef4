/*
 * Wraps a list of carousels as one Serializable value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class SplashDetails(
    val carousels: List<Carousel>
) : Serializable
