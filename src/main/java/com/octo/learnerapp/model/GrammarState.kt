/*
 * Immutable Serializable record of seven values; because every field is val, changed states need
 * copy().
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class GrammarState (
    val show:Boolean,
    val banner_top:String,
    val banner_bottom:String,
    val state:String,
    val grammar_sent:Int,
    val grammar_id:String,
    val grammar_timestamp:Long
):Serializable
