/*
 * Immutable, Java-serializable value holding a package's id, publish flag, title and six image URL
 * strings.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class SimulationPackage(
    val package_id: Int,
    val is_published: Boolean,
    val package_title: String,
    val home_screen_image_url: String,
    val package_image_url: String,
    val intro_image_url: String,
    val exposure_image_url: String,
    val meaning_image_url: String,
    val role_play_image_url: String
):Serializable
