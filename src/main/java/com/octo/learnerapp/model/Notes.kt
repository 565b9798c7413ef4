/*
 * Serializable holder of one string whose property is a var, so it can be reassigned after
 * construction.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Notes (
    var hello : String
):Serializable
