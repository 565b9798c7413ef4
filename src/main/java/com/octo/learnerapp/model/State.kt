/*
 * Holds one mutable record of a learner's account, plan and session settings; every field but user
 * has a default, and Serializable lets Java serialization write the whole record as one object.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * As a data class with var properties, equals, hashCode and copy cover all constructor fields, so
 * changing any field after construction makes the instance unequal to an earlier copy.
 */
data class State(
    var isInitialized: Boolean = false,
    var user: User,
    var isPromoCode: Boolean = false,
    var isTrial: Boolean = false,
    var withoutMixpanel: Boolean = false,
    var isGift: Boolean = false,
    var isMixpanelInit: Boolean = false,
    var isGiftAppOnly: Boolean = false,
    var trialType: String = "",
    var server: String = "root2",
    var lessonPlan: String = "",
    var stage: String = "",
    var prStage: String = "",
    var classNumber: String = "",
    var isOnClientAsr: Boolean = false,
    var conVersationType: String = "",
    var dayIndex: Int = -1,
    var ads: String = "",
    var currentAppClassIndex: Int = 0,
    var isBuddy: Boolean = false,
    var buddyPhoneNumber: String = "",
    var free_access: Boolean = false,
    var timeCommitment: String = "",
    var modeOfpayment: String = "",
    var planValue: String = "",
    var planName: String = "",
    var sentenceLevel: String = "",
    ) : Serializable
