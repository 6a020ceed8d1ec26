/*
 * Saves a contact and reads it back by item id. The test checks its folder, gender and selected
 * mailing address. It then adds a picture and removes it again, and forwards the contact as a
 * vCard.
 */
package com.garrelio.connector.ms.outlook.contact;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.item.Gender;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class OutlookContactTest
{
  @Test
  public void contactsKeepWhatIsSetTakeAPictureAndForwardAsVcard() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    // Built from the connection alone, the contact is saved into the default Contacts folder, as
    // the folder check below confirms.
    final OutlookContact lNew = new OutlookContact(lOutlook);
    lNew.setFullName("Ada Lovelace");
    lNew.setGender(Gender.FEMALE);
    lNew.setSelectedMailingAddress(MailingAddressType.BUSINESS);
    lNew.save();

    final OutlookContact lRead = (OutlookContact) lOutlook.getItem(lNew.getItemId());
    assertEquals(lOutlook.getDefaultFolder(FolderType.CONTACTS).getFolderId(), lRead.getParentFolder().getFolderId());
    assertEquals(Gender.FEMALE, lRead.getGender());
    assertEquals(MailingAddressType.BUSINESS, lRead.getSelectedMailingAddress());

    final File lPicture = new File("ada.jpg");
    Files.write(lPicture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
    // The picture is read from a file written just above; hasPicture then turns true.
    lRead.addPicture(lPicture);
    assertTrue(lRead.hasPicture());
    lRead.removePicture();
    assertFalse(lRead.hasPicture());
    // The forwarded vCard mail takes the contact's full name as its subject.
    assertEquals("Ada Lovelace", lRead.forwardAsVcard().getSubject());
    lPicture.delete();
    lRead.delete();
    lOutlook.dispose();
  }
}
