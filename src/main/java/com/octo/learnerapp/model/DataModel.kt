/*
 * Holds one immutable record of class, sequence, quiz, expiry, link, event, user and content
 * identifiers, serializable as one value.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class DataModel( val class_number :Int,val sequence :Int,val quiz_id: String,val expiry_time : Long,val zoom_link: String,val event :String,val value :String,val user_id : String,val wordset_id : String,val mistakes_id : String,val grammar_id : String):Serializable
