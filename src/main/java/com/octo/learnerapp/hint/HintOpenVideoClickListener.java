/*
 * Bound to one hint position of a HintAdapter. A click builds an Intent for YtPlayerActivity that
 * carries an empty type extra and that hint's link. It then starts the activity from the adapter's
 * activity with request code 112, so the result comes back to that activity's onActivityResult.
 */
package com.octo.learnerapp.hint;

import android.content.Intent;
import android.view.View;

import com.octo.learnerapp.YtPlayerActivity;
import com.octo.learnerapp.model.Hint;

/**
 * Opens the hint's link in the YouTube player for a result.
 */
final class HintOpenVideoClickListener implements View.OnClickListener {
    final HintAdapter owner;
    final int position;

    HintOpenVideoClickListener(HintAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.getActivity(), YtPlayerActivity.class);
        intent.putExtra("type", "");
        // The link is read at click time, so it comes from the adapter's hint list as it stands
        // then.
        intent.putExtra("link", ((Hint) HintAdapter.getHints(owner).get(position)).getLink());
        owner.getActivity().startActivityForResult(intent, 112);
    }
}
