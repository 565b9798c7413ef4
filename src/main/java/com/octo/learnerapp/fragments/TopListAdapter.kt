/*
 * Binds each TopList tile into a WordCardHolder that has three cards, one per tile kind, and shows
 * at most the one that matches the tile's colour. Nothing here changes tiles, so whoever receives
 * the callback must update the list and notify the adapter.
 */
package com.octo.learnerapp.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.adapter2.IndexTextCallback
import com.octo.learnerapp.model.TopList

/**
 * The sentence of the second version of drag-the-missing-word while its blanks are filled: a
 * "violet" tile is a word already in place, a "" tile an empty blank and a "_" tile a blank that
 * holds the word the learner picked. Tapping a filled blank at one of the blank positions hands
 * its index and word back, so that the word goes back to the cards below.
 */
class TopListAdapter(
    private val tiles: MutableList<TopList>,
    private val blankPositions: List<Int>,
    private val listener: IndexTextCallback
) : RecyclerView.Adapter<WordCardHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordCardHolder =
        WordCardHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_item_layout_colour, parent, false))

    override fun getItemCount(): Int = tiles.size

    override fun onBindViewHolder(holder: WordCardHolder, position: Int) {
        val tile = tiles[position]
        // A colour outside the three values leaves all three cards hidden.
        holder.cardTop1.visibility = if (tile.colour == "violet") View.VISIBLE else View.GONE
        holder.cardTop.visibility = if (tile.colour == "") View.VISIBLE else View.GONE
        holder.cardTop3.visibility = if (tile.colour == "_") View.VISIBLE else View.GONE
        holder.txtWord1.text = tile.text
        // The empty blank card shows no text, whatever the tile holds.
        holder.txtWord.text = ""
        holder.text3.text = tile.text
        // Set on every bind because holders are recycled between tiles; this replaces the previous
        // tile's listener.
        holder.cardTop3.setOnClickListener {
            // Example: with blankPositions [2, 5], a "_" tile at 5 reports (5, its word). A "_"
            // tile at 3 or a "" tile at 5 does nothing.
            if (position in blankPositions && tile.colour == "_") listener.onIndexText(position, tile.text)
        }
    }
}
