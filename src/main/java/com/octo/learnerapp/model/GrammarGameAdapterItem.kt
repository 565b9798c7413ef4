/*
 * Holds one piece of text and a flag for whether it is blank, which defaults to false.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class GrammarGameAdapterItem(var text : String, var isBlank:Boolean = false) : Serializable
