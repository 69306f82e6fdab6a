/*
 * Classifies the device's connectivity through ConnectivityManager's NetworkInfo API.
 * getNetworkType maps the active network to one of the string constants, and isNetworkConnected
 * reports whether any of the mobile, Wi-Fi or WiMAX networks is connected. The two static helpers
 * are independent; they share only the constants and query the system service afresh on each call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils2 {
    public static final String UNKNOWN = "UNKNOWN";
    public static final String OFFLINE = "OFFLINE";
    public static final String WIFI = "WIFI";
    public static final String MOBILE_2G = "2G";
    public static final String MOBILE_3G = "3G";
    public static final String MOBILE_LTE = "LTE";

    /**
     * Starts from OFFLINE and overwrites it only when an active network exists; for example Wi-Fi
     * gives WIFI, an LTE mobile subtype gives LTE, and an active network that is neither Wi-Fi nor
     * mobile keeps OFFLINE.
     */
    public static String getNetworkType(Context context) {
        String networkType = OFFLINE;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();
                // Subtype buckets: CDMA, EDGE and GPRS count as 2G; the EVDO variants, HSDPA and
                // UMTS as 3G; LTE as LTE. Any mobile subtype not listed here, such as HSPA or
                // HSUPA, falls through to UNKNOWN.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        networkType = MOBILE_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        networkType = MOBILE_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = MOBILE_LTE;
                        break;
                    default:
                        networkType = UNKNOWN;
                }
            }
        }

        return networkType;
    }

    /**
     * Checks the three transport types one by one rather than the active network, so it returns
     * true as soon as any of them reports connected.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager leaves the result false.
        if (connectivityManager != null) {
            NetworkInfo mobileConnect = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiConnect = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo wifiMaxConnect = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);

            boolean wiMaxNetworkConnected = false;
            // getNetworkInfo returns null for a transport type the device lacks, so each lookup is
            // null-checked and a null counts as not connected.
            if (wifiMaxConnect != null) {
                wiMaxNetworkConnected = wifiMaxConnect.isConnected();
            }

            boolean wiFiNetworkConnected = false;
            if (wifiConnect != null) {
                wiFiNetworkConnected = wifiConnect.isConnected();
            }

            // Both branches reduce to an OR of the three flags, with mobile treated as
            // disconnected when its info is null.
            if (mobileConnect != null) {
                boolean mobileNetworkConnected = mobileConnect.isConnected();
                if (mobileNetworkConnected || wiFiNetworkConnected || wiMaxNetworkConnected) {
                    isNetworkAvailable = true;
                }
            } else {
                if (wiFiNetworkConnected || wiMaxNetworkConnected) {
                    isNetworkAvailable = true;
                }
            }
        } else {
            isNetworkAvailable = false;
        }
        return isNetworkAvailable;
    }
}
