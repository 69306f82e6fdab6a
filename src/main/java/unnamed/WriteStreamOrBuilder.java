package unnamed;

import java.util.List;

/**
 * Read accessors shared by a write-stream message and its builder: stream id as text or bytes, a
 * token, commit time with a presence check, and indexed write results.
 */
public interface WriteStreamOrBuilder extends MessageLiteOrBuilder2 {
    @Override
    MessageLite2 getDefaultInstanceForType();

    Timestamp2 getCommitTime();

    String getStreamId();

    ByteString getStreamIdBytes();

    ByteString getStreamToken();

    WriteResult getWriteResults(int index);

    int getWriteResultsCount();

    List<WriteResult> getWriteResultsList();

    boolean hasCommitTime();

    @Override
    boolean isInitialized();
}
