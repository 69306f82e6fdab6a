/*
 * Value type for a batch of log requests. create wraps a list in LogRequestBatchImpl, and
 * createDataEncoder builds the JSON encoder for it.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class LogRequestBatch {

    @NonNull
    public abstract List<LogRequestEntry> getLogRequests();

    @NonNull
    public static LogRequestBatch create(@NonNull List<LogRequestEntry> logRequests) {
        return new LogRequestBatchImpl(logRequests);
    }

    @NonNull
    public static k54 createDataEncoder() {
        // Null-valued fields are left out of the encoded output.
        return new JsonEncoderBuilder()
                .configureWith(LogRequestBatchEncoder.CONFIG)
                .ignoreNullValues(true)
                .build();
    }
}
