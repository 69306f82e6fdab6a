/*
 * Manages AES keys in the Android keystore, 2048-bit RSA key pairs from LordaraProvider, and an
 * invalidated flag persisted as the string "true" or "false" under preference_key_bio_invalidated.
 * The flag is set when the keystore throws KeyPermanentlyInvalidatedException in
 * checkKeyInvalidated or keystoreGetDecryptCipher. isKeyInvalidated reads it, and the
 * three-argument keystoreDelete consults it. Only an explicit setKeyInvalidated(context, false)
 * clears it. Keystore lookups go by alias with a null password.
 */
package com.lordara.fido.utils;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import com.lordara.provider.crypto.LordaraProvider;
import com.lordara.provider.crypto.rsa.RSAPublicKeyImpl;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeyManager {

    /**
     * Returns true at once if the flag is already set. Otherwise it tries to init an encrypt
     * cipher with the key of each alias, and the first KeyPermanentlyInvalidatedException sets the
     * flag and returns true. Any other exception, such as a key that does not fit AES/CBC, is
     * printed and ends the scan with false.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static boolean checkKeyInvalidated(Context context) {
        boolean invalidated = isKeyInvalidated(context);
        if (!invalidated) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                Enumeration enumeration = keyStore.aliases();
                while (enumeration.hasMoreElements()) {
                    Key aesKey = keyStore.getKey((String) enumeration.nextElement(), null);
                    cipher.init(Cipher.ENCRYPT_MODE, aesKey);
                }
            } catch (KeyPermanentlyInvalidatedException e) {
                // A keystore key can no longer be used; remember the invalidated state
                setKeyInvalidated(context, true);
                invalidated = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return invalidated;
    }

    /**
     * Despite the name, returns the raw 256-byte modulus followed by the exponent bytes rather
     * than a DER structure. For a 2048-bit key, toByteArray gives the modulus as 257 bytes with a
     * leading 0x00 sign byte, which the copy from index 1 drops. Exponent 65537 encodes as 01 00
     * 01, so the result is 259 bytes. The fixed 256 requires a 2048-bit modulus.
     */
    public static byte[] getDERPublicKey(final byte[] bPublicKey) {
        try {
            final RSAPublicKeyImpl rsaPublicKey = new RSAPublicKeyImpl(bPublicKey);
            final byte[] bModulus = rsaPublicKey.getModulus().toByteArray();
            final byte[] bPublicExponent = rsaPublicKey.getPublicExponent().toByteArray();
            final byte[] bDERPublicKey = new byte[256 + bPublicExponent.length];  // 2048bit
            System.arraycopy(bModulus, 1, bDERPublicKey, 0, 256);
            System.arraycopy(bPublicExponent, 0, bDERPublicKey, 256, bPublicExponent.length);
            return bDERPublicKey;
        } catch (InvalidKeyException e) {
            Logger.d("com.lordara.fido.utils.KeyManager", "KeyManager.getDERPublicKey -> DER 공개키 생성 실패[Exception : " + e.getMessage() + "]");
        }
        return null;
    }

    public static boolean isKeyInvalidated(Context context) {
        // A missing preference reads as "false", and parseBoolean treats anything except "true",
        // in any case, as false.
        return Boolean.parseBoolean(PreferenceManager.getInstance(context.getApplicationContext()).getString("preference_key_bio_invalidated", "false"));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean keystoreContainsAlias(final String alias) throws Exception {
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore.containsAlias(alias);
    }

    public static void keystoreDelete(final String alias) {
        try {
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(alias);
        } catch (Exception ignore) {
        }
    }

    /**
     * Creates an AES key under alias that needs no user authentication and survives new biometric
     * enrollment. It throws on any keystore failure.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void keystoreGenerateSecretKey(final String alias) throws Exception {
        final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // Turning off randomized encryption is what lets the ciphers in this class accept a
        // caller-supplied iv in encrypt mode.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setRandomizedEncryptionRequired(false)
                .setUserAuthenticationRequired(false);
        builder.setInvalidatedByBiometricEnrollment(false);
        keyGenerator.init(builder.build());
        keyGenerator.generateKey();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static Cipher keystoreGetDecryptCipher(final Context context, final String alias, final byte[] iv, boolean authenticationRequired) throws Exception {
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey(alias, null), new IvParameterSpec(iv));
            return cipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            setKeyInvalidated(context, true);
            throw e;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static Cipher keystoreGetEncryptCipher(final Context context, final String alias, final byte[] iv, boolean authenticationRequired) throws Exception {
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setRandomizedEncryptionRequired(false)
                .setUserAuthenticationRequired(authenticationRequired);
        builder.setInvalidatedByBiometricEnrollment(authenticationRequired);
        keyGenerator.init(builder.build());
        keyGenerator.generateKey();
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey(alias, null), new IvParameterSpec(iv));
        return cipher;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static SecretKey keystoreGetSecretKey(final String alias) throws Exception {
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return (SecretKey) keyStore.getKey(alias, null);
    }

    /**
     * Returns a two-element array with the public key at index 0 and the private key at index 1,
     * both 2048-bit, matching the 256-byte modulus that getDERPublicKey expects. It returns null
     * on failure.
     */
    public static Object[] rsaKeyGenerator() {
        try {
            final Object[] arrayKeys = new Object[2];
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", LordaraProvider.NAME);
            keyPairGenerator.initialize(2048);
            final KeyPair keyPair = keyPairGenerator.generateKeyPair();
            arrayKeys[0] = keyPair.getPublic();
            arrayKeys[1] = keyPair.getPrivate();
            return arrayKeys;
        } catch (Exception e) {
            Logger.d("com.lordara.fido.utils.KeyManager", "KeyManager.rsaKeyGenerator -> 사용자 키 쌍 생성 실패[Exception : " + e.getMessage() + "]");
        }
        return null;
    }

    public static void setKeyInvalidated(Context context, final boolean invalidated) {
        PreferenceManager.getInstance(context.getApplicationContext()).putString("preference_key_bio_invalidated", Boolean.toString(invalidated));
    }


    /**
     * Deletes the alias only when force is true or the invalidated flag is set. The flag itself is
     * left unchanged.
     */
    public static void keystoreDelete(Context context, final boolean force, final String alias) {
        if (force || isKeyInvalidated(context)) {
            keystoreDelete(alias);
        }
    }
}
