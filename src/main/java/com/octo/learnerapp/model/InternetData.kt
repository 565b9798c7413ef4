/*
 * Immutable Serializable holder of a single non-null success string, compared by value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class InternetData(
    val success: String,
) : Serializable
