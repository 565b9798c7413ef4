/*
 * Holds one user's profile, lesson plan and account flags as a data record that Java serialization
 * can write, with equals, hashCode and copy generated from all constructor properties.
 */
package com.octo.learnerapp.model

import java.io.Serializable

/**
 * Only is_demo_day, without_mixpanel and app_classes_complete are var, so they can change in
 * place; serializing also needs each nested object type to be Serializable.
 */
data class UserInfo(
    val user_sex: String ,
    val user_id:String,
    val user_name:String,
    val on_client_asr:Boolean,
    val phone_number:String,
    val native_language:String,
    val current_active_stage:String ,
    val current_active_day:Int,
    val mentor:String,
    var is_demo_day:Boolean,
    val lesson_plan:List<DailyLessonPlan>,
    val whatsapp_info: WhatsAppInfo,
    val show_whatsapp_dialog:Boolean,
    val is_trial:Boolean,
    var without_mixpanel:Boolean,
    val is_gift:Boolean,
    val app_class_only:Boolean,
    val trial_type: String,
    val is_buddy:Boolean,
    val buddy_phone_number:String,
    val current_app_class_index:Int,
    var app_classes_complete: Boolean,
    val load_message: LoadMessage,
    val renewal_block: RenewalBlock,
    val payment_info:PaymentInfo,
    val jumbled_with_reset:Boolean,
    val live_quiz_id:String,
    val live_quiz_expiry_time:Long,
    val sales_contact:String,
    val from_app2:Boolean,
    val free_access: Boolean,
    val promocode:String,
    val profession: String


): Serializable
