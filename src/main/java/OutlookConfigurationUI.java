/*
 * Swing window with one checkbox and an OK button that records whether Outlook synchronization is
 * activated. The constructor shows the window and ticks the box from the flag it is given.
 * Pressing OK copies the box state into activated, rewrites accounts.blk through storeParameters
 * and hides the window. storeParameters replaces the status line inside an existing outlook
 * section, or appends a new section with an empty last_synchronization block when none exists.
 */
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * This class is the user interface used to allow the user configure the Outlook
 * synchronization.
 */
public class OutlookConfigurationUI extends javax.swing.JFrame {

    /**
     * Holds the choice that storeParameters writes; it is refreshed from the checkbox only when OK
     * is pressed.
     */
    private boolean activated;
    /**
     * Used only to read accounts.blk as an array of lines.
     */
    private XML xml;
    
    public OutlookConfigurationUI(boolean activated) throws Exception  {
        this.activated = activated;
        xml = new XML();
        setLocationRelativeTo(null);
        setVisible(true);
        initComponents();
        // The checkbox starts from the stored state, so pressing OK without a change writes that
        // same state back.
        if (activated) {
            jCheckBox1.setSelected(true);
        } else {
            jCheckBox1.setSelected(false);
        }
    }

    private void initComponents() {
        jButton1 = new javax.swing.JButton();
        jCheckBox1 = new javax.swing.JCheckBox();

        setTitle("Outlook Configuration");

        jButton1.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jButton1.setText("OK");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton1.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jButton1KeyTyped(evt);
            }
        });

        jCheckBox1.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jCheckBox1.setText("Activate Outlook synchronization");
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        // Checkbox above the OK button with fixed gaps of 18 and 21 pixels and stretchable
        // trailing space; pack then sizes the window to fit.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(18, 18, 18)
                .add(jCheckBox1)
                .addContainerGap(18, Short.MAX_VALUE))
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap(100, Short.MAX_VALUE)
                .add(jButton1)
                .add(86, 86, 86))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(21, 21, 21)
                .add(jCheckBox1)
                .add(18, 18, 18)
                .add(jButton1)
                .addContainerGap(24, Short.MAX_VALUE))
        );

        pack();
    }

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Only path that saves settings; closing the window any other way leaves accounts.blk
     * unchanged.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jCheckBox1.isSelected()) {
            activated = true;
        } else {
            activated = false;
        }
        // activated must be updated first, since storeParameters reads the field rather than the
        // checkbox.
        storeParameters();
        setVisible(false);
    }

    private void jButton1KeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void storeParameters() {
        BufferedWriter out = null;
        try {
            // The whole file is read before FileWriter empties it on the next line; swapping the
            // two would lose every line.
            String file[] = xml.readFile("accounts.blk");
            out = new BufferedWriter(new FileWriter("accounts.blk"));
            boolean service = false;
            boolean present = false;
            for (int i=0; i<file.length; i++) {
                String tag = file[i].split("<")[1].split(">")[0];
                if (tag.equals("outlook")) {
                    service = true;
                    present = true;
                    out.write(file[i]+"\n");
                } else if (tag.equals("status") && service){
                    if (activated) {
                        out.write("\t<status>activated</status>\n");
                    } else {
                        out.write("\t<status>inactivated</status>\n");
                    }
                } else {
                    service = false;
                    out.write(file[i]+"\n");
                }
            }
            // The existing lines are already written above; only append the new section
            if (!present) {
                out.write("<outlook>\n");
                if (activated) {
                    out.write("\t<status>activated</status>\n");
                } else {
                    out.write("\t<status>inactivated</status>\n");
                }
                // The block that Outlook.setSynchronizationDate fills at each synchronization.
                out.write("\t<last_synchronization>\n");
                out.write("\t\t<year></year>\n\t\t<month></month>\n\t\t<day></day>\n");
                out.write("\t\t<hour></hour>\n\t\t<minutes></minutes>\n\t\t<seconds></seconds>\n");
                out.write("\t</last_synchronization>\n");
                out.write("</outlook>\n");
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(GoogleConfigurationUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(GoogleConfigurationUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(GoogleConfigurationUI.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // Closes the writer even after an error, so buffered lines reach the file.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(GoogleConfigurationUI.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    /**
     * OK button; pressing it saves the setting and hides the window.
     */
    private javax.swing.JButton jButton1;
    /**
     * Reflects the stored activation state and is read only when OK is pressed.
     */
    private javax.swing.JCheckBox jCheckBox1;
}
