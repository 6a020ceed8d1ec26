import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Merges the Google and Outlook snapshots into universal.xml, which both sides then copy: an event
 * missing from it is deleted from that side.
 */
public class Synchronization {

    private XML xml = new XML();

    /**
     * Events are one and the same by creation date. An event on one side only is kept; where both
     * sides hold one, the later last modification wins; an event listed in deleted.xml is left out.
     */
    public void synchronize(String googleFile, String outlookFile, String universalFile) {
        // Holds the creation dates of the events listed in deleted.xml.
        HashSet deleted = new HashSet();
        Entry[] deletedEvents = xml.extractXML("deleted.xml");
        for (int i=0; i<deletedEvents.length; i++) {
            deleted.add(deletedEvents[i].getCreationDate());
        }
        // A LinkedHashMap keeps the order in which keys were first seen: Google events first, then
        // Outlook-only ones. Replacing a value keeps its place.
        LinkedHashMap universal = new LinkedHashMap();
        // Google is read before Outlook, so on equal modification dates the Google entry stays,
        // because the comparison is strict.
        Entry[][] sides = { xml.extractXML(googleFile), xml.extractXML(outlookFile) };
        for (int s=0; s<sides.length; s++) {
            for (int i=0; i<sides[s].length; i++) {
                String key = sides[s][i].getCreationDate();
                Entry kept = (Entry) universal.get(key);
                // Dates are "yyyy-mm-dd hh:mm:ss" with two-digit fields, so they compare as strings.
                if (!deleted.contains(key) && (kept == null || sides[s][i].getLastModificationDate().compareTo(kept.getLastModificationDate()) > 0)) {
                    universal.put(key, sides[s][i]);
                }
            }
        }
        // An empty result still writes a file with an empty events root.
        xml.generateXML((Entry[]) universal.values().toArray(new Entry[0]), universalFile);
    }
}
