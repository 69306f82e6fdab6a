/*
 * Maps each UAF TLV tag name to its 16-bit numeric identifier, and offers a reverse lookup from a
 * number back to the constant. Commands use 0x34xx, their responses use 0x36xx, and data-object
 * tags sit in the 0x28xx, 0x38xx, 0x2Exx and 0x3Exx ranges.
 */
package com.lordara.fido.authenticator.tlv;

/**
 * TLV tag numbers.
 * <p>
 * NOTE Tag number as defined in TAG definition (E.g. TAG_UAFV1_GETINFO_CMD = 0x3401)
 */
public enum TagsEnum {

    UAF_CMD_STATUS_ERR_UNKNOWN(0x0001),
    TAG_UAFV1_REG_ASSERTION(0x3E01),

    TAG_UAFV1_AUTH_ASSERTION(0x3E02),
    TAG_UAFV1_KRD(0x3E03),
    TAG_UAFV1_SIGNED_DATA(0x3E04),
    TAG_ATTESTATION_CERT(0x2E05),
    TAG_SIGNATURE(0x2E06),
    TAG_ATTESTATION_BASIC_FULL(0x3E07),
    TAG_ATTESTATION_BASIC_SURROGATE(0x3E08),
    TAG_KEYID(0x2E09),
    TAG_FINAL_CHALLENGE(0x2E0A),
    TAG_AAID(0x2E0B),
    TAG_PUB_KEY(0x2E0C),
    TAG_COUNTERS(0x2E0D),
    TAG_ASSERTION_INFO(0x2E0E),
    TAG_AUTHENTICATOR_NONCE(0x2E0F),
    TAG_EXTENSION(0x3E11),
    TAG_EXTENSION_NON_CRITICAL(0x3E12),
    TAG_EXTENSION_ID(0x2E13),
    TAG_EXTENSION_DATA(0x2E14),

    TAG_UAFV1_GETINFO_CMD(0x3401),
    TAG_UAFV1_GETINFO_CMD_RESPONSE(0x3601),
    TAG_UAFV1_REGISTER_CMD(0x3402),
    TAG_UAFV1_REGISTER_CMD_RESPONSE(0x3602),
    TAG_UAFV1_SIGN_CMD(0x3403),
    TAG_UAFV1_SIGN_CMD_RESPONSE(0x3603),
    TAG_UAFV1_DEREGISTER_CMD(0x3404),
    TAG_UAFV1_DEREGISTER_CMD_RESPONSE(0x3604),
    TAG_UAFV1_OPEN_SETTINGS_CMD(0x3406),
    TAG_UAFV1_OPEN_SETTINGS_CMD_RESPONSE(0x3606),

    TAG_STATUS_CODE(0x2808),
    TAG_API_VERSION(0x280E),
    TAG_AUTHENTICATOR_INFO(0x3811),
    TAG_AUTHENTICATOR_INDEX(0x280D),
    TAG_AUTHENTICATOR_METADATA(0x2809),
    TAG_TC_DISPLAY_CONTENT_TYPE(0x280C),
    TAG_TC_DISPLAY_PNG_CHARACTERISTICS(0x280B),
    TAG_ASSERTION_SCHEME(0x280A),
    TAG_ATTESTATION_TYPE(0x2807),
    TAG_APPID(0x2804),
    TAG_USERNAME(0x2806),
    TAG_KEYHANDLE_ACCESS_TOKEN(0x2805),
    TAG_KEYHANDLE(0x2801),
    TAG_AUTHENTICATOR_ASSERTION(0x280F),
    TAG_USERVERIFY_TOKEN(0x2803),
    TAG_USERNAME_AND_KEYHANDLE(0x3802),
    ;

    /**
     * Numeric tag as written on the wire; it is public and final, so callers read it directly
     * instead of through a getter.
     */
    public final int id;

    TagsEnum(int id) {
        this.id = id;
    }

    /**
     * Scans values() linearly and returns the first constant whose id matches, or null when none
     * does; for example get(0x3402) yields TAG_UAFV1_REGISTER_CMD while get(0x9999) yields null,
     * so callers must check for null.
     */
    public static TagsEnum get(int id) {
        for (TagsEnum tag : TagsEnum.values()) {
            if (tag.id == id)
                return tag;
        }
        return null;
    }
}
