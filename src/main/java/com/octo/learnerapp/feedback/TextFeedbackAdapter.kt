/*
 * Draws text answers with a check icon and a background chosen from each answer's isChecked flag.
 * The text colour is left as the layout sets it. On each bind the container gets an
 * EmojiSelectClickListener built from this adapter and the position. The answers list and listener
 * are reachable through static companion accessors, and selectedTexts through two getters.
 */
package com.octo.learnerapp.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R
import com.octo.learnerapp.fragments.BooleanIntListener
import com.octo.learnerapp.model.EmojiFeedbackModel

class TextFeedbackAdapter(
    private val itemClickListener: BooleanIntListener,
    private var answers: MutableList<EmojiFeedbackModel>,
    context: Context
) : RecyclerView.Adapter<TextFeedbackViewHolder>() {
    /**
     * Starts empty; both getters hand out this same list rather than a copy.
     */
    private val selectedTexts: MutableList<String>
    private val clickListener: BooleanIntListener

    init {
        this.selectedTexts = ArrayList()
        this.clickListener = itemClickListener
    }

    companion object {
        @JvmStatic fun getAnswers(owner: TextFeedbackAdapter) = owner.answers
        @JvmStatic fun getClickListener(owner: TextFeedbackAdapter) = owner.clickListener
    }

    override fun getItemCount(): Int {
        return answers.size
    }

    fun getSelectedTexts(): MutableList<String> {
        return selectedTexts
    }

    /**
     * returns the list of selected texts
     */
    fun getSelectedTextList(): MutableList<String> {

        return selectedTexts
    }

    override fun onBindViewHolder(holder: TextFeedbackViewHolder, position: Int) {

        holder.label.text = answers[position].display
        if (answers[position].isChecked) {
            holder.checkIcon.setImageResource(R.drawable.ic_checked)
            holder.container.setBackgroundResource(R.drawable.text_feedback_bg)
        } else {
            holder.checkIcon.setImageResource(R.drawable.ic_unchecked)
            holder.container.setBackgroundResource(R.drawable.text_unselectd_bg)
            answers[position].isChecked = false
        }

        holder.label.tag = position
        holder.container.tag = position
        // A fresh listener is created on every bind, so it follows the position that the recycled
        // holder now shows.
        holder.container.setOnClickListener(EmojiSelectClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextFeedbackViewHolder {
        // RecyclerView adds the view itself, so it is inflated with attachToRoot false.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.text_feedback_item, parent, false)
        return TextFeedbackViewHolder(view)
    }
}
