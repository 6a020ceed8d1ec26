/*
 * Writes named MAPI properties of five Java types onto a saved appointment and reads each back,
 * deletes one, and sets a subject prefix and an attachment content id through raw property access.
 * It then checks features read through MAPI: the colour label, the global appointment id a meeting
 * response keeps, and the sender address of a meeting, mail and post whose sender is an Exchange
 * entry. Finally an unknown entry id opens no address book entry.
 */
package com.garrelio.connector.ms.outlook.util;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.addressentry.AddressEntry;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.attachment.OutlookAttachment;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.meeting.MeetingResponse;
import com.garrelio.connector.ms.outlook.meeting.MeetingStatus;
import com.garrelio.connector.ms.outlook.meeting.OutlookMeeting;
import com.garrelio.connector.ms.outlook.post.OutlookPost;

import java.io.File;
import java.util.Date;

import org.junit.Test;

public class MapiTest
{
  @Test
  public void itemsKeepMapiPropertiesOfEachTypeAndReadTheirFeaturesThroughThem() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookAppointment lItem = new OutlookAppointment(lOutlook);
    lItem.setSubject("Mapi");
    lItem.save();
    final Object[] lValues = {Integer.valueOf(7), "text", new Date(1300000000000L), Double.valueOf(2.5), Boolean.TRUE};
    for (int i = 0; i < lValues.length; i++)
    {
      // Each value goes under its own id, 0x8100 to 0x8104, so index i and id 0x8100 + i stay
      // paired in the read loop.
      lItem.setMapiProperty(Mapi.MAPIPROPSETID7, 0x8100 + i, lValues[i]);
    }
    for (int i = 0; i < lValues.length; i++)
    {
      assertEquals(lValues[i], lItem.getMapiProperty(Mapi.MAPIPROPSETID7, 0x8100 + i));
    }
    lItem.deleteMapiProperty(Mapi.MAPIPROPSETID7, 0x8101);
    // 0x8101 held the string; once deleted, reading it gives null.
    assertNull(lItem.getMapiProperty(Mapi.MAPIPROPSETID7, 0x8101));
    lItem.setMapiProperty(Mapi.PR_SUBJECT_PREFIX, "Re: ");
    assertEquals("Re: ", Mapi.getMapiProp(lItem).getProperty(Mapi.PR_SUBJECT_PREFIX).getString());
    final File lFile = File.createTempFile("mapi", ".txt");
    final OutlookAttachment lAttachment = lItem.getAttachments().add(lFile);
    // PR_ATTACH_CONTENT_ID, written as Unicode and read as an 8-bit string
    Mapi.getMapiProp(lAttachment).setProperty(0x3712001F,
                                              Mapi.createPropertyValue(lAttachment.getDispatch().getComManager(), "logo"));
    assertEquals("logo", lAttachment.getContentId());
    lFile.delete();

    // An appointment with no label set reports -1.
    assertEquals(-1, lItem.getColorLabel());
    lItem.setColorLabel(3);
    assertEquals(3, lItem.getColorLabel());
    final String lGlobalId = lItem.getGlobalAppointmentId();
    // A fixed 32-digit prefix followed by 80 uppercase hex digits; the id itself is the failure
    // message.
    assertTrue(lGlobalId, lGlobalId.matches("040000008200E00074C5B7101A82E008[0-9A-F]{80}"));
    lItem.setMeetingStatus(MeetingStatus.MEETING);
    // A response to the meeting carries the same global id as the appointment.
    assertEquals(lGlobalId, lItem.respond(MeetingResponse.ACCEPTED).getGlobalAppointmentId());

    // An Exchange sender whose address book entry has no SMTP address: the raw address stands
    final AddressEntry lBob = lOutlook.getAddressLists().getItem(0).getAddressEntries().add("EX", "Bob", "/o=Org/cn=bob");
    lBob.update();
    final OutlookItem[] lReceived = {lItem.respond(MeetingResponse.ACCEPTED), new OutlookMail(lOutlook),
                                     lOutlook.getDefaultFolder(FolderType.INBOX).createItem(ItemType.POST)};
    for (int i = 0; i < lReceived.length; i++)
    {
      // All three MAPI sender properties are set so that each item kind sees the same Exchange
      // sender.
      lReceived[i].setMapiProperty(Mapi.PR_SENDER_ADDRTYPE, "EX");
      lReceived[i].setMapiProperty(Mapi.PR_SENDER_EMAIL_ADDRESS, "/o=Org/cn=bob");
      lReceived[i].setMapiProperty(Mapi.PR_SENDER_ENTRYID, lBob.getId());
    }
    assertEquals("/o=Org/cn=bob", ((OutlookMeeting) lReceived[0]).getSenderAddress());
    assertEquals("/o=Org/cn=bob", ((OutlookMail) lReceived[1]).getSenderAddress());
    assertEquals("/o=Org/cn=bob", ((OutlookPost) lReceived[2]).getSenderAddress());
    lBob.delete();
    lItem.delete();
    assertNull(Mapi.getMapiSession(lOutlook).openAddressBookEntry("00"));
    lOutlook.dispose();
  }
}
