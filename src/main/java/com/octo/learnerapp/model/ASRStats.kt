/*
 * Holds a single required success string in a Java-serializable value object.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ASRStats(
    val success : String,
):Serializable
