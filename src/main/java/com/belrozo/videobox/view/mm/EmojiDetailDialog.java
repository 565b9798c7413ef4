/*
 * Shows a bottom sheet of emoji reactions for one chat message, with pages supplied by
 * EmojiDetailPagerAdapter and one tab per page. A Builder collects the message, the tab to open on
 * and a context, and build hands them to private setters before the fragment is shown through
 * showIn. onCreateDialog derives the sheet's peek and maximum heights from the largest reaction
 * count. onCreateView then wires the adapter, pager and tabs and opens the page for the selected
 * tab. The dialog listens for tab selection to switch pages and drops that listener when its view
 * is destroyed.
 */
package com.belrozo.videobox.view.mm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import com.octo.learnerapp.R;
import us.zoom.androidlib.material.SheetDialog;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMViewPager;

public class EmojiDetailDialog extends us.zoom.androidlib.material.SheetDialogFragment implements TabLayout.BaseOnTabSelectedListener {
    private ZMViewPager viewPager;
    private TabLayout tabLayout;
    private EmojiDetailPagerAdapter pagerAdapter;
    private ChatMessageItem detailData;
    private String selectedTab;
    private Context context;
    /**
     * Zero means onCreateDialog falls back to sizes derived from the display; width feeds the peek
     * height and height the maximum height.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Offscreen page count for the pager; it stays 5 unless setPageLimit receives a nonzero value.
     */
    private int pageLimit = 5;

    public EmojiDetailDialog() {
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private static final String TAG = EmojiDetailDialog.class.getSimpleName();

    /**
     * Returns the largest count among the message's reactions, or 0 when there is no message or no
     * reactions; counts 1, 4 and 2 give 4.
     */
    private long getMaxValue() {
        if (detailData == null) {
            return 0;
        }
        List<EmojiCountData> emojiList = detailData.getEmojiCountItems();
        if (emojiList == null || emojiList.size() == 0) {
            return 0;
        }
        long max = 0;
        for (EmojiCountData emojiItem : emojiList) {
            if (emojiItem.getCount() > max) {
                max = emojiItem.getCount();
            }
        }
        return max;
    }

    /**
     * Copies every Builder field onto a fresh dialog; since a Builder leaves width, height and
     * pageLimit at 0, those keep the dialog's defaults (derived sizes and a page limit of 5).
     */
    private static EmojiDetailDialog fromBuilder(Builder builder) {
        EmojiDetailDialog dialog = new EmojiDetailDialog();
        dialog.setSize(builder.width, builder.height);
        dialog.setDetailData(builder.detailData);
        dialog.setSelectedTab(builder.selectedTab);
        dialog.setContext(builder.context);
        dialog.setPageLimit(builder.pageLimit);
        dialog.applyFlag(builder.flag);
        return dialog;

    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void setDetailData(ChatMessageItem detailData) {
        this.detailData = detailData;
    }

    private void applyFlag(Boolean flag) {

    }

    private void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private void setPageLimit(int limit) {
        if (limit == 0) {
            return;
        }
        this.pageLimit = limit;
    }

    public void setSelectedTab(String selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder's data is not kept when the system recreates the sheet, so such a sheet
        // closes.
        if (savedInstanceState != null && detailData == null) {
            dismiss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        SheetDialog dialog = new SheetDialog(requireContext(), R.style.SheetDialog);
        // The sheet grows with the largest reaction count
        float widthRatio;
        float heightRatio;
        // The thresholds pick a size tier: a maximum of 5 or more uses the largest ratios, 3 or 4
        // the middle ones, and 0 to 2 the smallest.
        if (getMaxValue() >= 5) {
            widthRatio = 0.7f;
            heightRatio = 0.6f;
        } else if (getMaxValue() >= 3) {
            widthRatio = 0.6f;
            heightRatio = 0.45f;
        } else {
            widthRatio = 0.5f;
            heightRatio = 0.33f;
        }
        // Without an attached context the sheet is returned with its default sizes.
        if (getContext() == null) {
            return dialog;
        }
        // Both sizes scale the display height; for a maximum count of 4 and a display height of
        // 2000, heightSize is 900 and widthSize 1200, so with no fixed sizes the peek height is
        // 900 and the maximum height 1200.
        int heightSize = (int) (UIUtil.getDisplayHeight(getContext()) * heightRatio);
        int widthSize = (int) (UIUtil.getDisplayHeight(getContext()) * widthRatio);
        dialog.setPeekHeight(width != 0 ? width : heightSize);
        dialog.setMaxHeight(height != 0 ? height : widthSize);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_reaction_emoji_detail_dialog, container, false);
        tabLayout = root.findViewById(R.id.tablayout);
        viewPager = root.findViewById(R.id.viewpager);
        pagerAdapter = new EmojiDetailPagerAdapter(requireContext(), getChildFragmentManager());
        pagerAdapter.setData(detailData);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pageLimit);
        int defaultPage = pagerAdapter.getPositionOf(selectedTab);
        viewPager.setCurrentItem(defaultPage);
        // Tabs are built from the pager's pages here, so this must follow setAdapter; the loop
        // below assumes one tab per adapter page and skips any index with no tab.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);

        attachViewPager(viewPager);
        for (int index = 0; index < pagerAdapter.getCount(); index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {

                String contentDescription = pagerAdapter.getContentDescription(index);
                // Only a non-empty description replaces the tab's default one.
                if (!StringUtil.isEmptyOrNull(contentDescription)) {
                    tab.setContentDescription(contentDescription);
                }
            }
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        // Undoes the addOnTabSelectedListener call from onCreateView, so the discarded tab layout
        // no longer calls back into this dialog.
        tabLayout.removeOnTabSelectedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (viewPager != null) {
            // Jumps to the tapped page without a scroll animation, then asks the sheet's root view
            // to lay out again.
            viewPager.setCurrentItem(tab.getPosition(), false);
            View view = getView();
            if (view != null) {
                view.requestLayout();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Any dialog already shown under TAG is removed in the same transaction before this one is
     * added, and the transaction goes on the back stack so a back press reverses it.
     */
    public void showIn(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        show(transaction, TAG);
    }

    /**
     * Collects the sheet's inputs; only the message, selected tab and flag have setters, and build
     * passes everything through fromBuilder.
     */
    public static class Builder {
        private ChatMessageItem detailData;
        private String selectedTab;
        private Context context;
        private Boolean flag;

        private int width = 0;
        private int height = 0;
        private int pageLimit;

        public Builder(Context context) {
            this.context = context;
        }

        public EmojiDetailDialog build() {
            return fromBuilder(this);
        }

        public Builder setDetailData(ChatMessageItem mDetailData) {
            this.detailData = mDetailData;
            return this;
        }

        public Builder setSelectedTab(String selectedTab) {
            this.selectedTab = selectedTab;
            return this;
        }

        public Builder setFlag(Boolean flag) {
            this.flag = flag;
            return this;
        }

        /**
         * Builds a new dialog and shows it at once, returning it so the caller can keep a
         * reference.
         */
        public EmojiDetailDialog show2(FragmentManager fragmentManager) {
            EmojiDetailDialog dialog = build();
            dialog.showIn(fragmentManager);
            return dialog;
        }
    }
}
