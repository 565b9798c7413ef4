/*
 * Serializable bundle of one popup's text, body, cta, emoji, image and italics flag.
 */
package com.octo.learnerapp.model

data class CommunicationPopupData(
    val text: String,
    val body: String,
    val cta: String,
    val emoji: String,
    val italics: Boolean,
    val image : String
): java.io.Serializable
