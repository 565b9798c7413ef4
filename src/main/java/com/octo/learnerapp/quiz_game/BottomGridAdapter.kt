/*
 * Binds each BottomGridData's text into an inflated game_layout_bottom cell and gives every cell a
 * GridCellClickListener built from this adapter, the bound position and the holder. The adapter
 * also carries public selection fields, the event listener and the column count as state for
 * whoever holds a reference to it.
 */
package com.octo.learnerapp.quiz_game

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R
import com.octo.learnerapp.model.BottomGridData

class BottomGridAdapter(responseArray: MutableList<BottomGridData>, bottomClick: DailyQuizActivity.QuizEventListener, columns: Int) : RecyclerView.Adapter<BottomGridViewHolder>() {
    val items: MutableList<BottomGridData> = responseArray
    var selectedPosition = 0
    var selectedId = 0.toLong()
    val bottomClick = bottomClick
    val gridColumns = columns

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.game_layout_bottom, parent, false)
        return BottomGridViewHolder(view)
    }

    override fun onBindViewHolder(holder: BottomGridViewHolder, position: Int) {
        val item = items[position]

        // Set the text value

        holder.textView.text = item.text

        // The tag records the bound position on the view itself, so it can be read back later from
        // the clicked view.
        holder.textView.tag = position

       holder.textView.setOnClickListener(GridCellClickListener(this,position,holder))


    }

    override fun getItemCount(): Int = items.size
}
