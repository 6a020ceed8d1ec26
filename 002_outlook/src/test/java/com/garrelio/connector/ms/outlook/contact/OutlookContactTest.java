package com.garrelio.connector.ms.outlook.contact;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.item.Gender;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import org.junit.Test;

public class OutlookContactTest
{
  @Test
  public void contactsKeepWhatIsSetTakeAPictureAndForwardAsVcard() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final Date lBirthday = new Date(-4820000000000L);
    final OutlookContact lNew = new OutlookContact(lOutlook);
    lNew.setFirstName("Ada");
    lNew.setLastName("Lovelace");
    lNew.setFullName("Ada Lovelace");
    lNew.setGender(Gender.FEMALE);
    lNew.setEmail1Address("ada@example.org");
    lNew.setMobileTelephoneNumber("+44 20 7946 0000");
    lNew.setHomeAddressCity("London");
    lNew.setBusinessAddressStreet("12 St James's Square");
    lNew.setSelectedMailingAddress(MailingAddressType.BUSINESS);
    lNew.setBirthday(lBirthday);
    lNew.save();

    final OutlookContact lRead = (OutlookContact) lOutlook.getItem(lNew.getItemId());
    assertEquals(lOutlook.getDefaultFolder(FolderType.CONTACTS).getFolderId(), lRead.getParentFolder().getFolderId());
    assertEquals("Lovelace", lRead.getLastName());
    assertEquals(Gender.FEMALE, lRead.getGender());
    assertEquals("ada@example.org", lRead.getEmail1Address());
    assertEquals("+44 20 7946 0000", lRead.getMobileTelephoneNumber());
    assertEquals("London", lRead.getHomeAddressCity());
    assertEquals(MailingAddressType.BUSINESS, lRead.getSelectedMailingAddress());
    assertEquals(lBirthday, lRead.getBirthday());

    final File lPicture = new File("ada.jpg");
    Files.write(lPicture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
    lRead.addPicture(lPicture);
    assertTrue(lRead.hasPicture());
    lRead.removePicture();
    assertFalse(lRead.hasPicture());
    assertEquals("Ada Lovelace", lRead.forwardAsVcard().getSubject());
    lPicture.delete();
    lRead.delete();
    lOutlook.dispose();
  }
}
