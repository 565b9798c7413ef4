/*
 * Stand-in for the meeting SDK's bottom sheet fragment. A sheet finds its scrolling child when it
 * lays out, so an attached pager asks for a new layout whenever another page is shown.
 */
package us.zoom.androidlib.material;

import androidx.viewpager.widget.ViewPager;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMViewPager;

public class SheetDialogFragment extends ZMDialogFragment {
    public void attachViewPager(final ZMViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewPager.requestLayout();
            }
        });
    }
}
