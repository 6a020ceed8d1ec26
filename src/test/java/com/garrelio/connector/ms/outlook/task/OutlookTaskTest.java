/*
 * Saves a task as in progress and reads the status back, then assigns and sends it, finds the
 * resulting task request in Sent Mail by subject and checks that it points back to the task.
 * Marking the task complete then sets its status to complete.
 */
package com.garrelio.connector.ms.outlook.task;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;

import org.junit.Test;

public class OutlookTaskTest
{
  @Test
  public void tasksKeepWhatIsSetAreAssignedAndCompleted() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    // The nanoTime suffix makes the subject unique, so the Sent Mail filter finds only this run's
    // request.
    final String lSubject = "Report " + System.nanoTime();
    final OutlookTask lNew = new OutlookTask(lOutlook);
    lNew.setSubject(lSubject);
    lNew.setStatus(TaskStatus.IN_PROGRESS);
    lNew.save();

    final OutlookTask lRead = (OutlookTask) lOutlook.getItem(lNew.getItemId());
    assertEquals(TaskStatus.IN_PROGRESS, lRead.getStatus());

    final OutlookTask lAssigned = lRead.assign();
    assertEquals(TaskOwnership.DELEGATED_TASK, lAssigned.getOwnership());
    assertEquals(TaskDelegationState.UNKNOWN, lAssigned.getDelegationState());
    lAssigned.send();
    final OutlookTaskRequest lRequest = (OutlookTaskRequest) lOutlook.getDefaultFolder(FolderType.SENT_MAIL).getItems()
        .findItems("[Subject] = '" + lSubject + "'").nextItem();
    assertEquals(lRead.getEntryId(), lRequest.getAssociatedTask(false).getEntryId());

    lRead.markComplete();
    assertTrue(lRead.isComplete());
    assertEquals(TaskStatus.COMPLETE, lRead.getStatus());
    lRequest.delete();
    lRead.delete();
    lOutlook.dispose();
  }
}
