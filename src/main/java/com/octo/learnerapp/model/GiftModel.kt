/*
 * Groups several nested settings objects, a live message string and a list of videos into one
 * serializable object; every field except videos is a var and can be reassigned after
 * construction.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class GiftModel(
    var btm_sheet : BtmSheet,
    var level_1 : Level1,
    var level_2 : Level2,
    var locked_days : LockedDays,
    var yt_comm : YtComm,
    var values : DefaultValues,
    var live_message : String,
    val videos : List<VideoValuesHome>,
) : Serializable
