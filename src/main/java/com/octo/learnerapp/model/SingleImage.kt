/*
 * Immutable, Java-serializable value holding a title, description, thumbnail and video string.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class SingleImage(
    val title: String,
    val description: String,
    val thumbnail: String,
    val video: String
):Serializable
