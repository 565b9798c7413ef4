/*
 * Mutable Serializable entry that holds text and colour strings plus three independent Boolean
 * flags.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class QuizModel(var text: String, var colour: String, var isBlank: Boolean, var isBlank1: Boolean, var isChanged: Boolean):
    Serializable
