/*
 * Completes a UAF sign command after user verification and sends an authenticator assertion
 * through processor.onCommandResponse. It recovers a serialized RawKeyHandle and checks its access
 * token. It then signs a UAFV1_Signed_Data block built from a fresh random nonce, the hash of data
 * and the handle's key ID. The key handle sources are tried in the same order as in
 * Pkcs1SignUserVerification, but the final decryption passes username where that class passes an
 * iv. Status 18 marks handle problems, 19 an unusable private key, 37 an
 * IllegalBlockSizeException, and 17 any other failure.
 */
package com.lordara.fido.authenticator.process;

import android.content.Context;

import com.lordara.fido.authenticator.data.RawKeyHandle;
import com.lordara.fido.authenticator.tlv.TagsEnum;
import com.lordara.fido.authenticator.tlv.UAF1TLV;
import com.lordara.fido.authenticator.tlv.structure.AuthAssertion;
import com.lordara.fido.authenticator.tlv.structure.UAFV1_Signed_Data;
import com.lordara.fido.authenticator.tlv.tag.TagAssertionInfo;
import com.lordara.fido.authenticator.tlv.tag.TagAuthenticatorAssertion;
import com.lordara.fido.utils.Crypto;
import com.lordara.fido.utils.KeyManager;
import com.lordara.keystore.KeyStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.IllegalBlockSizeException;

public final class SignUserVerification implements ASMProcessListener.UserVerification {
    public final byte[]                        accessToken;
    public final AuthenticatorCommandProcessor processor;
    public final byte[]                        data;
    public final Context                       context;
    public final byte[]                        username;
    public final byte[]                        encryptedHandle;
    public final String                        userId;

    public SignUserVerification(AuthenticatorCommandProcessor processor, byte[] data,
                         byte[] encryptedHandle, Context context, byte[] username, byte[] accessToken, String userId) {
        this.processor = processor;
        this.data = data;
        this.encryptedHandle = encryptedHandle;
        this.context = context;
        this.username = username;
        this.accessToken = accessToken;
        this.userId = userId;

    }

    @Override
    public final void onAuthenticationError(short code) {
        // Code 38 retries through signWithoutBiometric with the stored context and userId. Any
        // other code returns an empty sign response carrying that code.
        if (code == 38) {
            this.processor.signWithoutBiometric(context, userId);
        } else {
            this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id, code, new UAF1TLV[0])));
        }
    }

    @Override
    public final void onAuthenticationSucceeded(Object o) {
        ObjectInputStream objectStream = null;
        try {
            byte[] dataHash;
            // A 20-byte nonce comes from SecureRandom on each call and goes into the signed data.
            byte[] nonce = new byte[20];
            new SecureRandom().nextBytes(nonce);
            dataHash = Crypto.hash(this.data);
            this.processor.jniFido.getAuthenticatorRawKeyHandleKey();
            byte[] keyBytes = null;
            // Order of sources: KeyStore decryption for a recognised encrypted handle; then the
            // verification result when the "new" alias exists and the result is non-null; then
            // decryption under the alias secret key.
            if (KeyStore.isEncrypted(this.encryptedHandle)) {
                keyBytes = KeyStore.decrypt(this.context, this.encryptedHandle);
            } else if (KeyManager.keystoreContainsAlias(this.processor.keyAliasPrefix + "new") && o != null) {
                // A result that is not a byte[] leaves keyBytes null, which gives status 18 below.
                if (o instanceof byte[]) {
                    keyBytes = (byte[]) o;
                }
            } else if (KeyManager.keystoreContainsAlias(this.processor.keyAliasPrefix)) {
                keyBytes = Crypto.decrypt(KeyManager.keystoreGetSecretKey(this.processor.keyAliasPrefix),
                        this.username, this.encryptedHandle);
            }

            // This also covers the case where none of the three sources applied.
            if (keyBytes == null || keyBytes.length < 1) {
                this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id, (short) 18, new UAF1TLV[0])));
                return;
            }

            objectStream = new ObjectInputStream(new ByteArrayInputStream(keyBytes));
            Object keyHandleObject = objectStream.readObject();
            if (!(keyHandleObject instanceof RawKeyHandle)) {
                this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id, (short) 18, new UAF1TLV[0])));
                return;
            }

            RawKeyHandle rawKeyHandle = (RawKeyHandle) keyHandleObject;
            rawKeyHandle.getKeyID();
            rawKeyHandle.getuAuthPrivateKey();
            // A handle whose access token differs from the caller's is rejected with 18. Two nulls
            // compare equal.
            if (!Arrays.equals(this.accessToken, rawKeyHandle.getKhAccessToken())) {
                this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id, (short) 18, new UAF1TLV[0])));
                return;
            }

            // keyBytes is reused here: it now holds the private key, not the serialized handle.
            keyBytes = rawKeyHandle.getuAuthPrivateKey();
            // A char[] result unwraps an encrypted private key, as stored by registration in auth
            // mode 4.
            if (o instanceof char[]) {
                keyBytes = Crypto.decryptPrivateKey(keyBytes, (char[]) o);
            }
            if (keyBytes == null || keyBytes.length < 1) {
                this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id, (short) 19, new UAF1TLV[0])));
                return;
            }

            TagAssertionInfo assertionInfo = new TagAssertionInfo((short) 1, (byte) 1, (short) 3, (short) 0);
            // The raw form of this structure is exactly what gets signed. It combines the nonce,
            // the data hash, a null argument, the key ID and 0.
            UAFV1_Signed_Data signedData = new UAFV1_Signed_Data("002B#0001".getBytes(), assertionInfo, nonce, dataHash, null, rawKeyHandle.getKeyID(), 0);

            byte[] signature = Crypto.sign(keyBytes, signedData.toRawData());
            if (signature == null || signature.length < 1) {
                this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id, (short) 17, new UAF1TLV[0])));
                return;
            }

            AuthAssertion authAssertion = new AuthAssertion(signedData, signature);
            TagAuthenticatorAssertion tagAssertion = new TagAuthenticatorAssertion(authAssertion);
            UafResponse response = new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id, (short) 0, new UAF1TLV[]{tagAssertion});
            this.processor.onCommandResponse(UafResponse.encode(response));
        } catch (IllegalBlockSizeException e) {
            this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id, (short) 37, new UAF1TLV[0])));
        } catch (Exception e) {
            this.processor.onCommandResponse(UafResponse.encode(new UafResponse((short) TagsEnum.TAG_UAFV1_SIGN_CMD_RESPONSE.id, (short) 17, new UAF1TLV[0])));
        } finally {
            // Closes the stream only if deserialization began; a close failure is printed and not
            // reported.
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
