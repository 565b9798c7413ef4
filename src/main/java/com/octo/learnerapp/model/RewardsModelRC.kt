/*
 * Keeps regular rewards and trial rewards in two separate serializable lists.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class RewardsModelRC(
    val rewards: List<RewardRC>,
    val trial_rewards: List<RewardRC>
):Serializable
