/*
 * Immutable serializable record of three strings and an italics flag, compared field by field.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class CommunicationData(
        val tvFutureSubText:String,
        val tvFutureText:String,
        val bFuture:String,
        val italics:Boolean
):Serializable
