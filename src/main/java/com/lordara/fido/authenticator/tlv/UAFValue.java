/*
 * Holds one TLV value as a tagged union: each constructor fixes a type code and fills one slot,
 * while the unused array slots are set to empty arrays. Type codes are 1 byte, 2 byte array, 3
 * int, 4 int array, 5 short and 6 nested TLV array. The typed getters check that code and throw
 * ClassCastException on mismatch, and toRawData and toString dispatch on it to serialize or render
 * the held value.
 */
package com.lordara.fido.authenticator.tlv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class UAFValue {
    /**
     * Fixed by the constructor, each of which sets a code from 1 to 6; every getter and switch
     * below branches on it.
     */
    public final int type;

    public byte uint8Value;
    public final byte[] bytes;
    public int uint32Value;
    public final int[] uint32Array;
    public short uint16Value;
    public final UAF1TLV[] tlvArray;

    public UAFValue(byte value) {
        // Empty arrays rather than null satisfy the final fields and keep the unused slots
        // non-null.
        this.bytes = new byte[0];
        this.uint32Array = new int[0];
        this.tlvArray = new UAF1TLV[0];
        this.type = 1;
        this.uint8Value = value;
    }

    public UAFValue(byte[] bytes) {
        this.uint32Array  = new int[0];
        this.tlvArray = new UAF1TLV[0];
        this.type = 2;
        this.bytes = bytes;
    }

    public UAFValue(int value) {
        this.bytes = new byte[0];
        this.uint32Array  = new int[0];
        this.tlvArray = new UAF1TLV[0];
        this.type = 3;
        this.uint32Value = value;
    }

    public UAFValue(int[] ints) {
        this.bytes = new byte[0];
        this.tlvArray = new UAF1TLV[0];
        this.type = 4;
        this.uint32Array  = ints;
    }

    public UAFValue(short value) {
        this.bytes = new byte[0];
        this.uint32Array  = new int[0];
        this.tlvArray = new UAF1TLV[0];
        this.type = 5;
        this.uint16Value = value;
    }

    public UAFValue(UAF1TLV[] tlvarray) {
        this.bytes = new byte[0];
        this.uint32Array  = new int[0];
        this.type = 6;
        this.tlvArray = tlvarray;
    }

    public int getType() {
        return type;
    }

    public byte getUint8() throws ClassCastException {
        if (type == 1) {
            return uint8Value;
        } else {
            throw new ClassCastException("Not a byte type value");
        }
    }

    public byte[] getUint8Array() throws ClassCastException {
        if (type == 2) {
            return bytes;
        } else {
            throw new ClassCastException("Not a byte[] type value");
        }
    }

    public int getUint32() throws ClassCastException {
        if (type == 3) {
            return uint32Value;
        } else {
            throw new ClassCastException("Not a int type value");
        }
    }

    public short getUint16() throws ClassCastException {
        if (type == 5) {
            return uint16Value;
        } else {
            throw new ClassCastException("Not a short type value");
        }
    }

    public int[] getUint32Array() throws ClassCastException {
        if (type == 4) {
            return uint32Array;
        } else {
            throw new ClassCastException("Not a int[] type value");
        }
    }

    public UAF1TLV[] getUAF1TLVArray() throws ClassCastException {
        if (type == 6) {
            return tlvArray;
        } else {
            throw new ClassCastException("Not a UAFV1TLV[] type value");
        }
    }

    /**
     * Collapses a numeric value to an int: byte and byte-array values give -1, an int array gives
     * its first element, and nested TLVs throw; for example {7, 9} yields 7, while an empty int
     * array throws ArrayIndexOutOfBoundsException.
     */
    public int toInteger() throws ClassCastException {
        switch (type) {
            case 6:
                throw new ClassCastException();

            case 1:
            case 2:
                return -1;
            case 3:
                return uint32Value;
            case 4:
                return uint32Array[0];

            case 5:
                return uint16Value;

            default:
                return 0;
        }
    }

    public byte[] toRawData() throws IOException {
        switch (type) {

            case 1:
                return new byte[]{uint8Value};

            case 2:
                return bytes;

            case 3: {
                return UnsignedUtil.encodeInt32(uint32Value);
            }

            // Concatenates each element's encodeInt32 bytes in array order, so the output length
            // is the element count times the length of one element's encoding.
            case 4:
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                for (int i = 0; i < uint32Array.length; i++) {
                    baos.write(UnsignedUtil.encodeInt32(uint32Array[i]));
                }

                return baos.toByteArray();

            case 5:
                // The short is written with the same encodeInt helper the encoder uses for tags
                // and lengths.
                return UnsignedUtil.encodeInt(uint16Value);

            case 6:
                // Concatenates each child's own encoding; a child whose toRawData throws is
                // reported through printStackTrace and skipped, so the result omits that child's
                // bytes.
                baos = new ByteArrayOutputStream();

                for (int i = 0; i < tlvArray.length; i++) {
                    try {
                        baos.write(tlvArray[i].toRawData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return baos.toByteArray();

            case 0:
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 2:
                String s;
                try {
                    // Decoding with an explicit charset replaces malformed UTF-8 sequences with
                    // replacement characters instead of throwing.
                    s = new String(bytes, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    s = new String(bytes);
                }
                return s;
            case 3:
                return Integer.toString(uint32Value);
            case 4:
                StringBuffer buffer = new StringBuffer();

                // Elements are appended with no separator, so {1, 23} and {12, 3} both render as
                // "123".
                for (int i = 0; i < uint32Array.length; i++) {
                    buffer.append(uint32Array[i]);
                }

                return buffer.toString();
            case 6:
                return Arrays.toString(tlvArray);

            // Byte, short and any unlisted type codes have no text form here and throw
            // ClassCastException.
            case 0:
            case 1:
            case 5:
            default:
                throw new ClassCastException();
        }
    }
}
