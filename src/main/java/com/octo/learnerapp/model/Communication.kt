/*
 * Serializable record of eleven fields, all strings except the is_display flag; only type is a
 * var, so it can be reassigned after creation.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Communication(
        val title:String,
        val text_to_communicate:String,
        val deep_link_stage :String,
        val deep_link_date :String,
         val click_to_action_text: String,
         var type:String,
         val is_display: Boolean,
         val type_of_day: String,
         val time: String,
         val type_of_user : String,
         val current_day_type:String
):Serializable
