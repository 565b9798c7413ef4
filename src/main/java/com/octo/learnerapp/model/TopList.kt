/*
 * Holds two strings and an Int as one mutable serializable value with content equality.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class TopList(
    var colour: String,
    var text: String,
    var fromPosition: Int
): Serializable {
}
