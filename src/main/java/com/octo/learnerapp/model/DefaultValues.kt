/*
 * Bundles three settings whose fields can be reassigned after construction.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class DefaultValues(var tool_tip : String, var is_doubt : Boolean, var anr_timeout : Long):Serializable
