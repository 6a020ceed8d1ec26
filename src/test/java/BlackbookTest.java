/*
 * Opens Blackbook's main window and its dialogs in-process and drives them by reading and setting
 * their private Swing fields through reflection. It checks both the labels shown and the files
 * written in the working directory. Each test starts from deleted files and ends with every frame
 * disposed, so no state carries over between tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Blackbook's jobs through its windows, in the working directory where it keeps its files.
 */
public class BlackbookTest {

    /**
     * File.delete returns false without throwing when a file is absent, so no file needs to exist
     * before a run.
     */
    @Before
    public void clean() {
        for (String file : new String[] { "accounts.blk", "googlecalendar.xml", "outlook.xml", "deleted.xml", Log.FILE }) {
            new File(file).delete();
        }
    }

    @After
    public void close() {
        // shown() scans all frames, so a dialog left visible by one test would otherwise be found
        // by the next.
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
    }

    @Test
    public void mainWindowCreatesItsFilesAndShowsTheAccounts() throws Exception {
        Blackbook blackbook = open();
        assertTrue(new File("googlecalendar.xml").exists() && new File("outlook.xml").exists() && new File("deleted.xml").exists());
        assertEquals("Not configured", text(blackbook, "jLabel5"));
        assertEquals("Not activated", text(blackbook, "jLabel11"));
        assertEquals("Not available", text(blackbook, "jButton4"));
        FileWriter out = new FileWriter("accounts.blk");
        out.write("<google>\n\t<username>someone</username>\n\t<password>secret</password>\n</google>\n<outlook>\n\t<status>activated</status>\n</outlook>\n");
        out.close();
        // The window rereads the accounts file on a focus gain, so the labels change only after
        // this call.
        focus(blackbook);
        assertEquals("someone", text(blackbook, "jLabel5"));
        assertEquals("Activated", text(blackbook, "jLabel11"));
    }

    @Test
    public void configureGoogleWritesOneGoogleSection() throws Exception {
        Blackbook blackbook = open();
        click(blackbook, "jButton1");
        Object dialog = shown(GoogleConfigurationUI.class);
        type(dialog, "jTextField1", "someone");
        type(dialog, "jPasswordField1", "secret");
        click(dialog, "jButton1");
        focus(blackbook);
        assertEquals("someone", text(blackbook, "jLabel5"));
        click(blackbook, "jButton1");
        dialog = shown(GoogleConfigurationUI.class);
        assertEquals("secret", text(dialog, "jPasswordField1"));
        // An empty username still saves the Google section with the password kept, as the check
        // below shows, and the label then reads Not configured.
        type(dialog, "jTextField1", "");
        click(dialog, "jButton1");
        focus(blackbook);
        assertEquals("Not configured", text(blackbook, "jLabel5"));
        String accounts = new String(Files.readAllBytes(Paths.get("accounts.blk")));
        // Equal first and last index means saving twice left a single google section rather than
        // appending a second one.
        assertEquals(accounts.indexOf("<google>"), accounts.lastIndexOf("<google>"));
        assertTrue(accounts.contains("\t<username></username>\n\t<password>secret</password>\n\t<last_synchronization>\n\t\t<year></year>"));
    }

    @Test
    public void configureOutlookWritesTheStatus() throws Exception {
        Blackbook blackbook = open();
        // The Outlook dialog is built directly instead of through a button of the main window.
        OutlookConfigurationUI dialog = new OutlookConfigurationUI(false);
        ((JCheckBox) field(dialog, "jCheckBox1")).setSelected(true);
        click(dialog, "jButton1");
        focus(blackbook);
        assertEquals("Activated", text(blackbook, "jLabel11"));
    }

    @Test
    public void openLogShowsTheLogAndAboutOpens() throws Exception {
        new Log().appendText("Synchronization started.");
        Blackbook blackbook = open();
        click(blackbook, "jMenuItem9");
        assertTrue(text(shown(LogUI.class), "jTextArea1").contains("  Synchronization started.\n"));
        click(blackbook, "jMenuItem8");
        shown(AboutUI.class);
    }

    static Blackbook open() throws Exception {
        Blackbook blackbook = new Blackbook();
        blackbook.setVisible(true);
        focus(blackbook);
        return blackbook;
    }

    // Runs after the events already queued (the window's opening), as a focus gain does
    static void focus(final Blackbook blackbook) throws Exception {
        // invokeAndWait blocks the test thread until the event thread has run this, and the first
        // registered focus listener is called directly with a synthetic focus-gain event.
        EventQueue.invokeAndWait(() -> blackbook.getWindowFocusListeners()[0].windowGainedFocus(new WindowEvent(blackbook, WindowEvent.WINDOW_GAINED_FOCUS)));
    }

    static Frame shown(Class type) {
        for (Frame frame : Frame.getFrames()) {
            // Only a visible frame counts, so a disposed or hidden dialog of the same class is
            // skipped.
            if (type.isInstance(frame) && frame.isVisible()) {
                return frame;
            }
        }
        throw new AssertionError(type.getName() + " is not shown");
    }

    static Object field(Object window, String name) throws Exception {
        // getDeclaredField looks only in the window's own class, not its superclasses, and
        // setAccessible opens the private Swing fields to the test.
        Field field = window.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(window);
    }

    static String text(Object window, String name) throws Exception {
        Object component = field(window, name);
        // Buttons and text components are read through their own getText; anything else is cast to
        // JLabel, so any other component type fails with ClassCastException.
        return component instanceof AbstractButton ? ((AbstractButton) component).getText()
                : component instanceof JTextComponent ? ((JTextComponent) component).getText() : ((JLabel) component).getText();
    }

    static void type(Object window, String name, String text) throws Exception {
        ((JTextComponent) field(window, name)).setText(text);
    }

    /**
     * doClick fires the button's action listeners before returning, so the click has had its
     * effect when the next line runs.
     */
    static void click(Object window, String name) throws Exception {
        ((AbstractButton) field(window, name)).doClick();
    }
}
