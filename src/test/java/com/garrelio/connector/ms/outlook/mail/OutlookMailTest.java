/*
 * Takes one mail from an HTML draft with a forwarding permission through reopening by item id,
 * sending to one address and checking it landed in Sent Mail, then answering and forwarding it. A
 * second draft with a non-delivery report message class is reopened to check that getItem hands
 * back an OutlookReport for it. Both items are deleted before the session is disposed.
 */
package com.garrelio.connector.ms.outlook.mail;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;

import org.junit.Test;

public class OutlookMailTest
{
  @Test
  public void mailIsSavedSentAndAnsweredAndReportsReadAsItems() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookMail lNew = new OutlookMail(lOutlook.getDefaultFolder(FolderType.DRAFTS));
    lNew.setSubject("Plan");
    lNew.setBodyFormat(BodyFormat.HTML);
    lNew.setPermission(Permission.DO_NOT_FORWARD);
    lNew.save();
    // A draft has no sender to answer
    assertNull(lNew.getSender());
    assertNull(lNew.getReplyToAddress());

    final OutlookMail lRead = (OutlookMail) lOutlook.getItem(lNew.getItemId());
    assertEquals(BodyFormat.HTML, lRead.getBodyFormat());
    assertEquals(Permission.DO_NOT_FORWARD, lRead.getPermission());

    lRead.getRecipients().add("carl@example.com");
    lRead.send();
    // The item id taken from the draft still finds the sent copy, which is how the test reaches it
    // in Sent Mail.
    final OutlookMail lSent = (OutlookMail) lOutlook.getItem(lNew.getItemId());
    assertTrue(lSent.isSent());
    assertEquals(lOutlook.getDefaultFolderId(FolderType.SENT_MAIL), lSent.getParentFolder().getFolderId());
    final String lUser = System.getProperty("user.name");
    assertEquals(lUser + "@localhost", lSent.getReplyToAddress());
    assertEquals("RE: Plan", lSent.reply().getSubject());
    assertEquals(2, lSent.replyAll().getRecipients().getCount());
    final OutlookMail lForward = lSent.forward();
    assertEquals("FW: Plan", lForward.getSubject());
    // forward copies the subject with an FW: prefix but, unlike replyAll, starts with no
    // recipients.
    assertEquals(0, lForward.getRecipients().getCount());

    final OutlookMail lNotice = new OutlookMail(lOutlook.getDefaultFolder(FolderType.DRAFTS));
    lNotice.setMessageClass("REPORT.IPM.Note.NDR");
    lNotice.setSubject("Undeliverable: Plan");
    lNotice.save();
    final OutlookReport lReport = (OutlookReport) lOutlook.getItem(lNotice.getItemId());
    assertEquals("Undeliverable: Plan", lReport.getSubject());
    lReport.delete();
    lSent.delete();
    lOutlook.dispose();
  }
}
