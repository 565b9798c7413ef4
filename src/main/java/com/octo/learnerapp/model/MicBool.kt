/*
 * Immutable Serializable pair of an on_client flag and an integer rollout.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class MicBool(
    val on_client: Boolean,
    val rollout: Int
):Serializable
