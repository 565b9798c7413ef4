/*
 * Immutable serializable record of a start date, day counts, a mentor class unlock count, a
 * message and two blocking flags.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class RenewalBlock(
    val start_date: String,
    val number_of_days: Int,
    val mentor_classes_unlocked: Int,
    val current_day: Int,
    val message: String,
    val blocked: Boolean,
    val mentor_class_blocked: Boolean
) : Serializable
