/*
 * Completes a UAF registration after user verification. It stores the new key handle, builds key
 * registration data (KRD) signed with signingKey, and sends a register command response through
 * processor.onCommandResponse. The keyHandles and keyHandleBytes arrays come from the caller, and
 * element 0 may be replaced here, so the caller sees the new handle. authMode 4 wraps the private
 * key with the char[] verification result. authMode 2 with a non-null result uses that result as
 * the stored handle. Any failure after verification calls deleteKeyHandle before or after
 * responding.
 */
package com.lordara.fido.authenticator.process;

import android.content.Context;

import com.lordara.fido.authenticator.data.RawKeyHandle;
import com.lordara.fido.authenticator.tlv.TagsEnum;
import com.lordara.fido.authenticator.tlv.UAF1TLV;
import com.lordara.fido.authenticator.tlv.structure.AttestationBasicFull;
import com.lordara.fido.authenticator.tlv.structure.RegAssertion;
import com.lordara.fido.authenticator.tlv.structure.UAFV1_KRD;
import com.lordara.fido.authenticator.tlv.tag.TagAssertionInfo;
import com.lordara.fido.authenticator.tlv.tag.TagAuthenticatorAssertion;
import com.lordara.fido.authenticator.tlv.tag.TagKeyHandle;
import com.lordara.fido.utils.Crypto;
import com.lordara.fido.utils.KeyManager;
import com.lordara.keystore.KeyStore;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

public final class RegisterUserVerification implements ASMProcessListener.UserVerification {
    public final byte[]                        accessToken;
    public final byte[][]                      keyHandleBytes;
    public final AuthenticatorCommandProcessor processor;
    public final byte[]                        privateKey;
    public final RawKeyHandle[]                keyHandles;
    public final byte[]                        username;
    public final Context                       context;
    public final byte[]                        challenge;
    public final byte[]                        krdExtra;
    public final byte[]                        signingKey;
    public final byte[]                        attestationKey;
    public final String                        userId;

    public RegisterUserVerification(AuthenticatorCommandProcessor processor, byte[] privateKey,
                             RawKeyHandle[] keyHandles, byte[] accessToken, byte[] username, byte[][] keyHandleBytes, Context context, byte[] challenge, byte[] krdExtra, byte[] signingKey, byte[] attestationKey, String userId) {
        this.processor = processor;
        this.privateKey = privateKey;
        this.keyHandles = keyHandles;
        this.accessToken = accessToken;
        this.username = username;
        this.keyHandleBytes = keyHandleBytes;
        this.context = context;
        this.challenge = challenge;
        this.krdExtra = krdExtra;
        this.signingKey = signingKey;
        this.attestationKey = attestationKey;
        this.userId = userId;
    }

    @Override
    public final void onAuthenticationError(short code) {
        // deleteKeyHandle runs for every error code, before the branch.
        this.processor.deleteKeyHandle(this.context);
        // Code 38 clears cachedResult, deletes the "check" alias, resets the invalidated flag and
        // runs handleRegister again with false. No response is sent for this attempt.
        if (code == 38) {
            this.processor.cachedResult = null;
            KeyManager.keystoreDelete(this.processor.keyAliasPrefix + "check");
            KeyManager.setKeyInvalidated(this.context, false);
            this.processor.handleRegister(this.context, false, this.userId);
        } else {
            this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id, code, new UAF1TLV[0])));
        }
    }

    @Override
    public final void onAuthenticationSucceeded(Object o) {
        ObjectOutputStream objectStream;
        ByteArrayOutputStream byteStream;
        try {
            UAFV1_KRD krd;
            // In mode 4 the result must be a char[]; any other type throws ClassCastException,
            // which is reported below as 17. The private key is encrypted with it, and a new
            // handle is built with sign counter 0. The handle is serialized with Java
            // serialization into keyHandleBytes[0].
            if (this.processor.authMode == 4) {
                // Encrypted key
                byte[] bArr = Crypto.encryptPrivateKey(this.privateKey, (char[]) o);

                this.keyHandles[0] = new RawKeyHandle.Builder()
                        .setKhAccessToken(this.accessToken)
                        .setuAuthPrivateKey(bArr)
                        .setUsername(this.username)
                        .setSignCounter(0)
                        .create();

                byteStream = new ByteArrayOutputStream();
                objectStream = new ObjectOutputStream(byteStream);
                objectStream.writeObject(this.keyHandles[0]);
                this.keyHandleBytes[0] = byteStream.toByteArray();
            }

            byte[] encryptedKeyHandle = null;
            // In mode 2 a byte[] result becomes the stored handle, and a result of another type
            // leaves it null, which gives status 18. Every other case, including mode 2 with a
            // null result, encrypts keyHandleBytes[0] through KeyStore.
            if (this.processor.authMode == 2 && o != null) {
                if (o instanceof byte[]) {
                    encryptedKeyHandle = (byte[]) o;
                }
            } else {
                encryptedKeyHandle = KeyStore.encrypt(this.context, this.keyHandleBytes[0]);
            }

            if (encryptedKeyHandle == null || encryptedKeyHandle.length < 1) {
                this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id, (short) 18, new UAF1TLV[0])));
                this.processor.deleteKeyHandle(this.context);
                return;
            }

            // The KRD holds a hash of the challenge rather than the challenge itself. It also
            // holds the key ID of keyHandles[0], two zero integers and krdExtra.
            byte[] challengeHash = Crypto.hash(this.challenge);
            TagAssertionInfo assertionInfo = new TagAssertionInfo((short) 1, (byte) 1, (short) 3,
                    (short) 0x102);
            krd = new UAFV1_KRD("002B#0001".getBytes(), assertionInfo, challengeHash, this.keyHandles[0].getKeyID(), 0, 0, this.krdExtra);

            // The raw KRD bytes are signed with signingKey. An empty or null signature gives
            // status 17 and deletes the handle.
            byte[] signature = Crypto.sign(this.signingKey, krd.toRawData());
            if (signature == null || signature.length < 1) {
                this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id, (short) 17, new UAF1TLV[0])));
                this.processor.deleteKeyHandle(this.context);
                return;
            }

            // The response carries status 0, then the assertion (KRD, signature, attestationKey),
            // then the stored key handle.
            AttestationBasicFull attestation = new AttestationBasicFull(signature, this.attestationKey);
            RegAssertion regAssertion = new RegAssertion(krd, attestation);
            TagAuthenticatorAssertion tagAssertion = new TagAuthenticatorAssertion(regAssertion);
            TagKeyHandle tagKeyHandle = new TagKeyHandle(encryptedKeyHandle);
            UafResponse response = new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id, (short) 0, new UAF1TLV[]{tagAssertion, tagKeyHandle});
            this.processor.onCommandResponse(UafResponse.encode(response));

            // A successful mode-2 registration removes the "check" alias and resets the
            // invalidated flag, the same cleanup the code-38 path does.
            if (this.processor.authMode == 2) {
                KeyManager.keystoreDelete(this.processor.keyAliasPrefix + "check");
                KeyManager.setKeyInvalidated(this.context, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.processor.deleteKeyHandle(this.context);
            this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_REGISTER_CMD_RESPONSE.id, (short) 17, new UAF1TLV[0])));
        }
    }
}
