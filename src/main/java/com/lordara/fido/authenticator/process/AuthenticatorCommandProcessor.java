/*
 * Serves as the base of a UAF authenticator that decodes base64url TLV commands (GetInfo,
 * Register, Sign, and an Authenticate variant that takes fields already parsed) and answers
 * through onCommandResponse with an encoded UafResponse carrying a status code. Register, Sign and
 * Authenticate derive a keystore alias prefix from authMode and a hash of the key-handle access
 * token plus AppID. When authMode is 2, they check biometric hardware and wrap a keystore cipher
 * in a crypto object. Each flow ends by handing a listener to requestUserVerification, which
 * finishes the work after the user is verified. The fields cryptoObject, keyAliasPrefix and
 * newKeyCreated are shared instance state, so overlapping commands on one instance would overwrite
 * each other's values.
 */
package com.lordara.fido.authenticator.process;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.lordara.fido.authenticator.AuthenticatorService;
import com.lordara.fido.authenticator.data.RawKeyHandle;
import com.lordara.fido.authenticator.tlv.ByteInputStream;
import com.lordara.fido.authenticator.tlv.TagsEnum;
import com.lordara.fido.authenticator.tlv.UAF1TLV;
import com.lordara.fido.authenticator.tlv.UAF1TLVEncoder;
import com.lordara.fido.authenticator.tlv.UnsignedUtil;
import com.lordara.fido.authenticator.tlv.tag.TagApiVersion;
import com.lordara.fido.authenticator.tlv.tag.TagAuthenticatorInfo;
import com.lordara.fido.authenticator.tlv.tag.TagAuthenticatorMetadata;
import com.lordara.fido.authenticator.tlv.tag.TagTCDisplayPngChar;
import com.lordara.fido.constant.INISafeFidoConstant;
import com.lordara.fido.constant.Protocol;
import com.lordara.fido.constant.StatusCode;
import com.lordara.fido.jni.JniIniSafeFido;
import com.lordara.fido.utils.Base64;
import com.lordara.fido.utils.Biometric;
import com.lordara.fido.utils.Crypto;
import com.lordara.fido.utils.FingerPrint;
import com.lordara.fido.utils.KeyManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;

import javax.crypto.Cipher;

import unnamed.Preloader;
import unnamed.CryptoObjectFactory;

/**
 * Subclasses supply behaviour by overriding the empty hooks below; no method is declared abstract,
 * so an unoverridden hook silently does nothing.
 */
public abstract class AuthenticatorCommandProcessor implements INISafeFidoConstant, Protocol, StatusCode {

    public static final int FLAG_NONE = 0x00;

    // iniSAFE FIDO
    public final JniIniSafeFido jniFido = new JniIniSafeFido();

    // Android Fingerprint/Biometric
    public Object cryptoObject;
    /**
     * Set during registration to true when no keystore entry existed under the prefix plus "new"
     * before the cipher was requested; deleteKeyHandle passes it to KeyManager with that alias.
     */
    public boolean newKeyCreated;

    // UAF
    public int authMode = 2;
    /**
     * Each handler reassigns this to the base64url of the single authMode byte followed by the
     * base64url of the hashed access token; the suffixes "new" and "check" are appended to form
     * keystore aliases.
     */
    public String keyAliasPrefix;
    public boolean biometricRequired;

    /**
     * Receives every encoded response and error produced here; the default body discards it, so a
     * subclass must override it to deliver any result.
     */
    public void onCommandResponse(String cmdResponse) {
    }

    public void onPKCS1SignResponse(short statusCode, byte[] pkcs1Data) {
    }

    /**
     * Each command handler calls this last with the crypto object, a handle and the listener that
     * completes the command; with the default empty body no further response is ever produced.
     */
    public void requestUserVerification(Object cryptoObject, byte[] handle, int authMode, ASMProcessListener.UserVerification userVerification) {
    }

    public AuthenticatorCommandProcessor() {
    }

    /**
     * Writes tokenId then appId into one buffer and hashes the concatenation with Crypto.hash, so
     * swapping the arguments gives a different digest.
     */
    public static byte[] hashConcat(byte[] tokenId, byte[] appId) {
        byte[] hashedToken = null;
        ByteArrayOutputStream out = null;

        try {
            out = new ByteArrayOutputStream();

            out.write(tokenId);
            out.write(appId);

            byte[] rawData = out.toByteArray();
            // When both inputs are empty, the concatenation has length zero, hashing is skipped,
            // and null is returned; an IOException also leaves the result null.
            if (rawData.length > 0) {
                hashedToken = Crypto.hash(rawData);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return hashedToken;
    }

    /**
     * Removes the keystore entry under the prefix plus "new", using the keyAliasPrefix set by the
     * most recent handler call.
     */
    public final void deleteKeyHandle(Context context) {
        String newKeyAlias = keyAliasPrefix + "new";
        KeyManager.keystoreDelete(context, newKeyCreated, newKeyAlias);
    }

    /**
     * Reports a missing biometric capability itself through onCommandResponse with the register
     * response tag and returns false, so callers only need to return. Unusable or absent hardware
     * yields status 32, and no enrolled biometrics yields status 20.
     */
    public final boolean checkBiometricAvailable(Context context) {
        // Devices on API 28 and above are checked through the Biometric helper, while older ones
        // use the FingerPrint helper; both branches map to the same two status codes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Biometric biometric = new Biometric(context);
            if (biometric.hwUnavailable() || biometric.noHardware()) {
                onCommandResponse(UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id,
                                (short) 32, new UAF1TLV[0])));
                return false;
            }
            if (biometric.noneEnrolled()) {
                onCommandResponse(UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id,
                                (short) 20,
                                new UAF1TLV[0])));
                return false;
            }
        } else {
            FingerPrint fingerPrintUser = new FingerPrint(context);
            if (!fingerPrintUser.isHardwareDetected()) {
                onCommandResponse(UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id,
                                (short) 32, new UAF1TLV[0])));
                return false;
            }
            if (!fingerPrintUser.hasEnrolledFingerprints()) {
                onCommandResponse(UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id,
                                (short) 20,
                                new UAF1TLV[0])));
                return false;
            }
        }
        return true;
    }

    /**
     * Answers GetInfo with status 0 and two TLVs, an API version and the authenticator info, only
     * when the decoded map holds the GetInfo command tag.
     */
    public final void handleGetInfo(String data) {
        String response;
        try {
            ByteInputStream byteInputStream = new ByteInputStream(Base64.decodeUrl(data));
            HashMap<Integer, UAF1TLV> hashMap = UAF1TLVEncoder.decode(byteInputStream);
            if (hashMap.containsKey(TagsEnum.TAG_UAFV1_GETINFO_CMD.id)) {
                // These are fixed metadata and display characteristics. The final info argument
                // 15879 is the only attestation type handleRegister accepts, and any other value
                // gets status 24.
                TagAuthenticatorMetadata tagAuthenticatorMetadata =
                        new TagAuthenticatorMetadata((short) 18, (byte) 1, 6,
                                (short) 1,
                                (short) 1, (short) 3,
                                (short) 3);
                TagTCDisplayPngChar tagTCDisplayPngChar =
                        new TagTCDisplayPngChar(1280, 960, (byte) 15, (byte) 2, (byte) 0, (byte) 0, (byte) 0, DefaultDisplayConfig.palette);
                TagApiVersion tagApiVersion = new TagApiVersion((byte) 1);
                TagAuthenticatorInfo tagAuthenticatorInfo =
                        new TagAuthenticatorInfo((byte) 1, "002B#0001".getBytes(),
                                tagAuthenticatorMetadata, "image/png".getBytes(),
                                tagTCDisplayPngChar, "UAFV1TLV".getBytes(),
                                (short) 15879);

                response = UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_GETINFO_CMD_RESPONSE.id,
                                (short) 0, new UAF1TLV[]{tagApiVersion, tagAuthenticatorInfo}));
            } else {
                // If the command tag is absent, the response has status 18; base64 or TLV decode
                // failures reach the catch below and get the same status.
                response = UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_GETINFO_CMD_RESPONSE.id,
                                (short) 18, new UAF1TLV[0]));
            }
        } catch (Exception e) {
            response = UafResponse.encode(
                    new UafResponse((short) TagsEnum.TAG_UAFV1_GETINFO_CMD_RESPONSE.id,
                            (short) 18, new UAF1TLV[0]));
        }
        onCommandResponse(response);
    }

    /**
     * Parses the register command and creates an RSA key pair for the user. In mode 2 it also
     * prepares an encrypt cipher under the "new" alias, then defers signing and the response to a
     * FilterDetailTabs listener run after user verification.
     */
    public final void handleRegister(Context context, boolean isAliasNew, String data) {
        try {
            ByteInputStream byteInputStream = new ByteInputStream(Base64.decodeUrl(data));
            HashMap<Integer, UAF1TLV> hashMap = UAF1TLVEncoder.decode(byteInputStream);
            if (!hashMap.containsKey(TagsEnum.TAG_UAFV1_REGISTER_CMD.id)) {
                onCommandResponse(UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id,
                                (short) 23, new UAF1TLV[0])));
                return;
            }
            // A missing tag makes get return null, and the dereference throws; the generic catch
            // then deletes the "new" key and answers with status 17.
            byte[] appId = hashMap.get(TagsEnum.TAG_APPID.id).value.toRawData();
            byte[] khAccessToken = hashMap.get(TagsEnum.TAG_KEYHANDLE_ACCESS_TOKEN.id).value.toRawData();
            byte[] username = hashMap.get(TagsEnum.TAG_USERNAME.id).value.toRawData();

            byte[] attestationType =
                    hashMap.get(TagsEnum.TAG_ATTESTATION_TYPE.id).value.toRawData();
            byte[] challenge =
                    hashMap.get(TagsEnum.TAG_FINAL_CHALLENGE.id).value.toRawData();
            // The hashed token both names the keystore alias and is stored inside the raw key
            // handle, so the Sign and Authenticate handlers must recompute it from the same token
            // and AppID.
            byte[] finalKhAccessToken = hashConcat(khAccessToken, appId);

            // The attestation type value is read as a UAF unsigned 16-bit integer and cast to
            // short, then compared with the single accepted value.
            short tagAttestationType = (short) UnsignedUtil.read_UAFV1_UINT16(new ByteInputStream(attestationType));
            if (tagAttestationType != 15879) {
                onCommandResponse(UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id,
                                (short) 24, new UAF1TLV[0])));
                return;
            }
            keyAliasPrefix =
                    Base64.encodeUrl(new byte[]{(byte) authMode}) + Base64.encodeUrl(finalKhAccessToken);
            // The key handle IV and the attestation key and certificate come from the native
            // library and are passed to the listener unchanged.
            byte[] rawKeyHandleIV = jniFido.getAuthenticatorRawKeyHandleIV();
            byte[] attestationPrivateKey = jniFido.getAttestationPrivateKey();
            byte[] attestationCertificate = jniFido.getAttestationCertificate();

            byte[] uAuthPublicKey = null;
            byte[] uAuthPrivateKey = null;
            byte[] uAuthPublicKeyDer = null;
            // The generator result is used only if it holds exactly a public then a private key;
            // otherwise the response carries status 26 and the "new" key is deleted.
            Object[] keyManager = KeyManager.rsaKeyGenerator();
            if (keyManager != null && keyManager.length == 2) {
                uAuthPublicKey = ((PublicKey) keyManager[0]).getEncoded();
                uAuthPrivateKey = ((PrivateKey) keyManager[1]).getEncoded();
                uAuthPublicKeyDer = KeyManager.getDERPublicKey(uAuthPublicKey);
            } else {
                onCommandResponse(UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id,
                                (short) 26, new UAF1TLV[0])));
                deleteKeyHandle(context);
                return;
            }

            // These single-element arrays are handed to the listener as shared holders; in modes
            // other than 2 both slots stay null.
            RawKeyHandle[] rawKeyHandle = new RawKeyHandle[1];
            byte[][] serializedRawKeyHandle = {null};

            if (authMode == 2) {   // with Android BioAuthentication

                int androidVersion = android.os.Build.VERSION.SDK_INT;

                // On false the error response has already been sent, so returning is all that is
                // needed.
                if (!checkBiometricAvailable(context)) return;

                // This is recorded before the cipher call, so it reflects whether the alias
                // existed beforehand rather than after keystoreGetEncryptCipher ran.
                newKeyCreated = !KeyManager.keystoreContainsAlias(keyAliasPrefix + "new");

                // Creates and returns the Cipher to be used
                Cipher cipher = KeyManager.keystoreGetEncryptCipher(context, keyAliasPrefix + "new", rawKeyHandleIV, isAliasNew);

                // The created Cipher is used for the standard BioAuthentication
                if (isAliasNew) {
                    // On API 28 and above, unless the legacy fingerprint API is forced,
                    // CryptoObjectFactory builds the object after Preloader.preload(); otherwise
                    // FingerprintManager.CryptoObject wraps the cipher. When isAliasNew is false,
                    // cryptoObject keeps its current value, which is null on the retry path.
                    if (androidVersion >= android.os.Build.VERSION_CODES.P && !AuthenticatorService.isUseLegacyFingerprintApi()) {
                        Preloader.preload();
                        cryptoObject = CryptoObjectFactory.createCryptoObject(cipher);
                    } else {
                        cryptoObject = new FingerprintManager.CryptoObject(cipher);
                    }
                }

                // The handle bundles the hashed token, the encoded private key and the username,
                // and starts its sign counter at 0.
                rawKeyHandle[0] = new RawKeyHandle.Builder()
                        .setKhAccessToken(finalKhAccessToken)
                        .setuAuthPrivateKey(uAuthPrivateKey)
                        .setUsername(username)
                        .setSignCounter(0)
                        .create();

                // Java object serialization turns the key handle into the byte array passed to
                // requestUserVerification as the handle.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(rawKeyHandle[0]);
                serializedRawKeyHandle[0] = baos.toByteArray();
            }

            // BioAuthentication Step
            requestUserVerification(cryptoObject,
                    serializedRawKeyHandle[0],
                    authMode,
                    new FilterDetailTabs(
                            this, uAuthPrivateKey, rawKeyHandle, finalKhAccessToken, username,
                            serializedRawKeyHandle, context, challenge, uAuthPublicKeyDer,
                            attestationPrivateKey, attestationCertificate, data));


        } catch (InvalidAlgorithmParameterException e) {
            // To retry without a crypto object, this path deletes the "new" key, clears
            // cryptoObject, deletes the "check" alias, resets the invalidated flag, and re-runs
            // registration with isAliasNew false.
            deleteKeyHandle(context);
            cryptoObject = null; // for trying non auth
            KeyManager.keystoreDelete(keyAliasPrefix + "check");
            KeyManager.setKeyInvalidated(context, false);
            handleRegister(context, false, data);
        } catch (Exception e) {
            // Any other failure, including missing tags or serialization errors, removes the "new"
            // key and answers with status 17.
            deleteKeyHandle(context);
            onCommandResponse(UafResponse.encode(
                    new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id,
                            (short) 17, new UAF1TLV[0])));
        }
    }

    /**
     * Parses the sign command, recomputes the alias prefix, and in mode 2 prepares a decrypt
     * cipher. Signing and the response are left to a SignVerificationListener run after user
     * verification.
     */
    public final void handleSign(Context context, boolean isAliasNew, String data) {
        try {
            ByteInputStream byteInputStream = new ByteInputStream(Base64.decodeUrl(data));
            HashMap<Integer, UAF1TLV> hashMap = UAF1TLVEncoder.decode(byteInputStream);
            // When the decoded map lacks the sign command tag, the reply is status 18 and nothing
            // else happens.
            if (!hashMap.containsKey(TagsEnum.TAG_UAFV1_SIGN_CMD.id)) {
                onCommandResponse(UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id,
                                (short) 18, new UAF1TLV[0])));
                return;
            }
            byte[] appId = hashMap.get(TagsEnum.TAG_APPID.id).value.toRawData();
            byte[] khAccessToken = hashMap.get(TagsEnum.TAG_KEYHANDLE_ACCESS_TOKEN.id).value.toRawData();
            // The key handle taken from the command is passed as the handle to
            // requestUserVerification and to the listener.
            byte[] keyHandle = hashMap.get(TagsEnum.TAG_KEYHANDLE.id).value.toRawData();
            byte[] finalChallenge =
                    hashMap.get(TagsEnum.TAG_FINAL_CHALLENGE.id).value.toRawData();
            byte[] finalKhAccessToken = hashConcat(khAccessToken, appId);

            byte[] rawKeyHandleIV = jniFido.getAuthenticatorRawKeyHandleIV();
            keyAliasPrefix =
                    Base64.encodeUrl(new byte[]{(byte) authMode}) + Base64.encodeUrl(finalKhAccessToken);

            if (authMode == 2) {
                int androidVersion = android.os.Build.VERSION.SDK_INT;

                // A false result means the error response has already been sent by
                // checkBiometricAvailable.
                if (!checkBiometricAvailable(context)) return;

                try {
                    String aliasSuffix;
                    // The "new" alias is preferred when it exists, and "check" is used otherwise;
                    // for example, after the register retry path deletes "new", later signs fall
                    // back to "check".
                    if (KeyManager.keystoreContainsAlias(keyAliasPrefix + "new")) {
                        aliasSuffix = "new";
                    } else {
                        aliasSuffix = "check";
                    }

                    Cipher cipher = KeyManager.keystoreGetDecryptCipher(context,
                            keyAliasPrefix + aliasSuffix,
                            rawKeyHandleIV, isAliasNew);

                    if (isAliasNew) {
                        if (androidVersion >= android.os.Build.VERSION_CODES.P && !AuthenticatorService.isUseLegacyFingerprintApi()) {
                            Preloader.preload();
                            cryptoObject = CryptoObjectFactory.createCryptoObject(cipher);
                        } else {
                            cryptoObject = new FingerprintManager.CryptoObject(cipher);
                        }
                    }
                } catch (InvalidKeyException e) {
                    // A key that fails cipher initialisation with InvalidKeyException ends the
                    // command with status 37 and no verification request.
                    onCommandResponse(UafResponse.encode(
                            new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id,
                                    (short) 37, new UAF1TLV[0])));
                    return;
                }
            }

            requestUserVerification(cryptoObject, keyHandle, authMode,
                    new SignVerificationListener(
                            this, finalChallenge, keyHandle, context, rawKeyHandleIV, finalKhAccessToken,
                            data));
        } catch (InvalidAlgorithmParameterException e) {
            // This exception, thrown by the decrypt cipher setup, restarts signing through
            // signWithoutBiometric, which repeats the flow with no crypto object.
            signWithoutBiometric(context, data);
        } catch (Exception e) {
            // Missing tags, decode errors and any other failure are answered with status 17.
            onCommandResponse(UafResponse.encode(
                    new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id,
                            (short) 17, new UAF1TLV[0])));
        }
    }

    /**
     * Clears cryptoObject and resets the invalidated flag before re-entering handleSign with
     * isAliasNew false, so no new crypto object is built for the retry.
     */
    public final void signWithoutBiometric(Context context, String data) {
        cryptoObject = null; // for trying non auth
        KeyManager.setKeyInvalidated(context, false);
        handleSign(context, false, data);
    }

    /**
     * Does the same work as handleSign but takes the fields already parsed, so there is no TLV
     * decoding here. Errors during cipher setup are handled inside the mode-2 block, and any
     * exception thrown elsewhere propagates to the caller.
     */
    public final void handleAuthenticate(Context context, byte[] appId, byte[] khAccessToken, byte[] keyHandle, byte[] finalChallenge, String data, boolean isAliasNew) {
        byte[] finalKhAccessToken = hashConcat(khAccessToken, appId);

        byte[] rawKeyHandleIV = jniFido.getAuthenticatorRawKeyHandleIV();
        keyAliasPrefix =
                Base64.encodeUrl(new byte[]{(byte) authMode}) + Base64.encodeUrl(finalKhAccessToken);

        if (authMode == 2) {
            int androidVersion = android.os.Build.VERSION.SDK_INT;

            // As in the other handlers, a false result means a response has already been sent.
            if (!checkBiometricAvailable(context)) return;

            try {
                String alias;
                if (KeyManager.keystoreContainsAlias(keyAliasPrefix + "new")) {
                    alias = keyAliasPrefix + "new";
                } else {
                    alias = keyAliasPrefix + "check";
                }

                Cipher cipher = KeyManager.keystoreGetDecryptCipher(context,
                        alias,
                        rawKeyHandleIV, isAliasNew);

                if (isAliasNew) {
                    if (androidVersion >= android.os.Build.VERSION_CODES.P && !AuthenticatorService.isUseLegacyFingerprintApi()) {
                        Preloader.preload();
                        cryptoObject = CryptoObjectFactory.createCryptoObject(cipher);
                    } else {
                        cryptoObject = new FingerprintManager.CryptoObject(cipher);
                    }
                }
            } catch (InvalidAlgorithmParameterException e) {
                // InvalidAlgorithmParameterException here is handled by retrying through
                // authenticateWithoutBiometric with the same arguments and no crypto object.
                authenticateWithoutBiometric(context, appId, khAccessToken, keyHandle, finalChallenge, data);
                return;
            } catch (InvalidKeyException e) {
                onCommandResponse(UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id,
                                (short) 37, new UAF1TLV[0])));
                return;
            } catch (Exception e) {
                // Any other setup failure answers with status 17 and skips the verification
                // request.
                onCommandResponse(UafResponse.encode(
                        new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id,
                                (short) 17, new UAF1TLV[0])));
                return;
            }
        }

        // Unlike handleSign, this passes appId rather than keyHandle as the handle argument, while
        // the listener still receives both.
        requestUserVerification(cryptoObject, appId, authMode,
                new AuthenticateVerificationListener(
                        this, appId, context, rawKeyHandleIV, finalKhAccessToken, finalChallenge, data, khAccessToken,
                        keyHandle));
    }

    /**
     * Clears cryptoObject and resets the invalidated flag, then re-enters handleAuthenticate with
     * isAliasNew false so the decrypt cipher is not wrapped again.
     */
    public final void authenticateWithoutBiometric(Context context, byte[] appId, byte[] khAccessToken, byte[] keyHandle, byte[] finalChallenge, String data) {
        cryptoObject = null; // for trying non auth
        KeyManager.setKeyInvalidated(context, false);
        handleAuthenticate(context, appId, khAccessToken, keyHandle, finalChallenge, data, false);
    }

}
