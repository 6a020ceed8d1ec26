/*
 * Builds a distribution list in a fresh folder under Contacts, from a recipients collection and a
 * single recipient. After saving, it reads the list back to check its name, member count and
 * members by position. It then removes members one at a time and several at once. Deleting the
 * folder at the end removes the list with it.
 */
package com.garrelio.connector.ms.outlook.distlist;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;

import org.junit.Test;

public class OutlookDistributionListTest
{
  @Test
  public void membersAreAddedGotAndRemoved() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lFolder = new OutlookFolder(lOutlook.getDefaultFolder(FolderType.CONTACTS), "Lists " + System.nanoTime());
    final OutlookDistributionList lList = (OutlookDistributionList) lFolder.createItem(ItemType.DISTRIBUTION_LIST);
    lList.setDLName("Team");
    // The recipients of an unsaved mail serve only as a collection to pass to addMembers.
    final RecipientsCollection lRecipients = new OutlookMail(lOutlook).getRecipients();
    lRecipients.add("ann@example.com");
    lRecipients.add("bob@example.com");
    lList.addMembers(lRecipients);
    lList.addMember(lOutlook.createRecipient("carl@example.com"));
    lList.save();

    final OutlookDistributionList lRead = (OutlookDistributionList) lOutlook.getItem(lList.getItemId());
    assertEquals("Team", lRead.getDLName());
    assertEquals(3, lRead.getMemberCount());
    assertEquals("ann@example.com", lRead.getMember(0).getAddress());
    assertEquals("carl@example.com", lRead.getMember(2).getName());
    // getMember past the last position gives null rather than throwing.
    assertNull(lRead.getMember(3));
    lRead.removeMember(lOutlook.createRecipient("ann@example.com"));
    // After ann is removed, bob moves to position 0.
    assertEquals("bob@example.com", lRead.getMember(0).getName());
    // lRecipients still holds ann and bob, but ann is already gone, so this leaves only carl and a
    // count of 1.
    lRead.removeMembers(lRecipients);
    assertEquals(1, lRead.getMemberCount());
    lFolder.delete();
    lOutlook.dispose();
  }
}
