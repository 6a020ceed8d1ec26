/*
 * Saves plain mails with a document message class and a remote message class, then reads them
 * back. The connection wraps each one by its message class, as OutlookDocument or
 * OutlookRemoteItem. The test checks that the mark-for-download status set on each wrapper is
 * saved.
 */
package com.garrelio.connector.ms.outlook.document;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.remote.OutlookRemoteItem;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;

import org.junit.Test;

public class OutlookDocumentTest
{
  @Test
  public void documentsAndRemoteItemsReadAsTheirOwnWrappers() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lFolder = new OutlookFolder(lOutlook.getDefaultFolder(FolderType.INBOX), "Documents " + System.nanoTime());
    final OutlookMail lStored = new OutlookMail(lFolder);
    // Setting the message class before saving is what makes getItem return an OutlookDocument
    // below.
    lStored.setMessageClass("IPM.Document.txtfile");
    lStored.save();
    final OutlookDocument lDocument = (OutlookDocument) lOutlook.getItem(lStored.getItemId());
    lDocument.setMarkForDownload(RemoteStatus.MARKED_FOR_COPY);
    lDocument.save();
    // This read goes through the folder's items, which shows that the folder listing also wraps by
    // message class; at this point the folder holds only this one item.
    assertEquals(RemoteStatus.MARKED_FOR_COPY, ((OutlookDocument) lFolder.getItems().get(0)).getMarkForDownload());

    final OutlookMail lHeader = new OutlookMail(lFolder);
    lHeader.setMessageClass("IPM.Remote");
    lHeader.save();
    // The second mail is saved in the same folder, so it is looked up by its own item id.
    final OutlookRemoteItem lRemote = (OutlookRemoteItem) lOutlook.getItem(lHeader.getItemId());
    lRemote.setMarkForDownload(RemoteStatus.MARKED_FOR_DOWNLOAD);
    lRemote.save();
    assertEquals(RemoteStatus.MARKED_FOR_DOWNLOAD, ((OutlookRemoteItem) lOutlook.getItem(lHeader.getItemId())).getMarkForDownload());
    lFolder.delete();
    lOutlook.dispose();
  }
}
