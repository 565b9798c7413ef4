/*
 * Mutable record of a user name, a trial value string and a trial day count.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ReferCode(var user_name: String,
var trial_value:String,
var trial_days:Int
):Serializable
