/*
 * Wraps a given Cipher in a BiometricPrompt.CryptoObject, so that a biometric prompt can tie its
 * authentication to that cipher.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.Cipher;

public final class CryptoObjectFactory {
    public static BiometricPrompt.CryptoObject createCryptoObject(final Cipher cipher) {
        return new BiometricPrompt.CryptoObject(cipher);
    }
}
