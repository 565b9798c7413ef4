/*
 * A mutable, serializable record that pairs an integer type with three strings.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ChatModel(var type: Int,
                var text: String,
                var name: String, var time: String): Serializable
