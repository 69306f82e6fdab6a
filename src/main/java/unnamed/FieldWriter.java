/*
 * Declares a writer that emits values tagged with an integer field number, with one method per
 * encoding and a list form for most of them. Several methods share a Java parameter type such as
 * int or long, so the encoding is chosen by which method is called, not by the argument type.
 * Message, group and map writers take a MessageSchema3 or MapEntryLite alongside the value, and
 * every write method can throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface FieldWriter {
    /**
     * The only member without a parameter; it returns a field number from the writer itself.
     */
    int getFieldNumber();

    /**
     * One of four deprecated members, together with writeEndGroup, writeGroup and writeGroupList.
     */
    @Deprecated
    void writeStartGroup(int fieldNumber) throws IOException;

    void writeDouble(int fieldNumber, double value) throws IOException;

    void writeFloat(int fieldNumber, float value) throws IOException;

    void writeInt32(int fieldNumber, int value) throws IOException;

    void writeInt64(int fieldNumber, long value) throws IOException;

    /**
     * The only single-value writer that takes an Object value without a MessageSchema3.
     */
    void writeObject(int fieldNumber, Object value) throws IOException;

    @Deprecated
    void writeGroup(int fieldNumber, Object value, MessageSchema3 schema) throws IOException;

    void writeString(int fieldNumber, String value) throws IOException;

    void writeBytesList(int fieldNumber, List<ByteSource> value) throws IOException;

    @Deprecated
    void writeGroupList(int fieldNumber, List<?> value, MessageSchema3 schema) throws IOException;

    void writeBool(int fieldNumber, boolean value) throws IOException;

    @Deprecated
    void writeEndGroup(int fieldNumber) throws IOException;

    void writeMessage(int fieldNumber, Object value, MessageSchema3 schema) throws IOException;

    void writeMessageList(int fieldNumber, List<?> value, MessageSchema3 schema) throws IOException;

    /**
     * The packed flag lets each call choose the list encoding; writeStringList, writeBytesList and
     * the message and group list writers take no such flag.
     */
    void writeInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeBytes(int fieldNumber, ByteSource value) throws IOException;

    <K, V> void writeMap(int fieldNumber, MapEntryLite<K, V> metadata, Map<K, V> map)
            throws IOException;

    /**
     * Takes the same int parameter as writeInt32, writeFixed32, writeSInt32 and writeSFixed32, so
     * only the method chosen tells these encodings apart.
     */
    void writeUInt32(int fieldNumber, int value) throws IOException;

    void writeFixed32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeUInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

    void writeUInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

    void writeFixed64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

    void writeFloatList(int fieldNumber, List<Float> value, boolean packed) throws IOException;

    void writeDoubleList(int fieldNumber, List<Double> value, boolean packed) throws IOException;

    void writeEnumList(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeBoolList(int fieldNumber, List<Boolean> value, boolean packed) throws IOException;

    void writeStringList(int fieldNumber, List<String> value) throws IOException;

    void writeSInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeSFixed32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException;

    void writeSInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

    void writeSFixed64List(int fieldNumber, List<Long> value, boolean packed) throws IOException;

    void writeFixed32(int fieldNumber, int value) throws IOException;

    void writeUInt64(int fieldNumber, long value) throws IOException;

    void writeFixed64(int fieldNumber, long value) throws IOException;

    void writeSInt32(int fieldNumber, int value) throws IOException;

    void writeSFixed32(int fieldNumber, int value) throws IOException;

    void writeSInt64(int fieldNumber, long value) throws IOException;

    void writeSFixed64(int fieldNumber, long value) throws IOException;

    /**
     * Its first parameter is named number rather than fieldNumber, but it sits in the same
     * position as the field number in every other writer.
     */
    void writeEnum(int number, int value) throws IOException;
}
