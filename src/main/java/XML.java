/*
 * Turns arrays of Entry into event files and back, using the standard DOM parser and an identity
 * transform that writes indented XML. A file is always rewritten whole: appendEvent reads every
 * event, adds one, and writes them all back. readFile is a plain line reader for other files, such
 * as accounts.blk.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads and writes the event files: an <events> root holding one <event> per Entry, with one
 * element per field named as in Entry.FIELDS.
 */
public class XML {

    public void generateXML(Entry[] events, String fileName) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("events");
            doc.appendChild(root);
            for (int i=0; i<events.length; i++) {
                Element event = doc.createElement("event");
                for (int j=0; j<Entry.FIELDS.length; j++) {
                    Element field = doc.createElement(Entry.FIELDS[j]);
                    // Every name in FIELDS gets an element, empty when the field was never set, so
                    // keys outside FIELDS are dropped and missing fields are written as empty.
                    field.setTextContent(events[i].get(Entry.FIELDS[j]));
                    event.appendChild(field);
                }
                root.appendChild(event);
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // FileOutputStream truncates any existing file before the document is written.
            OutputStream out = new FileOutputStream(fileName);
            try {
                transformer.transform(new DOMSource(doc), new StreamResult(out));
            } finally {
                out.close();
            }
        } catch (Exception ex) {
            // The callers declare no XML or I/O errors; a failed write must still stop the synchronization.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads the events of a file; an empty file (as the main window creates them) holds none.
     */
    public Entry[] extractXML(String fileName) {
        // File.length is also 0 for a file that does not exist, so a missing file reads as no
        // events.
        if (new File(fileName).length() == 0) {
            return new Entry[0];
        }
        try {
            // Events are found at any depth, in document order.
            NodeList events = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName)).getElementsByTagName("event");
            Entry[] result = new Entry[events.getLength()];
            for (int i=0; i<result.length; i++) {
                result[i] = new Entry();
                for (Node field = events.item(i).getFirstChild(); field != null; field = field.getNextSibling()) {
                    // Skips the whitespace text nodes that indented output puts between elements.
                    if (field.getNodeType() == Node.ELEMENT_NODE) {
                        // Element names are stored as they are, so a name not in FIELDS is kept in
                        // memory but dropped on the next write.
                        result[i].set(field.getNodeName(), field.getTextContent());
                    }
                }
            }
            return result;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void appendEvent(Entry event, String fileName) {
        Entry[] events = extractXML(fileName);
        // The copy is one longer, with a null last slot that the next line fills.
        events = Arrays.copyOf(events, events.length + 1);
        events[events.length - 1] = event;
        generateXML(events, fileName);
    }

    public String[] readFile(String fileName) throws FileNotFoundException, IOException {
        ArrayList lines = new ArrayList();
        BufferedReader in = new BufferedReader(new FileReader(fileName));
        String str;
        // readLine strips line terminators, and the caller in GoogleConfigurationUI adds "\n" back
        // when it writes.
        while ((str = in.readLine()) != null) {
            lines.add(str);
        }
        in.close();
        return (String[]) lines.toArray(new String[0]);
    }
}
