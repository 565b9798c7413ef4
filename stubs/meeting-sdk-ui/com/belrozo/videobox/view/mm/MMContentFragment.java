/*
 * Stand-in for the meeting SDK's shared-content screen: a change of state turns its views on or
 * off.
 */
package com.belrozo.videobox.view.mm;

import android.view.View;

import androidx.fragment.app.Fragment;

public class MMContentFragment extends Fragment {
    public void onStateChanged(boolean enabled) {
        View view = getView();
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Hears state changes for its screen.
     */
    public class StateListener {
        final MMContentFragment outer = MMContentFragment.this;
    }
}
