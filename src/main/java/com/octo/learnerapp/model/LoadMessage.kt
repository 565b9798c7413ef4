/*
 * Immutable Serializable pair of a type string and an integer payment.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class LoadMessage(val type: String, val payment: Int) : Serializable
