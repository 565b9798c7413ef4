/*
 * Has the same text and isClicked fields as BottomGridData, plus a mutable isShow flag.
 */
package com.octo.learnerapp.model

data class BottomGridDatas(val text:String,var isClicked:Boolean,var isShow: Boolean):
    java.io.Serializable
