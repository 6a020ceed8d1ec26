/*
 * Lets the user enter the account name and password and saves them into accounts.blk. The
 * constructor pre-fills the two text fields and shows the window. Pressing OK copies the entries
 * into fields, and storeParameters reads the whole accounts file, rewrites it line by line with
 * the google section updated, and adds that section when it is missing. Closing the window by its
 * close box saves nothing.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * This class is the user interface used to allow the user configure the Google account.
 */
public class GoogleConfigurationUI extends javax.swing.JFrame {

    /**
     * The Gmail username without "@gmail.com" (Google adds it) and its password; storeParameters
     * writes them to accounts.blk.
     */
    private String username;
    /**
     * Set only when OK is pressed; the constructor's arguments go straight into the text fields,
     * not here.
     */
    private String password;
    /**
     * Used only to read accounts.blk line by line.
     */
    private XML xml;

    public GoogleConfigurationUI(String username, String password) {
        xml = new XML();
        initComponents();
        jTextField1.setText(username);
        jPasswordField1.setText(password);
        setLocationRelativeTo(null);
        // Unlike the about and log windows, this one shows itself as soon as it is built.
        setVisible(true);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jPasswordField1 = new javax.swing.JPasswordField();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Google Configuration");

        jLabel1.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jLabel1.setText("Username:");

        jLabel2.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jLabel2.setText("@gmail.com");

        jLabel3.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jLabel3.setText("Password:");

        jButton1.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jButton1.setText("OK");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Both input fields are fixed at 150 pixels wide, and the labels share one column to their
        // left.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(18, 18, 18)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel1)
                    .add(jLabel3))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jTextField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 150, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jLabel2))
                    .add(jPasswordField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 150, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jButton1))
                .addContainerGap(18, Short.MAX_VALUE))
        );
        // BASELINE keeps each label's text level with the text in its field.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(21, 21, 21)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(jTextField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel3)
                    .add(jPasswordField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(jButton1)
                .addContainerGap(24, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Saves the username and password and closes the window.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        username = jTextField1.getText();
        // The password field gives a char array, which is turned into a String for writing.
        password = new String(jPasswordField1.getPassword());
        // Writes before closing, so the file is updated by the time the window goes away.
        storeParameters();
        dispose();
    }

    /**
     * Rewrites accounts.blk, replacing the username and password lines in the google section, or
     * appending a new google section, with the last_synchronization block that
     * Google.setSynchronizationDate fills, if there is none. Every line holds a tag, as
     * Blackbook.readAccounts needs.
     */
    private void storeParameters() {
        BufferedWriter out = null;
        try {
            // The whole file is read before FileWriter opens it, because opening truncates it. If
            // accounts.blk can't be read, the exception is logged and the file is left as it was.
            String file[] = xml.readFile("accounts.blk");
            out = new BufferedWriter(new FileWriter("accounts.blk"));
            // service is true while the lines just after a google opening tag are being copied;
            // present records whether any google section was seen.
            boolean service = false;
            boolean present = false;
            for (int i=0; i<file.length; i++) {
                // The tag is the text between the first "<" and the next ">"; for example,
                // "\t<username>x</username>" gives "username" and "</google>" gives "/google".
                String tag = file[i].split("<")[1].split(">")[0];
                if (tag.equals("google")) {
                    service = true;
                    present = true;
                    out.write(file[i]+"\n");
                } else if (tag.equals("username") && service) {
                    // Username and password lines are replaced only inside the google section; the
                    // same tags in other sections are copied unchanged.
                    out.write("\t<username>"+username+"</username>\n");
                } else if (tag.equals("password") && service) {
                    out.write("\t<password>"+password+"</password>\n");
                } else {
                    // Any other tag, including the closing "/google", ends the section, so later
                    // username or password lines are left alone.
                    service = false;
                    out.write(file[i]+"\n");
                }
            }
            // The new section carries an empty last_synchronization block so that its date fields
            // exist for later filling.
            if (!present) {
                out.write("<google>\n");
                out.write("\t<username>"+username+"</username>\n");
                out.write("\t<password>"+password+"</password>\n");
                out.write("\t<last_synchronization>\n");
                out.write("\t\t<year></year>\n\t\t<month></month>\n\t\t<day></day>\n");
                out.write("\t\t<hour></hour>\n\t\t<minutes></minutes>\n\t\t<seconds></seconds>\n");
                out.write("\t</last_synchronization>\n");
                out.write("</google>\n");
            }
        } catch (Exception ex) {
            Logger.getLogger(GoogleConfigurationUI.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(GoogleConfigurationUI.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPasswordField jPasswordField1;
    private javax.swing.JTextField jTextField1;
}
