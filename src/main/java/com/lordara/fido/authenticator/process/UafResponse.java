/*
 * Builds a TLV command response whose value is a status code tag followed by the caller's
 * parameters, and encode turns its raw bytes into URL-safe Base64. Both the constructor and encode
 * log exceptions and swallow them, so encode returns null when encoding fails.
 */
package com.lordara.fido.authenticator.process;

import com.lordara.fido.authenticator.tlv.UAF1TLV;
import com.lordara.fido.authenticator.tlv.UAFTag;
import com.lordara.fido.authenticator.tlv.UAFValue;
import com.lordara.fido.authenticator.tlv.tag.TagStatusCode;
import com.lordara.fido.utils.Base64;
import com.lordara.fido.utils.Logger;

public final class UafResponse extends UAF1TLV {
    public UafResponse(short value, short code, UAF1TLV[] CRParam) {
        try {
            // The status tag always sits at index 0 and the parameters shift up by one. An empty
            // CRParam gives a response holding only the status.
            UAF1TLV[] params = new UAF1TLV[CRParam.length + 1];
            params[0] = new TagStatusCode(code);
            System.arraycopy(CRParam, 0, params, 1, CRParam.length);
            this.tag = new UAFTag(value);
            this.value = new UAFValue(params);
        } catch (Exception e) {
            Logger.d("com.lordara.fido.authenticator.process.f", "CommandResponse.Constructor -> CommandResponse 데이터 생성 실패[Exception : " + e.getMessage() + "]");
        }
    }

    public static String encode(UafResponse encodeCR) {
        String encoded = null;
        try {
            encoded = Base64.encodeUrl(encodeCR.toRawData());
        } catch (Exception e) {
            Logger.d("com.lordara.fido.authenticator.process.f", "CommandResponse.Constructor -> CommandResponse rawData 생성 실패[Exception : " + e.getMessage() + "]");
        }
        return encoded;
    }
}
