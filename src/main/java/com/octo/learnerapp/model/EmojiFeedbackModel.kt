package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Keeps a fixed display label with checked and disabled flags that can change in place.
 */
data class EmojiFeedbackModel(val display : String,var isChecked : Boolean, var isDisabled:Boolean):Serializable
