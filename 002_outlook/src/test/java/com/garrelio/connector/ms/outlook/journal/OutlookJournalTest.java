package com.garrelio.connector.ms.outlook.journal;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.recipient.JournalRecipientType;
import com.garrelio.connector.ms.outlook.recipient.OutlookJournalRecipient;

import java.util.Date;

import org.junit.Test;

public class OutlookJournalTest
{
  @Test
  public void journalEntriesKeepTypeStartDurationContactsAndAreTimed() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final Date lStart = new Date(1300000000000L);
    final OutlookJournal lNew = new OutlookJournal(lOutlook);
    lNew.setSubject("Call with Ada");
    lNew.setJournalType("Phone call");
    lNew.setStart(lStart);
    lNew.setDuration(30);
    ((OutlookJournalRecipient) lNew.getRecipients().add("Ada Lovelace")).setType(JournalRecipientType.ASSOCIATED_CONTACT);
    lNew.startTimer();
    lNew.stopTimer();
    lNew.save();

    final OutlookJournal lRead = (OutlookJournal) lOutlook.getItem(lNew.getItemId());
    assertEquals("Phone call", lRead.getJournalType());
    assertEquals(lStart, lRead.getStart());
    // The timer ran for less than a minute
    assertEquals(30, lRead.getDuration());
    final OutlookJournalRecipient lContact = (OutlookJournalRecipient) lRead.getRecipients().getItem(0);
    assertEquals("Ada Lovelace", lContact.getName());
    assertEquals(JournalRecipientType.ASSOCIATED_CONTACT, lContact.getType());
    lRead.delete();
    lOutlook.dispose();
  }
}
