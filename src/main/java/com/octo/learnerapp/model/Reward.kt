/*
 * Immutable serializable record linking a class number to a reward type and integer value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Reward(
    val class_number: Int,
    val reward_type: String,
    val reward_value: Int
) : Serializable
