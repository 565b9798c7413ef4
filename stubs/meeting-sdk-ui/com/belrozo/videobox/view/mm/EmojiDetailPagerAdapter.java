/*
 * Stand-in for the meeting SDK's reaction pages: one page per emoji given to a message, titled
 * with the emoji and its count. The pages are plain views, so the fragment manager is not used.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmojiDetailPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<EmojiCountData> emojis = new ArrayList<>();

    public EmojiDetailPagerAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
    }

    public void setData(ChatMessageItem message) {
        emojis.clear();
        if (message != null) {
            emojis.addAll(message.getEmojiCountItems());
        }
        notifyDataSetChanged();
    }

    /**
     * The page of the emoji, or the first page.
     */
    public int getPositionOf(String emoji) {
        for (int i = 0; i < emojis.size(); i++) {
            if (emojis.get(i).getEmoji().equals(emoji)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        EmojiCountData emoji = emojis.get(position);
        return emoji.getEmoji() + " " + emoji.getCount();
    }

    public String getContentDescription(int position) {
        return String.valueOf(getPageTitle(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText(getPageTitle(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
        return view == page;
    }
}
