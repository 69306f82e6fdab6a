/*
 * Reads the app version, label and carrier name through the application context, and seeds the
 * saved file path preference. PackageInfo and TelephonyManager are cached in public static fields.
 * getVersionCode and getVersionName go through getPackageInfo, which queries the package manager
 * only while the cached field is null. setFileSavePath writes a directory into SsgPrefs only when
 * the stored path is empty, so later calls keep the first value stored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.environs.SsgApplication;

public class DeviceInfoUtils {
    public static TelephonyManager telephonyManager;
    public static PackageInfo packageInfo;

    public static int getVersionCode() {
        // Once the cache is set, this assignment only stores back the same object that
        // getPackageInfo returns.
        packageInfo = getPackageInfo(SsgApplication.getContext());
        return packageInfo.versionCode;
    }

    public static String getVersionName() {
        packageInfo = getPackageInfo(SsgApplication.getContext());
        return packageInfo.versionName;
    }

    public static String getClassName() {
        return DeviceInfoUtils.class.getSimpleName();
    }

    public static String getAppName() {
        int id = SsgApplication.getContext().getApplicationInfo().labelRes;
        return SsgApplication.getContext().getString(id);
    }

    /**
     * Looks up this package with flags 0. On NameNotFoundException the cache stays null, so the
     * next call tries the query again.
     */
    public static PackageInfo getPackageInfo(Context context) {
        if (packageInfo == null) {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
        }

        return packageInfo;
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        // Caches the first service it obtains, so the context argument is ignored on later calls.
        if (telephonyManager == null) telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager;
    }

    public static String getNetworkOperatorName() {
        return getTelephonyManager(SsgApplication.getContext()).getNetworkOperatorName();
    }

    public static String getFileSavePath() {
        return SsgPrefs.getSaveFilePath();
    }

    /**
     * Does nothing when a path is already stored. Any exception thrown inside the try block stores
     * an empty path instead.
     */
    public static void setFileSavePath(Context context) {
        String fileSavePath = SsgPrefs.getSaveFilePath();
        String result;
        try {
            if (fileSavePath.isEmpty()) {
                result = context.getFilesDir().getAbsolutePath();

                // Uses the external files directory when external memory is available and that
                // directory is non-null; otherwise it stores an empty string.
                if (result == null) {
                    if (MemoryUtil.isExternalMemoryAvailable() && null != context.getExternalFilesDir(null))
                        result = context.getExternalFilesDir(null).getAbsolutePath();
                    else
                        result = "";
                }

                SsgPrefs.setSaveFilePath(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SsgPrefs.setSaveFilePath("");
        }
    }
}
