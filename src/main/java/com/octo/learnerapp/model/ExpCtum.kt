/*
 * Carries a title, message and placeholder string plus a rollout number, all mutable.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ExpCtum(
    var title: String,
    var message: String,
    var placeholder: String,
    var rollout: Int
): Serializable
