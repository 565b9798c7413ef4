/*
 * Wraps a SingleImage list; Java serialization also needs SingleImage to be serializable.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class OnBoardingCarousel(var carousel: List<SingleImage>) : Serializable
