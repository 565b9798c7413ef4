/*
 * Keeps ten mutable string fields in one serializable record and formats two greeting lines from
 * firstName.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class User (
    var id : String,
    var firstName : String,
    var lastName : String,
    var language : String,
    var gender: String,
    var designation:String,
    var dailyTime : String ,
    var level :String,
    var carousel: String,
    var city: String
): Serializable {
    /**
     * Reads firstName when called, so reassigning the field changes what later calls return.
     */
    fun greeting() : String {
        return "Hi $firstName!"
    }
    fun welcome() : String {
        return "Welcome back $firstName!"
    }
}
