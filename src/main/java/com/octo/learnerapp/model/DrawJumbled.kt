package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Holds one text piece with its colour and integer position; all fields immutable.
 */
data class DrawJumbled(val colour: String,val text:String,val position:Int): Serializable
