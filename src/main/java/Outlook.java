/*
 * Keeps the default Outlook calendar in step with a shared event list held in XML files.
 * getOutlookEvents reads the calendar's appointments into Entry objects whose creation date string
 * serves as the identity key. generateOutlookXML writes them to outlook.xml, and
 * updateOutlookCalendar makes the calendar match universal.xml by updating, inserting and deleting
 * appointments. Each appointment this class writes carries its source's creation and
 * last-modification times packed into its billing information field, so the key survives a round
 * trip. The last synchronization time lives in the outlook section of accounts.blk, which
 * setSynchronizationDate rewrites and getLastSynchronizationDate reads back.
 */
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.exception.LibraryNotFoundException;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ItemsCollection;
import com.garrelio.connector.ms.outlook.item.ItemsIterator;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Outlook {
    
    /**
     * Reads and writes the event XML files used by every public method here.
     */
    private XML xml;
    /**
     * The program's own Date helper, not java.util.Date; it builds appointment dates, turns month
     * names into numbers and gives the current time parts.
     */
    private Date dates;
    
    public Outlook() {
        xml = new XML();
        dates = new Date();
    }

    /**
     * Snapshot of the calendar as it is now; getDeletedItems later compares outlook.xml against
     * the live calendar to find removed appointments.
     */
    public void generateOutlookXML() throws ComponentObjectModelException, LibraryNotFoundException {
        xml.generateXML(getOutlookEvents(), "outlook.xml");      
    }
    
    /**
     * Works in two passes, both matching by creation date string. In the first, each universal
     * entry either updates its matching appointment or is inserted. In the second, each calendar
     * appointment with no universal counterpart is deleted. The outlook array is read once, before
     * the first pass, so appointments inserted there are not in it and cannot be deleted by the
     * second pass.
     */
    public void updateOutlookCalendar() throws ComponentObjectModelException, LibraryNotFoundException {
        boolean eventFound = false;
        Entry[] universal;
        Entry[] outlook;
        com.garrelio.connector.ms.outlook.Outlook outlookConnection = new com.garrelio.connector.ms.outlook.Outlook();
        outlookConnection.getDefaultFolder(FolderType.CALENDAR);
        universal = xml.extractXML("universal.xml");
        outlook = getOutlookEvents();
        for (int i=0; i<universal.length; i++) {
            for (int j=0; j<outlook.length; j++) {
                // The creation date is the only identity key; titles, times and descriptions may
                // all differ between matching events.
                if (universal[i].getCreationDate().equals(outlook[j].getCreationDate())) {
                    eventFound = true;
                    // Entry holds only copied text, so the live appointment has to be found again
                    // before it can be changed and saved.
                    OutlookAppointment entry = (OutlookAppointment) searchForItem(outlook[j]);
                    
                    if (!outlook[j].getTitle().equals(universal[i].getTitle())) {
                        entry.setSubject(universal[i].getTitle());
                    }
                    if (!outlook[j].getDescription().equals(universal[i].getDescription())) {
                        entry.setBody(universal[i].getDescription());
                    }
                    // Times are compared as strings and rewritten only when the start or the end
                    // differs.
                    if (!outlook[j].getStartDate().equals(universal[i].getStartDate()) || !outlook[j].getEndDate().equals(universal[i].getEndDate())) {
                        // All-day rule: every hour and minute field is "00" and start and end
                        // share month and year. For example, start day 05 00:00 and end day 05
                        // 00:00 in the same month becomes an all-day appointment built from dates
                        // alone.
                        if (universal[i].getStartHour().equals("00") && universal[i].getStartMinute().equals("00") && universal[i].getEndHour().equals("00") && universal[i].getEndMinute().equals("00") && universal[i].getStartMonth().equals(universal[i].getEndMonth()) && universal[i].getStartYear().equals(universal[i].getEndYear())) {
                            entry.setStart(dates.createDate(universal[i].getStartYear(), universal[i].getStartMonth(), universal[i].getStartDay(), false));
                            entry.setEnd(dates.createDate(universal[i].getEndYear(), universal[i].getEndMonth(), universal[i].getEndDay(), false));
                            entry.setAllDayEvent(true);
                        } else {
                            entry.setStart(dates.createDate(universal[i].getStartYear(), universal[i].getStartMonth(), universal[i].getStartDay(), universal[i].getStartHour(), universal[i].getStartMinute(), false));
                            entry.setEnd(dates.createDate(universal[i].getEndYear(), universal[i].getEndMonth(), universal[i].getEndDay(), universal[i].getEndHour(), universal[i].getEndMinute(), false));
                        }
                    }
                    // Packs twelve dash-separated fields, six for creation then six for last
                    // modification (Y-M-D-h-m-s-Y-M-D-h-m-s); getOutlookEvents and searchForItem
                    // split on "-" and depend on this order, with indices 0 to 5 for creation and
                    // 6 to 11 for modification.
                    entry.setBillingInformation(universal[i].getCreationYear()+"-"+universal[i].getCreationMonth()+"-"+universal[i].getCreationDay()+"-"+universal[i].getCreationHour()+"-"+universal[i].getCreationMinute()+"-"+universal[i].getCreationSecond()+"-"+universal[i].getLastModificationYear()+"-"+universal[i].getLastModificationMonth()+"-"+universal[i].getLastModificationDay()+"-"+universal[i].getLastModificationHour()+"-"+universal[i].getLastModificationMinute()+"-"+universal[i].getLastModificationSecond());
                    entry.save();
                    // Stops at the first appointment with the same creation date.
                    break;
                }
            }
            // No appointment shares this creation date, so the event is new to the calendar;
            // otherwise the flag is cleared for the next universal entry.
            if (!eventFound) {
                insertItem(universal[i]);
            } else {
                eventFound = false;
            }
        }
        
        // Second pass: appointments whose creation date is absent from universal.xml are removed.
        eventFound = false;
        for (int i=0; i<outlook.length; i++) {
            for (int j=0; j<universal.length; j++) {
                if (outlook[i].getCreationDate().equals(universal[j].getCreationDate())) {
                    eventFound = true;
                    break;
                }
            }
            if (!eventFound) {
                // Looks up the live item again, because only the copied Entry is at hand.
                OutlookItem item = searchForItem(outlook[i]);
                item.delete();
            } else {
                eventFound = false;
            }
        }
    }
    
    /**
     * The array is sized to every item in the folder and filled with blank Entry objects first;
     * items that are null or not appointments are skipped without advancing cont, so in that case
     * the tail of the array keeps blank entries.
     */
    public Entry[] getOutlookEvents() throws ComponentObjectModelException,  LibraryNotFoundException {
        Entry[] events;
        com.garrelio.connector.ms.outlook.Outlook outlookConnection = new com.garrelio.connector.ms.outlook.Outlook();
        OutlookFolder calendar = outlookConnection.getDefaultFolder(FolderType.CALENDAR);
        
        ItemsCollection eventsFeed = calendar.getItems();
        events = new Entry[eventsFeed.size()];
        
        for(int i=0; i<events.length; i++) {
            events[i] = new Entry();
        }
        ItemsIterator iterator = eventsFeed.iterator();
        int cont = 0;
        
        while (iterator.hasNext()) {            
            OutlookItem item = iterator.nextItem();
            if ((item != null) && item.getType().isAppointment()) {
                OutlookAppointment appointment = (OutlookAppointment) item;
                // A null subject or body becomes "", so the equals calls in updateOutlookCalendar
                // always receive a non-null string.
                if (appointment.getSubject() != null) {
                    events[cont].setTitle(appointment.getSubject());
                } else {
                    events[cont].setTitle("");
                }
                if (appointment.getBody() != null) {
                    events[cont].setDescription(appointment.getBody());
                } else {
                    events[cont].setDescription("");
                }
                // Each time part is parsed separately from the appointment's java.util.Date; see
                // parseOutlookDate for the field positions.
                events[cont].setStartYear(parseOutlookDate(appointment.getStart(), "year"));
                events[cont].setStartMonth(parseOutlookDate(appointment.getStart(), "month"));
                events[cont].setStartDay(parseOutlookDate(appointment.getStart(), "day"));
                events[cont].setStartHour(parseOutlookDate(appointment.getStart(), "hour"));
                events[cont].setStartMinute(parseOutlookDate(appointment.getStart(), "minute"));

                events[cont].setEndYear(parseOutlookDate(appointment.getEnd(), "year"));
                events[cont].setEndMonth(parseOutlookDate(appointment.getEnd(), "month"));
                events[cont].setEndDay(parseOutlookDate(appointment.getEnd(), "day"));
                events[cont].setEndHour(parseOutlookDate(appointment.getEnd(), "hour"));
                events[cont].setEndMinute(parseOutlookDate(appointment.getEnd(), "minute"));

                events[cont].setLastModificationYear(parseOutlookDate(appointment.getLastModificationTime(), "year"));
                events[cont].setLastModificationMonth(parseOutlookDate(appointment.getLastModificationTime(), "month"));
                events[cont].setLastModificationDay(parseOutlookDate(appointment.getLastModificationTime(), "day"));
                events[cont].setLastModificationHour(parseOutlookDate(appointment.getLastModificationTime(), "hour"));
                events[cont].setLastModificationMinute(parseOutlookDate(appointment.getLastModificationTime(), "minute"));
                events[cont].setLastModificationSecond(parseOutlookDate(appointment.getLastModificationTime(), "second"));

                // A non-empty billing field means this class wrote the appointment, so the packed
                // source creation time becomes the key instead of Outlook's own creation time.
                if (!appointment.getBillingInformation().equals("")) {                    
                    events[cont].setCreationYear(appointment.getBillingInformation().split("-")[0]);
                    events[cont].setCreationMonth(appointment.getBillingInformation().split("-")[1]);
                    events[cont].setCreationDay(appointment.getBillingInformation().split("-")[2]);
                    events[cont].setCreationHour(appointment.getBillingInformation().split("-")[3]);
                    events[cont].setCreationMinute(appointment.getBillingInformation().split("-")[4]);
                    events[cont].setCreationSecond(appointment.getBillingInformation().split("-")[5]);
                    
                    // If accounts.blk cannot be read, the error is logged and the modification
                    // time read from Outlook is kept.
                    try {
                        // When Outlook's modification time equals the stored synchronization time,
                        // the packed modification fields 6 to 11 replace it.
                        if (events[cont].getLastModificationDate().equals(getLastSynchronizationDate())) {
                            events[cont].setLastModificationYear(appointment.getBillingInformation().split("-")[6]);
                            events[cont].setLastModificationMonth(appointment.getBillingInformation().split("-")[7]);
                            events[cont].setLastModificationDay(appointment.getBillingInformation().split("-")[8]);
                            events[cont].setLastModificationHour(appointment.getBillingInformation().split("-")[9]);
                            events[cont].setLastModificationMinute(appointment.getBillingInformation().split("-")[10]);
                            events[cont].setLastModificationSecond(appointment.getBillingInformation().split("-")[11]);
                        }
                    } catch (FileNotFoundException ex) {
                        Logger.getLogger(Outlook.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (IOException ex) {
                        Logger.getLogger(Outlook.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    
                } else {
                    // The appointment did not come from this class, so Outlook's own creation
                    // time, to the second, becomes its key.
                    events[cont].setCreationYear(parseOutlookDate(appointment.getCreationTime(), "year"));
                    events[cont].setCreationMonth(parseOutlookDate(appointment.getCreationTime(), "month"));
                    events[cont].setCreationDay(parseOutlookDate(appointment.getCreationTime(), "day"));
                    events[cont].setCreationHour(parseOutlookDate(appointment.getCreationTime(), "hour"));
                    events[cont].setCreationMinute(parseOutlookDate(appointment.getCreationTime(), "minute"));
                    events[cont].setCreationSecond(parseOutlookDate(appointment.getCreationTime(), "second"));
                }
                // A one-day all-day event ends at midnight of the next day; its end day is set to
                // the start day to match how it is written back. A longer one keeps its end.
                if (events[cont].getStartHour().equals("00") && events[cont].getStartMinute().equals("00") && events[cont].getEndHour().equals("00") && events[cont].getEndMinute().equals("00") && events[cont].getStartMonth().equals(events[cont].getEndMonth()) && events[cont].getStartYear().equals(events[cont].getEndYear()) && Integer.parseInt(events[cont].getEndDay()) == Integer.parseInt(events[cont].getStartDay()) + 1) {
                    events[cont].setEndDay(events[cont].getStartDay());
                }
                // Advances only for appointments, so entries stay packed at the front of the
                // array.
                cont++;
            } 
        }        
        return events;
    }           

    /**
     * Compares the last outlook.xml snapshot with the live calendar and appends each snapshot
     * entry whose creation date is no longer present to deleted.xml; entries only in the live
     * calendar are ignored.
     */
    public void getDeletedItems() throws ComponentObjectModelException,  LibraryNotFoundException, IOException, FileNotFoundException, Exception {
        boolean match = false;
        Entry[] previous = xml.extractXML("outlook.xml");
        Entry[] current = getOutlookEvents();
        for (int i=0; i<previous.length; i++) {
            for (int j=0; j<current.length; j++) {
                if (previous[i].getCreationDate().equals(current[j].getCreationDate())) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                xml.appendEvent(previous[i], "deleted.xml");
            } else {
                // Cleared so the next snapshot entry starts as unmatched.
                match = false;
            }
        }
    }
    
    /**
     * Reads accounts.blk into an array sized by a prior countLines pass, swaps the six time tags
     * inside the outlook section for the current time, then writes every line back in the same
     * order.
     */
    public void setSynchronizationDate() throws FileNotFoundException, Exception {
        int count = 0;
        boolean thisService = false;
        BufferedReader in = new BufferedReader(new FileReader("accounts.blk"));
        String str;
        String file[] = new String[countLines("accounts.blk")];
        while ((str = in.readLine()) != null) {            
            // Lines with no '<' are copied as they are and do not change which section is open.
            if (str.split("<").length > 1) {
                // The tag is the text between the first '<' and the next '>', so a closing line
                // such as "</outlook>" yields "/outlook", which falls to the last branch and
                // closes the section.
                String tag = str.split("<")[1].split(">")[0]; 
                if (tag.equals("outlook")) {
                    thisService = true;
                    file[count] = str;
                } else if (tag.equals("year") && thisService) {                    
                    // The two-tab indent matches the layout that OutlookConfigurationUI writes for
                    // this block.
                    file[count] = "\t\t<year>"+dates.nowGetYear()+"</year>";
                } else if (tag.equals("month") && thisService) {
                    file[count] = "\t\t<month>"+dates.nowGetMonth()+"</month>";
                } else if (tag.equals("day") && thisService) {
                    file[count] = "\t\t<day>"+dates.nowGetDay()+"</day>"; 
                } else if (tag.equals("hour") && thisService) {
                    file[count] = "\t\t<hour>"+dates.nowGetHour()+"</hour>";                    
                } else if (tag.equals("minutes") && thisService) {
                    file[count] = "\t\t<minutes>"+dates.nowGetMinute()+"</minutes>";
                } else if (tag.equals("seconds") && thisService) {
                    file[count] = "\t\t<seconds>"+dates.nowGetSecond()+"</seconds>";
                } else {
                    // Both branches copy the line unchanged; only the listed tags keep the outlook
                    // section open, and any other tag, including closing tags and another
                    // service's name, ends it.
                    if (tag.equals("last_synchronization") || tag.equals("username") || tag.equals("password") || tag.equals("status")) {
                        file[count] = str;
                    } else {
                        file[count] = str;
                        thisService = false;
                    }
                }
            } else {
                file[count] = str;
            }
            count ++;
        }
        in.close();
        // FileWriter empties the file here, so the whole content must already be in the array.
        BufferedWriter out = new BufferedWriter(new FileWriter("accounts.blk"));    
        for (int i=0; i<file.length; i++) {
            // Each line gets its own newline again, since readLine strips it.
            out.write(file[i]+"\n");
        }
        out.close();
    }
    
    /**
     * Makes one full pass over the file only to count lines, so the caller can size its array
     * before the second read.
     */
    private int countLines(String fileToOpen) throws Exception {
        BufferedReader in = new BufferedReader(new FileReader(fileToOpen));
        String str;
        int lines = 0;
        while ((str = in.readLine()) != null) {
            lines++;
        }
        in.close();
        return lines;
    }
    
    /**
     * Creates a new appointment in the default calendar, using the same all-day rule and the same
     * twelve-field billing packing as updateOutlookCalendar, then saves it and disposes of the
     * connection.
     */
    private void insertItem(Entry event) throws ComponentObjectModelException, LibraryNotFoundException {
        com.garrelio.connector.ms.outlook.Outlook outlookConnection = new com.garrelio.connector.ms.outlook.Outlook();
        OutlookFolder calendar = outlookConnection.getDefaultFolder(FolderType.CALENDAR);
        
        OutlookAppointment entry = new OutlookAppointment(calendar);
        entry.setSubject(event.getTitle());
        entry.setBody(event.getDescription());
        if (event.getStartHour().equals("00") && event.getStartMinute().equals("00") && event.getEndHour().equals("00") && event.getEndMinute().equals("00") && event.getStartMonth().equals(event.getEndMonth()) && event.getStartYear().equals(event.getEndYear())) {
            entry.setStart(dates.createDate(event.getStartYear(), event.getStartMonth(), event.getStartDay(), false));
            entry.setEnd(dates.createDate(event.getEndYear(), event.getEndMonth(), event.getEndDay(), false));
            entry.setAllDayEvent(true);
        } else {
            entry.setStart(dates.createDate(event.getStartYear(), event.getStartMonth(), event.getStartDay(), event.getStartHour(),event.getStartMinute(),false));
            entry.setEnd(dates.createDate(event.getEndYear(), event.getEndMonth(), event.getEndDay(),event.getEndHour(),event.getEndMinute(), false));
        }
        entry.setBillingInformation(event.getCreationYear()+"-"+event.getCreationMonth()+"-"+event.getCreationDay()+"-"+event.getCreationHour()+"-"+event.getCreationMinute()+"-"+event.getCreationSecond()+"-"+event.getLastModificationYear()+"-"+event.getLastModificationMonth()+"-"+event.getLastModificationDay()+"-"+event.getLastModificationHour()+"-"+event.getLastModificationMinute()+"-"+event.getLastModificationSecond());
	entry.save();
        outlookConnection.dispose();
    }
    
    /**
     * Scans every calendar item and builds its key the same way getOutlookEvents does. The loop
     * does not break, so with several matches the last one wins; with none it returns null.
     */
    private OutlookItem searchForItem(Entry event) throws ComponentObjectModelException, LibraryNotFoundException{
        com.garrelio.connector.ms.outlook.Outlook outlookConnection = new com.garrelio.connector.ms.outlook.Outlook();
        OutlookFolder calendar = outlookConnection.getDefaultFolder(FolderType.CALENDAR);
        
        ItemsCollection eventsFeed = calendar.getItems();
        OutlookItem result = null;
        String eventCreationDate;
        ItemsIterator iterator = eventsFeed.iterator();
        while (iterator.hasNext()) {
                OutlookItem item = iterator.nextItem();
                OutlookAppointment entry = (OutlookAppointment) item;
                if (!entry.getBillingInformation().equals("")) {
                    String info = entry.getBillingInformation();
                    // Rebuilds "Y-M-D h:m:s" from the packed creation fields 0 to 5.
                    eventCreationDate = info.split("-")[0]+"-"+info.split("-")[1]+"-"+info.split("-")[2]+" "+info.split("-")[3]+":"+info.split("-")[4]+":"+info.split("-")[5];
                } else {
                    // Falls back to Outlook's own creation time in the same "Y-M-D h:m:s" shape.
                    eventCreationDate = parseOutlookDate(entry.getCreationTime(), "date");
                }
                if (eventCreationDate.equals(event.getCreationDate())) {
                    result = item;
                }   
        }
        return result;
    }
    
    /**
     * Cuts parts out of java.util.Date.toString, whose space-separated fields are weekday, month
     * abbreviation, day, time, zone and year, so index 5 is the year and index 3 is the time; a
     * time field of "10:20:30" gives hour "10", minute "20" and second "30". The text follows the
     * JVM default time zone. Only one branch can match, and an unknown part returns "".
     */
    private String parseOutlookDate(java.util.Date outlookDate, String part) {
        String result = "";
        if (part.equals("year")) {
            result = outlookDate.toString().split(" ")[5];
        } if (part.equals("month")) {
            result = dates.convertMonthToNumber(outlookDate.toString().split(" ")[1]);
        } if (part.equals("day")) {
            result = outlookDate.toString().split(" ")[2];
        } if (part.equals("hour")) {
            result = outlookDate.toString().split(" ")[3].split(":")[0];
        } if (part.equals("minute")) {
            result = outlookDate.toString().split(" ")[3].split(":")[1];
        } if (part.equals("second")) {
            result = outlookDate.toString().split(" ")[3].split(":")[2];
        } if (part.equals("date")) {
            result = outlookDate.toString().split(" ")[5]+"-"+dates.convertMonthToNumber(outlookDate.toString().split(" ")[1])+"-"+outlookDate.toString().split(" ")[2]+" "+outlookDate.toString().split(" ")[3];
        }
        return result;
    }
    
    /**
     * Uses the same section tracking as setSynchronizationDate and takes each value as the text
     * between the first '>' and the next '<'. Empty or missing tags give "", so an outlook section
     * that has never been synchronized yields "-- ::".
     */
    public String getLastSynchronizationDate() throws FileNotFoundException, IOException {
        String year="", month="", day="", hour="", minutes="", seconds="";
        BufferedReader in = new BufferedReader(new FileReader("accounts.blk"));
        String str;
        boolean thisService = false;
        while ((str = in.readLine()) != null) {            
            if (str.split("<").length > 1) {
                String tag = str.split("<")[1].split(">")[0]; 
                if (tag.equals("outlook")) {
                    thisService = true;
                } else if (tag.equals("year") && thisService) {                    
                    year = str.split(">")[1].split("<")[0];
                } else if (tag.equals("month") && thisService) {
                    month = str.split(">")[1].split("<")[0];
                } else if (tag.equals("day") && thisService) {
                    day = str.split(">")[1].split("<")[0]; 
                } else if (tag.equals("hour") && thisService) {
                    hour = str.split(">")[1].split("<")[0];                    
                } else if (tag.equals("minutes") && thisService) {
                    minutes = str.split(">")[1].split("<")[0];
                } else if (tag.equals("seconds") && thisService) {
                    seconds = str.split(">")[1].split("<")[0];                
                } else {
                    if (tag.equals("username") || tag.equals("password") || tag.equals("status") || tag.equals("last_synchronization")){
                    } else {
                        thisService = false;
                    }
                }
            } 
        }
        in.close();
        // Same "Y-M-D h:m:s" shape that getOutlookEvents compares against
        // Entry.getLastModificationDate.
        return year+"-"+month+"-"+day+" "+hour+":"+minutes+":"+seconds;
    }
}
