/*
 * Binds each Hint's text to a row and gives the row a click listener built from this adapter and
 * the row's position. The listener gets the list back through the companion's getHints, because
 * hints itself is private.
 */
package com.octo.learnerapp.hint

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.model.Hint

/**
 * One row per hint, its text; a tap opens the hint's video.
 */
class HintAdapter(val activity: Activity, private val hints: List<Hint>) :
    RecyclerView.Adapter<HintAdapter.HintViewHolder>() {

    class HintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.tvHintText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HintViewHolder =
        HintViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hint_item, parent, false))

    override fun getItemCount(): Int = hints.size

    override fun onBindViewHolder(holder: HintViewHolder, position: Int) {
        holder.text.text = hints[position].text
        // A new listener on every bind keeps the position right when a row is recycled for another
        // hint.
        holder.itemView.setOnClickListener(HintOpenVideoClickListener(this, position))
    }

    companion object {
        /** Lets the row's click listener reach the hints. */
        @JvmStatic
        fun getHints(adapter: HintAdapter): List<Hint> = adapter.hints
    }
}
