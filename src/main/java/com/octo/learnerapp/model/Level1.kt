/*
 * Serializable data class holding two mutable text strings and a cta string.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Level1(var text_1: String, var text_2: String, var cta: String) : Serializable
