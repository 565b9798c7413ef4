/*
 * Pairs an image string with text so they serialize as one value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ShareData(
    val image: String,
    val text: String
):Serializable
