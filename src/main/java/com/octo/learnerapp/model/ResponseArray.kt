/*
 * Mutable serializable record whose var fields, such as isChecked, can be changed in place after
 * construction.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class ResponseArray(
    var text: String,
    var id: String,
    var isChecked: Boolean,
    var title : String,
    var thumbnail :String,
    var video :String,
    var description : String
) : Serializable {

}
