/*
 * Receives FCM messages and new tokens. Each message goes first to Braze. Only messages Braze
 * doesn't take are logged in debug builds and turned into a notification on a background
 * coroutine. getNotificationInfo chooses the generator, onPushHandled bumps the push count and
 * broadcasts a status event when a notification was produced, and NotificationManagerHelper
 * receives the result.
 */
package com.talmetec.firebase.fcm.service

import com.talmetec.firebase.fcm.FcmNotificationGenerator
import com.talmetec.firebase.fcm.pushdatashow.PushDataHelper
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.EventBus
import unnamed.FcmTokenManager
import unnamed.LogUtil
import unnamed.NotificationData
import unnamed.NotificationManagerHelper
import unnamed.RecentLogQueue
import unnamed.SsgPrefs

class SsgFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * SupervisorJob keeps one failed message job from cancelling the scope and any later launches.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    suspend fun getNotificationInfo(msg: RemoteMessage): NotificationData? {
        // A missing or empty talkplus entry in the data map selects the general generator. Any
        // other value selects the SsgTalk one.
        if (msg.data["talkplus"].isNullOrEmpty()) {
            return FcmNotificationGenerator.getNotificationInfo(applicationContext, msg)
        } else {
            return FcmNotificationGenerator.getSsgTalkNotificationInfo(applicationContext, msg)
        }
    }

    fun logReceivedMessage(remoteMessage: RemoteMessage) {
        // Only debug builds record the item in RecentLogQueue, which PushDataShowFragment later
        // lists.
        if (AppConfig.DEBUG) {
            val pushDataShowItem = PushDataHelper.remoteMessageToPushDataShowItem(remoteMessage)
            RecentLogQueue.offer(pushDataShowItem)
            val title = "onMessageReceived :\n${pushDataShowItem.sentTime}\n${pushDataShowItem.receivedTime}"
            LogUtil.d("Notification", "$title\n${pushDataShowItem.json}")
        }
    }

    fun onPushHandled() {
        SsgPrefs.addPushGnbCount() // GNB 카운트 증가
        EventBus.get().send("UPDATE_PUSH_STATUS")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
                LogUtil.d("Notification", "Braze message!!!!!!!!!! ${remoteMessage.data}")
                return
            }
        } catch (e: Exception) {
            LogUtil.e("Notification", "[ERROR] handleBrazeRemoteMessage >>  ${e.stackTrace}")
            return
        }
        logReceivedMessage(remoteMessage)
        coroutineScope.launch {
            val notificationInfo = getNotificationInfo(remoteMessage)
            // The count and event happen only for a non-null result, but notify is still called
            // when the result is null.
            if (notificationInfo != null) {
                onPushHandled()
            }
            NotificationManagerHelper.notify(applicationContext, notificationInfo)
        }
    }

    override fun onNewToken(s: String) {
        // The token argument is not passed on. FcmTokenManager is called with no arguments.
        FcmTokenManager.createNewFcmToken()
    }
}
