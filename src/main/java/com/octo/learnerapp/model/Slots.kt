/*
 * Wraps one list of SlotsList; serializing it fails at runtime if any element is not Serializable.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Slots(

    val slots_list: List<SlotsList>

):Serializable
