/*
 * Same shape as Level1: two mutable texts and a cta, all Serializable.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Level2(var text_1: String, var text_2: String, var cta: String) : Serializable
