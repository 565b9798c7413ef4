/*
 * An immutable, serializable record of strings, lists, a string-to-string map, a flag and two
 * integer counts.
 */
package com.octo.learnerapp.model

import java.io.Serializable
import java.util.HashMap

/**
 * Serializing an instance also serializes each Flow in flow, so it succeeds only if those elements
 * are serializable.
 */
data class BubblesData(val current_bubble: String, val active_flow: List<String>,
                       val placeholder_info: HashMap<String, String>, val flow: List<Flow>,
                       val end_flow: String, val transition_flow: String,
                       val start_flow: String, val title: String,
                       val text_color: String, val card_bg_color: String,
                       val learning_bg_color: String, val show_transition: Boolean,
                       val total_stars:Int, val total_questions:Int) : Serializable
