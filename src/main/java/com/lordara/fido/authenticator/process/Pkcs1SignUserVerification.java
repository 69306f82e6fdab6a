/*
 * Finishes a PKCS#1 signing request once user verification reports back, and sends the result to
 * the processor through onPKCS1SignResponse. On success it recovers a serialized RawKeyHandle,
 * checks its access token, unwraps the private key if needed, signs data with the given algorithm,
 * and returns the signature wrapped in DER. Status 18 means the key handle could not be recovered
 * or did not match. Status 19 means the private key was unusable, and 17 means signing failed or
 * an exception was thrown.
 */
package com.lordara.fido.authenticator.process;

import android.content.Context;

import com.lordara.asn1.DEREncoder;
import com.lordara.fido.authenticator.data.RawKeyHandle;
import com.lordara.fido.utils.Crypto;
import com.lordara.fido.utils.KeyManager;
import com.lordara.keystore.KeyStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Arrays;

public final class Pkcs1SignUserVerification implements ASMProcessListener.UserVerification {
    public final byte[] accessToken;
    public final String algorithm;
    public final byte[] challenge;
    public final Context context;
    public final byte[] data;
    public final byte[] encryptedHandle;
    public final byte[] extra;
    public final AuthenticatorCommandProcessor processor;
    public final byte[] iv;

    public Pkcs1SignUserVerification(AuthenticatorCommandProcessor processor, byte[] encryptedHandle,
                              Context context, byte[] iv, byte[] accessToken, byte[] data, String algorithm, byte[] challenge, byte[] extra) {
        this.processor = processor;
        this.encryptedHandle = encryptedHandle;
        this.context = context;
        this.iv = iv;
        this.accessToken = accessToken;
        this.data = data;
        this.algorithm = algorithm;
        this.challenge = challenge;
        this.extra = extra;
    }

    @Override
    public final void onAuthenticationError(short code) {
        // Code 38 falls back to authenticateWithoutBiometric with the same inputs. Every other
        // code is passed straight back as the PKCS#1 status with no payload.
        if (code == 38) {
            this.processor.authenticateWithoutBiometric(this.context, this.encryptedHandle, this.challenge, this.extra, this.data, this.algorithm);
        } else {
            this.processor.onPKCS1SignResponse(code, null);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(Object o) {
        ObjectInputStream objectStream = null;
        try {
            byte[] keyHandleBytes = null;
            this.processor.jniFido.getAuthenticatorRawKeyHandleKey();
            // The key handle source is chosen in order: KeyStore decryption when the handle is
            // recognised as encrypted; otherwise the verification result when the "new" alias
            // exists; otherwise decryption under the alias secret key with the stored iv.
            if (KeyStore.isEncrypted(this.encryptedHandle)) {
                keyHandleBytes = KeyStore.decrypt(this.context, this.encryptedHandle);
            } else if (KeyManager.keystoreContainsAlias(this.processor.keyAliasPrefix + "new") && o != null) {
                if (o instanceof byte[]) {
                    keyHandleBytes = (byte[]) o;
                }
            } else if (KeyManager.keystoreContainsAlias(this.processor.keyAliasPrefix)) {
                keyHandleBytes = Crypto.decrypt(KeyManager.keystoreGetSecretKey(this.processor.keyAliasPrefix), this.iv, this.encryptedHandle);
            }
            // This check also catches the case where no branch above ran.
            if (keyHandleBytes == null || keyHandleBytes.length < 1) {
                this.processor.onPKCS1SignResponse((short) 18, null);
                return;
            }
            objectStream = new ObjectInputStream(new ByteArrayInputStream(keyHandleBytes));
            Object keyHandleObject = objectStream.readObject();
            if (!(keyHandleObject instanceof RawKeyHandle)) {
                this.processor.onPKCS1SignResponse((short) 18, null);
                return;
            }
            // The handle's access token must equal the caller's byte for byte. Arrays.equals
            // counts two nulls as equal.
            if (!Arrays.equals(this.accessToken, ((RawKeyHandle) keyHandleObject).getKhAccessToken())) {
                this.processor.onPKCS1SignResponse((short) 18, null);
                return;
            }
            byte[] privateKey = ((RawKeyHandle) keyHandleObject).getuAuthPrivateKey();
            // A char[] result is treated as the secret that unwraps the stored private key. Any
            // other result uses the stored bytes as they are.
            if (o instanceof char[]) {
                privateKey = Crypto.decryptPrivateKey(privateKey, (char[]) o);
            }
            if (privateKey == null || privateKey.length < 1) {
                this.processor.onPKCS1SignResponse((short) 19, null);
                return;
            }
            byte[] signature = Crypto.pkcs1Sign(privateKey, this.data, this.algorithm);
            if (signature == null || signature.length < 1) {
                this.processor.onPKCS1SignResponse((short) 17, null);
                return;
            }
            // Produces SEQUENCE { OCTET STRING signature }. endOf closes the sequence using the
            // marker that encodeSequence returned.
            DEREncoder encoder = new DEREncoder();
            int sequence = encoder.encodeSequence();
            encoder.encodeOctetString(signature);
            encoder.endOf(sequence);
            this.processor.onPKCS1SignResponse((short) 0, encoder.toByteArray());
        } catch (Exception e) {
            e.getMessage();
            this.processor.onPKCS1SignResponse((short) 17, null);
        } finally {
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
