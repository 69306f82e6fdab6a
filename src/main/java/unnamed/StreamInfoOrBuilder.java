/*
 * Read-only view of a message with a stream token, a database, a stream id, a string-to-string
 * labels map and a list of WriteRecord entries, with string fields also given in ProtoBytes form.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface StreamInfoOrBuilder extends ProtoMessageSource {

    @Override
    ProtoMessage getDefaultInstanceForType();

    ProtoBytes getStreamToken();

    String getDatabase();

    ProtoBytes getDatabaseBytes();

    String getStreamId();

    ProtoBytes getStreamIdBytes();

    int getLabelsCount();

    boolean containsLabels(String key);

    @Deprecated
    Map<String, String> getLabels();

    Map<String, String> getLabelsMap();

    String getLabelsOrDefault(
            String key,
            String defaultValue);

    String getLabelsOrThrow(String key);

    List<WriteRecord> getWritesList();

    WriteRecord getWrites(int index);

    int getWritesCount();

    @Override
    boolean isInitialized();
}
