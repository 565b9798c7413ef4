/*
 * Gives code in this package the app's animation id as a plain constant, so that code never has to
 * import the app's R class itself.
 */
package app.resources.drawable;

import com.octo.learnerapp.R;

/**
 * Animation resource ids, read from the app's R.
 */
public abstract class AnimResources {
    public final static int zm_slide_in_bottom = R.anim.zm_slide_in_bottom;
}
