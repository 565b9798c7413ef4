/*
 * Handles the submit tap under a choice question, branching on mode. For "mcq_multiple" it joins
 * the checked responses into a reply, hides the controls, appends a type 22 event and schedules
 * QuestionUpdateRunnable to write the reply into the event after this one. For any other mode it
 * stores the chosen subjects with their paired values as a new group and advances the automation.
 * The Ref holders are read at tap time, so they yield whatever was stored in them after the
 * listener was built.
 */
package com.octo.learnerapp.fragments

import android.view.View
import com.octo.learnerapp.adapter.ResponseArrayAdapter
import com.octo.learnerapp.adapter.SubjectSelectionAdapter
import com.octo.learnerapp.model.EventModel
import com.octo.learnerapp.utility.LearnerAnalytics
import io.paperdb.Paper
import kotlin.jvm.internal.Ref

class McqSubmitClickListener(
    val chatHolder: ChatFragment.ChatAdapter.McqViewHolder,
    private val mode: String,
    private val selectedText: Ref.ObjectRef<Any?>,
    val position: Int,
    private val answerText: Ref.ObjectRef<String>,
    private val optionsHolder: Ref.ObjectRef<Any?>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val f = chatHolder.adapter.fragment

        if (mode == "mcq_multiple") {
            val adapter = selectedText.element as ResponseArrayAdapter
            val items = adapter.responseList
            var selected = ArrayList<String>()
            var answer = ""
            for (i in items.indices) {
                if (items[i].isChecked) selected.add(items[i].text)
                // answer gathers every response text, checked or not, each followed by a space, so
                // options A and B give "A B ".
                answer = answer + items[i].text + " "
                if (items[i].text.contains("_OCTO_")) {
                    f.getPlaceholderMap()!![items[i].text] = items[i].text
                }
            }

            var question = Ref.ObjectRef<String>()
            question.element = ""
            for (j in selected.indices) {
                if (selected[j] != "") {
                    // Non-empty picks are trimmed and each is followed by ", ", so " x" and "y"
                    // give "x, y, ".
                    question.element += (selected[j].trim() + ", ")
                }
            }

            // With nothing checked, the tap changes nothing.
            if (selected.size > 0) {
                f.setCurrentBubble(items[0].id)
                chatHolder.confirmLayout.visibility = View.GONE
                chatHolder.optionsRecycler.visibility = View.GONE

                f.events[position].isPlayed = true

                val ev = EventModel()
                ev.type = 22
                ev.question = ""
                f.events.add(ev)
                f.notifyEventsChanged()

                val uh = QuestionUpdateRunnable(this, question)
                f.handler.postDelayed(uh, 1000L)

                // A missing "stage" value makes !! throw, and nothing here catches it. Only stages
                // below 1 submit the answer and log the click.
                val stage = Paper.book().read<Int>("stage")!!
                if (stage < 1) {
                    f.submitAnswer(answerText.element, question.element)
                    LearnerAnalytics.trackMcqClick(question.element)
                }

                f.updateProgress(f.getState().user.id)
            }
        } else {
            val selectionAdapter = optionsHolder.element as SubjectSelectionAdapter
            val items = selectionAdapter.getSelected()

            val selCurrent = ArrayList<String>()
            var selH = ArrayList<String>()
            selCurrent.clear()
            selH.clear()

            val event = f.events[position]
            val info = event.info

            // Walking info rather than the selection keeps both lists in info order and aligned
            // index for index. Selected names that are absent from info are dropped.
            for (k in info.indices) {
                if (items.contains(info[k].subject)) {
                    selCurrent.add(info[k].subject)
                    selH.add(info[k].subjectH)
                }
            }

            if (selCurrent.isNotEmpty()) {
                f.getWordGroups()!!.add(selCurrent)
                f.getSentenceGroups()!!.add(selH)

                val prompts = f.getPromptCount()
                if (prompts == null) {
                    f.finishAutomation()
                } else {
                    val defs = f.getAutomation2()!!.definitions
                    f.showDefinition(defs[f.getQuestionIndex()])
                }
            }
        }
    }
}
