/*
 * Base for results that carry a deeplink string and the Context used to open it; subclasses fill
 * both fields. Accessors return the raw string, a parsed Uri or a percent-decoded form.
 * openViewByDeeplink hands the parsed Uri to the system as a view intent.
 */
package com.igaworks.v2.core.result;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.adbrix.sdk.component.AbxLog;
import io.adbrix.sdk.utils.CommonUtils;

public class ResultWithDeeplink extends Result {

    protected Context context;
    protected String deeplink;

    public String getDeeplink() {
        return this.deeplink;
    }

    /**
     * Returns null for a null or empty deeplink, and also when parsing throws, after logging the
     * error.
     */
    public Uri getDeeplinkUri() {
        if(CommonUtils.isNullOrEmpty(deeplink)) {
            return null;
        }

        try {
            return Uri.parse(deeplink);
        } catch(Exception e) {
            AbxLog.e(e, false);
        }

        return null;
    }

    /**
     * Falls back to the raw deeplink whenever the decoded Uri is null, so a null or empty deeplink
     * comes back unchanged.
     */
    public String getUrlDecodedDeeplink() {
        Uri deeplinkUri = getUrlDecodedDeeplinkUri();

        if(CommonUtils.isNull(deeplinkUri)) {
            return deeplink;
        }

        return deeplinkUri.toString();
    }

    public Uri getUrlDecodedDeeplinkUri() {
        if(CommonUtils.isNullOrEmpty(deeplink)) {
            return null;
        }

        try {
            String decoded = Uri.decode(deeplink);

            return Uri.parse(decoded);
        } catch(Exception e) {
            AbxLog.e(e, false);
        }

        return null;
    }

    /**
     * Needs context set by the subclass. An empty deeplink, a parse error or no activity matching
     * the Uri each only log a debug message and return.
     */
    public void openViewByDeeplink() {
        if(CommonUtils.isNullOrEmpty(deeplink)) {
            AbxLog.d("deeplink is empty", false);
            return;
        }

        Uri deeplinkUri = null;
        try {
            deeplinkUri = Uri.parse(deeplink);

        } catch(Exception e) {
            AbxLog.d("deeplink parsing error", false);
            return;
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because context may not be an Activity, and Android rejects starting
        // an activity from a non-Activity context without this flag.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(deeplinkUri);
        try {
            context.startActivity(i);
        } catch(ActivityNotFoundException e) {
            AbxLog.d("no activity found for deeplink", false);
        }
    }

    @Override
    public String toString() {
        return "Result{" +
                "deeplink='" + deeplink + '\'' +
                '}';
    }
}
