/*
 * Shows word cards from the given words list and lets them be reordered. onIntPair moves an entry
 * in the list and notifies the move, and each bound row gets click, long-click and touch listeners
 * that receive the adapter and the holder.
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
import java.util.ArrayList

class WordAdapter(isIncorrect: String, val item: IntEventCallback, val words: ArrayList<CardItemModel>, val onDragListener: (RecyclerView.ViewHolder) -> Unit) : RecyclerView.Adapter<WordAdapter.WordViewHolder>(), IntPairCallback {
    /**
     * Removing first and then inserting at to gives the final index: moving 0 to 2 in [a,b,c]
     * yields [b,c,a].
     */
    override fun onIntPair(fromPosition: Int, to: Int) {
        val cardItem = words.removeAt(fromPosition)
        words.add(to, cardItem)
        notifyItemMoved(fromPosition, to)
    }

    override fun getItemCount(): Int {
        return words.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        holder.txtWord.text = " ${words[position].name} "
        // The tag holds the position at bind time; notifyItemMoved does not rebind, so after a
        // move it holds the old index until the row is bound again.
        holder.txtWord.tag = position
        holder.cardTop.setOnClickListener(PositionClickListener2(this, holder))
        holder.txtWord.setOnLongClickListener(IgnoredLongClickListener.INSTANCE)
        holder.txtWord.setOnTouchListener(RepeatTouchListener(this, holder))
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder = WordViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.new_item_layout_word,
                    parent,
            false
        )
    )
    inner class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtWord: TextView = itemView.findViewById(R.id.txtWord)
        val cardTop: LinearLayout = itemView.findViewById(R.id.cardTop)
    }
}
