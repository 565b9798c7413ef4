/*
 * Builds two chat sessions with different last-active times and adds them to a session adapter
 * oldest first. It then checks, from the titles of rows inflated by getView against a ListView
 * parent, that the adapter shows the newer chat first.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.belrozo.videobox.view.mm.MMSelectSessionAdapter;
import com.belrozo.videobox.view.mm.MMSelectSessionItem;
import com.octo.learnerapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's example of the library: a chat picker that lists the latest chat first. */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExampleTest {
    @Test
    public void listsTheLatestChatFirst() {
        Context context = RuntimeEnvironment.getApplication();

        MMSelectSessionItem team = new MMSelectSessionItem();
        team.setSessionId("team");
        team.setDisplayName("Course team");
        team.setGroup(true);
        team.setLastActiveTime(1_000);
        // The mentor chat was active later (2000 against 1000), so it should lead even though it
        // is added second.
        MMSelectSessionItem mentor = new MMSelectSessionItem();
        mentor.setSessionId("mentor");
        mentor.setDisplayName("Mentor");
        mentor.setLastActiveTime(2_000);

        MMSelectSessionAdapter sessions = new MMSelectSessionAdapter(context);
        sessions.addOrUpdateItem(team);
        sessions.addOrUpdateItem(mentor);
        sessions.notifyDataSetChanged();
        ListView list = new ListView(context);
        list.setAdapter(sessions);

        // A null convertView makes getView inflate a fresh row each time; txtTitle is the view
        // that carries the display name.
        TextView first = sessions.getView(0, null, list).findViewById(R.id.txtTitle);
        TextView second = sessions.getView(1, null, list).findViewById(R.id.txtTitle);
        assertEquals("Mentor", first.getText().toString());
        assertEquals("Course team", second.getText().toString());
    }
}
