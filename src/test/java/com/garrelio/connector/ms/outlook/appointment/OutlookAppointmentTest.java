/*
 * Saves an appointment and reads it back by item id to check that the start and busy status
 * survive. It then answers the appointment as a meeting. The test checks that the response points
 * back to the same appointment and sets its response status.
 */
package com.garrelio.connector.ms.outlook.appointment;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.meeting.MeetingResponse;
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
    final OutlookAppointment lNew = new OutlookAppointment(lOutlook);
    lNew.setStart(lStart);
    lNew.setBusyStatus(BusyStatus.OUT_OF_OFFICE);
    lNew.save();

    // The cast holds because getItem returns the stored item as an OutlookAppointment.
    final OutlookAppointment lRead = (OutlookAppointment) lOutlook.getItem(lNew.getItemId());
    assertEquals(lStart, lRead.getStart());
    assertEquals(BusyStatus.OUT_OF_OFFICE, lRead.getBusyStatus());

    final OutlookMeeting lResponse = lRead.respond(MeetingResponse.ACCEPTED);
    // The appointments are compared by entry id rather than as wrapper objects.
    assertEquals(lRead.getEntryId(), lResponse.getAssociatedAppointment(false).getEntryId());
    assertEquals(ResponseStatus.ACCEPTED, lRead.getResponseStatus());
    lRead.delete();
    lOutlook.dispose();
  }
}
