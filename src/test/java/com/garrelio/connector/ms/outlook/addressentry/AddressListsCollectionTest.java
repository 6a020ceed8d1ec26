/*
 * Exercises accounts and the address book through one connection. The first account is found again
 * by its display name. Entries are added to the first address list, sorted, given members and MAPI
 * properties, then deleted, so the entry count returns to where it started. Finally, a contact
 * saved to the default Contacts folder is found in that list as an entry that links back to the
 * contact.
 */
package com.garrelio.connector.ms.outlook.addressentry;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.account.Account;
import com.garrelio.connector.ms.outlook.account.AccountsCollection;
import com.garrelio.connector.ms.outlook.contact.OutlookContact;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.util.Mapi;

import org.junit.Test;

public class AddressListsCollectionTest
{
  @Test
  public void accountsAndAddressEntriesAreReadAddedSortedAndLookedUpInTheAddressBook() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final AccountsCollection lAccounts = lOutlook.getAccounts();
    final Account lAccount = lAccounts.getItem(0);
    // The first account must be POP3, so this test needs a profile set up that way.
    assertTrue(lAccount.getAccountType().isPop3());
    assertEquals(lAccount.getSmtpAddress(), lAccounts.getItem(lAccount.getDisplayName()).getSmtpAddress());

    final AddressList lList = lOutlook.getAddressLists().getItem(0);
    // The list is fetched with getItem(0) yet reports index 1, so getIndex counts from 1.
    assertEquals(1, lList.getIndex());
    final AddressEntriesCollection lEntries = lList.getAddressEntries();
    final int lCount = lEntries.getCount();
    final AddressEntry lZed = lEntries.add("EX", "Zed", "/o=Org/cn=zed");
    // An added entry is counted only after update, and the count check below relies on this.
    lZed.update();
    lEntries.add("SMTP", "Abe", "abe@example.com").update();
    assertEquals(lCount + 2, lEntries.getCount());
    // Sorting by Name in descending order puts Zed before Abe; getFirst and getNext then walk that
    // order.
    lEntries.sort("Name", SortOrder.DESCENDING);
    assertEquals("Zed", lEntries.getFirst().getName());
    assertEquals("Abe", lEntries.getNext().getName());

    lZed.getMembers().add("SMTP", "Member", "member@example.com").update();
    assertEquals("Member", lEntries.getItem("Zed").getMembers().getItem(0).getName());
    lZed.displayDetails();
    // The SMTP address is written straight into the MAPI property, then read back through a fresh
    // lookup by name.
    lZed.setMapiProperty(Mapi.PR_SMTP_ADDRESS, "zed@example.com");
    assertEquals("zed@example.com", lEntries.getItem("Zed").getSmtpAddress());
    assertEquals("abe@example.com", lEntries.getItem("Abe").getSmtpAddress());
    // Only an entry of the Contacts address book carries a contact's id
    assertNull(lZed.getContact());
    lZed.delete();
    lEntries.getItem("Abe").delete();
    assertEquals(lCount, lEntries.getCount());

    final OutlookContact lContact = new OutlookContact(lOutlook.getDefaultFolder(FolderType.CONTACTS));
    lContact.setFullName("Eve Entry");
    lContact.setEmail1Address("eve@example.com");
    lContact.save();
    assertEquals(lContact.getItemId(), lList.getAddressEntries().getItem("Eve Entry").getContact().getItemId());
    lContact.delete();
    lOutlook.dispose();
  }
}
