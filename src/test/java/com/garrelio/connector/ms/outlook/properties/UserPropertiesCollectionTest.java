/*
 * Adds four user properties of different types to an appointment, sets a value of the matching
 * Java type on each, saves, and reads them back from a reopened copy by name and index. It then
 * removes two and walks the item properties, checking which of them report themselves as user
 * properties.
 */
package com.garrelio.connector.ms.outlook.properties;

import static org.junit.Assert.*;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class UserPropertiesCollectionTest
{
  @Test
  public void userPropertiesKeepTheirTypesAndValuesAndItemPropertiesListThem() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookAppointment lItem = new OutlookAppointment(lOutlook);
    lItem.setSubject("Properties");
    final UserPropertyType[] lTypes = {UserPropertyType.TEXT, UserPropertyType.NUMBER, UserPropertyType.DATE_TIME,
                                       UserPropertyType.YES_NO};
    final UserPropertiesCollection lProperties = lItem.getUserProperties();
    for (int i = 0; i < lTypes.length; i++)
    {
      lProperties.add("my" + i, lTypes[i]);
    }
    // The iterator returns properties in the order they were added, so entry i must have type
    // lTypes[i].
    final Iterator lAdded = lProperties.iterator();
    for (int i = 0; i < lTypes.length; i++)
    {
      assertEquals(lTypes[i], ((OutlookUserProperty) lAdded.next()).getType());
    }
    final Date lDate = new Date(1300000000000L);
    lProperties.getItem("my0").setValue("text");
    lProperties.getItem("my1").setValue(42);
    lProperties.getItem("my2").setValue(lDate);
    lProperties.getItem("my3").setValue(true);
    lItem.save();

    final UserPropertiesCollection lRead = ((OutlookAppointment) lOutlook.getItem(lItem.getItemId())).getUserProperties();
    // find matches names regardless of case, so MY0 finds my0, and an unknown name gives null
    // rather than an error.
    assertEquals("text", lRead.find("MY0").getValueAsString());
    assertEquals(42, lRead.getItem("my1").getValueAsInt());
    assertEquals(lDate, lRead.getItem("my2").getValueAsDate());
    assertTrue(lRead.getItem("my3").getValueAsBoolean());
    assertNull(lRead.find("none"));
    // Removing index 0 (my0) and deleting my3 leaves 4 - 2 = 2 properties, with my1 moved up to
    // index 0.
    lRead.remove(0);
    lRead.getItem("my3").delete();
    assertEquals(lTypes.length - 2, lRead.getCount());
    assertEquals("my1", lRead.getItem(0).getName());

    final ItemPropertiesCollection lItemProperties = lItem.getItemProperties();
    final List lNames = new ArrayList();
    for (Iterator i = lItemProperties.iterator(); i.hasNext();)
    {
      final OutlookItemProperty lProperty = (OutlookItemProperty) i.next();
      lNames.add(lProperty.getName());
      // Exactly the names starting with my are expected to be user properties; Subject and the
      // other built-in ones are not.
      assertEquals(lProperty.getName().startsWith("my"), lProperty.isUserProperty());
    }
    assertEquals(lItemProperties.getCount(), lNames.size());
    assertTrue(lNames.contains("Subject") && lNames.contains("my2"));
    assertEquals("Properties", lItemProperties.getItem("Subject").getValueAsString());
    assertEquals(lNames.get(0), lItemProperties.getItem(0).getName());
    // The last item property is removed and a fresh collection is fetched from the item to check
    // that the count fell by one.
    lItemProperties.remove(lNames.size() - 1);
    assertEquals(lNames.size() - 1, lItem.getItemProperties().getCount());
    lItem.delete();
    lOutlook.dispose();
  }
}
