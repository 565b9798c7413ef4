/*
 * Holds one list of rewards as a single Java-serializable value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class RewardsModel(
    val rewards: List<Reward>
):Serializable
