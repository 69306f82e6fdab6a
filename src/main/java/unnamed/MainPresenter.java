package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * The main activity's presenter: start-up after the splash, the activity's lifecycle steps, and
 * the requests made on the user's behalf (menus, user info, popups, deep links).
 */
public interface MainPresenter {
    void processCreateMain();

    void processForegroundMain();

    void processBackgroundMain();

    void processOnResume();

    void processOnPause();

    void processFinish();

    void setExternalInflowMode(Intent intent);

    void actionSsgDeepLink(Activity activity);

    void sendAppDeviceInfo(Activity activity);

    void reqInfo2AfterFirstPermAndPushNotice(boolean pushDlgExist, boolean isSupportPush);

    void broadcastAppWidgetUpdate();

    void initFingerPrintCreateKey();

    void requestMemberPopup();

    void requestSwipeMenu(boolean isFullMenuSetting);

    void requestUserInfo();

    void start3rdPartyTracking();

    void stop3rdPartyTracking();
}
