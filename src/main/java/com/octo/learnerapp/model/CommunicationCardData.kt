/*
 * Immutable serializable record of five strings plus the italicsMentor flag; data class equality
 * compares all six fields.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class CommunicationCardData(
        val textMentor:String,
        val ctaMentor:String,
        val imageMentor:String,
        val emojiMentor:String,
        val italicsMentor:Boolean,
        val bodyMentor:String
):Serializable
