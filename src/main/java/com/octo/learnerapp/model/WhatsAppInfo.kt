/*
 * Immutable Serializable pair of a string list and one text.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class WhatsAppInfo(
    val numbers: List<String>,
    val text: String
): Serializable
