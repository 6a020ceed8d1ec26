package com.garrelio.connector.ms.outlook.example;

import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ItemsIterator;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

import java.util.Date;

/**
 * A short example of the connector: connects to Outlook, adds an appointment to the default
 * calendar and lists the calendar.
 */
public class ConnectorExample
{
  public static void main(final String[] pArgs) throws Exception
  {
    final Outlook lOutlook = new Outlook();
    final OutlookFolder lCalendar = lOutlook.getDefaultFolder(FolderType.CALENDAR);

    final OutlookAppointment lAppointment = new OutlookAppointment(lCalendar);
    lAppointment.setSubject("Example appointment");
    // Scheduled from one to two hours after now, so it always lies in the future.
    lAppointment.setStart(new Date(System.currentTimeMillis() + 3600000L));
    lAppointment.setEnd(new Date(System.currentTimeMillis() + 7200000L));
    lAppointment.save();

    final ItemsIterator lItems = lCalendar.getItems().iterator();
    while (lItems.hasNext())
    {
      final OutlookItem lItem = lItems.nextItem();
      // The calendar can hold other item types, and only appointments are printed.
      if (lItem instanceof OutlookAppointment)
      {
        System.out.println(((OutlookAppointment) lItem).getStart() + "  " + ((OutlookAppointment) lItem).getSubject());
      }
    }
    // The connection is released before exit, since System.exit skips any later cleanup.
    lOutlook.dispose();
    // The evaluation notice window would keep the JVM running.
    System.exit(0);
  }
}
