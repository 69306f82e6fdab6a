/*
 * Computes a SHA-1 hash of an installed package's signing certificate.
 * getPackageCertificateHashBytes loads the package's PackageInfo, requires exactly one signature,
 * gets a digest from getMessageDigest and hashes that signature's bytes. Any failure other than an
 * unknown package comes back as null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageSignatures {
    @Deprecated
    @Nullable
    public static byte[] getPackageCertificateHashBytes(@NonNull Context context, @NonNull String packageName) throws PackageManager.NameNotFoundException {

        PackageInfo packageInfo = ldl.packageManager(context).getPackageInfo(packageName, 64);

        final Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }
        // Packages with no signer and packages with several signers both yield null, the same
        // result as a missing digest.
        if (signatures.length != 1) {
            return null;
        }
        final MessageDigest messageDigest = getMessageDigest("SHA1");

        if (messageDigest == null)
            return null;

        return messageDigest.digest(packageInfo.signatures[0].toByteArray());
    }

    @Nullable
    public static MessageDigest getMessageDigest(@NonNull String algorithm) {

        // At most two attempts; NoSuchAlgorithmException is swallowed each time, so an unsupported
        // name returns null instead of throwing.
        int tryCount = 2;

        while (tryCount > 0) {
            try {
                final MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest != null)
                    return messageDigest;
            } catch (NoSuchAlgorithmException ignored) {
            }
            tryCount--;
        }

        return null;
    }
}
