/*
 * Holds one event as a map from field name to string, with a getter and setter per known field
 * that each read or write one fixed key. The date getters join those strings into fixed-layout
 * text: callers use the creation date as the key that matches events, and compare last
 * modification dates to choose the newer version. XML fills an Entry by calling set with each
 * element name it finds, and writes it back by calling get for each name in FIELDS, so only those
 * names reach a file.
 */
import java.util.HashMap;

/**
 * One calendar event, every field kept as a string as Google and Outlook read it ("2010", "03",
 * "05", "14", ...).
 */
public class Entry {

    /**
     * The field names, in the order XML writes them; each is also its element name in the XML files.
     */
    public static final String[] FIELDS = { "title", "description",
        "startYear", "startMonth", "startDay", "startHour", "startMinute",
        "endYear", "endMonth", "endDay", "endHour", "endMinute",
        "creationYear", "creationMonth", "creationDay", "creationHour", "creationMinute", "creationSecond",
        "lastModificationYear", "lastModificationMonth", "lastModificationDay",
        "lastModificationHour", "lastModificationMinute", "lastModificationSecond" };
    /**
     * Only fields that have been set are present, and keys need not appear in FIELDS, since set
     * accepts any name.
     */
    private HashMap fields = new HashMap();

    /**
     * Returns a field by name; a field never set is "".
     */
    public String get(String field) {
        // A field set to null reads back as null, because containsKey is true for it.
        return fields.containsKey(field) ? (String) fields.get(field) : "";
    }

    public void set(String field, String value) {
        // Overwrites any earlier value of the same field.
        fields.put(field, value);
    }

    /**
     * "yyyy-mm-dd hh:mm:ss", the fields joined as they are, the form Outlook.searchForItem rebuilds.
     */
    public String getCreationDate() {
        // Fields are joined without padding, so the result compares correctly as text only when
        // each field already has a fixed width; for example, "2010-03-05 14:07:09" sorts before
        // "2010-03-05 14:10:00".
        return getCreationYear() + "-" + getCreationMonth() + "-" + getCreationDay() + " " + getCreationHour() + ":" + getCreationMinute() + ":" + getCreationSecond();
    }

    /**
     * Built the same way as the creation date; Synchronization compares these strings to keep the
     * later of two versions of one event.
     */
    public String getLastModificationDate() {
        return getLastModificationYear() + "-" + getLastModificationMonth() + "-" + getLastModificationDay() + " " + getLastModificationHour() + ":" + getLastModificationMinute() + ":" + getLastModificationSecond();
    }

    public String getStartDate() {
        // Has no seconds field, unlike the creation and last modification dates.
        return getStartYear() + "-" + getStartMonth() + "-" + getStartDay() + " " + getStartHour() + ":" + getStartMinute();
    }

    public String getEndDate() {
        return getEndYear() + "-" + getEndMonth() + "-" + getEndDay() + " " + getEndHour() + ":" + getEndMinute();
    }

    /**
     * Each key here must match its entry in FIELDS; a value set under any other name stays in
     * memory but is not written by XML.generateXML.
     */
    public String getTitle() { return get("title"); }
    public void setTitle(String title) { set("title", title); }
    public String getDescription() { return get("description"); }
    public void setDescription(String description) { set("description", description); }

    /**
     * The start and end pairs follow the same rule: the key string is the only link to the stored
     * value, so the getter and the setter must spell it alike.
     */
    public String getStartYear() { return get("startYear"); }
    public void setStartYear(String startYear) { set("startYear", startYear); }
    public String getStartMonth() { return get("startMonth"); }
    public void setStartMonth(String startMonth) { set("startMonth", startMonth); }
    public String getStartDay() { return get("startDay"); }
    public void setStartDay(String startDay) { set("startDay", startDay); }
    public String getStartHour() { return get("startHour"); }
    public void setStartHour(String startHour) { set("startHour", startHour); }
    public String getStartMinute() { return get("startMinute"); }
    public void setStartMinute(String startMinute) { set("startMinute", startMinute); }

    public String getEndYear() { return get("endYear"); }
    public void setEndYear(String endYear) { set("endYear", endYear); }
    public String getEndMonth() { return get("endMonth"); }
    public void setEndMonth(String endMonth) { set("endMonth", endMonth); }
    public String getEndDay() { return get("endDay"); }
    public void setEndDay(String endDay) { set("endDay", endDay); }
    public String getEndHour() { return get("endHour"); }
    public void setEndHour(String endHour) { set("endHour", endHour); }
    public String getEndMinute() { return get("endMinute"); }
    public void setEndMinute(String endMinute) { set("endMinute", endMinute); }

    /**
     * These fields feed getCreationDate, the key events are matched by, so changing one changes
     * which event an entry counts as.
     */
    public String getCreationYear() { return get("creationYear"); }
    public void setCreationYear(String creationYear) { set("creationYear", creationYear); }
    public String getCreationMonth() { return get("creationMonth"); }
    public void setCreationMonth(String creationMonth) { set("creationMonth", creationMonth); }
    public String getCreationDay() { return get("creationDay"); }
    public void setCreationDay(String creationDay) { set("creationDay", creationDay); }
    public String getCreationHour() { return get("creationHour"); }
    public void setCreationHour(String creationHour) { set("creationHour", creationHour); }
    public String getCreationMinute() { return get("creationMinute"); }
    public void setCreationMinute(String creationMinute) { set("creationMinute", creationMinute); }
    public String getCreationSecond() { return get("creationSecond"); }
    public void setCreationSecond(String creationSecond) { set("creationSecond", creationSecond); }

    public String getLastModificationYear() { return get("lastModificationYear"); }
    public void setLastModificationYear(String lastModificationYear) { set("lastModificationYear", lastModificationYear); }
    public String getLastModificationMonth() { return get("lastModificationMonth"); }
    public void setLastModificationMonth(String lastModificationMonth) { set("lastModificationMonth", lastModificationMonth); }
    public String getLastModificationDay() { return get("lastModificationDay"); }
    public void setLastModificationDay(String lastModificationDay) { set("lastModificationDay", lastModificationDay); }
    public String getLastModificationHour() { return get("lastModificationHour"); }
    public void setLastModificationHour(String lastModificationHour) { set("lastModificationHour", lastModificationHour); }
    public String getLastModificationMinute() { return get("lastModificationMinute"); }
    public void setLastModificationMinute(String lastModificationMinute) { set("lastModificationMinute", lastModificationMinute); }
    public String getLastModificationSecond() { return get("lastModificationSecond"); }
    public void setLastModificationSecond(String lastModificationSecond) { set("lastModificationSecond", lastModificationSecond); }
}
