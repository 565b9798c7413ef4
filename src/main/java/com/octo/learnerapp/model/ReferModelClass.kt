package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Wraps a single refer URL string so it can travel as one Serializable value.
 */
data class ReferModelClass(val refer_url: String):Serializable
