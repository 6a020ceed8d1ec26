package com.garrelio.connector.ms.outlook;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Pop-up dialog to inform the user that he is using an evaluation version.
 *
 */
final class EvaluationDialog extends JFrame
{
  // Fields
  protected JButton okButton = new JButton("OK");
  protected JLabel messageLabel = new JLabel("This is a Java Outlook Connector evaluation version.");
  protected JLabel purchaseLabel = new JLabel("You can buy a full licence by contacting Northwind Labs :");
  protected JLabel urlLabel = new JLabel("http://www.northwind-labs.example/joc/buy/");
  protected JLabel emailLabel = new JLabel("sales@northwind-labs.example");


  /**
   * Standard constructor
   */
  public EvaluationDialog()
  {
    super();
    initComponents();
  }


  /**
   * Initializes the components of this dialog.
   */
  private void initComponents()
  {
    setTitle("Northwind Labs - Java Outlook Connector");

    // Closing disposes only this frame, so the host application keeps running after the user
    // dismisses the notice.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    addWindowListener(new WindowAdapter()
    {
      public final void windowClosing(final WindowEvent pWindowEvent)
      {
        // Window close and the OK button both go through closeWindow, so any change to closing
        // behaviour belongs in one place.
        closeWindow();
      }
    });

    // Create the main buttons panel
    final FlowLayout lButtonPanelLayout = new FlowLayout();
    lButtonPanelLayout.setAlignment(FlowLayout.CENTER);
    final JPanel lButtonsPanel = new JPanel(lButtonPanelLayout);

    // Configure the OK button
    lButtonsPanel.add(okButton);

    // Create the message labels panel
    messageLabel.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
    // Only the first label has top padding and only the last has bottom padding. The block gets 5
    // pixels above and below it and 10 on each side.
    purchaseLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
    urlLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
    emailLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 5, 10));
    // The URL and e-mail lines are only coloured. They have no listeners, so clicking them does
    // nothing.
    urlLabel.setForeground(Color.blue);
    emailLabel.setForeground(Color.blue);

    // Create the page center panel
    final JPanel lMessagesPanel = new JPanel(new GridLayout(4, 1));
    // GridLayout gives each of the four rows the same height. The order of these add calls is the
    // order of the lines on screen.
    lMessagesPanel.add(messageLabel);
    lMessagesPanel.add(purchaseLabel);
    lMessagesPanel.add(urlLabel);
    lMessagesPanel.add(emailLabel);

    // Create the inner page panel
    final JPanel lPagePanel = new JPanel(new BorderLayout());
    lPagePanel.add(BorderLayout.CENTER, lMessagesPanel);
    lPagePanel.add(BorderLayout.SOUTH, lButtonsPanel);

    // Set the content of this dialog
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(BorderLayout.CENTER, lPagePanel);

    // Set the default sizes
    setDefaultSize();

    // Center the dialog box on screen
    centerOnScreen();

    okButton.addActionListener(new ActionListener()
    {
      public final void actionPerformed(ActionEvent pActionEvent)
      {
        onOkClicked();
      }
    });
  }


  /**
   * Centers this dialog box on screen.
   */
  protected final void centerOnScreen()
  {
    // This centers on the current bounds, so the size must be set first. For a 1280x1024 screen
    // and the 400x170 default, the frame lands at (440, 427). A frame larger than the screen gets
    // negative coordinates.
    final Dimension lDimension = getToolkit().getScreenSize();
    final Rectangle lFrameRectangle = getBounds();
    setLocation((lDimension.width - lFrameRectangle.width) / 2,
                (lDimension.height - lFrameRectangle.height) / 2);

    requestFocus();
  }


  /**
   * Sets the default size of this window
   */
  protected final void setDefaultSize()
  {
    // Every label must fit in 400x170, because the layout is never packed.
    setSize(400, 170);
  }


  /**
   * Closes this window.
   */
  protected final void closeWindow()
  {
    dispose();
  }


  /**
   * Handles the clicking of the OK button.
   */
  protected final void onOkClicked()
  {
    closeWindow();
  }


  /**
   * Shows a swing dialog in which information about the Java Outlook Connector
   * evaluation version is displayed
   *
   */
  public static final void showDialog(final boolean pEvaluationExpired)
  {
    final EvaluationDialog lDialog = new EvaluationDialog();

    // Only the first line is replaced. The purchase and contact lines stay the same in both cases.
    if (pEvaluationExpired)
    {
      lDialog.messageLabel.setText("The evaluation period of Java Outlook Connector has ended.");
      lDialog.messageLabel.setForeground(Color.red);
    }

    // A JFrame is not modal, so this returns at once. The expired text must be set before the
    // frame is shown.
    lDialog.setVisible(true);
  }

}
