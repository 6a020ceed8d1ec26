/*
 * Saves a task with a reminder at a fixed time, finds its reminder among the session's reminders
 * and checks caption and next date, then snoozes it and dismisses it, after which the reminder is
 * gone and the task no longer has its reminder set.
 */
package com.garrelio.connector.ms.outlook.reminder;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.task.OutlookTask;

import java.util.Date;
import java.util.Iterator;

import org.junit.Test;

public class RemindersCollectionTest
{
  /**
   * Scans every reminder of the session and matches by the entry id of the reminder's item; gives
   * null when none matches, which the test uses to see that a dismissed reminder is gone.
   */
  private static Reminder reminderOf(final Outlook pOutlook, final OutlookItem pItem)
  {
    for (Iterator i = pOutlook.getReminders().iterator(); i.hasNext();)
    {
      final Reminder lReminder = (Reminder) i.next();
      if (lReminder.getItem().getEntryId().equals(pItem.getEntryId()))
      {
        return lReminder;
      }
    }
    return null;
  }


  @Test
  public void itemsWithReminderSetHaveRemindersToSnoozeAndDismiss() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final Date lTime = new Date(1300000000000L);
    final OutlookTask lTask = new OutlookTask(lOutlook);
    lTask.setSubject("Call back");
    lTask.setReminderSet(true);
    lTask.setReminderTime(lTime);
    lTask.save();

    final Reminder lReminder = reminderOf(lOutlook, lTask);
    assertEquals("Call back", lReminder.getCaption());
    assertEquals(lTime, lReminder.getNextReminderDate());
    lReminder.snooze(10);
    // The reminder is looked up again after snoozing instead of reading the same object.
    assertTrue(reminderOf(lOutlook, lTask).getNextReminderDate().after(lTime));
    lReminder.dismiss();
    assertNull(reminderOf(lOutlook, lTask));
    assertFalse(((OutlookTask) lOutlook.getItem(lTask.getItemId())).isReminderSet());
    lTask.delete();
    lOutlook.dispose();
  }
}
