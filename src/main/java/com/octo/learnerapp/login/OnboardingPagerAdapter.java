/*
 * Supplies ViewPager pages for a list of SingleImage items. Each page is inflated when the pager
 * asks for it and shows the item's title, its description in parentheses and a thumbnail loaded by
 * Picasso. A tap on the image reports the item's video through the listener. The pager calls
 * instantiateItem and destroyItem as pages come and go, and the page view itself serves as the key
 * object, which is why isViewFromObject compares by equals. No paging state is saved or restored.
 */
package com.octo.learnerapp.login;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.octo.learnerapp.R;
import com.octo.learnerapp.model.SingleImage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * ImageClickListener reads this list and the listener when a tap happens, and getCount reports
     * the list's current size.
     */
    List<SingleImage> items;
    OnVideoSelectedListener listener;
    private LayoutInflater inflater;

    public OnboardingPagerAdapter(Context context, List<SingleImage> list, OnVideoSelectedListener onVideoSelectedListener) {
        this.items = list;
        this.listener = onVideoSelectedListener;
        this.inflater = LayoutInflater.from(context);
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object page) {
        viewGroup.removeView((View) page);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // Inflated with attachToRoot false because the page is added to the container by hand
        // below.
        View page = this.inflater.inflate(R.layout.sliding_images_onboarding, viewGroup, false);
        ImageView imageView = (ImageView) page.findViewById(R.id.image);
        TextView nameView = (TextView) page.findViewById(R.id.tvName);
        TextView professionView = (TextView) page.findViewById(R.id.tvProfession);
        imageView.setOnClickListener(new ImageClickListener(this, position));
        nameView.setText(this.items.get(position).getTitle());
        // The description is wrapped in parentheses, so "Teacher" shows as "(Teacher)". A null
        // description shows as "(null)" through string concatenation.
        professionView.setText("(" + this.items.get(position).getDescription() + ")");
        RequestCreator creator = Picasso.get().load(this.items.get(position).getThumbnail());
        // The placeholder drawable shows until Picasso finishes loading the thumbnail into the
        // view.
        creator.placeholder(R.drawable.placeholder_carousel);
        creator.into(imageView);
        // The page is inserted at index 0 and returned as the key, so destroyItem can cast the
        // same object back to a View and remove it.
        viewGroup.addView(page, 0);
        return page;
    }

    public boolean isViewFromObject(View view, Object page) {
        return view.equals(page);
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * Returning null gives the pager no adapter state to keep, and restoreState ignores whatever
     * it receives.
     */
    public Parcelable saveState() {
        return null;
    }
}
