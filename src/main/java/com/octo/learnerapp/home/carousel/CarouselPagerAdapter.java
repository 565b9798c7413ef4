/*
 * ViewPager adapter that shows one image page per Carousel in its list. Each page is inflated from
 * sliding_images, its image is loaded by Picasso from the item's image URL, and it is wired to a
 * CarouselItemClickListener for that position. The page view itself is the key object the pager
 * tracks, and destroyItem removes it again. No paging state is saved or restored.
 */
package com.octo.learnerapp.home.carousel;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.octo.learnerapp.R;
import com.octo.learnerapp.home.ui.dashboard.CarouselActionListener;
import com.octo.learnerapp.model.Carousel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarouselPagerAdapter extends PagerAdapter {

    /**
     * CarouselItemClickListener reads this list at click time, so its order must match the page
     * positions.
     */
    List<Carousel> carousels;
    CarouselActionListener listener;
    private LayoutInflater inflater;

    public CarouselPagerAdapter(Context context, List<Carousel> carousels, CarouselActionListener listener) {
        this.carousels = carousels;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return carousels.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated without attaching, because the view is added to the container explicitly below.
        View imageLayout = inflater.inflate(R.layout.sliding_images, view, false);

        final ImageView imageView = imageLayout.findViewById(R.id.image);
        imageView.setOnClickListener(new CarouselItemClickListener(this, position));

        Picasso.get().load(carousels.get(position).getImage_url()).into(imageView);

        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key object.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
