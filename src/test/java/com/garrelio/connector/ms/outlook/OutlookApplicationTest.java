/*
 * Runs one Outlook connection through its application-level calls: adding and removing PST stores,
 * default and shared folders, saving and reopening an .oft template, and reading the active
 * window. The steps must run in this order. The template is saved from a draft before it is
 * opened. The inbox is displayed before the active window is read as an Explorer. The mail is
 * displayed before the active window is read as an Inspector.
 */
package com.garrelio.connector.ms.outlook;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.folder.FolderStoreType;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.ui.Explorer;
import com.garrelio.connector.ms.outlook.ui.Inspector;

import java.io.File;

import org.junit.Test;

public class OutlookApplicationTest
{
  @Test
  public void storesTemplatesAndTheActiveWindows() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    // System.nanoTime gives each run a store name that no earlier run left behind, so getFolder
    // finds only this run's stores.
    final String lName = "Store " + System.nanoTime();
    lOutlook.addStore(new File(lName + ".pst"));
    lOutlook.addStore(new File(lName + "u.pst"), StoreType.UNICODE);
    final OutlookFolder lStore = lOutlook.getFolder(lName);
    assertEquals(FolderStoreType.PST_FILE, lStore.getStoreType());
    assertEquals(new File(lName + ".pst").getAbsolutePath(), lStore.getStorePath());
    lOutlook.removeStore(lStore);
    lOutlook.removeStore(lOutlook.getFolder(lName + "u"));
    assertNull(lOutlook.getFolder(lName));
    assertNull(lOutlook.getFolder(lName + "u"));

    final OutlookFolder lDrafts = lOutlook.getDefaultFolder(FolderType.DRAFTS);
    // The current user's shared drafts folder resolves to the same folder id as the default drafts
    // folder.
    assertEquals(lDrafts.getFolderId(), lOutlook.getSharedDefaultFolder(lOutlook.getCurrentUser(), FolderType.DRAFTS).getFolderId());
    assertNull(lOutlook.pickFolder());
    assertFalse(lOutlook.isOffline());
    lOutlook.dial();

    final OutlookMail lMail = new OutlookMail(lDrafts);
    lMail.setSubject("template");
    final File lTemplate = new File(lName + ".oft");
    lMail.saveAs(lTemplate.getAbsolutePath());
    assertEquals("template", ((OutlookMail) lOutlook.createItemFromTemplate(lTemplate)).getSubject());
    final OutlookFolder lInbox = lOutlook.getDefaultFolder(FolderType.INBOX);
    assertEquals(lInbox.getFolderId(), lOutlook.createItemFromTemplate(lTemplate, lInbox).getParentFolder().getFolderId());
    lTemplate.delete();

    // Before anything is displayed, there is no active window.
    assertNull(lOutlook.getActiveWindow());
    lInbox.display();
    assertEquals(lInbox.getFolderId(), ((Explorer) lOutlook.getActiveWindow()).getCurrentFolder().getFolderId());
    lMail.display();
    assertEquals("template", ((OutlookMail) ((Inspector) lOutlook.getActiveWindow()).getCurrentItem()).getSubject());
    // After quitApplication no explorer remains, and dispose is still called last.
    lOutlook.quitApplication();
    assertNull(lOutlook.getActiveExplorer());
    lOutlook.dispose();
  }
}
