/*
 * Mirrors eighteen of the app's string ids as constants for code in this package, so that code can
 * use them without importing the app's R class. Every field is assigned from the R.string field of
 * the same name and does nothing else. A renamed or removed string therefore fails compilation
 * here rather than at run time.
 */
package app.resources.drawable;

import com.octo.learnerapp.R;

/**
 * String resource ids, read from the app's R.
 */
public abstract class StringResources {
    /**
     * Field names copy the resource names exactly, numeric suffixes included. Each right-hand side
     * must name a real R.string field to compile, so a field renamed here alone still works, but a
     * string renamed in the resources alone does not.
     */
    public final static int zm_accessibility_group_pre_77383 = R.string.zm_accessibility_group_pre_77383;
    public final static int zm_accessibility_icon_item_selected_19247 = R.string.zm_accessibility_icon_item_selected_19247;
    public final static int zm_btn_back = R.string.zm_btn_back;
    public final static int zm_btn_join = R.string.zm_btn_join;
    public final static int zm_btn_start = R.string.zm_btn_start;
    public final static int zm_description_not_zoom_meeting_63007 = R.string.zm_description_not_zoom_meeting_63007;
    public final static int zm_lbl_audio_option_3rd_party = R.string.zm_lbl_audio_option_3rd_party;
    public final static int zm_lbl_audio_option_telephony = R.string.zm_lbl_audio_option_telephony;
    public final static int zm_lbl_audio_option_voip = R.string.zm_lbl_audio_option_voip;
    public final static int zm_lbl_audio_option_voip_and_telephony = R.string.zm_lbl_audio_option_voip_and_telephony;
    public final static int zm_lbl_deactivated_62074 = R.string.zm_lbl_deactivated_62074;
    public final static int zm_lbl_meeting_id = R.string.zm_lbl_meeting_id;
    public final static int zm_lbl_notify_everyone_59554 = R.string.zm_lbl_notify_everyone_59554;
    public final static int zm_lbl_select_everyone = R.string.zm_lbl_select_everyone;
    public final static int zm_lbl_terminated_62074 = R.string.zm_lbl_terminated_62074;
    public final static int zm_mm_lbl_new_message_14491 = R.string.zm_mm_lbl_new_message_14491;
    public final static int zm_mm_msg_my_notes_65147 = R.string.zm_mm_msg_my_notes_65147;
    public final static int zm_mm_msg_remove_history_message2_33479 = R.string.zm_mm_msg_remove_history_message2_33479;
}
