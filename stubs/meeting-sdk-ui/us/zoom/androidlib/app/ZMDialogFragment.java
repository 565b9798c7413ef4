package us.zoom.androidlib.app;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the meeting SDK's base dialog fragment: an AndroidX DialogFragment.
 */
public class ZMDialogFragment extends DialogFragment {
}
