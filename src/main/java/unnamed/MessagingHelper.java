/*
 * Checks whether any installed activity handles an SMS, MMS or call URI. sendMMS uses the MMS
 * check and then opens a composer prefilled with a title and a link. It shows a toast when no
 * handler is found or when the launch throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MessagingHelper {
    /**
     * SMS, MMS and CALL choose the URI scheme and intent action below; any other appType builds no
     * intent, so the check returns false.
     */
    public static final int SMS = 0;
    public static final int MMS = 1;
    public static final int CALL = 2;


    /**
     * Returns true when the last resolved activity has a non-empty package name. An empty query
     * result or an unknown appType leaves the initial empty string and yields false. Example:
     * appType 1 queries ACTION_VIEW on "mmsto:"; if two apps match, the second app's package name
     * decides the result.
     */
    public static boolean abaliableLocalAppService(Context context, int appType) {
        String appPackageName = "";
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> appList = null;
        Uri packageURI = null;
        Intent appIntent = null;
        if (appType == SMS) {
            packageURI = Uri.parse("sms:");
            appIntent = new Intent(Intent.ACTION_SENDTO, packageURI);
        } else if (appType == MMS) {
            packageURI = Uri.parse("mmsto:");
            appIntent = new Intent(Intent.ACTION_VIEW, packageURI);
        } else if (appType == CALL) {
            packageURI = Uri.parse("tel:");
            appIntent = new Intent(Intent.ACTION_CALL, packageURI);
        }

        // packageURI is null only when appType matched none of the three constants, so appIntent
        // is set whenever this branch runs.
        if (packageURI != null) {
            appList = pm.queryIntentActivities(appIntent, 0);
            ArrayList<ActivityInfo> refinedList = new ArrayList<>();
            for (int i = 0; i < appList.size(); i++) {
                appPackageName = appList.get(i).activityInfo.applicationInfo.packageName;
                refinedList.add(appList.get(i).activityInfo);
            }
        }

        return !(appPackageName == null || appPackageName.equals(""));
    }


    public static void sendMMS(Context context, String title, String link) {
        // Availability is judged by an "mmsto:" view intent, not by the typed intent launched
        // below.
        if (abaliableLocalAppService(context, MMS)) {
            Intent mms = new Intent(Intent.ACTION_VIEW);
            mms.setType("vnd.android-dir/mms-sms");
            // Title and link share one body separated by a newline, so "Sale" and "x" become
            // "Sale\nx".
            mms.putExtra("sms_body", title + "\n" + link);
            // Required because context need not be an Activity, and starting an activity from a
            // non-activity context needs a new task.
            mms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Any exception, for example when no activity matches, leads to the same toast as
                // the unavailable case.
                context.startActivity(mms);
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.mms_not_available), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.mms_not_available), Toast.LENGTH_SHORT).show();
        }
    }


}
