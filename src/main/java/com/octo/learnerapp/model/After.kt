/*
 * Groups four required strings with an ImagesAfter value, serializable as one object.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class After(
    val title: String,
    val subtitle: String,
    val images: ImagesAfter,
    val description: String,
    val cta: String
): Serializable
