/*
 * Serializable pair of text and link strings; both fields are var, so they can be reassigned after
 * creation.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Hint(
    var text: String,
    var link: String
) : Serializable
