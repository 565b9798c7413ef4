/*
 * Wraps a list of code strings in one Java-serializable value object.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ActivationCode(
    val codes: List<String>
): Serializable
