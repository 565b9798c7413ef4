/*
 * Serializable wrapper around a single string held in the capitalised Result property.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class CheckVersion(
    val Result: String
) : Serializable
