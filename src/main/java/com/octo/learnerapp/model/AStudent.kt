/*
 * Pairs two required strings, image_url and cta, as a Java-serializable value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class AStudent(
    val image_url: String,
    val cta: String
): Serializable
