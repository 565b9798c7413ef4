/*
 * Serializable record whose display and language are fixed, while only isChecked can be reassigned
 * after creation.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class LanguageModel(
    val display: String,
    val language: String,
    var isChecked: Boolean
) : Serializable
