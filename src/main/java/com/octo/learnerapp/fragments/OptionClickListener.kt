/*
 * Applies a confirm tap on a subject question. It takes subjects from the spinner counter or from
 * the checked list rows, depending on which view is showing, and records them with their paired
 * values as a new group. It then moves the question index on and either finishes the automation or
 * shows the next definition. Any exception ends the tap silently.
 */
package com.octo.learnerapp.fragments

import android.view.View
import kotlin.jvm.internal.Ref

class OptionClickListener(
    private val chatHolder: ChatFragment.ChatAdapter.SubjectQuestionViewHolder,
    private val position: Int,
    private val selectedCount: Ref.IntRef
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            val selected = ArrayList<String>()
            var sel = ArrayList<String>()
            selected.clear()
            sel.clear()

            val f = chatHolder.adapter.fragment
            val events = f.events
            val info = events[position].info

            // An event with no info entries ends the tap before anything changes.
            if (info.isEmpty()) return

            when {
                // The counter is decremented first and then used as the index, so a count of 3
                // picks info[2] and leaves 2 for the next tap.
                chatHolder.spinnerLayout.visibility == View.VISIBLE && selectedCount.element != 0 -> {
                    selectedCount.element--
                    selected.add(info[selectedCount.element].subject)
                    sel.add(info[selectedCount.element].subjectH)
                    if (events[position].post != null) {
                        f.setPendingResponse(info[selectedCount.element].subject)
                    }
                    f.setRecordingPath(info[selectedCount.element].starter_qn)
                }
                // Every checked entry is added, and the pending response and recording path are
                // set once per entry, so the last checked entry's values remain.
                chatHolder.subjectsRecycler.visibility == View.VISIBLE -> {
                    for (j in info.indices) {
                        if (info[j].isChecked) {
                            selected.add(info[j].subject)
                            sel.add(info[j].subjectH)
                            if (events[position].post != null) {
                                f.setPendingResponse(info[j].subject)
                            }
                            f.setRecordingPath(info[j].starter_qn)
                        }
                    }
                }
            }

            // Feedback is marked read whenever the event has a post, even if nothing was selected.
            if (events[position].post != null) {
                f.setFeedbackRead(true)
            }

            if (selected.isNotEmpty()) {
                f.getWordGroups()!!.add(selected)
                f.getSentenceGroups()!!.add(sel)

                f.setQuestionIndex(f.getQuestionIndex() + 1)
                val next = f.getQuestionIndex()
                val desc = f.getAutomation2()
                if (desc != null) {
                    // The index is bumped before this comparison, so moving from 1 to 2 with
                    // placeholderCount 2 finishes instead of showing a definition.
                    if (next == desc.placeholderCount) {
                        f.finishAutomation()
                    } else {
                        f.handleOptionSelected(position)
                        val defs = f.getAutomation2()!!.definitions
                        f.showDefinition(defs[f.getQuestionIndex()])
                    }
                }
            }
        } catch (e: Exception) {
            // nothing
        }
    }
}
