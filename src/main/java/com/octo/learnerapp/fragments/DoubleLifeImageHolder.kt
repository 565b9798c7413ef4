/*
 * Looks up the row's two image views once, when the holder is created. If either id is missing
 * from the layout, the non-null properties make construction throw.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class DoubleLifeImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val firstLifeImage: ImageView = itemView.findViewById<ImageView>(R.id.life_image)
    val secondLifeImage: ImageView = itemView.findViewById<ImageView>(R.id.life_image1)
}
