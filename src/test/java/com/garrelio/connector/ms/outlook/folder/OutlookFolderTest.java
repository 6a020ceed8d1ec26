/*
 * Finds folders by id, by a path starting at the store root, and by a path below that root. It
 * then creates a folder in the Inbox, copies it to Tasks, moves it to Drafts and removes it
 * through the Drafts collection. The copy gets a new id but keeps the description.
 */
package com.garrelio.connector.ms.outlook.folder;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;

import org.junit.Test;

public class OutlookFolderTest
{
  @Test
  public void foldersCanBeFoundAddedCopiedMovedAndDeleted() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lRoot = lOutlook.getRootPersonalFolder();
    // The root of the personal store has no parent.
    assertNull(lRoot.getParentFolder());
    assertEquals(lRoot.getFolderId(), ((OutlookFolder) lOutlook.getRootFolders().get(0)).getFolderId());
    final OutlookFolderID lInboxId = lOutlook.getDefaultFolderId(FolderType.INBOX);
    assertEquals("Inbox", lOutlook.getFolder(lInboxId).getName());
    // Paths join folder names with '/', starting at the store root's name; getPersonalFolder takes
    // paths below that root.
    assertEquals(lInboxId, lOutlook.getFolder(lRoot.getName() + "/Inbox").getFolderId());
    assertEquals(FolderStoreType.PST_FILE, lOutlook.getFolder(lInboxId).getStoreType());

    final String lName = "Folder " + System.nanoTime();
    final OutlookFolder lFolder = new OutlookFolder(lOutlook.getFolder(lInboxId), lName);
    lFolder.setDescription("kept");
    assertTrue(lFolder.canReadItems() && lFolder.canCreateItems() && lFolder.canDeleteItems());
    assertEquals("kept", lOutlook.getPersonalFolder("Inbox/" + lName).getDescription());
    final OutlookFolder lTasks = lOutlook.getDefaultFolder(FolderType.TASKS);
    final OutlookFolder lCopy = lFolder.copyTo(lTasks);
    assertEquals("kept", lTasks.getFolder(lName).getDescription());
    assertFalse(lCopy.getFolderId().equals(lFolder.getFolderId()));
    lCopy.delete();
    assertNull(lTasks.getFolder(lName));

    lFolder.moveTo(lOutlook.getDefaultFolder(FolderType.DRAFTS));
    assertNull(lOutlook.getPersonalFolder("Inbox/" + lName));
    final FoldersCollection lDrafts = lOutlook.getDefaultFolder(FolderType.DRAFTS).getFolders();
    int lCount = 0;
    // next is called in the loop's update clause, so the loop checks that iteration visits as many
    // folders as size reports.
    for (FoldersIterator i = lDrafts.iterator(); i.hasNext(); i.next())
    {
      lCount++;
    }
    assertEquals(lDrafts.size(), lCount);
    // The moved folder is expected to be the last one in Drafts, at index lCount - 1.
    assertEquals(lName, lDrafts.get(lCount - 1).getName());
    lDrafts.remove(lCount - 1);
    assertNull(lDrafts.get(lName));
    lOutlook.dispose();
  }
}
