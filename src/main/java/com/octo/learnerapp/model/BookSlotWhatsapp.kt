/*
 * Holds WhatsApp numbers, a message and a slot_disabled flag; every property is reassignable, and
 * the number list is mutable.
 */
package com.octo.learnerapp.model

data class BookSlotWhatsapp(
    var whatsapp_number: MutableList<String>,
    var message: String,
    var slot_disabled: Boolean
) : java.io.Serializable
