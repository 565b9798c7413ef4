/*
 * Checks under Robolectric that the reactions sheet, shown through its builder on a bare
 * AppCompatActivity, can be found by its tag, and is gone once the activity is recreated. The main
 * looper is idled after each step because showing the sheet and recreating the screen both finish
 * their fragment work on later looper turns.
 */
package com.belrozo.videobox.view.mm;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sheet of a message's reactions. */
@RunWith(RobolectricTestRunner.class)
public class EmojiDetailDialogTest {
    @Test
    public void aSheetThatTheSystemMakesAgainCloses() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        EmojiDetailDialog.builder(screen.get()).setDetailData(new ChatMessageItem()).show2(screen.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("EmojiDetailDialog"));
        // turned, the screen is made again, and the sheet with it, without the message
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, screen.get() returns the new activity, so the sheet is looked up in the
        // new fragment manager.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("EmojiDetailDialog"));
    }
}
