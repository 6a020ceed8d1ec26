/**
 *
 * This class is the about window.
 */
public class AboutUI extends javax.swing.JFrame {

    /**
     * Builds the fixed layout and then centres the window on the screen. initComponents ends with
     * pack, so the size is known before centring. The constructor doesn't show the window, so the
     * caller must call setVisible.
     */
    public AboutUI() {
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();

        // Closing the window frees only this frame and leaves the rest of the program running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("About...");
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        jLabel1.setText("Blackbook 1.1");

        jLabel2.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jLabel2.setText("Keeps a Google calendar and the Outlook calendar in step.");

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
        // The second label, with 18 pixels on either side, sets the width; the title and the
        // button are centred within it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
            .add(layout.createSequentialGroup()
                .add(18, 18, 18)
                .add(jLabel2)
                .add(18, 18, 18))
            .add(jLabel1)
            .add(jButton1)
        );
        // The components stack top to bottom with fixed gaps, and the bottom gap is at least 24
        // pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(21, 21, 21)
                .add(jLabel1)
                .add(18, 18, 18)
                .add(jLabel2)
                .add(18, 18, 18)
                .add(jButton1)
                .addContainerGap(24, Short.MAX_VALUE))
        );

        pack();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // OK closes the window the same way the close box does.
        dispose();
    }
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
}
