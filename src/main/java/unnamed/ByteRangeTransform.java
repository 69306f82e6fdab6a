/*
 * Single-method contract that takes a byte array with an offset and a length and returns a byte
 * array.
 */
package unnamed;

public interface ByteRangeTransform {
    byte[] transform(byte[] input, int offset, int length);
}
