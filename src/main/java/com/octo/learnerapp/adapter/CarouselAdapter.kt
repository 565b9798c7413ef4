/*
 * Binds a list of ResponseArray items to carousel cards, loading each thumbnail with Glide and
 * showing its title and description. A click on a card goes to a VideoClickListener, which reads
 * this adapter's items, selectedVideos and listener. That is why those three members are internal
 * rather than private.
 */
package com.octo.learnerapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.octo.learnerapp.R
import com.octo.learnerapp.fragments.StringPairCallback
import com.octo.learnerapp.model.ResponseArray

class CarouselAdapter(
    internal var items: List<ResponseArray>?,
    context: Context?,
    onImageItemClick1: StringPairCallback,
) :
    RecyclerView.Adapter<McqCarouselHolder>() {
    /**
     * The context is non-null asserted here, so a null context fails when the adapter is
     * constructed rather than later during binding.
     */
    private val context: Context = context!!
    internal val selectedVideos = ArrayList<String>()
    internal val listener: StringPairCallback = onImageItemClick1

    override fun getItemCount(): Int {
        // items is nullable by type but asserted here, so a null list throws on the first count.
        return items!!.size
    }

    override fun onBindViewHolder(holder: McqCarouselHolder, position: Int) {
        holder.let {
            Glide.with(context)
                .load(items!![position].thumbnail)
                .into(it.image)
            it.text.text = items!![position].title
            it.description.text = items!![position].description
            it.linearLayout.setOnClickListener(VideoClickListener(this,position))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): McqCarouselHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.carousel_image_item, parent, false)
        return McqCarouselHolder(itemView)

    }

}
