package unnamed;

import androidx.fragment.app.FragmentManager;

import javax.crypto.Cipher;

/**
 * A fingerprint login flow: FingerprintHelper calls showFingerPrintDialog once the cipher is ready,
 * and the dialog it shows reports back through the FingerPrintEventListener methods.
 */
public interface FingerprintDialog extends FingerPrintEventListener {
    void showFingerPrintDialog(FragmentManager fm, Cipher cipher, FingerprintDialog fingerListner);
}
