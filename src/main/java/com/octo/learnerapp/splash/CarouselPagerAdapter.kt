/*
 * Supplies the splash carousel pages to a ViewPager. Each page is inflated from one Carousel entry
 * and shows its two texts and an image loaded by Picasso. The page view itself is the key object
 * returned to the pager, and both isViewFromObject and destroyItem rely on that.
 */
package com.octo.learnerapp.splash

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

class CarouselPagerAdapter(private val context: Context, private val carousels: List<Carousel>) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return carousels.size
    }

    /**
     * The view is inflated with attachToRoot false and then added at index 0. This lets the method
     * return the exact view it attached, and the pager later passes that same view back to
     * destroyItem.
     */
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val splashView = inflater.inflate(R.layout.splash_slides, view, false)

        val text2 = splashView.findViewById<TextView>(R.id.text2)
        val text1 = splashView.findViewById<TextView>(R.id.text1)
        text2.text = carousels[position].text_2
        text1.text = carousels[position].text_1

        val imageView = splashView.findViewById<ImageView>(R.id.IvImage)
        val request = Picasso
                .get()
                .load(carousels[position].image_url)
        // The placeholder stays visible until Picasso finishes loading the image into the view
        // asynchronously.
        request.placeholder(R.drawable.splash_placeholder)
        request.into(imageView)

        view.addView(splashView, 0)

        return splashView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    /**
     * Returning null keeps no adapter state across recreation, so restoreState has nothing to
     * restore.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
