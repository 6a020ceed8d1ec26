/*
 * Creates a post in a fresh subfolder of the Inbox, posts it and reopens it by item id to check
 * that the body is kept and that the sender name, From and sender address come from the local user
 * name, the addresses as name@localhost. A reply goes back to that user with an RE: subject.
 */
package com.garrelio.connector.ms.outlook.post;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;

import org.junit.Test;

public class OutlookPostTest
{
  @Test
  public void postsArePostedWithTheirSenderAndAnswered() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    // The nanoTime suffix keeps the folder name unique across runs.
    final OutlookFolder lFolder = new OutlookFolder(lOutlook.getDefaultFolder(FolderType.INBOX), "Posts " + System.nanoTime());
    final OutlookPost lNew = (OutlookPost) lFolder.createItem(ItemType.POST);
    lNew.setSubject("Lunch");
    lNew.setBody("At noon");
    lNew.post();

    final OutlookPost lRead = (OutlookPost) lOutlook.getItem(lNew.getItemId());
    assertEquals("At noon", lRead.getBody());
    final String lUser = System.getProperty("user.name");
    assertEquals(lUser, lRead.getSenderName());
    assertEquals(lUser + "@localhost", lRead.getFrom());
    assertEquals(lUser + "@localhost", lRead.getSender().getAddress());
    final OutlookMail lReply = lRead.reply();
    assertEquals("RE: Lunch", lReply.getSubject());
    assertEquals(lUser, lReply.getRecipients().getItem(0).getName());
    lFolder.delete();
    lOutlook.dispose();
  }
}
