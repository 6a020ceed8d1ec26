package com.garrelio.connector.ms.outlook.task;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;

import java.util.Date;

import org.junit.Test;

public class OutlookTaskTest
{
  @Test
  public void tasksKeepWhatIsSetAreAssignedAndCompleted() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final String lSubject = "Report " + System.nanoTime();
    final Date lStart = new Date(1300000000000L);
    final Date lDue = new Date(1300600000000L);
    final OutlookTask lNew = new OutlookTask(lOutlook);
    lNew.setSubject(lSubject);
    lNew.setStartDate(lStart);
    lNew.setDueDate(lDue);
    lNew.setStatus(TaskStatus.IN_PROGRESS);
    lNew.setPercentComplete(40);
    lNew.save();

    final OutlookTask lRead = (OutlookTask) lOutlook.getItem(lNew.getItemId());
    assertEquals(lSubject, lRead.getSubject());
    assertEquals(lStart, lRead.getStartDate());
    assertEquals(lDue, lRead.getDueDate());
    assertEquals(TaskStatus.IN_PROGRESS, lRead.getStatus());
    assertEquals(40, lRead.getPercentComplete());
    assertEquals(TaskOwnership.NEW_TASK, lRead.getOwnership());
    assertEquals(TaskDelegationState.NOT_DELEGATED, lRead.getDelegationState());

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
    assertEquals(100, lRead.getPercentComplete());
    lRequest.delete();
    lRead.delete();
    lOutlook.dispose();
  }
}
