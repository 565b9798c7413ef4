/*
 * Turns a Communication record, sometimes with the user's UserInfo lesson plan, a day index or a
 * date string, into the plain strings shown in banners, popups and cards, returned as
 * CommunicationData, CommunicationPopupData or CommunicationCardData. Every builder is a stateless
 * function of the singleton object. Each one starts from default texts, picks one branch from the
 * time and type_of_day values, then refines the texts by type_of_user, and the first matching
 * branch wins. The date variants fix every class label to App and put the caller's date into
 * holiday texts, while the other banner and popup builders derive Teacher or App labels from
 * current_day_type, type_of_day and a "0" click text. The card builders read only the first mentor
 * activity of the lesson_plan entry at the given day and compare that day with the current index,
 * so callers must pass an index that has at least one activity there.
 */
package com.octo.learnerapp.utility

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import com.octo.learnerapp.model.Communication
import com.octo.learnerapp.model.CommunicationCardData
import com.octo.learnerapp.model.CommunicationData
import com.octo.learnerapp.model.CommunicationPopupData
import com.octo.learnerapp.model.UserInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Builds the texts of the communication banners, popups and cards.
 *
 * type_of_user ("Track", "Rabbit", "Tortoise"), type_of_day ("Mentorday", "Holiday",
 * "Learningday") and time ("CAD", "Future", "Past") are compared as string literals.
 * Combinations that are not handled yield empty texts.
 */
object CommunicationMessageBuilder {

    // ── 1. Banner texts ────────────────────────────────────────────────────────

    fun buildCommunicationData(communication: Communication, data: UserInfo): CommunicationData {
        // These defaults survive in branches that leave them untouched: a CAD Holiday keeps "Today
        // is holiday" as its message, and a Past Holiday keeps "Continue your course" as its
        // heading. The action stays empty and isHoliday stays false unless a branch sets them.
        var message = "Today is holiday"
        var heading = "Continue your course"
        var action = ""
        var isHoliday = false

        // A click text of "0" is shown as "Orientation", and any other value passes through
        // unchanged. For example, "7" on a Track CAD Mentor day gives "Start with App Class 7
        // now!".
        val clickText = if (communication.click_to_action_text == "0") {
            "Orientation"
        } else {
            communication.click_to_action_text
        }
        // Only the exact lowercase value "mentor" selects the Teacher label; any other value,
        // including null or "Mentor", gives "App". dayType feeds the Tortoise texts and the Past
        // Mentor day, Learning day and Holiday texts.
        val dayType = if (communication.current_day_type == "mentor") "Teacher" else "App"

        // Each branch needs both time and type_of_day to match. A Future or Past Learning day, or
        // any unknown value, falls to the last else and returns an empty heading, message and
        // action.
        when {
            // Current CAD Mentor day
            communication.time == "CAD" && communication.type_of_day == "Mentorday" -> {
                // Track and Rabbit always say App here, whatever dayType is; only Tortoise uses
                // dayType. Example: Tortoise with current_day_type "mentor" and click text "0"
                // gives the action "Start with Teacher Class Orientation now!" and the message
                // "Complete your previous Teacher Classes!".
                when (communication.type_of_user) {
                    "Track" -> {
                        heading = SpannableString("yay! you are on track ")
                            .apply { setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0) }
                            .toString()
                        message = "Continue doing your ${"App"} Classes!"
                        action = "Start with ${"App"} Class $clickText now!"
                    }
                    "Rabbit" -> {
                        if (communication.time == "CAD") {
                            message = "Continue doing your ${"App"} Classes!"
                            heading = SpannableString("yay! you are ahead in the course")
                                .apply { setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0) }
                                .toString()
                            action = "Start with ${"App"} Class $clickText now!"
                        }
                    }
                    "Tortoise" -> {
                        heading = SpannableString("always be on track")
                            .apply { setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0) }
                            .toString()
                        action = "Start with $dayType Class $clickText now!"
                        message = "Complete your previous $dayType Classes!"
                    }
                    else -> {
                        // An unknown user type clears heading and message, and the action was
                        // never set, so the banner carries no text at all.
                        heading = ""
                        message = ""
                    }
                }
            }
            // Future Mentor day — may have a scheduled mentor session
            communication.time == "Future" && communication.type_of_day == "Mentorday" -> {
                // This branch ignores type_of_user. deep_link_stage, taken as an Int, picks the
                // lesson_plan entry, which must exist. Only the first mentor activity of that
                // entry is read, and whether any activity exists decides between a teacher-class
                // heading and an app-class prompt.
                if (data.lesson_plan[communication.deep_link_stage.toInt()].mentor_activities.isNotEmpty()) {
                    val startTimestamp = data.lesson_plan[communication.deep_link_stage.toInt()].mentor_activities[0].start_timestamp
                    val isScheduled = data.lesson_plan[communication.deep_link_stage.toInt()].mentor_activities[0].is_scheduled
                    var dateText = ""
                    // With Asia/Calcutta set below, a start_timestamp of 0 ms formats as "Thu Jan
                    // 01, 05:30 AM 1970"; hh is the 12-hour clock and the AM/PM marker follows the time.
                    val parser = SimpleDateFormat("EEE MMM dd, hh:mm a yyyy")
                    // If setting the zone or formatting throws, the exception is dropped and
                    // dateText stays empty, so the heading is still built, without a date.
                    try {
                        parser.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
                        dateText = parser.format(Date(startTimestamp)).toString()
                    } catch (e: Exception) { }
                    // The if expression both yields the heading text and sets the action. A
                    // scheduled activity offers "Join Now" with its class number and date;
                    // otherwise the action is "Book a slot" with a fixed invitation.
                    val spanMessage = if (isScheduled) {
                        action = "Join Now"
                        "Your teacher class" +
                                data.lesson_plan[communication.deep_link_stage.toInt()].mentor_activities[0].class_number +
                                " is on" + dateText
                    } else {
                        action = "Book a slot"
                        "Great, congratulations for finishing the learning, its time for practise with a teacher.\nAre you ready?"
                    }
                    heading = SpannableString(spanMessage)
                        .apply { setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0) }
                        .toString()
                    // The message is the same fixed label whether or not the session is scheduled.
                    message = "Your progress tracker"
                } else {
                    // With no mentor activity on that entry, the message is cleared and the action
                    // quotes deep_link_stage as it is, without the Int conversion used for
                    // indexing.
                    message = ""
                    heading = SpannableString("Continue doing your ${"app"} classes")
                        .apply { setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0) }
                        .toString()
                    action = "Start with ${"app"} class ${communication.deep_link_stage} now!"
                }
            }
            // Past Mentor day
            communication.time == "Past" && communication.type_of_day == "Mentorday" -> {
                // A Past Mentor day has no Track case, so a Track user gets an empty heading and
                // message here. The Rabbit and Tortoise texts match the CAD Learning day branch
                // below word for word.
                when (communication.type_of_user) {
                    "Rabbit" -> {
                        message = "Yay!! $dayType Class $clickText aapne phle hi kar li hia"
                        heading = "Aage ki $dayType Classes karein"
                        action = "Start $dayType Class $clickText now!"
                    }
                    "Tortoise" -> {
                        // The Tortoise heading names the Teacher class literally, while the
                        // message and action use dayType.
                        message = "Purani $dayType Classes puri karien"
                        heading = "Aaj aapki Teacher Class $clickText hai lekin aap apni pending $dayType classes kar sakte"
                        action = "Start $dayType Class $clickText now!"
                    }
                    else -> {
                        heading = ""
                        message = ""
                    }
                }
            }
            // Current CAD Learning day
            communication.time == "CAD" && communication.type_of_day == "Learningday" -> {
                // The texts are the same as in the Past Mentor day branch, and Track again falls
                // to the else and gets no text.
                when (communication.type_of_user) {
                    "Rabbit" -> {
                        message = "Yay!! $dayType Class $clickText aapne phle hi kar li hia"
                        heading = "Aage ki $dayType Classes karein"
                        action = "Start $dayType Class $clickText now!"
                    }
                    "Tortoise" -> {
                        message = "Purani $dayType Classes puri karien"
                        heading = "Aaj aapki Teacher Class $clickText hai lekin aap apni pending $dayType classes kar sakte"
                        action = "Start $dayType Class $clickText now!"
                    }
                    else -> {
                        heading = ""
                        message = ""
                    }
                }
            }
            // Current CAD Holiday
            communication.time == "CAD" && communication.type_of_day == "Holiday" -> {
                // Only heading and action are set, so the message stays at its default "Today is
                // holiday". Example: Rabbit with click text "3" and a non-mentor day type gives
                // the heading "But you can continue doing more App Classes" and the action "Start
                // with App Class 3 now!".
                when (communication.type_of_user) {
                    "Track" -> {
                        heading = "But you can complete more $dayType Classes"
                        action = "Start with $dayType Class $clickText now!"
                    }
                    "Rabbit" -> {
                        heading = "But you can continue doing more $dayType Classes"
                        action = "Start with $dayType Class $clickText now!"
                    }
                    "Tortoise" -> {
                        heading = "But you can finish your pending $dayType Classes"
                        action = "Start with $dayType Class $clickText now!"
                    }
                    else -> {
                        heading = ""
                        message = ""
                    }
                }
            }
            // Future Holiday
            communication.time == "Future" && communication.type_of_day == "Holiday" -> {
                // The message here starts with a space and holds no date;
                // buildCommunicationDataForDate puts its date argument in front of the same words
                // instead.
                when (communication.type_of_user) {
                    "Track" -> {
                        message = " is holiday"
                        heading = "But you can complete more $dayType Classes"
                        action = "Start with $dayType Class $clickText now!"
                    }
                    "Rabbit" -> {
                        message = " is holiday"
                        heading = "But you can continue doing more $dayType Classes"
                        action = "Start with $dayType Class $clickText now!"
                    }
                    "Tortoise" -> {
                        message = " is holiday"
                        heading = "But you can finish your pending $dayType Classes"
                        action = "Start with $dayType Class $clickText now!"
                    }
                    else -> {
                        heading = ""
                        message = ""
                    }
                }
            }
            // Past Holiday
            communication.time == "Past" && communication.type_of_day == "Holiday" -> {
                // This is the only branch that sets isHoliday. The heading keeps its default
                // "Continue your course" and the action points back to today's date. Track reads
                // "is", while Rabbit and Tortoise read "was".
                when (communication.type_of_user) {
                    "Track" -> {
                        message = " is holiday"
                        action = "Go to today's date now!"
                        isHoliday = true
                    }
                    "Rabbit", "Tortoise" -> {
                        message = " was holiday"
                        action = "Go to today's date now!"
                        isHoliday = true
                    }
                    else -> {
                        heading = ""
                        message = ""
                    }
                }
            }
            else -> {
                heading = ""
                message = ""
            }
        }

        return CommunicationData(heading, message, action, isHoliday)
    }

    // ── 1b. Banner texts for a given date (always App classes) ─────────────────

    fun buildCommunicationDataForDate(communication: Communication, date: String): CommunicationData {
        // The same defaults as buildCommunicationData apply with the same effects: a CAD Holiday
        // keeps "Today is holiday" as its message and a Past Holiday keeps "Continue your course"
        // as its heading.
        var message = "Today is holiday"
        var heading = "Continue your course"
        var action = ""
        var isHoliday = false

        // Unlike buildCommunicationData, "0" is not turned into "Orientation" and no Teacher label
        // is derived, because every class label here is the literal App. So click text "0" gives
        // "Start with App Class 0 now!".
        val clickText = communication.click_to_action_text

        // Branches are merged where buildCommunicationData has identical texts. The Future Mentor
        // day here reuses the CAD texts and needs no UserInfo, so this method never reads a lesson
        // plan.
        when {
            // Current CAD or Future Mentor day
            (communication.time == "CAD" || communication.time == "Future") &&
                    communication.type_of_day == "Mentorday" -> {
                when (communication.type_of_user) {
                    "Track" -> {
                        heading = SpannableString("yay! you are on track ")
                            .apply { setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0) }
                            .toString()
                        action = "Start with App Class $clickText now!"
                        message = "Continue doing your App Classes!"
                    }
                    "Rabbit" -> {
                        heading = SpannableString("yay! you are ahead in the course")
                            .apply { setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0) }
                            .toString()
                        action = "Start with App Class $clickText now!"
                        message = "Continue doing your App Classes!"
                    }
                    "Tortoise" -> {
                        heading = SpannableString("always be on track")
                            .apply { setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0) }
                            .toString()
                        action = "Start with App Class $clickText now!"
                        message = "Complete your previous App Classes!"
                    }
                    else -> {
                        heading = ""
                        message = ""
                    }
                }
            }
            // Past Mentor day or current CAD Learning day
            (communication.time == "Past" && communication.type_of_day == "Mentorday") ||
                    (communication.time == "CAD" && communication.type_of_day == "Learningday") -> {
                // Track has no case in this branch, so it yields an empty heading, message and
                // action.
                when (communication.type_of_user) {
                    "Rabbit" -> {
                        message = "Yay!! App Class $clickText aapne phle hi kar li hia"
                        action = "Start App Class $clickText now!"
                        heading = "Aage ki App Classes karein"
                    }
                    "Tortoise" -> {
                        heading = "Aaj aapki Teacher Class $clickText hai lekin aap apni pending App classes kar sakte"
                        action = "Start App Class $clickText now!"
                        message = "Purani App Classes puri karien"
                    }
                    else -> {
                        heading = ""
                        message = ""
                    }
                }
            }
            // Current CAD Holiday
            communication.time == "CAD" && communication.type_of_day == "Holiday" -> {
                // No message is set, so it stays "Today is holiday" and the date argument goes
                // unused in this branch.
                when (communication.type_of_user) {
                    "Track" -> {
                        action = "Start with App Class $clickText now!"
                        heading = "But you can complete more App Classes"
                    }
                    "Rabbit" -> {
                        action = "Start with App Class $clickText now!"
                        heading = "But you can continue doing more App Classes"
                    }
                    "Tortoise" -> {
                        action = "Start with App Class $clickText now!"
                        heading = "But you can finish your pending App Classes"
                    }
                    else -> {
                        heading = ""
                        message = ""
                    }
                }
            }
            // Future Holiday
            communication.time == "Future" && communication.type_of_day == "Holiday" -> {
                // Example: date "Monday" with a Tortoise user gives the message "Monday is
                // holiday" and the heading "But you can finish your pending App Classes".
                when (communication.type_of_user) {
                    "Track" -> {
                        message = "$date is holiday"
                        action = "Start with App Class $clickText now!"
                        heading = "But you can complete more App Classes"
                    }
                    "Rabbit" -> {
                        message = "$date is holiday"
                        action = "Start with App Class $clickText now!"
                        heading = "But you can continue doing more App Classes"
                    }
                    "Tortoise" -> {
                        message = "$date is holiday"
                        action = "Start with App Class $clickText now!"
                        heading = "But you can finish your pending App Classes"
                    }
                    else -> {
                        heading = ""
                        message = ""
                    }
                }
            }
            // Past Holiday
            communication.time == "Past" && communication.type_of_day == "Holiday" -> {
                // This branch sets isHoliday and keeps the default heading. With date "Monday",
                // Track reads "Monday is holiday" while Rabbit and Tortoise read "Monday was
                // holiday".
                when (communication.type_of_user) {
                    "Track" -> {
                        message = "$date is holiday"
                        action = "Go to today's date now!"
                        isHoliday = true
                    }
                    "Rabbit", "Tortoise" -> {
                        message = "$date was holiday"
                        action = "Go to today's date now!"
                        isHoliday = true
                    }
                    else -> {
                        heading = ""
                        message = ""
                    }
                }
            }
            else -> {
                heading = ""
                message = ""
            }
        }

        // Here the first two arguments are passed as heading, then message, which is the same
        // order used in buildCommunicationData.
        return CommunicationData(heading, message, action, isHoliday)
    }

    // ── 2. Popup texts ─────────────────────────────────────────────────────────

    fun buildPopupData(
        communication: Communication,
        dayIndex: Int,
        isFlagged: Boolean
    ): CommunicationPopupData {
        // All six fields start empty. Any case the if chain or an inner when does not cover
        // returns a popup with every string empty and isHoliday false: a Future Holiday, an
        // unknown user type, or a Learning day whose dayIndex equals deep_link_stage.
        var title = ""
        var subtitle = ""
        var action = ""
        var emoji = ""
        var isHoliday = false
        var icon = ""

        val communicationDayType = communication.type_of_day
        val communicationClickAction = communication.click_to_action_text
        val communicationCurrentDayType = communication.current_day_type

        // Two labels are kept apart. currentDayText follows current_day_type and fills the class
        // type in the action, while currentDayTypeText follows type_of_day and fills the title and
        // subtitle.
        var currentDayText = if (communicationCurrentDayType == "mentor") "Teacher" else "App"
        var currentDayTypeText = if (communicationDayType == "Mentorday") "Teacher" else "App"

        var currentDayType: String
        // A click text of "0" names the class "Orientation" and forces the title label to Teacher,
        // even on a Learning day.
        if (communicationClickAction == "0") {
            currentDayType = "Orientation"
            currentDayTypeText = "Teacher"
        } else {
            currentDayType = communication.click_to_action_text
        }
        // A flagged popup uses App for both labels and overrides the Teacher label set for
        // orientation above, so this step must come after that one. Example: "0" on a CAD Mentor
        // day with isFlagged gives the action "Start App Class Orientation now!".
        if (isFlagged) {
            if (currentDayType == "0") {
                currentDayType = "Orientation"
            }
            currentDayTypeText = "App"
            currentDayText = "App"
        }

        // The chain tests time and type_of_day in order and stops at the first match. Tortoise
        // sets no subtitle in this branch, so its subtitle stays empty.
        if (communication.time == "CAD" && communication.type_of_day == "Mentorday") {
            when (communication.type_of_user) {
                "Track" -> {
                    title = "Yay!! You have already completed this $currentDayTypeText Class"
                    action = "Start $currentDayText Class $currentDayType now!"
                    subtitle = "Aage ki $currentDayTypeText Classes karein"
                }
                "Rabbit" -> {
                    title = "Yay!! $currentDayTypeText Class $currentDayType aapne phle hi kar li hia"
                    action = "Start $currentDayText Class $currentDayType now!"
                    subtitle = "Aage ki $currentDayTypeText Classes karein"
                }
                "Tortoise" -> {
                    title = "Ye $currentDayTypeText Class Open karne k liye\nPrevious $currentDayTypeText classes complete karein"
                    action = "Start $currentDayText Class $currentDayType now!"
                }
            }
        } else if (communication.time == "Future" && communication.type_of_day == "Mentorday") {
            // Future Mentor day popups reuse the banner wording, with the class prompt as the
            // title and the progress phrase as the subtitle.
            when (communication.type_of_user) {
                "Track" -> {
                    title = "Continue doing your $currentDayTypeText Classes!"
                    action = "Start with $currentDayText Class $currentDayType now!"
                    subtitle = "yay! you are on track"
                }
                "Rabbit" -> {
                    title = "Continue doing your $currentDayTypeText Classes!"
                    action = "Start with $currentDayText Class $currentDayType now!"
                    subtitle = "yay! you are ahead in the course"
                }
                "Tortoise" -> {
                    title = "Complete your previous $currentDayTypeText Classes!"
                    action = "Start with $currentDayText Class $currentDayType now!"
                    subtitle = "always be on track"
                }
            }
        } else if (communication.time == "Past" && communication.type_of_day == "Mentorday") {
            // All three known user types get the same fixed texts with no labels interpolated, and
            // the action leads back to today's date.
            when (communication.type_of_user) {
                "Track", "Rabbit", "Tortoise" -> {
                    title = "ये Teacher Class हो चुकी है !"
                    emoji = "\uD83D\uDC69\u200D"
                    action = "Let\u2019s go to today\u2019s date now!"
                    subtitle = ""
                    icon = ""
                }
            }
        } else if (communication.type_of_day == "Learningday" && dayIndex > communication.deep_link_stage.toInt()) {
            // Learning day branches ignore time and compare dayIndex with deep_link_stage, which
            // is only converted when type_of_day is "Learningday" because && stops early. Example:
            // stage 5 and dayIndex 7 give the locked texts with icon "key".
            when (communication.type_of_user) {
                "Track" -> {
                    title = "ये $currentDayTypeText Class अभी locked है ।"
                    subtitle = "इसे open करने के लिए पुरानी $currentDayTypeText Classes complete करें ।"
                    action = "Start with $currentDayText Class $currentDayType now!"
                    icon = "key"
                }
                "Rabbit" -> {
                    title = "ये $currentDayTypeText Class अभी locked है ।"
                    subtitle = "इसे open करने के लिए पुरानी $currentDayTypeText Classes complete करें ।"
                    action = "Start with $currentDayText Class $currentDayType now!"
                    icon = "key"
                }
                "Tortoise" -> {
                    title = "ये $currentDayTypeText Class अभी locked है ।"
                    subtitle = "इसे open करने के लिए पुरानी $currentDayTypeText Classes complete करें ।"
                    action = "Start with $currentDayText Class $currentDayType now!"
                    icon = "key"
                    emoji = ""
                }
            }
        } else if (communication.type_of_day == "Learningday" && dayIndex < communication.deep_link_stage.toInt()) {
            // A dayIndex below deep_link_stage gets the congratulation texts with icon "tick".
            // With stage 5, dayIndex 3 lands here for every known user type, while dayIndex 5
            // matches neither Learning day branch.
            when (communication.type_of_user) {
                "Track" -> {
                    title = "Congratulations! आपने ये $currentDayTypeText Class complete\nकर ली है ! \uD83E\uDD18"
                    subtitle = "चलो aur $currentDayTypeText Classes  करते हैं ।"
                    action = "Start with $currentDayText Class $currentDayType now!"
                    icon = "tick"
                    emoji = ""
                }
                "Rabbit" -> {
                    title = "Congratulations! आपने ये $currentDayTypeText Class complete\nकर ली है ! \uD83E\uDD18"
                    subtitle = "चलो aur $currentDayTypeText Classes  करते हैं ।"
                    action = "Start with $currentDayText Class $currentDayType now!"
                    icon = "tick"
                    emoji = ""
                }
                "Tortoise" -> {
                    title = "Congratulations! आपने ये $currentDayTypeText Class complete\nकर ली है ! \uD83E\uDD18"
                    subtitle = "चलो aur $currentDayTypeText Classes  करते हैं ।"
                    action = "Start with $currentDayText Class $currentDayType now!"
                    icon = "tick"
                    emoji = ""
                }
            }
        } else if (communication.time == "CAD" && communication.type_of_day == "Holiday") {
            // The texts mirror the CAD Mentor day branch.
            when (communication.type_of_user) {
                "Track" -> {
                    title = "Yay!! You have already completed this $currentDayTypeText Class"
                    action = "Start $currentDayText Class $currentDayType now!"
                    subtitle = "Aage ki $currentDayTypeText Classes karein"
                }
                "Rabbit" -> {
                    title = "Yay!! $currentDayTypeText Class $currentDayType aapne phle hi kar li hia"
                    action = "Start $currentDayText Class $currentDayType now!"
                    subtitle = "Aage ki $currentDayTypeText Classes karein"
                }
                "Tortoise" -> {
                    // Unlike the other branches, this action skips the Orientation mapping. Click
                    // text "0" with a non-mentor current_day_type reads "Start App Class 0 now!".
                    title = "Ye $currentDayTypeText Class Open karne k liye\nPrevious $currentDayTypeText classes complete karein"
                    // Uses the raw click_to_action_text here
                    action = "Start $currentDayText Class ${communication.click_to_action_text} now!"
                }
            }
        } else if (communication.time == "Past" && communication.type_of_day == "Holiday") {
            // This is the only branch that sets isHoliday. Its titles begin with a space and carry
            // no date, unlike buildPopupDataForDate, which puts its date in front.
            when (communication.type_of_user) {
                "Track" -> {
                    title = " was holiday"
                    subtitle = "Continue your course"
                    emoji = "\u2600\uFE0F"
                    action = "Go to today's date now!"
                    icon = ""
                    isHoliday = true
                }
                "Rabbit" -> {
                    title = " was holiday!"
                    subtitle = "continue your course"
                    emoji = "\u2600\uFE0F"
                    action = "Go to today's date now!"
                    icon = ""
                    isHoliday = true
                }
                "Tortoise" -> {
                    title = " was holiday!"
                    emoji = "\u2600\uFE0F"
                    action = "Go to today's date now!"
                    subtitle = ""
                    icon = ""
                    isHoliday = true
                }
            }
        }

        // The argument order is title, subtitle, action, emoji, isHoliday, icon;
        // buildPopupDataForDate passes its buttonText in the action position.
        return CommunicationPopupData(title, subtitle, action, emoji, isHoliday, icon)
    }

    // ── 2b. Popup texts for a given date (always App classes) ──────────────────
    fun buildPopupDataForDate(
        communication: Communication,
        dayIndex: Int,
        date: String
    ): CommunicationPopupData {
        // The branch order and empty-string defaults match buildPopupData, but every label is the
        // literal App and click_to_action_text is used raw. So neither current_day_type nor the
        // orientation rule has any effect here, and a Future Holiday still yields an empty popup.
        var title = ""
        var subtitle = ""
        var buttonText = ""
        var emoji = ""
        var isHoliday = false
        var icon = ""

        if (communication.time == "CAD" && communication.type_of_day == "Mentorday") {
            when (communication.type_of_user) {
                "Track" -> {
                    buttonText = "Start App Class ${communication.click_to_action_text} now!"
                    title = "Yay!! You have already completed this App Class"
                    subtitle = "Aage ki App Classes karein"
                }
                "Rabbit" -> {
                    title = "Yay!! App Class ${communication.click_to_action_text} aapne phle hi kar li hia"
                    buttonText = "Start App Class ${communication.click_to_action_text} now!"
                    subtitle = "Aage ki App Classes karein"
                }
                "Tortoise" -> {
                    title = "Ye App Class Open karne k liye\nPrevious app classes complete karein"
                    buttonText = "Start App Class ${communication.click_to_action_text} now!"
                }
            }
        } else if (communication.time == "Future" && communication.type_of_day == "Mentorday") {
            when (communication.type_of_user) {
                "Track" -> {
                    title = "Continue doing your App Classes!"
                    subtitle = "yay! you are on track"
                    buttonText = "Start with App Class ${communication.click_to_action_text} now!"
                }
                "Rabbit" -> {
                    title = "Continue doing your App Classes!"
                    subtitle = "yay! you are ahead in the course"
                    buttonText = "Start with App Class ${communication.click_to_action_text} now!"
                }
                "Tortoise" -> {
                    title = "Complete your previous App Classes!"
                    subtitle = "always be on track"
                    buttonText = "Start with App Class ${communication.click_to_action_text} now!"
                }
            }
        } else if (communication.time == "Past" && communication.type_of_day == "Mentorday") {
            when (communication.type_of_user) {
                "Track", "Rabbit", "Tortoise" -> {
                    title = "ये Teacher Class हो चुकी है !"
                    emoji = "\uD83D\uDC69\u200D"
                    buttonText = "Let\u2019s go to today\u2019s date now!"
                    subtitle = ""
                    icon = ""
                }
            }
        } else if (communication.type_of_day == "Learningday" && dayIndex > communication.deep_link_stage.toInt()) {
            // Learning day branches still compare dayIndex with deep_link_stage, which is
            // converted only when type_of_day is "Learningday". Equal values give an all-empty
            // popup, as in buildPopupData.
            when (communication.type_of_user) {
                "Track", "Rabbit", "Tortoise" -> {
                    title = "ये App Class अभी locked है ।"
                    subtitle = "इसे open करने के लिए पुरानी App Classes complete करें ।"
                    buttonText = "Start with App Class ${communication.click_to_action_text} now!"
                    icon = "key"
                }
            }
        } else if (communication.type_of_day == "Learningday" && dayIndex < communication.deep_link_stage.toInt()) {
            when (communication.type_of_user) {
                "Track", "Rabbit", "Tortoise" -> {
                    title = "Congratulations! आपने ये App Class complete\nकर ली है ! \uD83E\uDD18"
                    subtitle = "चलो aur App Classes  करते हैं ।"
                    buttonText = "Start with App Class ${communication.click_to_action_text} now!"
                    icon = "tick"
                }
            }
        } else if (communication.time == "CAD" && communication.type_of_day == "Holiday") {
            when (communication.type_of_user) {
                "Track" -> {
                    buttonText = "Start App Class ${communication.click_to_action_text} now!"
                    title = "Yay!! You have already completed this App Class"
                    subtitle = "Aage ki App Classes karein"
                }
                "Rabbit" -> {
                    title = "Yay!! App Class ${communication.click_to_action_text} aapne phle hi kar li hia"
                    buttonText = "Start App Class ${communication.click_to_action_text} now!"
                    subtitle = "Aage ki App Classes karein"
                }
                "Tortoise" -> {
                    title = "Ye App Class Open karne k liye\nPrevious app classes complete karein"
                    buttonText = "Start App Class ${communication.click_to_action_text} now!"
                }
            }
        } else if (communication.time == "Past" && communication.type_of_day == "Holiday") {
            // This is the only branch that sets isHoliday. With date "Monday" the Track title is
            // "Monday was holiday", and the other two user types add an exclamation mark.
            when (communication.type_of_user) {
                "Track" -> {
                    title = "$date was holiday"
                    subtitle = "Continue your course"
                    emoji = "\u2600\uFE0F"
                    buttonText = "Go to today's date now!"
                    icon = ""
                    isHoliday = true
                }
                "Rabbit" -> {
                    title = "$date was holiday!"
                    subtitle = "continue your course"
                    emoji = "\u2600\uFE0F"
                    buttonText = "Go to today's date now!"
                    icon = ""
                    isHoliday = true
                }
                "Tortoise" -> {
                    title = "$date was holiday!"
                    emoji = "\u2600\uFE0F"
                    buttonText = "Go to today's date now!"
                    subtitle = ""
                    icon = ""
                    isHoliday = true
                }
            }
        }

        return CommunicationPopupData(title, subtitle, buttonText, emoji, isHoliday, icon)
    }

    // ── 3. Card data for an extra teacher class ────────────────────────────────

    fun buildExtraClassCard(
        dayIndex: Int,
        data: UserInfo,
        currentIndex: Int
    ): CommunicationCardData {
        // The strings stay empty unless a branch matches. The emoji and the false flag passed to
        // CommunicationCardData are the same for every outcome.
        var title = ""
        var buttonText = ""
        var colorKey = ""
        var footer = ""

        // Each condition reads lesson_plan[day].mentor_activities[0], so the entry at dayIndex
        // must exist and hold at least one activity.
        val day = dayIndex
        // The first branch's two halves differ only in prerequisite, so any locked activity with
        // currentIndex below day lands there. Example with day 4: currentIndex 2 and locked gives
        // the yellow-key locked title. currentIndex 6 with prerequisite false and locked gives the
        // finished title. currentIndex 6 with prerequisite true matches nothing and returns empty
        // texts.
        when {
            // Locked extra class ahead of the current day
            (data.lesson_plan[day].mentor_activities[0].prerequisite &&
                    data.lesson_plan[day].mentor_activities[0].is_locked &&
                    currentIndex < day) ||
                    (!data.lesson_plan[day].mentor_activities[0].prerequisite &&
                            data.lesson_plan[day].mentor_activities[0].is_locked &&
                            currentIndex < day) -> {
                title = "ये Extra Teacher class अभी आपके लिए Locked है"
                buttonText = "Okay"
                colorKey = "key_yellow"
            }
            // Locked extra class behind the current day
            (!data.lesson_plan[day].mentor_activities[0].prerequisite &&
                    data.lesson_plan[day].mentor_activities[0].is_locked &&
                    currentIndex > day) -> {
                // No colorKey is set here, so it stays empty.
                title = "ये Extra Teacher Class हो चुकी है !"
                buttonText = "Okay"
            }
            // Extra class on the current day
            (!data.lesson_plan[day].mentor_activities[0].prerequisite &&
                    data.lesson_plan[day].mentor_activities[0].is_locked &&
                    currentIndex == day) ||
                    (!data.lesson_plan[day].mentor_activities[0].prerequisite &&
                            !data.lesson_plan[day].mentor_activities[0].is_locked &&
                            currentIndex == day) -> {
                // The two halves differ only in is_locked, so any activity with prerequisite false
                // on the current day gets these texts. With prerequisite true and currentIndex
                // equal to day, no branch matches.
                title = "ये Extra Teacher Class अभी आपके लिए Locked है !"
                buttonText = "Okay"
                footer = "क्यूँकि आपने पुरानी App Classes complete नहीं की :("
            }
        }

        // Only the current-day branch fills the footer, and only the ahead-of-today branch fills
        // colorKey.
        return CommunicationCardData(title, buttonText, colorKey, "\uD83D\uDC69\u200D", false, footer)
    }

    // ── 4. Card data for teacher / app classes ─────────────────────────────────
    // (Teacher / App day cards — day-type aware)

    fun buildTeacherClassCard(
        communication: Communication,
        dayIndex: Int,
        data: UserInfo,
        currentIndex: Int
    ): CommunicationCardData {
        // The texts stay empty when the first activity at day is not locked. They also stay empty
        // when it is locked on a CAD day other than currentIndex, or when time has any other
        // value.
        var title = ""
        var buttonText = ""
        var colorKey = ""
        var footer = ""

        val isMentorDay = communication.type_of_day == "Mentorday"
        // currentDayTypeText follows type_of_day. currentDayType starts as Teacher, changes only
        // in the Future branch, and names the class type in the footer and button there.
        val currentDayTypeText = if (isMentorDay) "Teacher" else "App"
        var currentDayType = "Teacher"
        val day = dayIndex

        // Order matters: a locked Future day that is also currentIndex takes the first branch, and
        // the current-day branch is checked before the Past one.
        when {
            // Locked future class (Teacher / App distinction based on lock type)
            (data.lesson_plan[day].mentor_activities[0].is_locked &&
                    communication.time == "Future") -> {
                title = when {
                    data.lesson_plan[day].mentor_activities[0].mentor_class_locked ->
                        "ये $currentDayTypeText class अभी आपके लिए Locked है"
                    data.lesson_plan[day].mentor_activities[0].app_class_locked -> {
                        currentDayType = "App"
                        "ये $currentDayTypeText class अभी आपके लिए Locked है"
                    }
                    else -> {
                        currentDayType = currentDayTypeText
                        "ये Teacher class अभी आपके लिए Locked है"
                    }
                }
                footer = "क्यूँकि आपने पुरानी $currentDayType Classes complete नहीं की :("
                buttonText = "Okay, I will do previous $currentDayType Classes"
                colorKey = "key_yellow"
            }
            // Locked class on the current day
            (data.lesson_plan[day].mentor_activities[0].is_locked &&
                    day == currentIndex) -> {
                // Here the footer and button use the type_of_day label directly, and the title
                // always names the Teacher class.
                title = "ये Teacher class अभी आपके लिए Locked है"
                footer = "क्यूँकि आपने पुरानी  $currentDayTypeText Classes complete नहीं की :("
                buttonText = "Okay, I will do previous $currentDayTypeText Classes"
                colorKey = "key_yellow"
            }
            // Past Teacher class that has completed
            (data.lesson_plan[day].mentor_activities[0].is_locked &&
                    communication.time == "Past") -> {
                title = "ये Teacher class हो चुकी है !"
                buttonText = "Okay"
                colorKey = ""
            }
        }

        return CommunicationCardData(title, buttonText, colorKey, "\uD83D\uDC69\u200D", false, footer)
    }

    /**
     * Uses the same three-way order as buildTeacherClassCard on the first activity's lock state
     * and the time, but the texts are fixed: the title names the Teacher class and the footer and
     * button name App Classes. communication comes last in the parameter list, unlike in the
     * teacher card.
     */
    fun buildAppClassCard(
        dayIndex: Int,
        data: UserInfo,
        currentIndex: Int,
        communication: Communication
    ): CommunicationCardData {
        var title = ""
        var buttonText = ""
        var colorKey = ""
        var footer = ""

        // The entry at dayIndex must exist with at least one mentor activity. An unlocked
        // activity, or a locked one on a CAD day other than currentIndex, returns empty strings.
        val day = dayIndex
        when {
            // Locked future class
            (data.lesson_plan[day].mentor_activities[0].is_locked &&
                    communication.time == "Future") -> {
                title = "ये Teacher class अभी आपके लिए Locked है"
                footer = "क्यूँकि आपने पुरानी App Classes complete नहीं की :("
                buttonText = "Okay, I will do previous App Classes"
                colorKey = "key_yellow"
            }
            // Locked class on the current day
            (data.lesson_plan[day].mentor_activities[0].is_locked &&
                    day == currentIndex) -> {
                title = "ये Teacher class अभी आपके लिए Locked है"
                footer = "क्यूँकि आपने पुरानी  App Classes complete नहीं की :("
                buttonText = "Okay, I will do previous App Classes"
                colorKey = "key_yellow"
            }
            // Past completed class
            (data.lesson_plan[day].mentor_activities[0].is_locked &&
                    communication.time == "Past") -> {
                title = "ये Teacher Class हो चुकी है !"
                buttonText = "Okay"
                colorKey = ""
            }
        }

        return CommunicationCardData(title, buttonText, colorKey, "\uD83D\uDC69\u200D", false, footer)
    }
}
