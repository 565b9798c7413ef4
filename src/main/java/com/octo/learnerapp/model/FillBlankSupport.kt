/*
 * Describes one text piece; text, color and fromPosition can change, suffix and isBlank cannot.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class FillBlankSupport(
    var text: String,
    val suffix: String,
    val isBlank: Boolean,
    var color: String,
    var fromPosition: Int
): Serializable
