/*
 * Same two-string shape as Images, but a distinct type, so an ImagesAfter never equals an Images.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ImagesAfter(
    val hw: String,
    val non_hw: String,
) : Serializable
