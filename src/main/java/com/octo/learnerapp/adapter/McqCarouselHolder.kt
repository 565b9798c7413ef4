/*
 * Holds the views of one MCQ carousel row, looked up once from the row layout so that binding code
 * can reach the image, two texts and layout without repeated lookups.
 */
package com.octo.learnerapp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class McqCarouselHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val image : ImageView = this.itemView.findViewById<ImageView>(R.id.ivImageMCQ)
    val text : TextView = this.itemView.findViewById<TextView>(R.id.tvText)
    val description : TextView = this.itemView.findViewById<TextView>(R.id.tvDescription)
    private val cardView : CardView = this.itemView.findViewById<View> (R.id.cardviewCarousel) as CardView
    val linearLayout : LinearLayout = this.itemView.findViewById<View> (R.id.llcardview1) as LinearLayout
}
