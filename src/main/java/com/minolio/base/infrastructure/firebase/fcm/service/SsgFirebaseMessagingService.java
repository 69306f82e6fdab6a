/*
 * Receives FCM pushes and splits them into Sendbird chat messages and ordinary app pushes, builds
 * a Bundle for each and shows a notification through PushNotifier. Sendbird pushes set the
 * launcher badge from the unread count in their bundle. Ordinary pushes increment a stored icon
 * count, but only while the app is not running, and a stored GNB count, then post an update event.
 * Token refresh is handed to FcmTokenStore, which keeps the old token before it requests a new
 * one.
 */
package com.minolio.base.infrastructure.firebase.fcm.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.AppEventBus;
import unnamed.SsgPrefs;
import unnamed.AppForegroundTracker;
import unnamed.BadgeManager;
import unnamed.FcmTokenStore;
import unnamed.PushNotifier;

/**
 * <div class='ko'>
 *     FCM 푸시 수신 서비스 클래스
 * </div>
 */
public class SsgFirebaseMessagingService extends FirebaseMessagingService {

    public static final String LOCAL_BROADCAST_KEY_DATA = "data";

    /**
     * <div class='ko'>
     *     푸시 아이콘 카운트를 갱신합니다.
     * </div>
     */
    public final void refreshIconCount() {
        // Pushes that arrive while the app is running leave the stored icon count and the badge
        // unchanged.
        if (!AppForegroundTracker.sIsAppRunning) {
            SsgPrefs.addPushIconCount();
            sendBadgeCount(String.valueOf(SsgPrefs.getPushIconCount()));
        }
    }

    /**
     * <div class='ko'>
     *     푸시 아이콘 카운트 인텐트로 쓴다.
     * </div>
     *
     * @param iconCount <div class='ko'>카운트</div>
     */
    public final void sendBadgeCount(String iconCount) {

        // A null or empty count sends no broadcast.
        if (TextUtils.isEmpty(iconCount)) {
            return;
        }

        // Non-numeric text makes parseInt throw; the exception is caught and printed, and no
        // broadcast goes out.
        try {
            int count = Integer.parseInt(iconCount);
            BadgeManager.sendBadgeCountBroadcast(getApplicationContext(), count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // Messages with an empty data payload are ignored entirely.
        if (message.getData().size() > 0) {

            if (FcmTokenStore.getInstance().isSendbirdMsg(message)) {
                // 센드버드 푸시
                Bundle avoidFcmBundle = FcmTokenStore.getInstance().buildSendbirdBundle(message);
                // A null bundle means no badge update and no notification.
                if (avoidFcmBundle != null) {
                    // 푸시 아이콘 카운트를 갱신한다.
                    sendBadgeCount(avoidFcmBundle.getString("unread_message_count"));

                    PushNotifier.getInstance().showNotification(getApplicationContext(), avoidFcmBundle);

                }

            } else {
                // 일반 푸시
                Bundle ssgBundle = FcmTokenStore.getInstance().buildSsgBundle(message);

                // When the bundle is null, neither count changes and nothing is shown.
                if (ssgBundle != null) {
                    // 아이콘 설정
                    refreshIconCount();
                    refreshGnbCount();

                    PushNotifier.getInstance().showNotification(getApplicationContext(), ssgBundle);
                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {

        // 1. 기기 갱신 토큰 보관 (구 FCM 토큰)
        FcmTokenStore.getInstance().createOldFcmToken();

        // 2. 새로운 FCM 토큰 발급을 요청
        FcmTokenStore.getInstance().createNewFcmToken();
    }

    public final void refreshGnbCount() {
        SsgPrefs.addPushGnbCount();

        // Sent after the stored GNB count has been incremented, so listeners read the new value.
        AppEventBus.get().send("UPDATE_PUSH_STATUS");
    }
}
