/*
 * Finds each view of the card once, when the holder is created, so every bind only sets properties
 * on these fields. Each id must exist in the inflated layout: findViewById would return null
 * there, and assigning that to a non-null property throws at creation.
 */
package com.octo.learnerapp.home

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.octo.learnerapp.R

/**
 * One sub-module card of day_layout_item, as SubModuleAdapter binds it.
 */
class LessonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val bg_frame: FrameLayout = view.findViewById(R.id.flBg)
    val image: ImageView = view.findViewById(R.id.image)
    val bg_colour_layout: LinearLayout = view.findViewById(R.id.llBgColour)
    val title_text: TextView = view.findViewById(R.id.tvTitle)
    val stars_text: TextView = view.findViewById(R.id.tvStars)
    val locked_icon: ImageView = view.findViewById(R.id.ivLocked)
    val stars_layout: LinearLayout = view.findViewById(R.id.llStars)
    val transparent_bg_layout: LinearLayout = view.findViewById(R.id.llBgTransparent)
    val rectangle1: View = view.findViewById(R.id.rectangle1)
    val rectangle2: View = view.findViewById(R.id.rectangle2)
}
