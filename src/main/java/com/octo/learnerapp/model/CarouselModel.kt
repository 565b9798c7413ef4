/*
 * Wraps a list of Carousel records in one serializable value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class CarouselModel(val carousels: List<Carousel>)
    : Serializable
