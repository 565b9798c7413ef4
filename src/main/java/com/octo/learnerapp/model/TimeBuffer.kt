/*
 * Wraps one mutable Long in a serializable data class with value equality.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class TimeBuffer(
    var timing:Long
): Serializable
