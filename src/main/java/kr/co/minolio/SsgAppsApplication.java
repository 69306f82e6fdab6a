/*
 * Sets up the application and gives the InjectedApplication base its configuration values, such as
 * keys, the API base URL, build details and notification channel texts. On creation it starts
 * foreground tracking and the Adbrix SDK after the base setup has run. Most values are fixed
 * literals or string resources.
 */
package kr.co.minolio;

import android.os.Build;

import unnamed.AdbrixEvents;
import unnamed.AirbridgeInitData;
import unnamed.AppForegroundTracker;
import unnamed.InjectedApplication;
import unnamed.NotificationManagerHelper;

public class SsgAppsApplication extends InjectedApplication {

    @Override
    public void onCreate() {
        // The base onCreate runs first, so the tracker and SDK start after the parent's setup is
        // done.
        super.onCreate();
        AppForegroundTracker.INSTANCE.init(this);
        AdbrixEvents.initSdk(this);
    }

    @Override
    public void createNotificationChannel() {
        // Notification channels only exist from API 26 (O), so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerHelper.createChannel(getApplicationContext());
        }
    }

    @Override
    public AirbridgeInitData getAppTexts() {
        // The four strings are passed by position: channel id, new channel id, its description,
        // then its name.
        return new AirbridgeInitData(
            getString(R.string.channel_id),
            getString(R.string.new_channel_id),
            getString(R.string.new_channel_id_desc),
            getString(R.string.new_channel_id_name)
        );
    }

    @Override
    public String getAnalyticsKey() {
        return "YOUR_ANALYTICS_KEY";
    }

    @Override
    public String getApiBaseUrl() {
        // isReleaseBuild always returns true here, so the release URL is always picked.
        return isReleaseBuild()?  getString(R.string.api_url_release) : getString(R.string.api_url_dev) ;
    }


    @Override
    public String getBetaAppCode() {
        return "1014";
    }


    @Override
    public String getPushKey() {
        return "YOUR_PUSH_KEY";
    }

    @Override
    public boolean isReleaseBuild() {
        return true;
    }

    @Override
    public String getAdRmAppKey() {
        return getString(R.string.adrm_appkey);
    }

    @Override
    public String getAdRmSecKey() {
        return getString(R.string.adrm_seckey);
    }

    @Override
    public String getBuildTypeName() {
        return "release";
    }

    @Override
    public String getBuildNo() {
        return "143";
    }

    @Override
    public String getBrazeKey(boolean onUseDev) {
        // true selects the development Braze id, and false selects the production id.
        return onUseDev ? getString(R.string.braze_id_dev) : getString(R.string.braze_id);
    }

    @Override
    public String getCheckerAdRmAppKey() {
        return getString(R.string.adrmp_checker);
    }

    @Override
    public String getYtHeadKey() {
        return "YOUR_YT_KEY_HEAD";
    }
}
