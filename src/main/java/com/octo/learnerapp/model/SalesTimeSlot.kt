/*
 * Pairs a slot's text with a selection flag; both fields can change in place.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class SalesTimeSlot(
    var value: String,
    var isSelected: Boolean
):Serializable
