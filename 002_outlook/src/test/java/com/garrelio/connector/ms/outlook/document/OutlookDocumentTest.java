package com.garrelio.connector.ms.outlook.document;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.attachment.AttachmentType;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.SensitivityType;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.remote.OutlookRemoteItem;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class OutlookDocumentTest
{
  @Test
  public void documentsAndRemoteItemsKeepWhatIsSet() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lFolder = new OutlookFolder(lOutlook.getDefaultFolder(FolderType.INBOX), "Documents " + System.nanoTime());
    final OutlookMail lStored = new OutlookMail(lFolder);
    lStored.setMessageClass("IPM.Document.txtfile");
    lStored.save();
    final OutlookDocument lDocument = (OutlookDocument) lOutlook.getItem(lStored.getItemId());
    lDocument.setSubject("notes.txt");
    lDocument.setCategories("Work");
    lDocument.setImportance(ImportanceType.LOW);
    lDocument.setMarkForDownload(RemoteStatus.MARKED_FOR_COPY);
    final File lFile = new File("notes.txt");
    Files.write(lFile.toPath(), "notes".getBytes("UTF-8"));
    lDocument.createAttachment(lFile, AttachmentType.BY_VALUE);
    lFile.delete();
    lDocument.save();
    final OutlookDocument lRead = (OutlookDocument) lFolder.getItems().get(0);
    assertEquals("notes.txt", lRead.getSubject());
    assertEquals("Work", lRead.getCategories());
    assertEquals(ImportanceType.LOW, lRead.getImportance());
    assertEquals(RemoteStatus.MARKED_FOR_COPY, lRead.getMarkForDownload());
    assertEquals(1, lRead.getAttachmentsCount());

    final OutlookMail lHeader = new OutlookMail(lFolder);
    lHeader.setMessageClass("IPM.Remote");
    lHeader.save();
    final OutlookRemoteItem lRemote = (OutlookRemoteItem) lOutlook.getItem(lHeader.getItemId());
    lRemote.setSubject("Header");
    lRemote.setSensitivity(SensitivityType.PRIVATE);
    lRemote.setMarkForDownload(RemoteStatus.MARKED_FOR_DOWNLOAD);
    lRemote.save();
    final OutlookRemoteItem lRemoteRead = (OutlookRemoteItem) lOutlook.getItem(lHeader.getItemId());
    assertEquals("Header", lRemoteRead.getSubject());
    assertEquals(SensitivityType.PRIVATE, lRemoteRead.getSensitivity());
    assertEquals(RemoteStatus.MARKED_FOR_DOWNLOAD, lRemoteRead.getMarkForDownload());
    lFolder.delete();
    lOutlook.dispose();
  }
}
