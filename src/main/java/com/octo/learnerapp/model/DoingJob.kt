package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Pairs an image URL with a cta string as one serializable value.
 */
data class DoingJob (val image_url : String,val cta : String):Serializable
