/*
 * Drives one fingerprint authentication at a time through the platform FingerprintManager. start
 * creates a new CancellationSignal and begins authentication, while stop cancels the signal and
 * drops it, after which isCanceled reports true. When the service is unavailable the manager is
 * null, the checks return false and start does nothing.
 */
package com.lordara.fido.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerPrint {
  public final FingerprintManager fingerprintManager;
  public CancellationSignal cancellationSignal;

  public FingerPrint(Context context) {
    fingerprintManager = context.getSystemService(FingerprintManager.class);
  }

  public boolean hasEnrolledFingerprints() throws SecurityException {
    return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
  }

  public boolean isCanceled() {
    return cancellationSignal == null || cancellationSignal.isCanceled();
  }

  public boolean isHardwareDetected() throws SecurityException {
    return fingerprintManager != null && fingerprintManager.isHardwareDetected();
  }

  public void start(Object crypto, FingerprintManager.AuthenticationCallback callback) throws SecurityException {
    if (fingerprintManager != null) {
      cancellationSignal = new CancellationSignal();
      // crypto must be a FingerprintManager.CryptoObject or null, or the cast throws
      // ClassCastException. A null handler delivers the callbacks on the main looper.
      fingerprintManager.authenticate((FingerprintManager.CryptoObject) crypto, cancellationSignal, 0, callback, null);
    }
  }

  public void stop() {
    if (cancellationSignal != null) {
      cancellationSignal.cancel();
      cancellationSignal = null;
    }
  }
}
