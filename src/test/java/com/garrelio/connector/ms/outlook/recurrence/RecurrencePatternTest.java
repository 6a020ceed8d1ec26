/*
 * Builds an appointment recurring every two weeks on Monday and Thursday for ten occurrences,
 * saves it and checks the pattern reads back unchanged from a reopened copy. Editing and saving
 * one occurrence turns it into an exception that keeps its original date, and clearing the pattern
 * makes the master non-recurring. A monthly task pattern ending a year later is then set, checked
 * and cleared the same way.
 */
package com.garrelio.connector.ms.outlook.recurrence;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.task.OutlookTask;

import java.time.ZoneId;
import java.util.Date;

import org.junit.Test;

public class RecurrencePatternTest
{
  /**
   * Milliseconds in a day: 24 × 60 × 60 × 1000.
   */
  private static final long DAY = 86400000L;


  @Test
  public void appointmentsAndTasksRecurWithOccurrencesAndExceptions() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final Date lMonday = new Date(1300093200000L);
    // 3 × 86,400,000 = 259,200,000 ms after the start, the first Thursday the pattern reaches.
    final Date lThursday = new Date(lMonday.getTime() + 3 * DAY);
    final OutlookAppointment lNew = new OutlookAppointment(lOutlook);
    lNew.setSubject("Stand-up");
    lNew.setStart(lMonday);
    // 900,000 ms makes a 15-minute appointment.
    lNew.setEnd(new Date(lMonday.getTime() + 900000L));
    final RecurrencePattern lNewPattern = lNew.getRecurrencePattern();
    lNewPattern.setRecurrenceType(RecurrenceType.RECURS_WEEKLY);
    lNewPattern.setInterval(2);
    lNewPattern.setDayOfWeekMask(RecurrencePattern.DAY_MONDAY | RecurrencePattern.DAY_THURSDAY);
    lNewPattern.setOccurrences(10);
    lNew.save();

    final OutlookAppointment lRead = (OutlookAppointment) lOutlook.getItem(lNew.getItemId());
    assertTrue(lRead.isRecurring());
    assertEquals(RecurrenceState.MASTER, lRead.getRecurrenceState());
    final RecurrencePattern lPattern = lRead.getRecurrencePattern();
    assertEquals(RecurrenceType.RECURS_WEEKLY, lPattern.getRecurrenceType());
    assertEquals(2, lPattern.getInterval());
    // The combined day mask must read back as 0x12, the same bits setDayOfWeekMask received.
    assertEquals(0x12, lPattern.getDayOfWeekMask());
    assertEquals(10, lPattern.getOccurrences());
    assertFalse(lPattern.hasNoEndDate());

    final OutlookAppointment lOccurrence = lPattern.getOccurrence(lThursday);
    assertEquals(RecurrenceState.OCCURRENCE, lOccurrence.getRecurrenceState());
    assertEquals("Stand-up", lOccurrence.getSubject());
    lOccurrence.setLocation("Room 3");
    lOccurrence.save();
    // The exception exists only once the changed occurrence is saved, so it is read from the
    // pattern afterwards.
    final RecurrenceException lException = lPattern.getExceptions().getItem(0);
    assertEquals(lThursday, lException.getOriginalDate());
    assertFalse(lException.isDeleted());
    assertEquals("Room 3", lException.getAppointmentItem().getLocation());
    assertEquals(RecurrenceState.EXCEPTION, lException.getAppointmentItem().getRecurrenceState());
    lRead.clearRecurrencePattern();
    assertEquals(RecurrenceState.NOT_RECURRING, lRead.getRecurrenceState());

    final OutlookTask lTask = new OutlookTask(lOutlook);
    lTask.setStartDate(lMonday);
    final RecurrencePattern lMonthly = lTask.getRecurrencePattern();
    lMonthly.setRecurrenceType(RecurrenceType.RECURS_MONTHLY);
    lMonthly.setDayOfMonth(15);
    lMonthly.setPatternEndDate(new Date(lMonday.getTime() + 365 * DAY));
    lTask.save();
    assertTrue(lTask.isRecurring());
    assertEquals(15, lTask.getRecurrencePattern().getDayOfMonth());
    // The pattern starts on the day the task starts, at midnight
    final ZoneId lZone = ZoneId.systemDefault();
    // Converts the start to its local date in the system zone and back to that day's first
    // instant, so the check holds in any time zone.
    assertEquals(lMonday.toInstant().atZone(lZone).toLocalDate().atStartOfDay(lZone).toInstant(),
                 lTask.getRecurrencePattern().getPatternStartDate().toInstant());
    lTask.clearRecurrencePattern();
    assertFalse(lTask.isRecurring());
    lTask.delete();
    lRead.delete();
    lOutlook.dispose();
  }
}
