/*
 * Read-only accessors shared by a message and its builder: a name, also as raw bytes, a
 * string-keyed map of FieldValue entries, and create and update timestamps whose has methods
 * report presence.
 */
package unnamed;

import java.util.Map;

public interface ResourceOrBuilder extends MessageLiteOrBuilder2 {

    java.lang.String getName();

    ByteString2
            getNameBytes();

    int getFieldsCount();

    boolean containsFields(
      java.lang.String key);

    /**
     * getFieldsMap below has the same return type without the deprecation.
     */
    @Deprecated
    Map<java.lang.String, FieldValue>
    getFields();

    Map<java.lang.String, FieldValue>
    getFieldsMap();

  FieldValue getFieldsOrDefault(
        java.lang.String key,
  FieldValue defaultValue);

    FieldValue getFieldsOrThrow(
        java.lang.String key);

    boolean hasCreateTime();

  Timestamp2 getCreateTime();

    boolean hasUpdateTime();

  Timestamp2 getUpdateTime();

    @Override
    MessageLite2 getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
