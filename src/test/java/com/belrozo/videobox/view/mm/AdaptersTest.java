/*
 * Exercises the library's list adapters under Robolectric through their counts, items and section
 * keys rather than their views. It covers the member grid with its Add and Remove cells, the
 * contact picker, the address book, session search and the month-grouped file grid. Each test
 * builds its own adapter; the address-book test also changes a stored preference and restores it
 * in a finally block.
 */
package com.belrozo.videobox.view.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.util.PreferenceUtil;
import com.belrozo.videobox.view.IMAddrBookItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;

/** What the library's lists show: their rows, counts and sections. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The jid doubles as the screen name, so every member is distinct and named by its id.
     */
    private static MMBuddyItem buddy(String jid) {
        MMBuddyItem buddy = new MMBuddyItem();
        buddy.buddyJid = jid;
        buddy.screenName = jid;
        return buddy;
    }

    @Test
    public void memberGridAddsItsButtonsWithinTheLimit() {
        MMChatBuddiesAdapter grid = new MMChatBuddiesAdapter(context, null);
        grid.setRemoveMode(true);
        // no members yet: Add alone
        assertEquals(Arrays.asList(1, "Add"), Arrays.asList(grid.getCount(), grid.getItem(0)));
        grid.setRemoveMode(false);
        grid.addBuddy(buddy("ann"));
        assertEquals(2, grid.getCount());
        grid.setRemoveMode(true);
        // one member: nothing to remove, so only Add
        assertEquals(Arrays.asList(2, "Add"), Arrays.asList(grid.getCount(), grid.getItem(1)));
        for (int i = 0; i < 11; i++) {
            grid.addBuddy(buddy("b" + i));
        }
        grid.setLimit(5);
        // 12 members under a cap of 10 cells: 8 members, Add, Remove
        assertEquals(10, grid.getCount());
        assertEquals("Add", grid.getItem(8));
        assertEquals("Remove", grid.getItem(9));
        // In remove mode, the Remove cell is enabled and a member cell is not.
        assertTrue(grid.isEnabled(9));
        assertFalse(grid.isEnabled(0));
        // Editing drops both button cells: the count falls from 10 to 8, and the last cell is a
        // member.
        grid.setEditing(true);
        assertEquals(8, grid.getCount());
        assertTrue(grid.getItem(7) instanceof MMBuddyItem);
    }

    @Test
    public void contactPickerShowsEveryoneRowUntilSearchedAndSectionsByKey() {
        MMSelectContactsListAdapter picker = new MMSelectContactsListAdapter(context, null);
        MMSelectContactsListItem ann = new MMSelectContactsListItem();
        ann.itemId = "1";
        ann.screenName = "Ann";
        ann.sortKey = "ann";
        MMSelectContactsListItem unnamed = new MMSelectContactsListItem();
        unnamed.itemId = "2";
        unnamed.email = "zed@x.org";
        picker.addOrReplaceItem(ann);
        picker.addOrReplaceItem(unnamed);
        // The placeholder adds a row of view type 1 at position 0, with a null item and id 0, so
        // two contacts give a count of 3.
        picker.setShowPlaceholder(true);
        assertEquals(3, picker.getCount());
        assertEquals(1, picker.getItemViewType(0));
        assertNull(picker.getItem(0));
        assertEquals(0, picker.getItemId(0));
        assertSame(ann, picker.getItem(1));
        assertEquals("ann", picker.getSectionKey(ann));
        // A contact with no sort key is sectioned by its email, and anything that is not a contact
        // gets the empty key.
        assertEquals("zed@x.org", picker.getSectionKey(unnamed));
        assertEquals("", picker.getSectionKey("not a contact"));

        // A search key removes the placeholder row and keeps only the matching contact.
        picker.setSearchKey("zed");
        assertEquals(1, picker.getCount());
        assertSame(unnamed, picker.getItem(0));
    }

    @Test
    public void addressBookHidesOfflineContactsWhenSetAndSectionsBySortKey() {
        IMAddrBookAdapter book = new IMAddrBookAdapter(context);
        IMAddrBookItem online = IMAddrBookItem.fromZoomBuddy(new ZoomBuddy("1", "Ravi", null, 0, true));
        IMAddrBookItem offline = IMAddrBookItem.fromZoomBuddy(new ZoomBuddy("2", "Meera", null, 0, false));
        book.addOrUpdateItem(online);
        book.addOrUpdateItem(offline);
        // An item with an existing id (2) replaces the old one instead of adding a row, so the
        // count stays 2 and row 1 carries the new name.
        book.addOrUpdateItem(IMAddrBookItem.fromZoomBuddy(new ZoomBuddy("2", "Meera K", null, 0, false)));
        book.notifyDataSetChanged();
        assertEquals(2, book.getCount());
        assertEquals("Meera K", ((IMAddrBookItem) book.getItem(1)).getScreenName());
        // Section keys come out lower-cased ("Ravi" gives "ravi"), and a null item falls under
        // "*".
        assertEquals("ravi", book.getSectionKey(online));
        assertEquals("*", book.getSectionKey(null));

        // With show_offline_buddies at 0, the refresh drops the offline contact; the finally block
        // puts back 1, so the change does not outlast this test.
        PreferenceUtil.saveIntValue("show_offline_buddies", 0);
        try {
            book.notifyDataSetChanged();
            assertEquals(1, book.getCount());
            assertSame(online, book.getItem(0));
        } finally {
            PreferenceUtil.saveIntValue("show_offline_buddies", 1);
        }
    }

    @Test
    public void sessionSearchLowerCasesTheQueryAndFiltersTheRows() {
        MMSelectSessionAdapter sessions = new MMSelectSessionAdapter(context);
        for (String name : new String[]{"Bob", "Bobby", "Carol"}) {
            MMSelectSessionItem item = new MMSelectSessionItem();
            item.setSessionId(name);
            item.setDisplayName(name);
            sessions.addOrUpdateItem(item);
        }
        // Spaces and case in the query are ignored: " BOB " matches Bob and Bobby but not Carol,
        // while getAllItemCount still counts all 3.
        sessions.filterBy(" BOB ");
        assertEquals(2, sessions.getCount());
        assertEquals(3, sessions.getAllItemCount());
        // An empty query shows every row again.
        sessions.filterBy("");
        assertEquals(3, sessions.getCount());
    }

    @Test
    public void fileGridGroupsFilesUnderMonthHeadersWithAFooter() {
        // Calendar.getInstance starts at the current moment, so only year, month and day are set
        // here; the two March files are one second apart and share a group.
        Calendar march = Calendar.getInstance();
        march.set(2024, Calendar.MARCH, 10);
        Calendar april = Calendar.getInstance();
        april.set(2024, Calendar.APRIL, 2);
        MMFileListAdapter files = new MMFileListAdapter(context, false);
        files.setSessionId("chat");
        // Each file is shared to the chat at its own time. By the asserted order b, c, a, these
        // share times decide the order, not the upload numbers 1 to 3.
        files.addOrUpdateFiles(Arrays.asList(
                ComparatorsTest.file("a", 1, "chat", march.getTimeInMillis()),
                ComparatorsTest.file("b", 2, "chat", april.getTimeInMillis()),
                ComparatorsTest.file("c", 3, "chat", march.getTimeInMillis() + 1000)));
        files.notifyDataSetChanged();
        // April header, b, March header, c, a, footer
        assertEquals(6, files.getItemCount());
        // Header labels give the year and an unpadded month number: April 2024 is "2024-4".
        assertEquals("2024-4", files.getItem(0).label);
        assertEquals("b", files.getFileAt(1).getWebID());
        assertEquals("c", files.getFileAt(3).getWebID());
        // Headers are the pinned positions, 0 for April and 2 for March.
        assertTrue(files.isPinnedPosition(2));
        assertTrue(files.isFooterPosition(5));

        // A time limit at April's date hides both March files and puts a removed-history notice in
        // their place.
        files.setTimeLimit(april.getTimeInMillis(), true);
        files.notifyDataSetChanged();
        // April header, b, the removed-history notice, footer
        assertEquals(4, files.getItemCount());
        assertTrue(files.isRemoveHistoryPosition(2));
    }
}
