/*
 * Computes UTF-8 lengths and passes encoding, validation and decoding to one shared processor
 * built at class load, after native support is initialized when enabled. utf8Length counts bytes
 * straight from the UTF-16 string, rejecting unpaired surrogates and totals past int range.
 * incompleteCodePoint packs the bytes of a cut-off sequence into an int, or returns -1 when they
 * cannot form one.
 */
package unnamed;

public final class Utf8Utils {
    public static final Utf8Processor utf8Processor;

    static {
        if (NativeSupport.isEnabled()) {
            NativeSupport.initialize();
        }

        utf8Processor = new Utf8ProcessorImpl();
    }

    public static int utf8Length(String sequence) {
        // Warning to maintainers: this implementation is highly optimized.
        int utf16Length = sequence.length();
        int index = 0;
        int utf8Length;

        // Fast path: skip over the leading ASCII characters.
        for (index = 0; index < utf16Length && sequence.charAt(index) < 0x80; index++) {
        }
        // The count starts at one byte per UTF-16 unit; the loops below add only the extra bytes.
        utf8Length = utf16Length;

        while (index < utf16Length) {
            char c = sequence.charAt(index);
            if (c < 0x800) {
                // For c from 0x80 to 0x7FF, 0x7f - c is negative, so its sign bit shifted down is
                // 1, adding a second byte; e.g. 0xE9 gives a total of 2, while ASCII adds 0.
                utf8Length += ((0x7f - c) >>> 31); // branch free!
                index++;
            } else {
                // a character needing three or more bytes was found, fall back to the slow path
                int utf16LengthLocal = sequence.length();
                for (; index < utf16LengthLocal; index++) {
                    c = sequence.charAt(index);
                    if (c < 0x800) {
                        utf8Length += ((0x7f - c) >>> 31); // branch free!
                    } else {
                        // Units from 0x800 up take three bytes, two over the base. For a surrogate
                        // pair the base already counted 2, and this adds 2 for 4 in total; the
                        // extra index++ then skips the low half.
                        utf8Length += 2;
                        if (Character.isSurrogate(c)) {
                            // Check that we have a well-formed surrogate pair.
                            int cp = Character.codePointAt(sequence, index);
                            if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                                // codePointAt returns the lone unit when no valid pair starts
                                // here, so a value below 0x10000 means an unpaired surrogate.
                                throw new UnpairedSurrogateException(index, utf16LengthLocal);
                            }
                            index++;
                        }
                    }
                }
                break;
            }
        }
        // Each unit adds at most 3 bytes, so a wrapped sum ends below the start; adding 2^32 in
        // the message restores the true count.
        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    public static int encodeUtf8(String in, byte[] out, int offset, int length) {
        return utf8Processor.partialValidateString(in, out, offset, length);
    }

    public static int incompleteCodePoint(final byte[] bytes, final int position,
                                          final int limit) {
        final byte previous = bytes[position - 1];
        // limit - position is how many bytes follow previous, 0 to 2. The result XORs previous
        // with the next byte shifted 8 and the third shifted 16.
        switch (limit - position) {
            case 0:
                return isValidLeadingByte(previous) ? previous : -1;
            case 1:
                final byte one = bytes[position];
                return (isValidLeadingByte(previous) && isTrailingByte(one)) ? previous ^ (one << 8) : -1;
            case 2:
                final byte one2 = bytes[position];
                final byte two = bytes[position + 1];
                return ((isValidLeadingByte(previous) &&
                        isTrailingByte(one2) &&
                        isTrailingByte(two)) ?
                        previous ^ (one2 << 8) ^ (two << 16) : -1);
            default:
                throw new AssertionError();
        }
    }

    // Byte checks
    private static boolean isValidLeadingByte(byte b1) {
        // Signed compare: (byte)0xF4 is -12, so only bytes 0x80 to 0xF4 pass, and ASCII bytes,
        // being positive, fail.
        return b1 <= (byte) 0xF4;
    }

    private static boolean isTrailingByte(byte b) {
        // (byte)0xBF is -65, so only bytes 0x80 to 0xBF pass, the continuation range.
        return b <= (byte) 0xBF;
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return utf8Processor.isValidUtf8(bytes, 0, bytes.length);
    }

    public static String decodeUtf8(byte[] bytes, int index, int size)
            throws Utf8DecodeException {
        return utf8Processor.decodeUtf8(bytes, index, size);
    }

    public static boolean isValidUtf8Range(byte[] bytes, int index, int size) {
        // The processor takes an end limit, so index + size turns the length into one.
        return utf8Processor.isValidUtf8(bytes, index, index + size);
    }
}
