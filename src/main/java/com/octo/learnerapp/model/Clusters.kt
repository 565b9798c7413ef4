/*
 * Immutable serializable wrapper around a read-only list of strings named cluster.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Clusters (
    val cluster: List<String>
):Serializable
