/*
 * Serializable record holding message texts, a link, a Long time value, and lists of agents and
 * sales time slots.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * The var fields, including timeInMillis, can be reassigned after construction, but the four
 * mentor strings and both lists cannot.
 */
data class WhatsAppAgent(
    val mentor_trial: String,
    val mentor_trial_booked: String,
    val mentor_trial_blocker: String,
    val mentor_blocker: String,
    var timeInMillis: Long,
    var whatsapp_body: String,
    var whatsapp_cta: String,
    var text_blocker: String,
    var text_gift: String,
    var text: String,
    var trial_message: String,
    var whatsapp_link_url: String,
    var trial_sell_message: String,
    var timings_message: String,
    val whatsapp_agents: List<WhatsAppAgents>,
    val time_slots: List<SalesTimeSlot>
): Serializable
