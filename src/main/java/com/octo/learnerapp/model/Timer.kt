/*
 * Holds a string id, two Ints and a Double in one mutable serializable record.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Timer(
    var id: String,
    var start: Int,
    var end: Int,
    var score_multiplier: Double
): Serializable {
}
