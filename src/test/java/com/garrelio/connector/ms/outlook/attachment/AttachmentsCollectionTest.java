/*
 * Attaches one file to a draft mail in three ways: through the container interface, through add
 * with a type, position and name, and through addFile. It then walks the attachments in order,
 * saves the first one to disk and removes two. Indexes passed to getItem and remove start at 0,
 * while getIndex counts from 1.
 */
package com.garrelio.connector.ms.outlook.attachment;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class AttachmentsCollectionTest
{
  @Test
  public void filesAreAttachedCountedSavedAndRemoved() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final File lFile = new File("report.txt");
    Files.write(lFile.toPath(), "figures".getBytes("UTF-8"));
    final OutlookMail lMail = new OutlookMail(lOutlook.getDefaultFolder(FolderType.DRAFTS));
    final IAttachmentsContainer lContainer = lMail;
    lContainer.createAttachment(lFile, AttachmentType.BY_VALUE);
    final AttachmentsCollection lAttachments = lMail.getAttachments();
    lAttachments.add(lFile, AttachmentType.BY_REFERENCE, 1, "Link");
    lAttachments.addFile(lFile, "Copy");
    // The by-value attachment from the container interface counts too, so the three adds give 3.
    assertEquals(3, lContainer.getAttachmentsCount());

    final AttachmentsIterator lAll = lAttachments.iterator();
    final OutlookAttachment lFirst = lAll.nextItem();
    assertEquals("report.txt", lFirst.getDisplayName());
    assertEquals(AttachmentType.BY_VALUE, lFirst.getType());
    final OutlookAttachment lLink = lAll.nextItem();
    assertEquals(AttachmentType.BY_REFERENCE, lLink.getType());
    assertEquals(lFile.getAbsolutePath(), lLink.getPathName());
    assertEquals(1, lLink.getPosition());
    // The third attachment reports index 3, which confirms that getIndex counts from 1.
    assertEquals(3, lAll.nextItem().getIndex());
    assertFalse(lAll.hasNext());

    // The source file is deleted before saving, so the saved bytes must come from the copy held by
    // the by-value attachment.
    lFile.delete();
    final File lSaved = new File("saved.txt");
    lFirst.saveAsFile(lSaved);
    assertEquals("figures", new String(Files.readAllBytes(lSaved.toPath()), "UTF-8"));
    lAttachments.remove(0);
    // After remove(0) the attachments shift down, so getItem(1) is the copy and Link moves to
    // index 0.
    lAttachments.removeAttachment(lAttachments.getItem(1));
    assertEquals("Link", lAttachments.getItem(0).getDisplayName());
    assertEquals(1, lAttachments.size());
    lSaved.delete();
    lOutlook.dispose();
  }
}
