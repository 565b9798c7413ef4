/*
 * Wraps a single Res value so it serializes as one object.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class SavePlaceHolder(
    val Res: Res
):Serializable
