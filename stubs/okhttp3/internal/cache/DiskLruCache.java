// Stand-in for OkHttp's DiskLruCache: files in a directory, evicted least recently used
// first, with a journal that lists the entries kept.
package okhttp3.internal.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Okio;

public final class DiskLruCache {
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;
    public int redundantOpCount;
    public OutputStream journalWriter;
    private final File directory;
    private final long maxSize;
    private final LinkedHashMap<String, Long> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    private long size;

    public DiskLruCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public void trimToSize() throws IOException {
        Iterator<Map.Entry<String, Long>> it = lruEntries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> entry = it.next();
            File file = new File(directory, entry.getKey());
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= entry.getValue();
            // OkHttp also writes a REMOVE line to the journal for each evicted entry; this only
            // counts it.
            redundantOpCount++;
            it.remove();
        }
    }

    public boolean journalRebuildRequired() {
        return redundantOpCount >= 2000 && redundantOpCount >= lruEntries.size();
    }

    public void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File journal = new File(directory, "journal");
        // OkHttp writes journal.tmp and renames it into place, with the app version and value
        // count in the header; here the journal is overwritten directly.
        try (OutputStream out = new FileOutputStream(journal)) {
            StringBuilder text = new StringBuilder("libcore.io.DiskLruCache\n1\n\n");
            for (Map.Entry<String, Long> entry : lruEntries.entrySet()) {
                text.append("CLEAN ").append(entry.getKey()).append(' ').append(entry.getValue()).append('\n');
            }
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        journalWriter = Okio.buffer(new FileOutputStream(journal, true));
    }
}
