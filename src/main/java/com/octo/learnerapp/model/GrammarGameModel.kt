/*
 * Pairs a grammar id with entries nested under three levels of string-keyed maps, each path ending
 * in a list of entries.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class GrammarGameModel (
    val grammar_id: String ,
    val grammar_data: Map<String, Map<String, Map<String,List<GrammarGameEntry>>>>
)  : Serializable
