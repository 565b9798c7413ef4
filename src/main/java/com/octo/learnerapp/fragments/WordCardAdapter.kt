/*
 * Shows word cards in a RecyclerView and reorders them in place. onIntPair moves a word within the
 * backing list and notifies the adapter. Each bound row gets click, long-click and touch listeners
 * that refer back to this adapter and its holder.
 */
package com.octo.learnerapp.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.adapter2.IntEventCallback
import com.octo.learnerapp.adapter2.IntPairCallback
import com.octo.learnerapp.model.CardItemModel

class WordCardAdapter(
    isIncorrect: String,
    private val item: IntEventCallback,
    val words: ArrayList<CardItemModel>,
    val onDragListener: (RecyclerView.ViewHolder) -> Unit,
) :
    IntPairCallback, RecyclerView.Adapter<WordCardAdapter.WordTileHolder>() {
    override fun onIntPair(from: Int, to: Int) {
        // Removing then inserting keeps the other words in order. For example, with [A, B, C],
        // moving 0 to 2 gives [B, C, A].
        val movedWord = words.removeAt(from)
        words.add(to, movedWord)
        notifyItemMoved(from, to)
    }

    override fun getItemCount(): Int {
        return words.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: WordTileHolder, position: Int) {
        val word = words[position]
        // Spaces pad the word on both sides. The tag stores the position at bind time, and a later
        // move does not update it until the row is rebound.
        holder.wordText.text = " ${word.name} "
        holder.wordText.tag = position
        // The listener reads the holder's current position at click time, so it follows later moves.
        holder.cardLayout.setOnClickListener(PositionClickListener(this, holder))
        // Every row shares one long-click listener instance instead of getting a new object on
        // each bind.
        holder.wordText.setOnLongClickListener(NoOpLongClickListener.INSTANCE)
        holder.wordText.setOnTouchListener(ScrollTouchListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordTileHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_word, parent, false)
        return WordTileHolder(view)
    }

    inner class WordTileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val wordText: TextView = itemView.findViewById(R.id.txtWord)
        val cardLayout: LinearLayout = itemView.findViewById(R.id.cardTop)
    }

    companion object {
        /**
         * Returns the adapter's IntEventCallback. A null adapter throws.
         */
        fun getItem(s: WordCardAdapter?) = s!!.item
    }
}
