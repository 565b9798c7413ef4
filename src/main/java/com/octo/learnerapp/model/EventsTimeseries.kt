package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Records one event with a time string, a Long timestamp and a result, all reassignable.
 */
data class EventsTimeseries(var time : String, var timestamp : Long, var event : String, var result : String):Serializable
