/*
 * Holds five of the app's plurals ids as constants for code in this package. Each takes its value
 * from the R.plurals field of the same name, so a renamed or removed plurals resource fails the
 * build here instead of at run time.
 */
package app.resources.drawable;

import com.octo.learnerapp.R;

/**
 * Plurals resource ids, read from the app's R.
 */
public abstract class PluralsResources {
    public final static int zm_mm_msg_day_33479 = R.plurals.zm_mm_msg_day_33479;
    public final static int zm_mm_msg_hour_33479 = R.plurals.zm_mm_msg_hour_33479;
    public final static int zm_mm_msg_month_33479 = R.plurals.zm_mm_msg_month_33479;
    public final static int zm_mm_msg_year_33479 = R.plurals.zm_mm_msg_year_33479;
    public final static int zm_msg_notification_unread_num_8295 = R.plurals.zm_msg_notification_unread_num_8295;
}
