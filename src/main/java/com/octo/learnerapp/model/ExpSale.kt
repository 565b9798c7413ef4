/*
 * Pairs a rollout number with a stage number in one mutable Serializable value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ExpSale(
    var rollout: Int,
    var stage: Int
): Serializable
