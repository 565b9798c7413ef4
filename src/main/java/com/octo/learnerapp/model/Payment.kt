/*
 * Immutable pair of an integer paid value and a date kept as text.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Payment (
    val paid: Int,
    val date: String
):Serializable
