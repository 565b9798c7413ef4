package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Banner texts and wordset tracking, as MistakesState and GrammarState; wordset_timestamp is a
 * Long in seconds, wordset_sent an Int count.
 */
data class WordsetState(
    val show: Boolean,
    val banner_top: String,
    val banner_bottom: String,
    val state: String,
    val wordset_sent: Int,
    val wordset_id: String,
    val wordset_timestamp: Long,
) : Serializable
