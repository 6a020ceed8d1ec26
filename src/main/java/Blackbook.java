/*
 * Runs a desktop window that synchronizes a Google calendar account with Outlook when its large
 * image button is pressed. Account settings are read from 'accounts.blk' each time the window
 * regains focus, filling the Google username, password and Outlook-activation fields that the
 * configure buttons and the sync handler share. A sync first probes Internet access, then requires
 * both a Google username and an activated Outlook. Only then does it drive the Google, Outlook and
 * Synchronization objects through a fixed download, merge and upload sequence over
 * 'googlecalendar.xml', 'outlook.xml' and 'universal.xml'. Each step and each failure is written
 * to the log and summarized in the status label at the bottom.
 */
import com.google.gdata.client.GoogleService;
import com.google.gdata.util.AuthenticationException;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Main frame; its fields hold the account state loaded by readAccounts, the helper objects used
 * during a sync, and the Swing widgets built in initComponents.
 */
public class Blackbook extends JFrame {
    /**
     * Supplies the timestamp appended to the status label after a successful synchronization.
     */
    private Date dates;
    /**
     * Receives every progress and error line written by the sync handler.
     */
    private Log log;
    /**
     * Reassigned by the sync handler on each run, and once more inside a run, rather than being
     * created once at startup.
     */
    private Google google;
    private Outlook outlook;
    /**
     * An empty string means no Google account is configured; both the sync handler and the label
     * refresh test for it.
     */
    private String googleUserName = "";
    private String googlePassword = "";
    /**
     * Set only by readAccounts from an Outlook status tag, so it stays false until the first focus
     * event reads the file.
     */
    private boolean isOutlookActivated = false;
    /**
     * Opens the Google configuration dialog.
     */
    private JButton jButton1;
    /**
     * Opens the Outlook configuration; initComponents disables it and only the constructor's
     * operating-system check re-enables it.
     */
    private JButton jButton4;
    /**
     * Image button in the top panel that starts a synchronization.
     */
    private JButton jButton8;
    /**
     * Status line at the bottom of the window, showing the outcome of the last synchronization
     * attempt.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    /**
     * Shows 'Activated' or 'Not activated' for Outlook, refreshed on window focus.
     */
    private JLabel jLabel11;
    private JLabel jLabel4;
    /**
     * Shows the configured Google username or 'Not configured', refreshed on window focus.
     */
    private JLabel jLabel5;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenu jMenu3;
    private JMenu jMenu4;
    private JMenu jMenu5;
    private JMenu jMenu6;
    private JMenu jMenu7;
    private JMenu jMenu8;
    private JMenuBar jMenuBar1;
    private JMenuBar jMenuBar2;
    private JMenuBar jMenuBar3;
    /**
     * The menu bar with the English labels; this is the one setJMenuBar attaches to the frame.
     */
    private JMenuBar jMenuBar4;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JMenuItem jMenuItem7;
    private JMenuItem jMenuItem8;
    private JMenuItem jMenuItem9;
    private JPanel jPanel1;
    private JPanel jPanel2;

    /**
     * Builds the helpers and widgets, centers the frame on screen, then decides whether Outlook
     * configuration is offered.
     */
    public Blackbook() throws Exception {
        dates = new Date();
        log = new Log();
        initComponents();
        // Must come after initComponents, because centering uses the size that pack computed;
        // passing null centers the frame on the screen.
        setLocationRelativeTo(null);
        // Outlook synchronization is only possible on Windows
        if (System.getProperty("os.name").toUpperCase().contains("WINDOWS")) {
            jButton4.setEnabled(true);
        } else {
            // On other systems the button keeps the disabled state set in initComponents, and only
            // its text changes.
            jButton4.setText("Not available");
        }
    }

    /**
     * Creates every widget, wires each listener to a handler method of this class, lays out two
     * bordered panels plus a status label with GroupLayout, and finishes with pack.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jButton8 = new JButton();
        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        jButton1 = new JButton();
        jLabel4 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jButton4 = new JButton();
        jLabel1 = new JLabel();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenu4 = new JMenu();
        jMenuItem2 = new JMenuItem();
        jMenuBar2 = new JMenuBar();
        jMenu2 = new JMenu();
        jMenuItem3 = new JMenuItem();
        jMenu5 = new JMenu();
        jMenuItem4 = new JMenuItem();
        jMenuBar3 = new JMenuBar();
        jMenu3 = new JMenu();
        jMenuItem5 = new JMenuItem();
        jMenu6 = new JMenu();
        jMenuItem6 = new JMenuItem();
        jMenuBar4 = new JMenuBar();
        jMenu7 = new JMenu();
        jMenuItem9 = new JMenuItem();
        jMenuItem7 = new JMenuItem();
        jMenu8 = new JMenu();
        jMenuItem8 = new JMenuItem();
        // Closing the window ends the JVM, just as the Exit menu item does.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Blackbook 1.1");
        setBackground(new Color(190, 190, 190));
        setResizable(false);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Blackbook.this.formMouseClicked(evt);
            }
        });
        // Fires on every activation, including the return from another window, so the account
        // labels follow the current contents of 'accounts.blk'.
        addWindowFocusListener(new WindowFocusListener() {
            public void windowGainedFocus(WindowEvent evt) {
                Blackbook.this.formWindowGainedFocus(evt);
            }

            public void windowLostFocus(WindowEvent evt) {}
        });
        // windowOpened fires the first time the frame is shown, so the XML data files exist before
        // the user can start a synchronization.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                Blackbook.this.formWindowOpened(evt);
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent evt) {
                Blackbook.this.formMouseMoved(evt);
            }
        });
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                Blackbook.this.formFocusGained(evt);
            }
        });
        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 12)));
        jButton8.setBackground(new Color(240, 240, 239));
        // Loads the icon from the classpath root, so the image has to be packaged with the
        // application.
        jButton8.setIcon(new ImageIcon(getClass().getResource("/05.png")));
        jButton8.setBorder(null);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jButton8ActionPerformed(evt);
            }
        });
        jButton8.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                Blackbook.this.jButton8FocusLost(evt);
            }
        });
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Places the sync button off-center: a flexible gap of at least 136 pixels on its left and
        // a fixed 145 on its right.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING,
                jPanel1Layout.createSequentialGroup().addContainerGap(136, Short.MAX_VALUE).add(jButton8).add(145, 145, 145)));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jButton8).addContainerGap(17, Short.MAX_VALUE)));
        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 12)));
        jLabel5.setFont(new Font("Arial", Font.PLAIN, 14));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text until the first focus event runs readAccounts; the disabled state greys
        // it out.
        jLabel5.setText("Not configured");
        jLabel5.setEnabled(false);
        jButton1.setFont(new Font("Arial", Font.PLAIN, 12));
        jButton1.setText("Configure");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jButton1ActionPerformed(evt);
            }
        });
        jLabel4.setFont(new Font("Arial", Font.PLAIN, 14));
        jLabel4.setText("Google:");
        jLabel10.setFont(new Font("Arial", Font.PLAIN, 14));
        jLabel10.setText("Outlook:");
        jLabel11.setFont(new Font("Arial", Font.PLAIN, 14));
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText("Not activated");
        jLabel11.setEnabled(false);
        jButton4.setFont(new Font("Arial", Font.PLAIN, 12));
        jButton4.setText("Configure");
        // Starts disabled, so the constructor's operating-system check is the only place that can
        // enable it.
        jButton4.setEnabled(false);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jButton4ActionPerformed(evt);
            }
        });
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Two rows: Google label, username label and button, then Outlook label, status label and
        // button. The value labels start at 117 pixels and the buttons at 105, and both can grow.
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel2Layout.createSequentialGroup().add(18, 18, 18)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel2Layout.createSequentialGroup().add(jLabel10).add(65, 65, 65).add(jLabel11, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED).add(jButton4, GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE))
                .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel2Layout.createSequentialGroup().add(118, 118, 118).add(jLabel5, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))
                .add(jLabel4, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jButton1, GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE))).add(20, 20, 20)));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING,
                jPanel2Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel5).add(jLabel4).add(jButton1)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel10).add(jButton4).add(jLabel11)).add(156, 156, 156)));
        // Starts with no text; the sync handler writes each outcome here.
        jLabel1.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenu1.setText("Archivo");
        jMenuItem1.setText("Salir");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);
        jMenuBar1.add(jMenu1);
        jMenu4.setText("Ayuda");
        jMenuItem2.setText("Acerca de...");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem2);
        jMenuBar1.add(jMenu4);
        jMenuBar2.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuBar2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Blackbook.this.jMenuBar2MouseClicked(evt);
            }
        });
        jMenu2.setText("Archivo");
        jMenu2.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem3.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem3.setText("Salir");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem3);
        jMenuBar2.add(jMenu2);
        jMenu5.setText("Ayuda");
        jMenu5.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem4.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem4.setText("Acerca de...");
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu5.add(jMenuItem4);
        jMenuBar2.add(jMenu5);
        jMenuBar3.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuBar3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Blackbook.this.jMenuBar2MouseClicked(evt);
            }
        });
        jMenu3.setText("Archivo");
        jMenu3.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem5.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem5.setText("Salir");
        jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem5);
        jMenuBar3.add(jMenu3);
        jMenu6.setText("Ayuda");
        jMenu6.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem6.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem6.setText("Acerca de...");
        jMenuItem6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu6.add(jMenuItem6);
        jMenuBar3.add(jMenu6);
        jMenuBar4.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuBar4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Blackbook.this.jMenuBar2MouseClicked(evt);
            }
        });
        jMenu7.setText("File");
        jMenu7.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem9.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem9.setText("Open log");
        jMenuItem9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jMenuItem9ActionPerformed(evt);
            }
        });
        jMenu7.add(jMenuItem9);
        jMenuItem7.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem7.setText("Exit");
        jMenuItem7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu7.add(jMenuItem7);
        jMenuBar4.add(jMenu7);
        jMenu8.setText("Help");
        jMenu8.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem8.setFont(new Font("Arial", Font.PLAIN, 12));
        jMenuItem8.setText("About...");
        jMenuItem8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Blackbook.this.jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu8.add(jMenuItem8);
        jMenuBar4.add(jMenu8);
        // Installs the English menu bar, whose Open log item is the way to reach the log viewer.
        setJMenuBar(jMenuBar4);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createSequentialGroup().addContainerGap().add(jLabel1).addContainerGap(384, Short.MAX_VALUE))
                .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // Stacks the two panels, then a gap of at least 21 pixels that absorbs spare height, then
        // the status label.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup().add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jPanel2, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, 21, Short.MAX_VALUE).add(jLabel1)));
        // pack sizes the frame from these layouts, and because the frame is not resizable that
        // size stays fixed.
        pack();
    }

    /**
     * Opens the Google configuration using the values from the last readAccounts call; any failure
     * is only sent to the Java logger, and the window is left as it was.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        try {
            new GoogleConfigurationUI(googleUserName, googlePassword);
        } catch (Exception ex) {
            Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Opens the Outlook configuration using the activation flag from the last readAccounts call;
     * failures are only sent to the Java logger.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        try {
            new OutlookConfigurationUI(isOutlookActivated);
        } catch (Exception ex) {
            Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Runs a whole synchronization on the Swing event thread, so the window does not repaint or
     * respond until it returns. Connectivity is checked first and configuration second, and every
     * outcome writes a message to both the log and the status label.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
        Synchronization sync = new Synchronization();
        try {
            log.appendText("Synchronization started.");
        } catch (Exception ex) {
            Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex);
        }
        // A failed probe ends the attempt before the account settings are even checked.
        if (checkInternetConnection()) {
            // Both accounts are required: an empty username or an inactive Outlook leads to the
            // else branch. The values come from the last readAccounts call, not from a fresh read
            // of the file.
            if (!googleUserName.equals("") && isOutlookActivated) {
                try {
                    log.appendText("Internet connection established.");
                    log.appendText("Connecting with Google.");
                    google = new Google(googleUserName, googlePassword);
                    outlook = new Outlook();
                    google.getDeletedItems();
                    outlook.getDeletedItems();
                    log.appendText("Downloading Google Calendar's data.");
                    google.generateGoogleXML();
                    log.appendText("Downloading Outlook Calendar's data.");
                    outlook.generateOutlookXML();
                    log.appendText("Synchronizing information.");
                    // The first two names match files that formWindowOpened creates, so they exist
                    // even before the first export. The merged result goes to 'universal.xml'
                    // before either side uploads.
                    sync.synchronize("googlecalendar.xml", "outlook.xml", "universal.xml");
                    log.appendText("Sending information to Google.");
                    google.updateGoogleCalendar();
                    log.appendText("Updating file 'accounts.blk'.");
                    // Each side records its synchronization date right after its own upload, so if
                    // the Outlook upload throws, Google's date has already been written.
                    google.setSynchronizationDate();
                    log.appendText("Sending information to Outlook.");
                    outlook.updateOutlookCalendar();
                    log.appendText("Updating file 'accounts.blk'.");
                    outlook.setSynchronizationDate();
                    // Reconnect so the local copies reflect the synchronized state
                    log.appendText("Connecting with Google.");
                    google = new Google(googleUserName, googlePassword);
                    log.appendText("Updating file 'googlecalendar.xml'.");
                    google.generateGoogleXML();
                    log.appendText("Updating file 'outlook.xml'.");
                    // Outlook is not reconnected; the same instance exports again after its
                    // update.
                    outlook.generateOutlookXML();
                    log.appendText("Synchronization finished.");
                    log.appendBlankLine();
                    // The timestamped message appears only when every step above has succeeded;
                    // each catch below replaces it with an error message instead.
                    jLabel1.setText("Synchronization finished (" + dates.nowGetDate() + ").");
                } catch (GoogleService.InvalidCredentialsException ex) {
                    jLabel1.setText("Incorrect Google username or password...");
                    // If writing to the log fails inside a handler, that failure goes to the Java
                    // logger and the status label still shows the original outcome.
                    try {
                        log.appendText("Incorrect Google username or password.");
                        log.appendBlankLine();
                    } catch (Exception ex1) {
                        Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex1);
                    }
                } catch (AuthenticationException ex) {
                    jLabel1.setText("Incorrect Google username or password...");
                    try {
                        log.appendText("Incorrect Google username or password.");
                        log.appendBlankLine();
                    } catch (Exception ex1) {
                        Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex1);
                    }
                } catch (Exception ex) {
                    jLabel1.setText("An error has occurred. Please try again...");
                    try {
                        log.appendText("An error has occurred:");
                        log.appendText(ex.toString());
                        log.appendStackTrace(ex.getStackTrace());
                        log.appendBlankLine();
                    } catch (Exception ex1) {
                        Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex1);
                    }
                    ex.printStackTrace();
                }
            } else {
                // Reached when the Internet probe succeeded but either account is missing; no
                // network calls to the calendars are made.
                jLabel1.setText("At least two accounts must be configured...");
                try {
                    log.appendText("At least two accounts must be configured.");
                    log.appendBlankLine();
                } catch (Exception ex1) {
                    Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex1);
                }
            }
        } else {
            // Reached when checkInternetConnection returned false, whether from a refused
            // connection or from the 10-second connect timeout.
            jLabel1.setText("Can't connect to the Internet...");
            try {
                log.appendText("Can't connect to the Internet.");
                log.appendBlankLine();
            } catch (Exception ex1) {
                Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex1);
            }
        }
    }

    /**
     * Every About item, in each of the menu bars, is wired to this method, and each selection
     * creates a new About window.
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        new AboutUI().setVisible(true);
    }

    /**
     * Every Exit or Salir item is wired to this method, which ends the JVM with status 0.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    // Refresh the account labels whenever the window regains focus (e.g. after a configuration dialog)
    private void formWindowGainedFocus(WindowEvent evt) {
        // readAccounts refreshes the three account fields before the labels are set from them. If
        // the read or parse fails, the exception skips both label updates.
        try {
            readAccounts();
            if (!googleUserName.equals("")) {
                jLabel5.setText(googleUserName);
            } else {
                jLabel5.setText("Not configured");
            }
            if (isOutlookActivated) {
                jLabel11.setText("Activated");
            } else {
                jLabel11.setText("Not activated");
            }
        } catch (Exception ex) {
            Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * If the log viewer's constructor throws, the error is sent to the Java logger and no window
     * is shown.
     */
    private void jMenuItem9ActionPerformed(ActionEvent evt) {
        try {
            new LogUI().setVisible(true);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Makes sure the three data files exist in the working directory before any synchronization
     * uses them.
     */
    private void formWindowOpened(WindowEvent evt) {
        createFile("googlecalendar.xml");
        createFile("outlook.xml");
        createFile("deleted.xml");
    }

    // Creates an empty file if it does not exist yet
    private void createFile(String fileName) {
        // Opening the file for reading is the existence test: a FileNotFoundException leads to
        // creating an empty file, and an existing file is only opened and closed.
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(fileName));
            in.close();
        } catch (FileNotFoundException fileNotFoundException) {
            try {
                // FileWriter creates the file with no content; any I/O error here is only logged.
                BufferedWriter out = new BufferedWriter(new FileWriter(fileName));
                out.close();
            } catch (IOException ex) {
                Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (IOException ex) {
            Logger.getLogger(Blackbook.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reports connectivity by opening an HTTP connection to google.com. Any exception, including a
     * timeout or an unknown host, returns false; connecting without reading a response counts as
     * success.
     */
    private boolean checkInternetConnection() {
        try {
            URL url = new URL("http://www.google.com");
            URLConnection con = url.openConnection();
            // The check runs on the window's thread: a network that doesn't answer fails it in 10 s
            con.setConnectTimeout(10000);
            con.connect();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Reads the account settings from 'accounts.blk', one <tag>value</tag> per line
    private void readAccounts() throws Exception {
        // Creates an empty 'accounts.blk' when it is missing, so the loop below reads no lines and
        // leaves every account field unchanged.
        BufferedReader in;
        try {
            in = new BufferedReader(new FileReader("accounts.blk"));
            in.close();
        } catch (FileNotFoundException fileNotFoundException) {
            BufferedWriter out = new BufferedWriter(new FileWriter("accounts.blk"));
            out.close();
        }
        in = new BufferedReader(new FileReader("accounts.blk"));
        // service records which account block the following tags belong to: -1 before any block, 1
        // after a google tag, 2 after an outlook tag.
        int service = -1;
        String str;
        try {
            while ((str = in.readLine()) != null) {
                // The tag is the text between the first '<' and the next '>'; for
                // '<username>user1</username>' it is 'username', and a closing '</google>' gives
                // '/google', which matches nothing. A line without '<', such as a blank line,
                // throws ArrayIndexOutOfBoundsException, which ends the read.
                String tag = str.split("<")[1].split(">")[0];
                if (tag.equals("google")) {
                    service = 1;
                }
                if (tag.equals("outlook")) {
                    service = 2;
                }
                if (tag.equals("username")) {
                    switch (service) {
                        case 1:
                            // The value is the text between the first '>' and the following '<',
                            // so '<username>user1</username>' yields 'user1'. Only a username
                            // inside the google block is stored; one under outlook or before any
                            // block is ignored.
                            googleUserName = str.split(">")[1].split("<")[0];
                            break;
                        default:
                            break;
                    }
                }
                if (tag.equals("password")) {
                    switch (service) {
                        case 1:
                            // Same extraction as the username; an empty element such as
                            // '<password></password>' yields an empty string.
                            googlePassword = str.split(">")[1].split("<")[0];
                            break;
                        default:
                            break;
                    }
                }
                if (tag.equals("status")) {
                    switch (service) {
                        case 2:
                            // Only the exact value 'activated' turns Outlook on, and any other
                            // status inside the outlook block turns it off. The break inside the
                            // if leaves the switch before the false assignment.
                            if (str.split(">")[1].split("<")[0].equals("activated")) {
                                isOutlookActivated = true;
                                break;
                            }
                            isOutlookActivated = false;
                            break;
                        default:
                            break;
                    }
                }
            }
        } finally {
            // finally closes the reader even when a malformed line throws partway through the
            // file.
            in.close();
        }
    }

    /**
     * Creates the frame on the main thread and shows it; any exception from the constructor
     * propagates out of main.
     */
    public static void main(String[] args) throws Exception {
        new Blackbook().setVisible(true);
    }

    private void jButton8FocusLost(FocusEvent evt) {}

    private void formMouseMoved(MouseEvent evt) {}

    private void jMenuBar2MouseClicked(MouseEvent evt) {}

    private void formMouseClicked(MouseEvent evt) {}

    private void formFocusGained(FocusEvent evt) {}
}
