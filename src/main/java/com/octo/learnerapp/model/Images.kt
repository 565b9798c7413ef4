/*
 * Immutable Serializable pair of hw and non_hw strings, the same shape as ImagesAfter.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Images(
    val hw: String,
    val non_hw: String,
) : Serializable
