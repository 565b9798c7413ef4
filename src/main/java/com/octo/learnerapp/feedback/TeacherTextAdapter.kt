/*
 * Draws a list of text answers. Each one is shown as checked (white label, filled background,
 * checked icon) or unchecked (blue label, unselected background and icon), depending on its
 * isChecked flag. On each bind the item's container gets an EmojiToggleClickListener built from
 * this adapter and the position. The answers list, the listener and a selectedTexts list are
 * exposed through getters and static companion accessors.
 */
package com.octo.learnerapp.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R
import com.octo.learnerapp.fragments.BooleanIntListener
import com.octo.learnerapp.model.EmojiFeedbackModel

class TeacherTextAdapter(
    private val itemClickListener: BooleanIntListener,
    private var answers: MutableList<EmojiFeedbackModel>,
    private val context: Context
) : RecyclerView.Adapter<TeacherTextViewHolder>() {
    /**
     * Starts empty. getSelectedTexts returns this same list, so anyone holding it sees and makes
     * changes to it.
     */
    private val selectedTexts: MutableList<String>
    private val clickListener: BooleanIntListener

    init {
        this.selectedTexts = ArrayList()
        this.clickListener = itemClickListener
    }

    companion object {
        /**
         * These static accessors give outside code the private answers list and listener directly,
         * not copies.
         */
        @JvmStatic fun getAnswers(owner: TeacherTextAdapter) = owner.answers
        @JvmStatic fun getClickListener(owner: TeacherTextAdapter) = owner.clickListener
    }

    override fun getItemCount(): Int {
        return answers.size
    }

    /**
     * Returns the live list, so a change to an isChecked flag shows on screen after the adapter is
     * notified.
     */
    fun getAnswers(): MutableList<EmojiFeedbackModel> {
        return answers
    }

    fun getSelectedTexts(): MutableList<String> {
        return selectedTexts
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherTextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.text_feedback_teacher, parent, false)
        return TeacherTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: TeacherTextViewHolder, position: Int) {
        holder.label.text = answers[position].display;
        if (answers[position].isChecked) {
            holder.checkIcon.setImageResource(R.drawable.ic_teacher_checked)
            holder.container.setBackgroundResource(R.drawable.teacher_text_feedback_bg)
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.checkIcon.setImageResource(R.drawable.ic_teacher_unchecked)
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.blue))
            holder.container.setBackgroundResource(R.drawable.teacher_text_unselectd_bg)
            answers[position].isChecked = false
        }

        holder.label.tag = position
        holder.container.tag = position
        // The listener gets the position when the item is bound; the position is also stored as a
        // tag on the label and container.
        holder.container.setOnClickListener(EmojiToggleClickListener(this, position))
    }
}
