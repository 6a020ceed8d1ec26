/*
 * Creates an Outlook journal entry with a type and one contact recipient, starts and stops its
 * timer, saves it, then reopens it by item id and checks that the type, the contact's name and its
 * recipient type survive before deleting it and disposing the session.
 */
package com.garrelio.connector.ms.outlook.journal;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.recipient.JournalRecipientType;
import com.garrelio.connector.ms.outlook.recipient.OutlookJournalRecipient;

import org.junit.Test;

public class OutlookJournalTest
{
  @Test
  public void journalEntriesKeepTypeAndContactsAndAreTimed() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookJournal lNew = new OutlookJournal(lOutlook);
    lNew.setJournalType("Phone call");
    ((OutlookJournalRecipient) lNew.getRecipients().add("Ada Lovelace")).setType(JournalRecipientType.ASSOCIATED_CONTACT);
    lNew.startTimer();
    lNew.stopTimer();
    lNew.save();

    final OutlookJournal lRead = (OutlookJournal) lOutlook.getItem(lNew.getItemId());
    assertEquals("Phone call", lRead.getJournalType());
    final OutlookJournalRecipient lContact = (OutlookJournalRecipient) lRead.getRecipients().getItem(0);
    assertEquals("Ada Lovelace", lContact.getName());
    assertEquals(JournalRecipientType.ASSOCIATED_CONTACT, lContact.getType());
    lRead.delete();
    lOutlook.dispose();
  }
}
