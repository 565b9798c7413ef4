/*
 * Serializable record whose four fields, etValue, etPopulated, value and key, can all be
 * reassigned after construction.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class PlaceHolder(var etValue: String, var etPopulated: Boolean, var value: String, var key: String):
    Serializable
