/*
 * Stand-in for the meeting SDK's chat members screen: how many cells its grid shows at most.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

public class MMChatBuddiesFragment extends Fragment {
    public static final int MAX_GRID_ITEM_COUNT = 10;
}
