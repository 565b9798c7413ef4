/*
 * Serializable holder for one string, response, which stays reassignable after construction.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ClassFeedback (
    var response:String
):Serializable
