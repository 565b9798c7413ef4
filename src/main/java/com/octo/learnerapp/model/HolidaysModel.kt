/*
 * Serializable wrapper around a list of strings; the holidays reference itself can be reassigned.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class HolidaysModel(
    var holidays: List<String>
) : Serializable
