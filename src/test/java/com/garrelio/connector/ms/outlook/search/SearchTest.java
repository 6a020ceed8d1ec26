/*
 * Saves three mails into a fresh Inbox subfolder and its child Sub, then starts an Outlook
 * AdvancedSearch on the application over that folder and its subfolders and wraps the result in
 * Search. It checks that the tag and subfolder flag come back and that only the two mails with the
 * subject wanted are found, one from each folder.
 */
package com.garrelio.connector.ms.outlook.search;

import static org.junit.Assert.*;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;

import java.util.Iterator;

import org.junit.Test;

public class SearchTest
{
  @Test
  public void aSearchFindsTheItemsOfAFolderAndItsSubfolders() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lFolder = new OutlookFolder(lOutlook.getDefaultFolder(FolderType.INBOX), "Search " + System.nanoTime());
    // lFolder appears twice, so it gets wanted and other while Sub gets the second wanted.
    final OutlookFolder[] lFolders = {lFolder, new OutlookFolder(lFolder, "Sub"), lFolder};
    final String[] lSubjects = {"wanted", "wanted", "other"};
    for (int i = 0; i < lFolders.length; i++)
    {
      final OutlookMail lMail = new OutlookMail(lFolders[i]);
      lMail.setSubject(lSubjects[i]);
      lMail.save();
    }

    // The connector wraps a search that the caller starts on the application
    final Dispatch lApplication = lOutlook.getApplicationDispatch();
    // The arguments follow AdvancedSearch's order: scope, filter, whether to search subfolders,
    // and tag; the scope is the folder name in single quotes.
    final Search lSearch = new Search(lApplication.invokeMethod("AdvancedSearch", new Variant[]{
        ComUtil.createVariant(lApplication, "'" + lFolder.getName() + "'"),
        ComUtil.createVariant(lApplication, "urn:schemas:httpmail:subject = 'wanted'"),
        ComUtil.createVariant(lApplication, true), ComUtil.createVariant(lApplication, "mine")}).getDispatch());
    assertEquals("mine", lSearch.getTag());
    assertTrue(lSearch.isSearchSubFolders());
    final ResultsCollection lResults = lSearch.getResults();
    assertEquals(2, lResults.getCount());
    int lCount = 0;
    for (Iterator i = lResults.iterator(); i.hasNext(); lCount++)
    {
      assertEquals("wanted", ((OutlookMail) i.next()).getSubject());
    }
    assertEquals(2, lCount);
    assertNotNull(lResults.getItem(1));
    // Result indexes start at 0: with two results, 1 is the last and 2 gives null.
    assertNull(lResults.getItem(2));
    lSearch.stop();
    lFolder.delete();
    lOutlook.dispose();
  }
}
