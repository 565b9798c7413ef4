/*
 * Stand-in for the meeting SDK's base dialog fragment: an AndroidX DialogFragment.
 */
package us.zoom.androidlib.app;

import androidx.fragment.app.DialogFragment;

public class ZMDialogFragment extends DialogFragment {
}
