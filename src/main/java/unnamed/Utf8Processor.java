/*
 * Base for UTF-8 checking and decoding. isValidUtf8 runs partialValidateBytes from state 0 over
 * index to limit and treats a final state of 0 as valid.
 */
package unnamed;

public abstract class Utf8Processor {

    public abstract int partialValidateBytes(int state, byte[] bytes, int index, int limit);

    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return partialValidateBytes(0, bytes, index, limit) == 0;
    }

    public abstract int partialValidateString(String input, byte[] bytes, int offset, int length);

    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws InvalidUtf8Exception;
}
