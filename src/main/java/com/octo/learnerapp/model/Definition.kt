/*
 * Describes one typed entry with its options, default, starter question, validation text and info
 * list.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Only pre and post may be null; every other field is required.
 */
data class Definition ( val type: String,val pre:Int? ,val post : Int?,val selected_values:List<String>,
                        val default_value:String, val starter_qn :String,val validation:String, val info:List<Info>,
                        val infoLocked:Boolean):Serializable
