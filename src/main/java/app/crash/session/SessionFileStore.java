/*
 * Stores crash-session data as UTF-8 text files inside the directories held by a FileStore.
 * persistEvent encodes a CrashEvent with the serializer's encoder, writes it under a numbered name
 * in the session's own directory, then deletes event files beyond a count read from the settings.
 * listSessionFiles gathers report files from three directories in a fixed order. The instance-wide
 * eventCounter is the one piece of state shared across calls, giving each written event a distinct
 * sequence number. The static helpers read, write and delete files for this and other callers.
 */
package app.crash.session;

import android.util.Log;

import ordering.EventFileComparator;

import sorting.ReportFileComparator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import report.CrashEvent;

import config.SettingsProvider;

import encoding.DataEncoder;

import serialization.ReportSerializer;

public final class SessionFileStore
{
    public static final int MAX_COMPLETE_SESSIONS = 15;
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public final FileStore fileStore;
    public static final ReportSerializer serializer;
    /**
     * Starts at 0 for each instance; getAndIncrement hands each persistEvent call a distinct
     * number even when calls run concurrently.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final SettingsProvider settings;
    public static final ReportFileComparator fileAgeComparator;
    public static final ReportFileFilter sessionFilter;

    public SessionFileStore(final FileStore fileStore, final com.google.firebase.crashlytics.internal.settings.a_2 settings) {
        this.fileStore = fileStore;
        this.settings = settings;
    }

    static {
        // These static objects are created once and shared by every instance; persistEvent encodes
        // through the static ReportSerializer.encoder field rather than through this serializer
        // object.
        serializer = new ReportSerializer();
        fileAgeComparator = new ReportFileComparator(8);
        sessionFilter = new ReportFileFilter(1);
    }

    /**
     * Deletes in list order; a file that cannot be deleted stays in place and the loop goes on,
     * with no error reported.
     */
    public static void deleteFiles(final List<File> list) {
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((File)iterator.next()).delete();
        }
    }

    /**
     * Reads the whole file into memory in 8192-byte chunks and decodes it as UTF-8; an empty file
     * yields an empty string, and the stream is closed in finally even when a read throws.
     */
    public static String readFile(final File file) throws IOException {
        final byte[] buffer = new byte[8192];
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final FileInputStream fileInputStream = new FileInputStream(file);
        try {
            while (true) {
                final int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), SessionFileStore.UTF8_CHARSET);
        }
        finally {
            fileInputStream.close();
        }
    }

    /**
     * A FileOutputStream opened without append replaces any existing content; the writer is closed
     * in finally, which also flushes the text to the file.
     */
    public static void writeFile(final File file, final String content) throws IOException {
        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), SessionFileStore.UTF8_CHARSET);
        try {
            outputStreamWriter.write(content);
        }
        finally {
            outputStreamWriter.close();
        }
    }

    public final ArrayList<File> listSessionFiles() {
        final ArrayList<File> files = new ArrayList<File>();
        final FileStore fileStore = this.fileStore;
        // The first two directories are sorted together; the third one is sorted on its own and appended after them.
        files.addAll(FileStore.toList(fileStore.priorityReportsDir.listFiles()));
        files.addAll(FileStore.toList(fileStore.nativeReportsDir.listFiles()));
        final ReportFileComparator fileAgeComparator = SessionFileStore.fileAgeComparator;
        Collections.sort(files, fileAgeComparator);
        // Sorting this directory on its own keeps all of its files after those of the other two,
        // whatever order the comparator would otherwise give.
        final List<File> reportFiles = FileStore.toList(fileStore.reportsDir.listFiles());
        Collections.sort(reportFiles, fileAgeComparator);
        files.addAll(reportFiles);
        return files;
    }

    public final void persistEvent(final CrashEvent crashEvent, final String sessionId, final boolean appendUnderscore) {
        final FileStore fileStore = this.fileStore;
        // The configured upper bound on event files kept per session, used by the trimming loop
        // below.
        final int maxEvents = ((com.google.firebase.crashlytics.internal.settings.a_2)this.settings).b().a.a;
        final DataEncoder encoder = ReportSerializer.encoder;
        final StringWriter out = new StringWriter();
        // An encoding failure is swallowed, so whatever text was produced, possibly partial or
        // empty, is still written.
        try {
            encoder.encode(crashEvent, out);
        }
        catch (IOException ex) {}
        final String json = out.toString();
        // The number is zero-padded to ten digits, e.g. 42 becomes 0000000042.
        final int andIncrement = this.eventCounter.getAndIncrement();
        final String fileName = android.support.v4.media.b_2.i("event",
                String.format(Locale.US, "%010d", Integer.valueOf(andIncrement)), appendUnderscore ? "_" : "");
        try {
            // A write failure is only logged, not rethrown, so the trimming below still runs.
            writeFile(fileStore.getSessionFile(sessionId, fileName), json);
        }
        catch (IOException thrown) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, thrown);
        }
        // Trim the session's event files down to the configured limit.
        final ReportFileFilter filter = new ReportFileFilter(0);
        final File file = new File(fileStore.sessionsDir, sessionId);
        // Ensures the session directory exists so the listing below has a directory to read.
        file.mkdirs();
        final List<File> eventFiles = FileStore.toList(file.listFiles(filter));
        Collections.sort(eventFiles, new EventFileComparator(7));
        int remaining = eventFiles.size();
        // Deletes files from the front of the sorted list until the count reaches maxEvents, e.g.
        // 10 files with maxEvents 8 removes the first two; with maxEvents 0 every event file goes,
        // including the one just written.
        for (final File eventFile : eventFiles) {
            if (remaining <= maxEvents) {
                break;
            }
            FileStore.deleteFile(eventFile);
            --remaining;
        }
    }
}
