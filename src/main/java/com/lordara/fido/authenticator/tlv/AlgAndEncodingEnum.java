package com.lordara.fido.authenticator.tlv;

/**
 * Supported signature and key encoding schemes, either raw (RAW)
 * or ASN.1 DER encoding (DER).
 */
public enum AlgAndEncodingEnum {
    /**
     * Declaration order sets each constant's ordinal(), so inserting or moving a constant shifts
     * the ordinal of every constant after it.
     */
    UAF_ALG_SIGN_SECP256R1_ECDSA_SHA256_RAW,
    UAF_ALG_SIGN_SECP256R1_ECDSA_SHA256_DER,
    UAF_ALG_SIGN_RSASSA_PSS_SHA256_RAW,
    UAF_ALG_SIGN_RSASSA_PSS_SHA256_DER,
    UAF_ALG_SIGN_SECP256K1_ECDSA_SHA256_RAW,
    UAF_ALG_SIGN_SECP256K1_ECDSA_SHA256_DER,
    UAF_ALG_SIGN_RSA_EMSA_PKCS1_SHA256_RAW,
    UAF_ALG_SIGN_SM2_SM3_RAW,
    UAF_ALG_SIGN_RSA_EMSA_PKCS1_SHA256_DER,
    UAF_ALG_KEY_ECC_X962_RAW,
    UAF_ALG_KEY_ECC_X962_DER,
    UAF_ALG_KEY_RSA_2048_PSS_RAW,
    UAF_ALG_KEY_RSA_2048_PSS_DER
}
