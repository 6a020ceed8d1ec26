/*
 * Links two saved contacts to an unsaved mail. Iterating a freshly fetched links collection gives
 * the links in the order they were added, with matching names and target items. One link is then
 * removed by index and the other by name. A new mail has no conflicts.
 */
package com.garrelio.connector.ms.outlook.item;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.contact.OutlookContact;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;

import java.util.Iterator;

import org.junit.Test;

public class LinksCollectionTest
{
  @Test
  public void linksAreAddedIteratedAndRemovedAndConflictsIterated() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lFolder = new OutlookFolder(lOutlook.getDefaultFolder(FolderType.CONTACTS), "Links " + System.nanoTime());
    final OutlookContact[] lContacts = {new OutlookContact(lFolder), new OutlookContact(lFolder)};
    final OutlookMail lMail = new OutlookMail(lFolder);
    final LinksCollection lLinks = lMail.getLinks();
    for (int i = 0; i < lContacts.length; i++)
    {
      lContacts[i].setFullName("Contact " + i);
      // Each contact is saved before it is linked, and the link's item later resolves back to that
      // contact's entry id.
      lContacts[i].save();
      lLinks.add(lContacts[i]);
    }
    int lCount = 0;
    // lCount is advanced in the update clause, so it indexes the contact that matches each link.
    for (Iterator i = lMail.getLinks().iterator(); i.hasNext(); lCount++)
    {
      final OutlookLink lLink = (OutlookLink) i.next();
      assertEquals("Contact " + lCount, lLink.getName());
      assertEquals(lContacts[lCount].getEntryId(), lLink.getItem().getEntryId());
    }
    assertEquals(2, lCount);
    lLinks.remove(0);
    assertEquals("Contact 1", lLinks.getItem(0).getName());
    // After remove(0), the remaining link is at index 0 and is removed by its name.
    lLinks.remove("Contact 1");
    assertEquals(0, lLinks.getCount());

    assertEquals(0, lMail.getConflicts().getCount());
    lFolder.delete();
    lOutlook.dispose();
  }
}
