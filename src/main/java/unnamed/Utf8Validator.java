/*
 * Checks whether byte ranges are well-formed UTF-8, rejecting stray continuation bytes, overlong
 * forms, surrogates and values above U+10FFFF, and can validate input split across chunks.
 * scanUtf8 walks one code point at a time; when input ends inside a sequence, the validate helpers
 * pack the bytes seen into an int state. The state-taking partialIsValidUtf8 unpacks it, finishes
 * the sequence from the next chunk and hands the rest back to the stateless scan. Callers thread
 * each result into the next call; 0 at the end means valid.
 */
package unnamed;

public final class Utf8Validator {
    /**
     * Rejects anything above -12, which covers leads 0xF5 to 0xFF that can never start a sequence;
     * an accepted state is the lead byte itself.
     */
    public static int validateOneByte(int byte1) {
        if (byte1 > -12) {
            return -1;
        }
        return byte1;
    }

    public static int validateTwoBytes(int byte1, int byte2) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so anything above -65
        // is not one.
        if (byte1 > -12 || byte2 > -65) {
            return -1;
        }
        // Packs the first byte low and the second above it. Sign extension of byte1 inverts the upper
        // bits, so readers undo it with ~(state >> 8). For example, validateTwoBytes(-16, -112) is
        // 28656, and ~(28656 >> 8) as a byte is -112.
        return (byte2 << 8) ^ byte1;
    }

    public static int validateThreeBytes(int byte1, int byte2, int byte3) {
        if (byte1 > -12 || byte2 > -65 || byte3 > -65) {
            return -1;
        }
        // The two sign extensions cancel above bit 15. So (byte) (state >> 16) reads byte3 back
        // directly, and it is 0 for a two-byte state.
        return (byte2 << 8) ^ byte1 ^ (byte3 << 16);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return isValidUtf8(bytes, 0, bytes.length);
    }

    public static boolean isValidUtf8(byte[] bytes, int start, int limit) {
        // A nonzero result is either malformed or truncated, and both count as invalid.
        return partialIsValidUtf8(bytes, start, limit) == 0;
    }

    // Returns 0 when complete, -1 when malformed, otherwise the packed bytes of an unfinished sequence.
    public static int partialIsValidUtf8(byte[] bytes, int index, int limit) {
        // ASCII bytes are non-negative as signed bytes; this fast path skips them before the
        // general scan.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        return scanUtf8(bytes, index, limit);
    }

    public static int scanUtf8(byte[] src, int index, int limit) {
        while (index < limit) {
            int index2 = index + 1;
            byte byte1 = src[index];
            if (byte1 >= 0) {
                index = index2;
            } else if (byte1 < -32) {
                if (index2 >= limit) {
                    // Returned before the lead is range-checked; the resume path rejects a lead
                    // below -62.
                    return byte1;
                }
                if (byte1 >= -62) {
                    index = index2 + 1;
                    if (src[index2] <= -65) {
                        continue;
                    }
                }
                return -1;
            } else if (byte1 < -16) {
                if (index2 >= limit - 1) {
                    return partialCodePointState(src, index2, limit);
                }
                int index3 = index2 + 1;
                byte byte2 = src[index2];
                // A -32 (0xE0) lead needs a second byte of at least 0xA0 to rule out overlong
                // forms; -19 (0xED) needs one below 0xA0 to keep out surrogates.
                if (byte2 <= -65 && ((byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96))) {
                    index = index3 + 1;
                    if (src[index3] <= -65) {
                        continue;
                    }
                }
                return -1;
            } else if (index2 >= limit - 2) {
                return partialCodePointState(src, index2, limit);
            } else {
                int index3 = index2 + 1;
                byte byte2 = src[index2];
                // One shift rejects leads above 0xF4, overlong 0xF0 forms and code points above
                // U+10FFFF. For -12 (0xF4), byte1 << 28 is 2^30; byte2 -113 adds -1 and shifts to
                // 0, but -112 adds 0 and shifts to 1. For -16 (0xF0), the shift gives 0, so byte2
                // below -112 goes negative.
                if (byte2 <= -65 && (((byte1 << 28) + (byte2 + 112)) >> 30) == 0) {
                    int index4 = index3 + 1;
                    if (src[index3] <= -65) {
                        index = index4 + 1;
                        if (src[index4] <= -65) {
                            continue;
                        }
                    }
                }
                return -1;
            }
        }
        return 0;
    }

    /**
     * index points just after the lead byte, so 0 to 2 bytes remain. Callers only reach this
     * with that many.
     */
    public static int partialCodePointState(byte[] bytes, int index, int limit) {
        byte byte1 = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            return validateOneByte(byte1);
        }
        if (remaining == 1) {
            return validateTwoBytes(byte1, bytes[index]);
        }
        if (remaining == 2) {
            return validateThreeBytes(byte1, bytes[index], bytes[index + 1]);
        } else {
            throw new AssertionError();
        }
    }

    public static int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        boolean valid;
        if (state == 0) {
            return partialIsValidUtf8(bytes, index, limit);
        }
        // An empty chunk leaves the pending sequence as it was.
        if (index >= limit) {
            return state;
        }
        int byte1 = (byte) state;
        if (byte1 < -32) {
            // The lead is range-checked here because the scan returns two-byte leads unchecked.
            if (byte1 < -62 || bytes[index] > -65) {
                valid = false;
            } else {
                index++;
                valid = true;
            }
        } else if (byte1 < -16) {
            // 0 means only the lead was stored: a one-byte state is all ones above its low byte,
            // and no continuation byte is 0.
            int byte2 = (byte) (~(state >> 8));
            if (byte2 == 0) {
                int index3 = index + 1;
                byte2 = bytes[index];
                if (index3 >= limit) {
                    return validateTwoBytes(byte1, byte2);
                }
                index = index3;
            }
            if (byte2 > -65 || ((byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96))
                    || bytes[index] > -65) {
                valid = false;
            } else {
                index++;
                valid = true;
            }
        } else {
            int byte2 = (byte) (~(state >> 8));
            int byte3;
            if (byte2 == 0) {
                int index3 = index + 1;
                byte2 = bytes[index];
                if (index3 >= limit) {
                    return validateTwoBytes(byte1, byte2);
                }
                index = index3;
                byte3 = 0;
            } else {
                byte3 = (byte) (state >> 16);
            }
            if (byte3 == 0) {
                int index3 = index + 1;
                byte3 = bytes[index];
                if (index3 >= limit) {
                    return validateThreeBytes(byte1, byte2, byte3);
                }
                index = index3;
            }
            if (byte2 > -65 || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0 || byte3 > -65
                    || bytes[index] > -65) {
                valid = false;
            } else {
                index++;
                valid = true;
            }
        }
        if (valid) {
            // The rest of the chunk starts on a code-point boundary, so the stateless scan takes
            // over.
            return partialIsValidUtf8(bytes, index, limit);
        }
        return -1;
    }
}
