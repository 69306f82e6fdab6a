package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.IOException;

@WorkerThread
public interface WritableDownloadStore extends DownloadStore {
    @Override
    @Nullable
    DownloadRecord getDownload(String id) throws IOException;

    @Override
    DownloadRecordCursor getDownloads(int... states) throws IOException;

    void putDownload(DownloadRecord download) throws IOException;

    void removeDownload(String id) throws IOException;

    void setDownloadingStatesToQueued() throws IOException;

    void setStatesToRemoving() throws IOException;

    void setStopReason(int stopReason) throws IOException;

    void setStopReason(String id, int stopReason) throws IOException;
}
