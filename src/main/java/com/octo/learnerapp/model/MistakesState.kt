/*
 * Immutable Serializable state with a show flag, two banner texts, a state string, a sent count,
 * an id and a Long timestamp.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class MistakesState(
    val show: Boolean,
    val banner_top: String,
    val banner_bottom: String,
    val state: String,
    val mistakes_sent: Int,
    val mistakes_id: String,
    val mistakes_timestamp: Long,
):Serializable
