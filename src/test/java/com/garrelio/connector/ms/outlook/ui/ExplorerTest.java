/*
 * Exercises the window objects: an explorer opened on the Inbox with its panes and folder
 * selection, an inspector that saves the mail it shows on close, Outlook Bar groups and shortcuts,
 * and folder views and form publishing. Each test closes the windows and removes the groups it
 * adds, and checks that the collection counts return to where they started.
 */
package com.garrelio.connector.ms.outlook.ui;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;

import java.io.File;
import java.util.Iterator;

import org.junit.Test;

public class ExplorerTest
{
  @Test
  public void explorersAndInspectorsShowFoldersAndItems() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lInbox = lOutlook.getDefaultFolder(FolderType.INBOX);
    final ExplorersCollection lExplorers = lOutlook.getExplorers();
    final int lCount = lExplorers.getCount();
    final Explorer lExplorer = lExplorers.add(lInbox);
    // lCount is read before add, so index lCount is the new explorer; indexes here run from 0.
    assertEquals(lInbox.getFolderId(), lExplorers.getItem(lCount).getCurrentFolder().getFolderId());
    lExplorer.showPane(Pane.PREVIEW, true);
    assertTrue(lExplorer.isPaneVisible(Pane.PREVIEW));
    assertFalse(lExplorer.isPaneVisible(Pane.OUTLOOK_BAR));
    lExplorer.getPanes().getOutlookBarPane().setVisible(true);
    assertTrue(lExplorer.isPaneVisible(Pane.OUTLOOK_BAR));
    assertEquals(0, lExplorer.getSelection().getCount());
    lExplorer.selectFolder(lInbox);
    assertTrue(lExplorer.isFolderSelected(lInbox));
    lExplorer.deselectFolder(lInbox);
    assertFalse(lExplorer.isFolderSelected(lInbox));
    lExplorer.close();
    // Closing the explorer removes it from the collection, bringing the count back to lCount.
    assertEquals(lCount, lExplorers.getCount());

    final OutlookMail lMail = new OutlookMail(lInbox);
    lMail.setSubject("inspected");
    final InspectorsCollection lInspectors = lOutlook.getInspectors();
    final Inspector lInspector = lInspectors.add(lMail);
    assertEquals("inspected", ((OutlookMail) lInspectors.getItem(0).getCurrentItem()).getSubject());
    // The count of 1 assumes no other inspector was open when the test began.
    assertEquals(1, lInspectors.getCount());
    lMail.getInspector().showFormPage("General");
    lInspector.close(InspectorClose.SAVE);
    assertEquals(0, lInspectors.getCount());
    // Closing with SAVE writes the unsaved mail, so it can then be found by its item id.
    assertEquals("inspected", ((OutlookMail) lOutlook.getItem(lMail.getItemId())).getSubject());
    lMail.delete();
    lOutlook.dispose();
  }


  @Test
  public void theOutlookBarKeepsGroupsAndShortcuts() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lInbox = lOutlook.getDefaultFolder(FolderType.INBOX);
    final Explorer lExplorer = lInbox.getExplorer();
    final OutlookBarGroupsCollection lGroups = lExplorer.getPanes().getOutlookBarPane().getContents().getGroups();
    final int lCount = lGroups.getCount();
    final OutlookBarShortcutsCollection lShortcuts = lGroups.add("Group").getShortcuts();
    lGroups.add("Last");
    lShortcuts.add(lInbox, "Mail");
    lShortcuts.add(new File("notes.txt"), "Notes");
    // Shortcut 0 is the Inbox and 1 the file, whose target reads back as its absolute path.
    assertEquals(lInbox.getFolderId(), lShortcuts.getItem(0).getTargetAsFolder().getFolderId());
    assertEquals(new File("notes.txt").getAbsolutePath(), lShortcuts.getItem(1).getTargetAsPath());
    lShortcuts.remove(0);
    final Iterator lIterator = lShortcuts.iterator();
    assertEquals("Notes", ((OutlookBarShortcut) lIterator.next()).getName());
    assertFalse(lIterator.hasNext());
    // Positions count from 0, as indexes do
    lShortcuts.add(lInbox, "First", 0);
    assertEquals("First", lShortcuts.getItem(0).getName());
    // With lCount groups at the start, Group sits at lCount and Last at lCount + 1; removing index
    // lCount drops Group and shifts Last down, and the second removal restores the count.
    lGroups.remove(lCount);
    assertEquals("Last", lGroups.getItem(lCount).getName());
    lGroups.remove(lCount);
    assertEquals(lCount, lGroups.getCount());
    lExplorer.close();
    lOutlook.dispose();
  }


  @Test
  public void viewsAreAppliedCopiedAndResetAndFormsPublished() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lFolder = new OutlookFolder(lOutlook.getDefaultFolder(FolderType.INBOX), "Views " + System.nanoTime());
    final ViewsCollection lViews = lFolder.getViews();
    final View lView = lViews.add("Mine", ViewType.TABLE_VIEW);
    lView.setXML("<view/>");
    lView.save();
    final View lCopy = lView.copy("Copy", ViewSaveOption.THIS_FOLDER_ONLY_ME);
    lView.reset();
    // Index 1 is the copy, which kept the XML and got its save option because it was made before
    // lView was reset.
    assertEquals("<view/>", lViews.getItem(1).getXML());
    assertEquals(ViewSaveOption.THIS_FOLDER_ONLY_ME, lViews.getItem(1).getSaveOption());
    lCopy.apply();
    assertEquals("Copy", lFolder.getCurrentView().getName());
    final Explorer lExplorer = lOutlook.getExplorers().add(lFolder);
    lExplorer.setCurrentView(lView);
    assertEquals("Mine", lExplorer.getCurrentView().getName());
    lExplorer.close();
    lViews.remove(1);
    // Removing the copy leaves Mine at index 0.
    assertEquals("Mine", lViews.getItem(0).getName());

    final OutlookMail lMail = new OutlookMail(lFolder);
    final FormDescription lForm = lMail.getFormDescription();
    lForm.setName("Order");
    lForm.publishForm(FormRegistry.FOLDER_REGISTRY, lFolder);
    // The published form's message class is IPM.Note followed by the form name, so Order gives
    // IPM.Note.Order.
    assertEquals("IPM.Note.Order", lMail.getFormDescription().getMessageClass());
    lFolder.delete();
    lOutlook.dispose();
  }
}
