/*
 * Wraps a read-only list of MicBool entries as one Serializable value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class MicInteraction(
    val mic_bool: List<MicBool>
):Serializable
