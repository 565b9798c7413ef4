/*
 * Row holder that looks up its ivImageMCQ ImageView once, at creation, so binding skips
 * findViewById.
 */
package com.octo.learnerapp.fragments

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

class ImageMcqHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageMcq: ImageView = itemView.findViewById(R.id.ivImageMCQ)
    }
