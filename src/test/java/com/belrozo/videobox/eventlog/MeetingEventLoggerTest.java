/*
 * Checks EventBuilder and EventRecord directly, then calls MeetingEventLogger's static methods and
 * reads the newest entry of MonitorLogService's tracked events to see the record each one
 * produced. All tests share that tracked list, so they look only at its last entry or at how its
 * size changes.
 */
package com.belrozo.videobox.eventlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrozo.videobox.confapp.meeting.confhelper.ShareOptionType;
import com.belrozo.videobox.ptapp.MonitorLogService;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.video.AbsVideoScene;
import com.belrozo.videobox.view.video.ShareScene;
import com.belrozo.videobox.view.video.logDayEventImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The event log: what a record carries, and which record each meeting event tracks. */
@RunWith(RobolectricTestRunner.class)
public class MeetingEventLoggerTest {
    /**
     * Expects at least one tracked event; on an empty list, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static EventRecord lastTracked() {
        List<EventRecord> tracked = MonitorLogService.getTrackedEvents();
        return tracked.get(tracked.size() - 1);
    }

    @Test
    public void builderRecordsItsFieldsAndBaseEventsCarryNoValue() {
        // By the asserts, the last three arguments of setFullFields become type, sub-type and
        // value (1, 5, 30), and a second putInt on key 21 replaces the first, leaving 3.
        EventBuilder builder = new EventBuilder().setFullFields(0, 1, 5, 30)
                .putBoolean(12, true).putInt(21, 2).putLong(15, 900L).putString(1, "UTC").putInt(21, 3);
        EventRecord full = builder.build();
        assertEquals(1, full.getType());
        assertEquals(5, full.getSubType());
        assertEquals(30, full.getValue());
        assertTrue(full.getBooleans().get(12));
        assertEquals(3, full.getInts().get(21));
        assertEquals(900L, (long) full.getLongs().get(15));
        assertEquals("UTC", full.getStrings().get(1));
        assertEquals(0, full.getDoubles().size());

        // The same builder, switched to setBaseFields, builds a record whose value is -1.
        assertEquals(-1, builder.setBaseFields(0, 0, 2).build().getValue());
    }

    @Test
    public void eachMeetingEventTracksItsRecord() {
        MeetingEventLogger.logWaitingRoomMeeting(false, true, false);
        EventRecord waitingRoom = lastTracked();
        assertEquals(2, waitingRoom.getType());
        assertEquals(2, waitingRoom.getValue());
        assertTrue(waitingRoom.getBooleans().get(13));
        assertFalse(waitingRoom.getBooleans().get(14));

        // Only join-before-host, host-video-off, start time and time zone are set. The record
        // keeps the time under long key 15 and the zone under string key 1, the keys EventBuilder
        // used in the first test.
        ScheduledMeetingItem meeting = new ScheduledMeetingItem();
        meeting.canJoinBeforeHost = true;
        meeting.hostVideoOff = true;
        meeting.startTime = 1_700_000_000_000L;
        meeting.timeZoneId = "Asia/Kolkata";
        MeetingEventLogger.logScheduledMeetingShort(meeting);
        EventRecord scheduled = lastTracked();
        assertEquals(4, scheduled.getValue());
        assertFalse(scheduled.getBooleans().get(19));
        assertTrue(scheduled.getBooleans().get(22));
        assertEquals(1_700_000_000_000L, (long) scheduled.getLongs().get(15));
        assertEquals("Asia/Kolkata", scheduled.getStrings().get(1));
    }

    @Test
    public void onlyKnownScenesAndMeetingsAreLogged() {
        // logDayEventImpl and ShareScene are the scenes that get their own values, 17 and 18.
        MeetingEventLogger.logSceneView(new logDayEventImpl());
        assertEquals(17, lastTracked().getValue());
        MeetingEventLogger.logSceneView(new ShareScene());
        assertEquals(18, lastTracked().getValue());

        // Comparing the size before and after shows that a plain AbsVideoScene, a meeting number
        // and a share option add no record at all.
        int before = MonitorLogService.getTrackedEvents().size();
        MeetingEventLogger.logSceneView(new AbsVideoScene());
        MeetingEventLogger.logMeetingByNumber(123456789L);
        MeetingEventLogger.logShareOption(new ShareOptionType("screen"));
        assertEquals(before, MonitorLogService.getTrackedEvents().size());
    }
}
