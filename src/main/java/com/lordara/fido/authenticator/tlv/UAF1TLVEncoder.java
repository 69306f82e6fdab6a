/*
 * Serializes one tag-length-value record and parses a stream of such records into a flat map keyed
 * by tag number. Encoding writes tag, length, then value bytes; decoding reads that same layout
 * and recurses into composite values, so nested records land in the same map as their parent.
 */
package com.lordara.fido.authenticator.tlv;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class UAF1TLVEncoder {

    public static UAF1TLV decode(byte[] raw) throws Exception {
        return null;
    }

    public static byte[] encode(UAF1TLV uaf1TLV) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The value is serialized first because its byte length must be written before the bytes
        // themselves.
        byte[] value = uaf1TLV.value.toRawData();

        baos.write(UnsignedUtil.encodeInt(uaf1TLV.tag.getId()));
        baos.write(UnsignedUtil.encodeInt(value.length));
        baos.write(value);

        return baos.toByteArray();
    }

    public static HashMap<Integer, UAF1TLV> decode(ByteInputStream in) throws Exception {
        HashMap<Integer, UAF1TLV> uaf1TLVMap = new HashMap<>();

        while (in.available() > 0) {
            int tagInt = UnsignedUtil.read_UAFV1_UINT16(in);
            int len = UnsignedUtil.read_UAFV1_UINT16(in);

            UAF1TLV uaf1TLV = new UAF1TLV();
            uaf1TLV.tag = new UAFTag((short)tagInt);
            String binString = Integer.toBinaryString(tagInt);

            // Tags with bit 12 set are composite: their value is parsed as nested TLVs
            if (binString.length() >= 13 && binString.charAt(binString.length() - 13) == '1') {
                // Example: 0x3E01 has bit 0x1000 set, so its raw bytes are stored and also parsed
                // as children; 0x2E05 has the bit clear and is stored only as bytes.
                uaf1TLV.value = new UAFValue(in.read(len));
                uaf1TLVMap.put(tagInt, uaf1TLV);
                // Because putAll follows put and the map is keyed by tag, a nested record whose
                // tag repeats an earlier one replaces it, and a later sibling replaces both.
                uaf1TLVMap.putAll(UAF1TLVEncoder.decode(new ByteInputStream(uaf1TLV.value.toRawData())));
            } else if (tagInt == 0x280F) {
                uaf1TLV.value = new UAFValue(in.read(len));
                uaf1TLVMap.put(tagInt, uaf1TLV);
                uaf1TLVMap.putAll(UAF1TLVEncoder.decode(new ByteInputStream(uaf1TLV.value.toRawData())));
            } else {
                uaf1TLV.value = new UAFValue(in.read(len));
                uaf1TLVMap.put(tagInt, uaf1TLV);
            }
        }

        return uaf1TLVMap;
    }
}
