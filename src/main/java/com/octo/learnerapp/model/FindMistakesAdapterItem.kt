/*
 * Holds a text, its type and display flag; isStriked is false unless given.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class FindMistakesAdapterItem(
    var textType: String,
    var text: String,
    var isDisplay: Boolean,
    var isStriked: Boolean = false
): Serializable
