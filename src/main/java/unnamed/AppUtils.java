/*
 * Static helpers that end the app process, compare dotted version strings part by part, and
 * relaunch the app's launch activity after finishing the current activity's affinity group.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 앱 종료 관련 Utility
 *
 */
public class AppUtils {

    /**
     * 앱을 종료한다.
     */
    public static void finishApp(Activity activity) {
        // A null activity only skips the screen teardown; the process is still killed and the VM
        // exited below.
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.moveTaskToBack(true);
            activity.finishAffinity();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    /**
     * Compares numeric parts left to right over currentVer's length: for 1.2.3 against 1.3.0, part
     * 0 ties and part 1 gives 3 > 2, so true. Parts beyond currentVer's count are ignored, and any
     * exception, such as a non-numeric part or a newVer with fewer parts, ends in false.
     */
    public static boolean isNewVersion(String currentVer, String newVer) {
        try {
            String[] curArr = currentVer.split("\\.");
            String[] newArr = newVer.split("\\.");

            for (int i = 0; i < curArr.length; i++) {
                if (Integer.valueOf(newArr[i]) > Integer.valueOf(curArr[i])) {
                    return true;
                } else if (Integer.valueOf(newArr[i]) < Integer.valueOf(curArr[i])) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void restartApplication(Context context) {
        restartApplication(context, null);
    }

    public static void restartApplication(Context context, Bundle extras){
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent the method returns before anything is finished.
        if( intent == null ) return;
        if( extras != null ){
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ((Activity)context).finishAffinity();
        context.startActivity(intent);
    }
}
