/*
 * Mutable serializable pair of a class number and an integer reward; both fields are reassignable.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class RewardRC(
    var class_number: Int,
    var reward: Int
) : Serializable
