/*
 * Adapts an Activity to IntentSenderLauncher, so callers that launch an IntentSender for a result
 * go through the one Activity stored at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public final class ActivityIntentSenderLauncher implements IntentSenderLauncher
{
    public final Activity activity;

    public ActivityIntentSenderLauncher(com.google.android.play.core.appupdate.a appUpdaterManager, Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent intentArgs,
                                                 int notUsedFlags, int notUsedTarget, int notUsedHold,
                                                 Bundle bundle) throws IntentSender.SendIntentException {
        // All seven arguments are forwarded unchanged, and the result comes back to this
        // Activity's onActivityResult under the same requestCode.
        activity.startIntentSenderForResult(intentSender, requestCode, intentArgs, notUsedFlags, notUsedTarget, notUsedHold, bundle);
    }
}
