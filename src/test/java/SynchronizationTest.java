/*
 * Writes a Google snapshot, an Outlook snapshot and a deleted list, runs one synchronize into
 * universal.xml and checks which titles survive. The events differ only in their creation second
 * and last-modified day.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

/**
 * The merge rule: one event per creation date, the later last modification wins, deleted events
 * are left out.
 */
public class SynchronizationTest {

    @Before
    public void clean() {
        for (String file : new String[] { "googlecalendar.xml", "outlook.xml", "deleted.xml", "universal.xml" }) {
            new File(file).delete();
        }
    }

    @Test
    public void mergesBothSidesIntoUniversal() {
        XML xml = new XML();
        // Events pair up by creation second: 02 is modified on day 09 on Google and 08 on Outlook,
        // so Google's copy wins; 03 is the reverse; 04 is listed as deleted; 01 and 05 exist on
        // one side only.
        xml.generateXML(new Entry[] { event("new on Google", "01", "08"), event("later on Google", "02", "09"),
            event("earlier on Google", "03", "08"), event("deleted from Outlook", "04", "08") }, "googlecalendar.xml");
        xml.generateXML(new Entry[] { event("new on Outlook", "05", "08"), event("earlier on Outlook", "02", "08"),
            event("later on Outlook", "03", "09") }, "outlook.xml");
        xml.appendEvent(event("deleted from Outlook", "04", "08"), "deleted.xml");
        new Synchronization().synchronize("googlecalendar.xml", "outlook.xml", "universal.xml");
        HashSet titles = new HashSet();
        Entry[] universal = xml.extractXML("universal.xml");
        for (int i = 0; i < universal.length; i++) {
            titles.add(universal[i].getTitle());
        }
        assertEquals(new HashSet(Arrays.asList("new on Google", "later on Google", "later on Outlook", "new on Outlook")), titles);
        // The count confirms that no title was kept twice, which the set alone would hide.
        assertEquals(4, universal.length);
    }

    // Created 2011-03-07 14:05:<second>, last modified 2011-03-<day> 09:15:42
    private static Entry event(String title, String second, String day) {
        Entry event = new Entry();
        event.setTitle(title);
        String[] dates = { "2011", "03", "07", "14", "05", second, "2011", "03", day, "09", "15", "42" };
        for (int i = 0; i < dates.length; i++) {
            // The twelve date parts fill FIELDS from index 12 on, creation first, then last
            // modification.
            event.set(Entry.FIELDS[12 + i], dates[i]);
        }
        return event;
    }
}
