/*
 * Saves a note with a body and the pink colour, reopens it by item id to check both values, then
 * deletes it and disposes the session.
 */
package com.garrelio.connector.ms.outlook.note;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;

import org.junit.Test;

public class OutlookNoteTest
{
  @Test
  public void notesKeepBodyAndColour() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookNote lNew = new OutlookNote(lOutlook);
    lNew.setBody("Buy milk");
    lNew.setColor(NoteColor.PINK);
    lNew.save();

    final OutlookNote lRead = (OutlookNote) lOutlook.getItem(lNew.getItemId());
    assertEquals("Buy milk", lRead.getBody());
    assertEquals(NoteColor.PINK, lRead.getColor());
    lRead.delete();
    lOutlook.dispose();
  }
}
