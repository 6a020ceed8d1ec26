/*
 * Drives Blackbook's Synchronize button against a GoogleServer started for each test, reached
 * through the gdata CalendarService, and against the connector's Outlook calendar. It then reads
 * both sides back and compares them by title. Setup clears the files Blackbook keeps, and teardown
 * disposes the windows, stops the server and empties Outlook's calendar, so each test starts with
 * empty calendars. An event is matched across the two sides by a value kept in Outlook's billing
 * information and in a Google extended property.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.item.ItemsCollection;
import com.garrelio.connector.ms.outlook.item.ItemsIterator;
import com.google.gdata.client.calendar.CalendarService;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.PlainTextConstruct;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.calendar.CalendarEventFeed;
import com.google.gdata.data.extensions.When;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;

import javax.swing.JCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.google.GoogleServer;

/**
 * The Synchronize button, with Google's and Outlook's stand-ins behind the gdata client and the
 * connector.
 */
public class SynchronizeTest {

    private static final String FEED = "https://www.google.com/calendar/feeds/alice@gmail.com/private/full";
    private GoogleServer server;
    private CalendarService google;
    private Outlook outlook;

    @Before
    public void start() throws Exception {
        // Reuses BlackbookTest's cleanup for the files it knows and also deletes two more files
        // that this class needs to be absent.
        new BlackbookTest().clean();
        new File("universal.xml").delete();
        new File("google-calendar.xml").delete();
        server = GoogleServer.start("alice", "secret");
        google = new CalendarService("test");
        // These credentials match the account the server was started with; the third test also
        // configures Blackbook with a wrong password to get the rejection.
        google.setUserCredentials("alice@gmail.com", "secret");
        outlook = new Outlook();
    }

    @After
    public void stop() throws Exception {
        new BlackbookTest().close();
        server.stop();
        // Removing the first item until none is left empties the calendar, whatever order the
        // items come in.
        ItemsCollection items = outlook.getDefaultFolder(FolderType.CALENDAR).getItems();
        while (!items.isEmpty()) {
            items.remove(0);
        }
        outlook.dispose();
        new File("google-calendar.xml").delete();
    }

    @Test
    public void synchronizeMergesNewEditedAndDeletedEvents() throws Exception {
        Blackbook blackbook = BlackbookTest.open();
        configure(blackbook, "alice", "secret");
        CalendarEventEntry dentist = new CalendarEventEntry();
        dentist.setTitle(new PlainTextConstruct("Dentist"));
        dentist.setContent(new PlainTextConstruct("Bring the card"));
        dentist.addTime(new When());
        // An all-day event: midnight to midnight
        dentist.getTimes().get(0).setStartTime(DateTime.parseDateTime("2011-03-08T00:00:00Z"));
        dentist.getTimes().get(0).setEndTime(DateTime.parseDateTime("2011-03-09T00:00:00Z"));
        google.insert(new URL(FEED), dentist);
        // Blackbook tells events apart by their creation time, to the second
        Thread.sleep(1000);
        OutlookAppointment meeting = new OutlookAppointment(outlook);
        meeting.setSubject("Meeting");
        meeting.setStart(new Date(1299600000000L));
        // The end is 3600000 ms, one hour, after the start.
        meeting.setEnd(new Date(1299603600000L));
        meeting.save();
        BlackbookTest.click(blackbook, "jButton8");
        TreeMap events = outlookEvents();
        // TreeMap keeps the titles sorted, so the key list prints in alphabetical order whatever
        // order the calendar gives.
        assertEquals("[Dentist, Meeting]", events.keySet().toString());
        // Map equality checks that every title carries the same identifier on both sides.
        assertEquals(events, googleEvents());
        String created = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(meeting.getCreationTime());
        // Outlook's billing information begins with the appointment's creation time in
        // yyyy-MM-dd-HH-mm-ss form, in the default time zone.
        assertTrue(((String) events.get("Meeting")).startsWith(created));

        // The pause puts the rename's modification time at least a second after the first
        // synchronization.
        Thread.sleep(1000);
        OutlookAppointment moved = (OutlookAppointment) outlook.getDefaultFolder(FolderType.CALENDAR).getItems().findItems("[Subject] = 'Dentist'").nextItem();
        assertTrue(moved.isAllDayEvent());
        // The Google all-day event arrived as an all-day appointment starting at local midnight,
        // as formatted in the default time zone.
        assertEquals("00:00:00", new SimpleDateFormat("HH:mm:ss").format(moved.getStart()));
        moved.setSubject("Dentist moved");
        moved.save();
        for (CalendarEventEntry entry : google.getFeed(new URL(FEED), CalendarEventFeed.class).getEntries()) {
            if (entry.getTitle().getPlainText().equals("Meeting")) {
                // Meeting is deleted on Google only while Dentist is renamed on Outlook only, so
                // the next check shows that each side's change reaches the other.
                entry.delete();
            }
        }
        BlackbookTest.click(blackbook, "jButton8");
        events = outlookEvents();
        assertEquals("[Dentist moved]", events.keySet().toString());
        assertEquals(events, googleEvents());
        assertTrue(BlackbookTest.text(blackbook, "jLabel1").startsWith("Synchronization finished ("));
        assertTrue(new String(Files.readAllBytes(Paths.get(Log.FILE))).contains("  Synchronization finished.\n"));
        String accounts = new String(Files.readAllBytes(Paths.get("accounts.blk")));
        // (?s) lets . match line breaks, so this checks that the Google section, and after it the
        // Outlook section, each record a two-digit seconds value.
        assertTrue(accounts.matches("(?s)<google>.*<seconds>\\d\\d</seconds>.*<outlook>.*<seconds>\\d\\d</seconds>.*"));

        // Every read of the accounts file is closed again
        for (File fd : new File("/proc/self/fd").listFiles()) {
            // On Linux /proc/self/fd holds one link per descriptor this process has open;
            // getCanonicalPath resolves the link to its file, and none may be accounts.blk.
            assertFalse(fd.getCanonicalPath().endsWith("accounts.blk"));
        }
    }

    @Test
    public void synchronizeKeepsEveryDayOfAnAllDayEvent() throws Exception {
        Blackbook blackbook = BlackbookTest.open();
        configure(blackbook, "alice", "secret");
        CalendarEventEntry holiday = new CalendarEventEntry();
        holiday.setTitle(new PlainTextConstruct("Holiday"));
        holiday.setContent(new PlainTextConstruct(""));
        holiday.addTime(new When());
        // The 14th to the 16th: a date-only end is the day after the last
        holiday.getTimes().get(0).setStartTime(DateTime.parseDate("2011-03-14"));
        holiday.getTimes().get(0).setEndTime(DateTime.parseDate("2011-03-17"));
        google.insert(new URL(FEED), holiday);
        BlackbookTest.click(blackbook, "jButton8");
        OutlookAppointment copy = (OutlookAppointment) outlook.getDefaultFolder(FolderType.CALENDAR).getItems().findItems("[Subject] = 'Holiday'").nextItem();
        assertTrue(copy.isAllDayEvent());
        // 3 * 86400000 ms is three whole days, so the copy still ends the day after the last day
        // rather than on it.
        assertEquals(3 * 86400000L, copy.getEnd().getTime() - copy.getStart().getTime());
    }

    @Test
    public void synchronizeTellsWhatStopsIt() throws Exception {
        Blackbook blackbook = BlackbookTest.open();
        // With no Google username only one account is configured, which gives the first message.
        configure(blackbook, "", "");
        assertSynchronizeSays(blackbook, "At least two accounts must be configured");
        configure(blackbook, "alice", "wrong");
        assertSynchronizeSays(blackbook, "Incorrect Google username or password");
        // Any other error: here the last Google snapshot cannot be read
        configure(blackbook, "alice", "secret");
        // An unterminated tag leaves the file unparsable, and the log then records the error under
        // An error has occurred:.
        Files.write(Paths.get("googlecalendar.xml"), "<event".getBytes());
        BlackbookTest.click(blackbook, "jButton8");
        assertEquals("An error has occurred. Please try again...", BlackbookTest.text(blackbook, "jLabel1"));
        assertTrue(new String(Files.readAllBytes(Paths.get(Log.FILE))).contains("  An error has occurred:\n"));
        // With the server stopped the request cannot connect; restarting it afterwards lets stop()
        // in teardown stop it again.
        server.stop();
        assertSynchronizeSays(blackbook, "Can't connect to the Internet");
        server = GoogleServer.start("alice", "secret");
    }

    private static void assertSynchronizeSays(Blackbook blackbook, String message) throws Exception {
        BlackbookTest.click(blackbook, "jButton8");
        assertEquals(message + "...", BlackbookTest.text(blackbook, "jLabel1"));
        // The log ends with the message indented by two spaces, a period and a blank line.
        assertTrue(new String(Files.readAllBytes(Paths.get(Log.FILE))).endsWith("  " + message + ".\n\n"));
    }

    // Configures Google and activates Outlook through their windows
    private static void configure(Blackbook blackbook, String user, String password) throws Exception {
        // Saving the Google dialog, then activating Outlook, then a focus gain makes the main
        // window reread the accounts file before the next click.
        BlackbookTest.click(blackbook, "jButton1");
        Object dialog = BlackbookTest.shown(GoogleConfigurationUI.class);
        BlackbookTest.type(dialog, "jTextField1", user);
        BlackbookTest.type(dialog, "jPasswordField1", password);
        BlackbookTest.click(dialog, "jButton1");
        OutlookConfigurationUI outlookDialog = new OutlookConfigurationUI(false);
        ((JCheckBox) BlackbookTest.field(outlookDialog, "jCheckBox1")).setSelected(true);
        BlackbookTest.click(outlookDialog, "jButton1");
        BlackbookTest.focus(blackbook);
    }

    // Title -> billing information of each appointment of Outlook's calendar
    private TreeMap outlookEvents() throws Exception {
        TreeMap events = new TreeMap();
        ItemsIterator items = outlook.getDefaultFolder(FolderType.CALENDAR).getItems().iterator();
        while (items.hasNext()) {
            OutlookAppointment appointment = (OutlookAppointment) items.nextItem();
            events.put(appointment.getSubject(), appointment.getBillingInformation());
        }
        return events;
    }

    // Title -> extended property of each event of the Google calendar
    private TreeMap googleEvents() throws Exception {
        TreeMap events = new TreeMap();
        for (CalendarEventEntry event : google.getFeed(new URL(FEED), CalendarEventFeed.class).getEntries()) {
            // Only the first extended property of each event is compared.
            events.put(event.getTitle().getPlainText(), event.getExtendedProperty().get(0).getValue());
        }
        return events;
    }
}
