/*
 * Gzips report streams into files. writeReports walks a list of reports and opens each one's
 * stream. It compresses that stream into a file inside the given directory, named by
 * getReportsEndpointFilename, then closes the input. A failed report is skipped. compressStreamTo
 * does the copy in 8192-byte chunks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class ReportFileUtils {
    public static void compressStreamTo(@Nullable InputStream inputStream, @NonNull File file) throws IOException {
        // A null stream creates no file.
        if (inputStream == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        GZIPOutputStream gzipStream = null;
        FileOutputStream fileStream = null;
        try {
            fileStream = new FileOutputStream(file);
            gzipStream = new GZIPOutputStream(fileStream);
            while (true) {
                int read = inputStream.read(buffer);
                // Stops at end of stream (-1) and also on a zero-byte read.
                if (read <= 0) {
                    break;
                }
                gzipStream.write(buffer, 0, read);
            }
            // finish writes the remaining compressed data and the gzip trailer; if an exception
            // skips it, the finally block still closes both streams.
            gzipStream.finish();
        } finally {
            CloseUtils.closeQuietly(gzipStream);
            CloseUtils.closeQuietly(fileStream);
        }
    }

    public static void writeReports(File file, List<ReportFile> list) {
        for (ReportFile reportFile : list) {
            InputStream inputStream = null;
            try {
                inputStream = reportFile.getStream();
                if (inputStream != null) {
                    compressStreamTo(inputStream, new File(file, reportFile.getReportsEndpointFilename()));
                }
            } catch (IOException ignored) {
                // a report that cannot be written is skipped
            } finally {
                CloseUtils.closeQuietly(inputStream);
            }
        }
    }
}
