/*
 * An immutable, serializable record of six strings and a list of strings.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Carousel(val image_url: String, val action: String, val to_show: List<String>,
               val user_image: String, val user_review: String, val text_1:String, val text_2:String)
    : Serializable
