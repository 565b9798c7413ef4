/*
 * Shows a row of emoji answers in a RecyclerView where, after any click, only one answer is
 * checked. A click first reports the position to the BooleanIntListener. It then clears every
 * answer's isChecked flag, sets the clicked one and calls notifyDataSetChanged. The rebind that
 * follows draws each item as selected or plain, and binding the checked item records its display
 * text and position for getSelectedText and getSelectedPosition. The answers list is shared with
 * the caller, and its flags hold the selection state.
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

class EmojiItemAdapter(
    private val itemClickListener: BooleanIntListener,
    private var answers: MutableList<EmojiFeedbackModel>,
    private val context: Context
) : RecyclerView.Adapter<EmojiItemViewHolder>() {

    /**
     * Set only in onBindViewHolder when the checked item is bound, so it stays empty until a
     * checked item has been drawn.
     */
    private var selectedText: String = ""
    /**
     * Holds the position as a decimal string, e.g. "3" for the fourth emoji, and is written
     * together with selectedText.
     */
    private var selectedPosition: String = ""
    private val clickListener: BooleanIntListener

    init {
        clickListener = itemClickListener
    }

    companion object {
        /**
         * These static accessors reach private members from outside the class; onItemClick runs
         * selectItem as a click would, but without calling onStateChanged.
         */
        @JvmStatic fun getClickListener(owner: EmojiItemAdapter) = owner.clickListener
        @JvmStatic fun onItemClick(owner: EmojiItemAdapter, view: View, position: Int) = owner.selectItem(view, position)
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

        // Throws IndexOutOfBoundsException when position is outside answers, including when the
        // list is empty.
        answers[position].isChecked = true

        // Rebinds every item, so the old choice shrinks back and the new one grows; selectedText
        // and selectedPosition change only when that rebind reaches the checked item.
        notifyDataSetChanged()

    }

    /**
     * get selected text from emoji
     */
    fun getSelectedText(): String {
        return selectedText
    }

    /**
     * get position of emoji selected
     */
    fun getSelectedPosition(): String {
        return selectedPosition
    }

    /**
     * bind view holder from list item
     *
     *
     * get displayText and set text to display
     * get isChecked from answers model which has status of weather item was selected
     *
     *
     * set color of text accordingly
     * set icon of emoji according to selection size, color etc
     */
    override fun onBindViewHolder(holder: EmojiItemViewHolder, position: Int) {

        holder.emojiText.text = answers[position].display
        val orientation = context.resources
        val displayMetrics = orientation.displayMetrics
        // Density is truncated to a whole number, so at density 2.75 the factor is 2: a plain icon
        // gets 2 * 42 = 84 px and a selected one gets 2 * 48 = 96 px.
        val screenDensity = displayMetrics.density.toInt()
        val unit = 42
        if (answers[position].isChecked) {

            val unit2 = 48

            // Only positions 0 to 4 have faces, and position n uses face n + 1; a higher position
            // keeps whatever image the recycled view already shows.
            when (position) {
                0 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_1_selected)
                1 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_2_selected)
                2 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_3_selected)
                3 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_4_selected)
                4 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_5_selected)
            }
            holder.checkIcon.layoutParams.height = screenDensity * unit2
            holder.checkIcon.layoutParams.width = screenDensity * unit2
            holder.emojiText.setTextColor(context.resources.getColor(R.color.text_feed))

            // Recorded during binding rather than in selectItem, so these values come from the
            // last checked item that was bound.
            selectedPosition = position.toString()
            selectedText = answers[position].display

        } else {

            when (position) {
                0 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_1)
                1 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_2)
                2 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_3)
                3 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_4)
                4 -> holder.checkIcon.setImageResource(R.drawable.emoji_face_5)
            }
            answers[position].isChecked = false
            holder.checkIcon.layoutParams.height = screenDensity * unit
            holder.checkIcon.layoutParams.width = screenDensity * unit
            holder.emojiText.setTextColor(context.resources.getColor(R.color.black))

        }

        holder.emojiText.tag = position
        holder.frameLayout.tag = position
        // A new listener is made on every bind so that it carries this holder's current position.
        holder.frameLayout.setOnClickListener(FeedbackItemClickListener(this, position))
    }

    /**
     * click listener of emoji item
     */
    private inner class FeedbackItemClickListener(private val hintAdapter: EmojiItemAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            if (null != this@EmojiItemAdapter.clickListener)
                // This runs before selectItem, so during the callback the isChecked flags and
                // getSelectedText still reflect the previous choice.
                clickListener.onStateChanged(true, position)
            hintAdapter.selectItem(v, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiItemViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself; both
        // emoji adapters inflate this same layout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.emoji_feedback_item, parent, false)
        return EmojiItemViewHolder(view)
    }


}
