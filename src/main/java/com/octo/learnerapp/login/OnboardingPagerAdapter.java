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
    List<SingleImage> items;
    OnVideoSelectedListener listener;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, and getCount reads its size on every call.
     */
    public OnboardingPagerAdapter(Context context, List<SingleImage> list, OnVideoSelectedListener onVideoSelectedListener) {
        this.items = list;
        this.listener = onVideoSelectedListener;
        this.inflater = LayoutInflater.from(context);
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removes the view returned by instantiateItem, which isViewFromObject treats as the page
        // key.
        viewGroup.removeView((View) obj);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Inflated without attaching, because the view is added to the container explicitly below.
        View inflate = this.inflater.inflate(R.layout.sliding_images_onboarding, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
        TextView textView = (TextView) inflate.findViewById(R.id.tvName);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvProfession);
        imageView.setOnClickListener(new ImageClickListener(this, i));
        textView.setText(this.items.get(i).getTitle());
        // The description is shown wrapped in parentheses, so "Teacher" displays as "(Teacher)".
        textView2.setText("(" + this.items.get(i).getDescription() + ")");
        RequestCreator creator = Picasso.get().load(this.items.get(i).getThumbnail());
        // Sets the placeholder shown until the thumbnail loads.
        creator.placeholder(R.drawable.placeholder_carousel);
        creator.into(imageView);
        // Inserted at index 0, so the newest page sits first among the container's children.
        viewGroup.addView(inflate, 0);
        return inflate;
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    /**
     * No paging state is saved or restored; saveState returns null.
     */
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable saveState() {
        return null;
    }
}
