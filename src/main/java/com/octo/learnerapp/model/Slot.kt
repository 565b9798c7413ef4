/*
 * Time slot with seat counts, cutoff time and disabled state; data-class equality includes the var
 * fields, so changing isChecked or total_seats changes equality.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Slot(
    val time: String,
    val slot_disabled_msg: String,
    var slot_disabled: Boolean,
    var slot_disabled_type: String,
    val slot_code: Int,
    val cutoff_time: String,
    var total_seats: Int,
    val max_seats: Int,
    var isChecked: Boolean
):Serializable
