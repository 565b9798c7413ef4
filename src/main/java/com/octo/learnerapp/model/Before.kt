/*
 * Holds read-only display content: title, subtitle, images, description and cta text, marked
 * serializable.
 */
package com.octo.learnerapp.model

data class Before(
    val title: String,
    val subtitle: String,
    val images: Images,
    val description: String,
    val cta: String
) : java.io.Serializable
