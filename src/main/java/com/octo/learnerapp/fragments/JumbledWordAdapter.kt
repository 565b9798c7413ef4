/*
 * Shows jumbled word cards in a RecyclerView and reorders them when a drag reports a move through
 * onIntPair. The words list is the same object the caller passed in, so each move changes the
 * caller's list directly. Each card gets an ItemClickListener built from this adapter and its
 * holder. That listener can reach the adapter's event callback through the companion accessor.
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

class JumbledWordAdapter(
    isIncorrect: String,
    item: IntEventCallback,
    words: ArrayList<CardItemModel>
) : RecyclerView.Adapter<JumbledWordAdapter.WordViewHolder>(),
    IntPairCallback {
    /**
     * Public and mutable: onIntPair reorders it in place, so any reader sees the current order.
     */
    val words: ArrayList<CardItemModel>
    private val itemClickListener: IntEventCallback?

    init {
        this.words = words
        this.itemClickListener = item
    }

    override fun onIntPair(itemPosition: Int, dropPosition: Int) {
        // Remove, then insert. Moving 0 to 2 in [a,b,c,d] gives [b,c,d], then [b,c,a,d], so
        // dropPosition indexes the shortened list. An index out of range throws.
        val item = words.removeAt(itemPosition)
        words.add(dropPosition, item)
        // Notifying a move rather than a change keeps drag animation smooth, but bound positions
        // in tags go stale until the next rebind.
        notifyItemMoved(itemPosition, dropPosition)
    }

    override fun getItemCount(): Int {
        return words.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        holder.word.text = " " + words.get(position).name + " "
        holder.word.tag = position
        // The listener reads the holder's current position at click time, so it stays correct
        // after a move.
        holder.card.setOnClickListener(ItemClickListener(this, holder))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_item_layout_word, parent, false)
        return WordViewHolder(v)
    }

    /**
     * Holds the word text and its card container, looked up once when the row view is created.
     */
    inner class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val word: TextView
        val card: LinearLayout

        init {
            word = itemView.findViewById(R.id.txtWord)
            card =itemView.findViewById(R.id.cardTop)
        }
    }

    companion object {
        fun getItemClickListenerOf(adapter: JumbledWordAdapter): IntEventCallback? {
            return adapter.itemClickListener
        }
    }
}
