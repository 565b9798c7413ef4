/*
 * Serializable pair of error and response strings; both are reassignable, and neither accepts
 * null.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class InitUserV5(
    var error: String,
    var response: String
) : Serializable
