package unnamed;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Told by the fingerprint dialog what the user did: asked for another way to log in, or was
 * recognised (with the crypto object the dialog authenticated with).
 */
public interface FingerPrintEventListener {
    void onOtherLoginType();

    void onSuccessAuth(FingerprintManager.CryptoObject cryptoObject);
}
