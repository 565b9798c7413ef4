/*
 * Single-field Serializable holder for a status string, compared by value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ModelClass (val status: String):Serializable
