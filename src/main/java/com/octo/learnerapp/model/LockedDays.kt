/*
 * Serializable holder of three mutable text strings plus a mutable cta.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class LockedDays(var text_1: String, var text_2: String, var text_3: String, var cta: String) : Serializable
