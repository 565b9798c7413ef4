/*
 * Pairs two read-only strings in one serializable value compared by content.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class TimeSlotsUnavailable (
    val start_time : String,
    val end_time : String
): Serializable {
}
