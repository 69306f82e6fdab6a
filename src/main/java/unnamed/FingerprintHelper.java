/*
 * Singleton that prepares an AES/CBC/PKCS7 cipher backed by an Android Keystore key and hands it
 * to a FingerprintDialog. startFingerPrintAuth checks for hardware and enrolled prints, creates
 * the key if keyCreated is false, initialises the cipher, and shows the dialog only when that
 * succeeds. The constructor swallows setup failures, so a null field later surfaces as a caught
 * exception. In that case the method returns false or quietly does nothing.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.fragment.app.FragmentManager;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.jetbrains.annotations.NotNull;

/**
 * 지문 인식 관련 헬퍼 클래스
 */
public class FingerprintHelper {
    /**
     * Alias shared by createKey and initCipher. Both must use the same name, or the cipher finds
     * no key.
     */
    public final String keyName = "default_key";
    public FragmentManager fragmentManager;
    public KeyStore keyStore;
    public KeyGenerator keyGenerator;
    public Cipher cipher;
    /**
     * Per-instance flag that is not read from the keystore, so the first start in each process
     * generates the key again.
     */
    public boolean keyCreated = false;

    public static volatile FingerprintHelper instance;

    public FingerprintHelper() {
        initSecurityComponents();
    }

    /**
     * Double-checked locking. The volatile field publishes a fully built instance, and the inner
     * null check stops two racing threads from each creating one.
     */
    public static FingerprintHelper getInstance() {
        if (instance == null) {
            synchronized (FingerprintHelper.class) {
                if (instance == null) {
                    instance = new FingerprintHelper();
                }
            }
        }
        return instance;
    }

    /* 인증 관련 컴포넌트들 초기화 */
    public final void initSecurityComponents() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException ignore) {
        }

        try {
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException ignore) {
        }

        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException ignore) {
        }
    }

    /* 실제 인증 객체 초기화 */
    public final boolean initCipher() {
        try {
            // Loading with null initialises the Android Keystore before getKey. If nothing exists
            // under the alias, the cipher init fails and the method returns false.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(
                    keyName, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            e.printStackTrace();
            // The key can no longer be used, and clearing the flag makes the next start call
            // createKey again.
            keyCreated = false;
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /* 보안 키 생성 */
    public void createKey(Context context) {
        try {
            // With no hardware or no enrolled prints, no key is made, so a later initCipher
            // returns false.
            if (!isHardwareDetected(context) || !hasEnrolledFingerprints(context)) {
                return;
            }
            if (keyCreated) {
                return;
            }
            keyStore.load(null);

            // The key requires user authentication, so the cipher built from it is meant to be
            // used through the fingerprint dialog.
            KeyGenParameterSpec.Builder builder =
                    new KeyGenParameterSpec.Builder(keyName,
                            KeyProperties.PURPOSE_ENCRYPT |
                                    KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(
                                    KeyProperties.ENCRYPTION_PADDING_PKCS7);

            keyGenerator.init(builder.build());
            keyGenerator.generateKey();

            // Set only after generateKey succeeds. Any exception leaves the flag false, so a later
            // start retries.
            keyCreated = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 지문이 있는지 여부 확인 */
    public boolean hasEnrolledFingerprints(Context context) {
        if (context != null) {
            KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            if (keyguardManager != null && fingerprintManager != null) {
                try {
                    // Requires a secure lock screen and at least one enrolled fingerprint. A null
                    // context, a missing service or a thrown exception gives false.
                    return keyguardManager.isKeyguardSecure() && fingerprintManager.hasEnrolledFingerprints();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /* 지문 HW 사용 여부 확인 */
    public boolean isHardwareDetected(Context context) {
        if (context != null) {
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            if (fingerprintManager != null) {
                try {
                    return fingerprintManager.isHardwareDetected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /* 현재 지문 인식 지원 환경인지 여부 확인
      (지문 등록 필수 && 지문인식 HW 지원 필수) */
    public boolean isSupportFingerPrint(Context context) {
        return hasEnrolledFingerprints(context) && isHardwareDetected(context);
    }

    /* 지문인식 시작 */
    public void startFingerPrintAuth(@NotNull Context context, @NotNull FragmentManager fragmentManager, @NotNull FingerprintDialog fragment) {
        this.fragmentManager = fragmentManager;

        if (this.isHardwareDetected(context) && hasEnrolledFingerprints(context)) {
            if (!keyCreated) {
                this.createKey(context);
            }
            // Nothing is shown or reported when a check or initCipher fails.
            if (initCipher()) {
                fragment.showFingerPrintDialog(this.fragmentManager, cipher, fragment);
            }
        }
    }
}
