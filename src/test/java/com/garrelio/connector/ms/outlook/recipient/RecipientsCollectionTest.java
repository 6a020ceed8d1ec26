/*
 * Checks that the recipients collection of each item kind hands out recipients of the matching
 * class, mail, meeting, task or journal, each with its own type values. For mail it covers
 * resolving, lookup by name and index, tracking status and removal; it ends with a recipient made
 * straight from the session, looked up again by entry id, and the current user.
 */
package com.garrelio.connector.ms.outlook.recipient;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.journal.OutlookJournal;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.task.OutlookTask;

import java.util.Iterator;

import org.junit.Test;

public class RecipientsCollectionTest
{
  @Test
  public void recipientsAreAddedResolvedAndRemovedWithTheirItemsTypes() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final RecipientsCollection lRecipients = new OutlookMail(lOutlook).getRecipients();
    final OutlookMailRecipient lAnn = (OutlookMailRecipient) lRecipients.add("ann@example.com");
    ((OutlookMailRecipient) lRecipients.add("Bob")).setType(MailRecipientType.CC);
    assertFalse(lAnn.isResolved());
    // resolveAll returns false here even though ann resolves, so false does not mean nothing was
    // resolved; Bob is only a bare name.
    assertFalse(lRecipients.resolveAll());
    assertTrue(lAnn.isResolved());
    assertEquals("ann@example.com", lAnn.getAddressEntry().getAddress());
    assertEquals(MailRecipientType.CC, ((OutlookMailRecipient) lRecipients.getItem("Bob")).getType());
    final Iterator lAll = lRecipients.iterator();
    assertEquals(MailRecipientType.TO, ((OutlookMailRecipient) lAll.next()).getType());
    // getIndex counts from 1, so the second recipient reports 2, while getItem takes indexes from
    // 0.
    assertEquals(2, ((OutlookRecipient) lAll.next()).getIndex());
    lAnn.setTrackingStatus(TrackingStatus.READ);
    assertEquals(TrackingStatus.READ, lRecipients.getItem(0).getTrackingStatus());
    lRecipients.remove(0);
    // Removing index 0 drops ann, so Bob moves up to index 0.
    assertEquals("Bob", lRecipients.getItem(0).getName());
    lRecipients.getItem(0).delete();
    assertEquals(0, lRecipients.getCount());

    final OutlookMeetingRecipient lRoom =
        (OutlookMeetingRecipient) new OutlookAppointment(lOutlook).getRecipients().add("room@example.com");
    lRoom.setType(MeetingRecipientType.RESOURCE);
    assertEquals(MeetingRecipientType.RESOURCE, lRoom.getType());
    final OutlookTaskRecipient lBoss = (OutlookTaskRecipient) new OutlookTask(lOutlook).getRecipients().add("boss@example.com");
    lBoss.setType(TaskRecipientType.FINAL_STATUS);
    assertEquals(TaskRecipientType.FINAL_STATUS, lBoss.getType());
    final OutlookJournal lJournal = new OutlookJournal(lOutlook);
    assertEquals(JournalRecipientType.ASSOCIATED_CONTACT,
                 ((OutlookJournalRecipient) lJournal.getRecipients().add("Dee")).getType());

    final OutlookRecipient lCarl = lOutlook.createRecipient("carl@example.com");
    assertTrue(lCarl.resolve());
    assertEquals("carl@example.com", lOutlook.getRecipientFromID(lCarl.getEntryId()).getAddress());
    // An entry id that names no recipient gives null rather than an exception.
    assertNull(lOutlook.getRecipientFromID("00"));
    assertEquals(System.getProperty("user.name"), lOutlook.getCurrentUser().getName());
    lOutlook.dispose();
  }
}
