/*
 * Holds an option's text and an integer state, which starts at zero when not given.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class GrammarGameOptionItem(var text : String, var state:Int = 0) : Serializable
