/*
 * Sorts small lists with each of the library's comparators and checks the resulting order. The
 * file helper builds MMZoomFile values from a web id, an upload time and share times per session,
 * and AdaptersTest uses it too.
 */
package com.belrozo.videobox.view.mm;

import static org.junit.Assert.assertEquals;

import com.belrozo.videobox.ptapp.mm.ZoomFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The orders that the library's lists are sorted in. */
@RunWith(RobolectricTestRunner.class)
public class ComparatorsTest {
    /**
     * shares is read in pairs of session id and Long time, so an odd count throws
     * ArrayIndexOutOfBoundsException, and an int time throws ClassCastException.
     */
    static MMZoomFile file(String webId, long uploaded, Object... shares) {
        Map<String, Long> shareTimes = new HashMap<>();
        for (int i = 0; i < shares.length; i += 2) {
            shareTimes.put((String) shares[i], (Long) shares[i + 1]);
        }
        return MMZoomFile.initWithZoomFile(new ZoomFile(webId, webId + ".png", "me@x", "Me", 1, uploaded, shareTimes, false), null);
    }

    /**
     * Sorts a copy, so the varargs array keeps the order in which the items were given.
     */
    private static <T> List<T> sorted(java.util.Comparator<T> order, T... items) {
        List<T> list = new ArrayList<>(Arrays.asList(items));
        Collections.sort(list, order);
        return list;
    }

    @Test
    public void filesSortNewestFirstByUploadOrByShareTime() {
        MMZoomFile old = file("old", 100, "chat", 900L);
        MMZoomFile fresh = file("fresh", 500, "chat", 300L, "other", 1_000L);
        // Both files are shared to chat. By the asserts, true sorts by upload time (500 before
        // 100) and false by the chat's share time (900 before 300), newest first either way.
        assertEquals(Arrays.asList(fresh, old), sorted(new MMZoomFileTimeComparator(true, "chat"), old, fresh));
        assertEquals(Arrays.asList(old, fresh), sorted(new MMZoomFileTimeComparator(false, "chat"), fresh, old));

        MMFileSearchItem oldHit = new MMFileSearchItem(old);
        MMFileSearchItem freshHit = new MMFileSearchItem(fresh);
        // With true, fresh leads on its upload time of 500.
        assertEquals(Arrays.asList(freshHit, oldHit), sorted(new FileEntryComparator(true), oldHit, freshHit));
        // the latest share in any chat: fresh was shared at 1000
        assertEquals(Arrays.asList(freshHit, oldHit), sorted(new FileEntryComparator(false), oldHit, freshHit));
    }

    @Test
    public void sessionsSortByLastActivityNewestFirst() {
        MMSelectSessionItem quiet = new MMSelectSessionItem();
        quiet.setLastActiveTime(10);
        MMSelectSessionItem busy = new MMSelectSessionItem();
        busy.setLastActiveTime(20);
        // The higher last-active time comes first: 20 before 10.
        assertEquals(Arrays.asList(busy, quiet), sorted(new DescendingCountComparator(), quiet, busy));
    }

    @Test
    public void messagesSortOldestFirst() {
        ChatMessageItem first = new ChatMessageItem();
        // The extreme values check that the order holds where subtracting one timestamp from the
        // other would overflow.
        first.timestamp = Long.MIN_VALUE;
        first.messageTime = 1;
        ChatMessageItem second = new ChatMessageItem();
        second.timestamp = Long.MAX_VALUE;
        second.messageTime = 2;
        assertEquals(Arrays.asList(first, second), sorted(new TimeStampComparator(null), second, first));
        assertEquals(Arrays.asList(first, second), sorted(new MessageTimeComparator(null), second, first));
    }

    @Test
    public void contactsSortByNameIgnoringCaseElseByEmail() {
        // Names compare without case, so Anna comes before bob, and the contact with a null name
        // goes after both named ones.
        AddCompanyContactsItem bob = new AddCompanyContactsItem("b", "bob", "zed@x");
        AddCompanyContactsItem anna = new AddCompanyContactsItem("a", "Anna", "anna@x");
        AddCompanyContactsItem unnamed = new AddCompanyContactsItem("c", null, "carl@x");
        assertEquals(Arrays.asList(anna, bob, unnamed),
                sorted(new AddCompanyContactsComparator(Locale.ENGLISH), unnamed, bob, anna));
    }
}
