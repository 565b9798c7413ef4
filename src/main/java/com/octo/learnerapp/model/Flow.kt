/*
 * Holds a string key paired with a list of SubFlow values, and can be written with Java object
 * serialization.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Flow(
    val key: String,
    val value: List<SubFlow>
) : Serializable
