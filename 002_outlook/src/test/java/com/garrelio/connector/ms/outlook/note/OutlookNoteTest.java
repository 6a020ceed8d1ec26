package com.garrelio.connector.ms.outlook.note;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;

import org.junit.Test;

public class OutlookNoteTest
{
  @Test
  public void notesKeepBodyColourSizeAndPosition() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookNote lNew = new OutlookNote(lOutlook);
    lNew.setBody("Buy milk");
    lNew.setColor(NoteColor.PINK);
    lNew.setWidth(200);
    lNew.setHeight(166);
    lNew.setLeft(40);
    lNew.setTop(30);
    lNew.save();

    final OutlookNote lRead = (OutlookNote) lOutlook.getItem(lNew.getItemId());
    assertEquals("Buy milk", lRead.getBody());
    assertEquals(NoteColor.PINK, lRead.getColor());
    assertEquals(200, lRead.getWidth());
    assertEquals(166, lRead.getHeight());
    assertEquals(40, lRead.getLeft());
    assertEquals(30, lRead.getTop());
    lRead.delete();
    lOutlook.dispose();
  }
}
