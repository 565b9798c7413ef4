/*
 * Serializable agent entry in which only isIncluded can be reassigned; number, email and both
 * lists stay fixed.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class WhatsAppAgents(
    var isIncluded: Boolean,
    val number: String,
    val email: String,
    val time_slots_unavailable: List<TimeSlotsUnavailable>,
    val preferred_stages: List<Int>
): Serializable
