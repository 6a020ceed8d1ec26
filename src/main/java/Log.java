/*
 * Adds lines to blackbook.log in the working directory. The file is opened in append mode for
 * every write and closed straight after, so each line is on disk once its call returns.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends to the log file in the working directory, each line starting with the time.
 */
public class Log {

    static final String FILE = "blackbook.log";
    private Date dates = new Date();

    public void appendText(String text) throws IOException {
        write(dates.nowGetDate() + "  " + text + "\n");
    }

    public void appendBlankLine() throws IOException {
        write("\n");
    }

    public void appendStackTrace(StackTraceElement[] trace) throws IOException {
        for (int i=0; i<trace.length; i++) {
            // Each frame becomes its own timed line.
            appendText("    at " + trace[i]);
        }
    }

    private void write(String text) throws IOException {
        BufferedWriter out = new BufferedWriter(new FileWriter(FILE, true));
        out.write(text);
        out.close();
    }
}
