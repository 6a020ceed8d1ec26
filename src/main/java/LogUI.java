/*
 * Shows the log file's contents in a read-only, scrolling text area. The text is loaded once, in
 * the constructor, so lines logged after the window opens don't appear until a new window is
 * built.
 */
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 *
 * This class is the window that shows the log file.
 */
public class LogUI extends javax.swing.JFrame {

    /**
     * Throws FileNotFoundException while nothing has been logged yet.
     */
    public LogUI() throws FileNotFoundException, IOException {
        initComponents();
        FileReader in = new FileReader(Log.FILE);
        // read replaces whatever the text area held with the whole file.
        jTextArea1.read(in, null);
        in.close();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Log");

        jTextArea1.setEditable(false);
        // The area's 20 rows and 60 columns fix the packed size, so the loaded text scrolls
        // instead of growing the window.
        jTextArea1.setColumns(60);
        jTextArea1.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jTextArea1.setRows(20);
        jScrollPane1.setViewportView(jTextArea1);

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Container gaps give default margins around the scroll pane on every side.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane1)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane1)
                .addContainerGap())
        );

        pack();
    }
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea1;
}
