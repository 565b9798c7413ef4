/*
 * Holds one notification entry whose fields are all mutable vars, and which can be written out
 * with Java serialization.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class NotificationSequence(
    var sequence: Int,
    var text: String,
    var body: String,
    var behavior: String,
    var isCancelable: Boolean,
    var isDisplayed: Boolean,
    var event: String
) : Serializable
