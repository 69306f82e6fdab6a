package com.lordara.fido.authenticator.tlv;

/**
 * UAF_CMD_STATUS contains the following possible status codes returned from the UAF Authenticator:
 */
public enum StatusEnum {
    /**
     * Declaration order sets ordinal(): OK is 0 and ATTESTATION_NOT_SUPPORTED is 6. New codes go
     * at the end so existing ordinals keep their values.
     */
    UAF_CMD_STATUS_OK,                      //  The operation completed successfully.
    UAF_CMD_STATUS_ERR_UNKNOWN,             //  Unknown cause error.
    UAF_CMD_STATUS_ACCESS_DENIED,           //  System denied access to Authenticator.
    UAF_CMD_STATUS_USER_NOT_ENROLLED,       //  User has not enrolled this Authenticator on the device.
    UAF_CMD_STATUS_USER_CANCELLED,          //  This code MUST be never returned by the ASM to the FIDO Client.
    UAF_CMD_STATUS_CMD_NOT_SUPPORTED,       //  Command not supported by this Authenticator.
    UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED //  The Authenticator is unwilling to support the requested Attestation Type.
}
