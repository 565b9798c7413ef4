/*
 * Shows answer cards in a RecyclerView, each inflated from row_item into a ShadowTextViewHolder. A
 * card whose model is flagged hidden is made invisible and disabled, and its shadow text is shown
 * in its place. A visible card is enabled, and its shadow is removed from the layout. Taps go to
 * an AnswerClickListener, which reaches this adapter's list and callback through the companion
 * accessors. That listener flags the answer hidden and reports its position and name.
 */
package com.octo.learnerapp.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R
import com.octo.learnerapp.adapter2.IntStringCallback
import com.octo.learnerapp.model.CardItemModel

class AnswerListAdapter(
    answerList: List<CardItemModel>,
    bottomItemClick: IntStringCallback
) : RecyclerView.Adapter<ShadowTextViewHolder>() {
    private var answerList: List<CardItemModel>
    private val bottomItemClick: IntStringCallback?

    /**
     * Constructor for initializing the answer list and the click callback
     */
    init {
        this.answerList = answerList
        this.bottomItemClick = bottomItemClick
    }

    val answers: List<CardItemModel>
        /**
         * Returns the current answer list
         */
        get() = answerList

    override fun getItemCount(): Int {
        return answerList.size
    }

    override fun onBindViewHolder(holder: ShadowTextViewHolder, position: Int) {
        // Both branches set all three properties because a recycled holder may still carry the
        // opposite state from an earlier row.
        if (answerList.get(position).hidden) {
            holder.cardText.visibility = View.INVISIBLE
            holder.shadow.visibility = View.VISIBLE
            holder.cardText.isEnabled = false
        } else {
            holder.cardText.visibility = View.VISIBLE
            holder.shadow.visibility = View.GONE
            holder.cardText.isEnabled = true
        }
        holder.text.text = answerList.get(position).name
        // A fresh listener is made on each bind and keeps this position. It is right only while
        // the list order stays the same.
        holder.cardText.setOnClickListener(AnswerClickListener(this, position))
        holder.shadow.text = answerList.get(position).name
        holder.cardText.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShadowTextViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item, parent, false)
        return ShadowTextViewHolder(v)
    }

    companion object {
        fun answersOf(adapter: AnswerListAdapter): List<CardItemModel> {
            return adapter.answerList
        }

        fun bottomItemClickOf(adapter: AnswerListAdapter): IntStringCallback? {
            return adapter.bottomItemClick
        }
    }
}
