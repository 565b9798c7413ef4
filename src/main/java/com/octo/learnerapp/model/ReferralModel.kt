package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Groups the mutable before, after and share data parts into one Serializable referral value.
 */
data class ReferralModel(
    var before: Before,
    var after: After,
    var share_data: ShareData
):Serializable
