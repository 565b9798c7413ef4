/*
 * An immutable, serializable pair of strings; data class equality compares both fields.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class BubbleFeedback(final val type: String, final val asr_hyp: String) : Serializable
