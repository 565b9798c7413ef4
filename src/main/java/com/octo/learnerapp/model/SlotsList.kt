/*
 * Groups one date's slots with its disabled state and remaining count.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Only the four flag fields are var, so they can change in place.
 */
data class SlotsList(
    val date: String,
    val display_name: String,
    val day_disabled_msg: String,
    var day_disabled: Boolean,
    var day_disabled_type: String,
    val slots: List<Slot>,
    var isDisabled: Boolean,
    var isChecked: Boolean,
    val remaining_slots: Int,
    val time_disabled: String
) : Serializable
