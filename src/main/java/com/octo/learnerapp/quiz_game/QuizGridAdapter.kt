/*
 * Renders a list of strings as quiz grid cells; each cell holds a bordered and a plain TextView,
 * and only one of them is shown. A string containing "<" shows the bordered view with an active or
 * inactive border. Any other string shows the plain view with its text, coloured dark when
 * quizState is exactly "active" and grey otherwise.
 */
package com.octo.learnerapp.quiz_game

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.octo.learnerapp.R

@Suppress("DEPRECATED_IDENTITY_EQUALS", "CAST_NEVER_SUCCEEDS", "FoldInitializerAndIfToElvis", "NAME_SHADOWING", "UNCHECKED_CAST")
class QuizGridAdapter(arrayGrid: MutableList<String>, quizState: String) : RecyclerView.Adapter<QuizGridViewHolder>() {
    private val gridItems: MutableList<String> = arrayGrid
    private val quizState = quizState
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.quiz_grid_layout, parent, false)
        return QuizGridViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuizGridViewHolder, position: Int) {
        val data = gridItems[position]

        if (data.contains("<")) {
            holder.plainTextView.visibility = View.GONE
            holder.borderedTextView.visibility = View.VISIBLE
            // Bordered cells get only a background here; their text is not set in this adapter.
            val border = if (quizState == "active")
            {
                R.drawable.quiz_v1_border
            }
            else
                R.drawable.quiz_v1_border_inactive
            holder.borderedTextView.setBackgroundResource(border)
        }

        else
        {
            if (quizState == "active")
            {
                holder.plainTextView.setTextColor(Color.parseColor("#4c4c4c"))
            }
            else
            {
                holder.plainTextView.setTextColor(Color.parseColor("#a8a8a8"))

            }
            // Both visibilities are set on every bind because a recycled holder may still carry
            // the other branch's state.
            holder.borderedTextView.visibility = View.GONE
            holder.plainTextView.visibility = View.VISIBLE

            holder.plainTextView.text = data

            if (position == 0)
            {
                // The cast requires the plain view's layout params to be LinearLayout params; the
                // first plain cell gets a right margin of 10 pixels.
                val lSpan = holder.plainTextView.layoutParams as LinearLayout.LayoutParams
                lSpan.setMargins(0,0,10,0)
                holder.plainTextView.layoutParams = lSpan as LinearLayout.LayoutParams

            }
        }
    }

    override fun getItemCount(): Int = gridItems.size
}
