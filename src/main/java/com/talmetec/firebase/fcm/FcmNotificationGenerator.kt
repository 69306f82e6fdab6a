package com.talmetec.firebase.fcm

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import com.google.firebase.messaging.RemoteMessage
import com.quanerel.view.SsgNotificationActivity
import org.json.JSONObject
import unnamed.ChatBotType
import unnamed.NotificationData
import unnamed.toPendingIntent

/**
 * Turns a received FCM message into the NotificationData that NotificationManagerHelper posts.
 * A tap opens SsgNotificationActivity with the message's data as extras plus the deep link keys
 * that MainActivityPresenter reads: dl_type 1004 with BUNDLE_KEY_LINK_URL for the app's own push,
 * dl_type 1005 with BUNDLE_KEY_CHANNEL_TYPE for a talk (chat bot) push.
 */
object FcmNotificationGenerator {

    /**
     * The app's own push: title and body from the data payload (or the notification part when the
     * data lacks them), a big picture when an image url is given. Null when there is nothing to show.
     */
    fun getNotificationInfo(context: Context, msg: RemoteMessage): NotificationData? {
        val data = msg.data
        val title = data["title"].orEmptyToNull() ?: msg.notification?.title
        val message = data["body"].orEmptyToNull() ?: data["message"].orEmptyToNull() ?: msg.notification?.body
        if (title.isNullOrEmpty() && message.isNullOrEmpty()) {
            return null
        }
        val intent = createIntent(context, msg).apply {
            putExtra("dl_type", 1004)
            putExtra("BUNDLE_KEY_LINK_URL", data["url"].orEmptyToNull() ?: data["linkUrl"].orEmptyToNull() ?: msg.notification?.link?.toString())
        }
        val pendingIntent = intent.toPendingIntent(context)
        val imgUrl = data["imgUrl"].orEmptyToNull() ?: msg.notification?.imageUrl?.toString()
        return if (imgUrl.isNullOrEmpty()) {
            NotificationData.BasicNotification(ChatBotType.DEFAULT, title, message, pendingIntent)
        } else {
            NotificationData.BigPictureInfo(ChatBotType.DEFAULT, title, message, imgUrl, pendingIntent)
        }
    }

    /**
     * A talk push: its "talkplus" value is the chat payload (JSON) with the sender and the text. The
     * channel type (ssgCs or ssgShopping) picks the notification channel and the talk url opened on
     * tap; anything else goes to the CS bot channel. Null when the payload is not JSON or has no text.
     */
    fun getSsgTalkNotificationInfo(context: Context, msg: RemoteMessage): NotificationData? {
        val payload = try {
            JSONObject(msg.data["talkplus"] ?: return null)
        } catch (e: Exception) {
            return null
        }
        val text = payload.optString("message").orEmptyToNull() ?: msg.data["body"].orEmptyToNull() ?: return null
        val senderName = payload.optString("senderName").orEmptyToNull() ?: msg.data["title"].orEmptyToNull() ?: ""
        val channelType = (payload.optString("channelType").orEmptyToNull() ?: msg.data["channelType"])
            .takeIf { it == ChatBotType.CS_BOT || it == ChatBotType.SHOPPING_AI } ?: ChatBotType.CS_BOT
        val sender = Person.Builder().setName(senderName).build()
        val sentTime = if (msg.sentTime > 0) msg.sentTime else System.currentTimeMillis()
        val intent = createIntent(context, msg).apply {
            putExtra("dl_type", 1005)
            putExtra("BUNDLE_KEY_CHANNEL_TYPE", channelType)
        }
        return NotificationData.MessageNotification(
            channelType,
            sender,
            NotificationCompat.MessagingStyle.Message(text, sentTime, sender),
            intent.toPendingIntent(context)
        )
    }

    private fun createIntent(context: Context, msg: RemoteMessage): Intent {
        return Intent(context, SsgNotificationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            for ((key, value) in msg.data) {
                putExtra(key, value)
            }
        }
    }

    private fun String?.orEmptyToNull(): String? = if (isNullOrEmpty()) null else this
}
