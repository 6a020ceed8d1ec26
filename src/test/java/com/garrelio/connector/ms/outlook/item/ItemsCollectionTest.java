/*
 * Saves two appointments in a fresh calendar folder and checks how items are identified. It then
 * lists, sorts, filters and looks up the folder's items, and finally deletes one by id and one by
 * index. The mail made by createItem is never saved, so the folder still holds only the two
 * appointments.
 */
package com.garrelio.connector.ms.outlook.item;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ItemsCollectionTest
{
  @Test
  public void itemsCanBeCreatedFoundSortedAndRemoved() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lFolder = new OutlookFolder(lOutlook.getDefaultFolder(FolderType.CALENDAR), "Items " + System.nanoTime());
    final OutlookAppointment lB = new OutlookAppointment(lFolder);
    lB.setSubject("b");
    lB.save();
    final OutlookAppointment lA = new OutlookAppointment(lFolder);
    lA.setSubject("a");
    lA.save();
    // Items are one by their ids, read from Outlook when first compared
    assertFalse(lA.equals(lB));
    final OutlookItem lAgain = lOutlook.getItem(lA.getItemId());
    assertTrue(lAgain.equals(lA) && lAgain.hashCode() == lA.hashCode());
    // An OutlookItemID built from the entry id equals the item's own id, so the set holds only one
    // element.
    assertEquals(1, new HashSet(Arrays.asList(lA.getItemId(), new OutlookItemID(lA.getEntryId()))).size());
    assertTrue(lFolder.createItem(ItemType.MAIL) instanceof OutlookMail);

    final ItemsCollection lItems = lFolder.getItems();
    // Only the two saved appointments count; the unsaved mail is not in the folder.
    assertEquals(2, lItems.size());
    assertEquals(OutlookItemType.APPOINTMENT, lItems.get(0).getType());
    final ItemsIterator lSorted = lItems.iterator();
    // The sort is set on the iterator, and false gives a before b.
    lSorted.sort("Subject", false);
    assertEquals("a", ((OutlookAppointment) lSorted.nextItem()).getSubject());
    assertEquals("b", ((OutlookAppointment) lSorted.nextItem()).getSubject());
    assertFalse(lSorted.hasNext());
    // findItems takes a filter string with the property name in brackets, and returns an iterator
    // that knows its own count.
    final ItemsIterator lFound = lItems.findItems("[Subject] = 'b'");
    assertEquals(1, lFound.getItemsCount());
    assertEquals(lB.getEntryId(), lFound.nextItem().getEntryId());
    assertEquals("b", ((OutlookAppointment) lItems.getItemById(lB.getItemId())).getSubject());
    assertEquals("a", ((OutlookAppointment) lOutlook.getItem(lA.getItemId())).getSubject());

    lItems.deleteItem(lB.getItemId());
    // After deleteItem, getItem for that id returns null.
    assertNull(lOutlook.getItem(lB.getItemId()));
    // remove(0) takes the one item left, leaving the collection empty.
    lItems.remove(0);
    assertTrue(lItems.isEmpty());
    lFolder.delete();
    lOutlook.dispose();
  }
}
