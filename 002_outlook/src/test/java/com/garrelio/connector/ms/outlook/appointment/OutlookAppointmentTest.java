package com.garrelio.connector.ms.outlook.appointment;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.meeting.MeetingResponse;
import com.garrelio.connector.ms.outlook.meeting.MeetingStatus;
import com.garrelio.connector.ms.outlook.meeting.OutlookMeeting;

import java.util.Date;

import org.junit.Test;

public class OutlookAppointmentTest
{
  @Test
  public void appointmentsKeepWhatIsSetAndMeetingsAreAnswered() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final Date lStart = new Date(1300000000000L);
    final Date lEnd = new Date(1300003600000L);
    final OutlookAppointment lNew = new OutlookAppointment(lOutlook);
    lNew.setSubject("Review");
    lNew.setBody("Agenda");
    lNew.setStart(lStart);
    lNew.setEnd(lEnd);
    lNew.setAllDayEvent(true);
    lNew.setLocation("Room 2");
    lNew.setBusyStatus(BusyStatus.OUT_OF_OFFICE);
    lNew.setBillingInformation("2010-03-05");
    lNew.save();

    final OutlookAppointment lRead = (OutlookAppointment) lOutlook.getItem(lNew.getItemId());
    assertEquals("Review", lRead.getSubject());
    assertEquals("Agenda", lRead.getBody());
    assertEquals(lStart, lRead.getStart());
    assertEquals(lEnd, lRead.getEnd());
    assertTrue(lRead.isAllDayEvent());
    assertEquals("Room 2", lRead.getLocation());
    assertEquals(BusyStatus.OUT_OF_OFFICE, lRead.getBusyStatus());
    assertEquals("2010-03-05", lRead.getBillingInformation());
    assertFalse(lRead.getLastModificationTime().before(lRead.getCreationTime()));

    lRead.setMeetingStatus(MeetingStatus.MEETING);
    final OutlookMeeting lResponse = lRead.respond(MeetingResponse.ACCEPTED);
    assertEquals(lRead.getEntryId(), lResponse.getAssociatedAppointment(false).getEntryId());
    assertEquals(ResponseStatus.ACCEPTED, lRead.getResponseStatus());
    lRead.delete();
    lOutlook.dispose();
  }
}
