/*
 * Row holder caching the life_image and life_image1 views; the casts throw at creation if either
 * id is absent from the layout.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class LifeImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lifeImage = itemView.findViewById(R.id.life_image) as ImageView
        val lifeImage1 = itemView.findViewById(R.id.life_image1) as ImageView
    }
