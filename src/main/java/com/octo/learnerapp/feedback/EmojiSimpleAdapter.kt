/*
 * Works like the five-emoji adapter, but on a three-choice scale where positions 0, 1 and 2 show
 * faces 1, 4 and 5. A click reports the position to the BooleanIntListener. It then marks only
 * that answer as checked and calls notifyDataSetChanged. The rebind enlarges the checked icon,
 * colours its caption and records its display text for getSelectedText. The caller's answers list
 * holds the selection flags.
 */
package com.octo.learnerapp.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R
import com.octo.learnerapp.fragments.BooleanIntListener
import com.octo.learnerapp.model.EmojiFeedbackModel

class EmojiSimpleAdapter(
    private val itemClickListener: BooleanIntListener,
    private var answers: MutableList<EmojiFeedbackModel>,
    private val context: Context
) : RecyclerView.Adapter<EmojiSimpleViewHolder>() {

    /**
     * Written only when the checked item is bound, so it is empty until then.
     */
    private var selectedText: String = ""
    private val clickListener: BooleanIntListener

    init {
        this.clickListener = itemClickListener
    }

    companion object {
        /**
         * These static accessors expose private members; onItemClick selects an item the same way
         * a click does, but skips the onStateChanged report.
         */
        @JvmStatic fun getClickListener(owner: EmojiSimpleAdapter) = owner.clickListener
        @JvmStatic fun onItemClick(owner: EmojiSimpleAdapter, view: View, position: Int) = owner.selectItem(view, position)
    }

    override fun getItemCount(): Int {
        return answers.size
    }

    /**
     * Select the clicked item
     */
    private fun selectItem(view: View, position: Int) {


        /*
         * Deselect all items and select the one which is clicked
         */
        for (j in answers.indices) {
            answers[j].isChecked = false
        }

        // An index outside answers, including any index into an empty list, throws
        // IndexOutOfBoundsException.
        answers[position].isChecked = true

        // Forces every row to rebind, and this is the only route by which selectedText picks up
        // the new choice.
        notifyDataSetChanged()

    }

    /** get selected text from feedback  */
    fun getSelectedText(): String {
        return selectedText
    }

    /**
     * bind view holder from list item
     * get displayText and set text to display
     * get isChecked from answers model which has status of weather item was selected
     *
     *
     * set color of text accordingly
     * set icon of emoji according to selection size, color etc
     */
    override fun onBindViewHolder(holder: EmojiSimpleViewHolder, position: Int) {

        holder.emojiText.text = answers[position].display
        val orientation = context.resources
        val displayMetrics = orientation.displayMetrics
        // The density is truncated, so at 3.5 the factor is 3: icons are 3 * 42 = 126 px when
        // plain and 3 * 48 = 144 px when checked.
        val screenDensity = displayMetrics.density.toInt()
        val unit = 42
        if (answers[position].isChecked) {

            val unit2 = 48

            // Skips faces 2 and 3. Positions beyond 2 match no branch and keep the image the
            // recycled view last had.
            when (position) {
                0 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_1_selected)
                1 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_4_selected)
                2 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_5_selected)
            }
            holder.checkIcon.layoutParams.height = screenDensity * unit2
            holder.checkIcon.layoutParams.width = screenDensity * unit2
            holder.emojiText.setTextColor(context.resources.getColor(R.color.text_feed))

            "" + position
            // Recorded on bind, so the value reflects the most recently drawn checked answer.
            selectedText = answers[position].display

        } else {

            when (position) {
                0 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_1)
                1 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_4)
                2 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_5)
            }
            answers[position].isChecked = false
            holder.checkIcon.layoutParams.height = screenDensity * unit
            holder.checkIcon.layoutParams.width = screenDensity * unit
            holder.emojiText.setTextColor(context.resources.getColor(R.color.black))

        }

        holder.emojiText.tag = position
        holder.frameLayout.tag = position
        // Creating the listener on each bind ties it to the position this holder now shows.
        holder.frameLayout.setOnClickListener(HintItemClickListener(this, position))
    }

    /** listener of clicked emoji  */
    private inner class HintItemClickListener(private val hintAdapter: EmojiSimpleAdapter, private val position: Int) : View.OnClickListener {

        override fun onClick(v: View) {

            if (null != this@EmojiSimpleAdapter.clickListener)
                // The listener is told before the flags change, so getSelectedText still returns
                // the earlier answer inside onStateChanged.
                clickListener.onStateChanged(true, position)
            hintAdapter.selectItem(v, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiSimpleViewHolder {
        // Shares the emoji_feedback_item layout with the five-emoji adapter; RecyclerView attaches
        // the view, so attachToRoot is false.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.emoji_feedback_item, parent, false)
        return EmojiSimpleViewHolder(view)
    }


}
