/*
 * A PagerAdapter that shows one page for each Carousel record: a review text and an avatar image
 * loaded through Picasso. instantiateItem inflates a page, adds it to the container and returns
 * the page view itself as its key. Because of that, isViewFromObject only compares the view with
 * the key, and destroyItem casts the key back to a View to remove it. saveState returns null and
 * restoreState does nothing, so no page state is kept across recreation.
 */
package com.octo.learnerapp.home.carousel

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.octo.learnerapp.R
import com.octo.learnerapp.model.Carousel
import com.squareup.picasso.Picasso

class CarouselAdapter(private val context: Context, private val IMAGES: List<Carousel>) : PagerAdapter() {
    private val inflater: LayoutInflater
    override fun getCount(): Int {
        return IMAGES.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * The layout is inflated without being attached, then added at index 0 so that the view
     * returned below is the one the pager holds.
     */
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val myImageLayout: View = inflater.inflate(R.layout.sliding_images_blocker, view, false)!!
        val tvReviews: TextView = myImageLayout.findViewById<TextView>(R.id.tvReviews)

        val avatarImage: ImageView = myImageLayout.findViewById<ImageView>(R.id.ivAvatar)
        tvReviews.setText(IMAGES[position].user_review)
        Picasso.get().load(IMAGES[position].user_image).into(avatarImage)
        view.addView(myImageLayout, 0)
        return myImageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
