/*
 * Builds and posts system notifications from push data, and on API 26 and above sets up the
 * channels they use. notify picks one of four posting routines by the NotificationData subtype.
 * Each routine checks the POST_NOTIFICATIONS permission, starts from createBuilder's common
 * settings, adds a style and passes the builder to postNotification. postNotification takes an id
 * from a shared counter, and for the two chat channel types it also posts a group summary when
 * earlier messages of that group are still showing. Picture notifications download their image on
 * the IO dispatcher first, then post through withContextMain.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.NotificationData.BasicNotification
import unnamed.NotificationData.BigPictureInfo
import unnamed.NotificationData.MessageNotification
import unnamed.NotificationData.PlainNotification

object NotificationManagerHelper {
    /**
     * Starts at 2 so regular ids never collide with the summary ids 0 and 1 used in
     * postNotification. nextNotificationId resets it to 2 near Int.MAX_VALUE.
     */
    private val notificationIdCounter = AtomicInteger(2)

    @JvmStatic
    @RequiresApi(26)
    fun createChannel(context: Context) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // For package name p this gives "p.ssgtalk".
        val ssgTalkGroupId = channelGroupId(context, "ssgtalk")
        notificationManagerCompat.deleteUnlistedNotificationChannels(ChatBotType.entries)
        // Deleting a channel group also deletes the channels inside it. The group and both chat
        // channels are then created again below.
        if (notificationManagerCompat.getNotificationChannelGroup(ssgTalkGroupId) != null) {
            notificationManagerCompat.deleteNotificationChannelGroup(ssgTalkGroupId)
        }
        // The default channel has high importance and no group, and it shows no badge.
        val defaultChannel = NotificationChannel(
            "default",
            context.getString(StringResourceIds.notification_push_channel_title),
            NotificationManager.IMPORTANCE_HIGH
        )
        // The same value the chat channels use.
        defaultChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        defaultChannel.setShowBadge(false)
        notificationManagerCompat.createNotificationChannel(defaultChannel)
        val ssgTalkGroup =
            NotificationChannelGroupCompat.Builder(ssgTalkGroupId).setName(context.getString(StringResourceIds.notification_ssgtalk_channel_group_title)).build()
        notificationManagerCompat.createNotificationChannelGroup(ssgTalkGroup)
        val csbotChannel = NotificationChannel(
            "ssgCs",
            context.getString(StringResourceIds.notification_csbot_channel_title),
            NotificationManager.IMPORTANCE_HIGH
        )
        // Putting the channel in the group lists it under the group's title in the system
        // settings. The shopping channel below uses the same group and settings.
        csbotChannel.group = ssgTalkGroup.id
        csbotChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        csbotChannel.setShowBadge(false)
        notificationManagerCompat.createNotificationChannel(csbotChannel)
        val shoppingAiChannel = NotificationChannel(
            "ssgShopping",
            context.getString(StringResourceIds.notification_shopping_ai_channel_title),
            NotificationManager.IMPORTANCE_HIGH
        )
        shoppingAiChannel.group = ssgTalkGroup.id
        shoppingAiChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        shoppingAiChannel.setShowBadge(false)
        notificationManagerCompat.createNotificationChannel(shoppingAiChannel)
    }

    /**
     * Applies the settings that every notification kind shares: channel, maximum priority, color,
     * a small icon chosen by site number, text from the data, auto-cancel and the content intent.
     * Callers attach a style afterwards.
     */
    private fun createBuilder(context: Context, notification: NotificationData): NotificationCompat.Builder {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setNumber(0) gives the notification a badge count of zero.
            NotificationCompat.Builder(context, notification.channelType).setNumber(0)
        } else {
            NotificationCompat.Builder(context).setChannelId(notification.channelType)
        }
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setColor(Color.parseColor("#44474e"))
        // Only the two chat channel types get a group key, "<package>.ssgCs" or
        // "<package>.ssgShopping". Each channel type's messages therefore bundle separately, and
        // postNotification relies on this key to find them.
        if (notification.channelType == "ssgCs" || notification.channelType == "ssgShopping") {
            builder.setGroup(channelGroupId(context, notification.channelType))
            builder.setCategory("msg")
        }
        // Any site number other than "7018" or "6004" falls back to systemicon_ssg.
        // postNotification repeats this same choice for the summary icon.
        val smallIconResId = when (MallManager.packageMall.siteNo) {
            "7018" -> DrawableRes2.systemicon_emall
            "6004" -> DrawableRes2.systemicon_small
            else -> DrawableRes2.systemicon_ssg
        }
        builder.setSmallIcon(smallIconResId)
        builder.setContentTitle(notification.title)
        builder.setContentText(notification.message)
        builder.setTicker(notification.message)
        builder.setAutoCancel(true)
        builder.setShowWhen(true)
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setContentIntent(notification.pendingIntent)
        return builder
    }

    /**
     * The lock makes the increment and the reset happen together. Example: a call that reads
     * Int.MAX_VALUE - 2 returns that value and resets the counter, so the next call returns 2. Ids
     * therefore stay within 2 to Int.MAX_VALUE - 2.
     */
    private fun nextNotificationId(): Int {
        var current: Int
        synchronized(notificationIdCounter) {
            current = notificationIdCounter.getAndIncrement()
            if (current >= Int.MAX_VALUE - 2) {
                notificationIdCounter.set(2)
            }
        }
        return current
    }

    /**
     * For example, "ssgCs" becomes "<package>.ssgCs".
     */
    private fun channelGroupId(context: Context, str: String): String {
        return context.packageName + "." + str
    }

    /**
     * Counts the group's active notifications before posting, so the count covers only earlier
     * ones. A summary is posted only when at least one earlier message is still showing. Example:
     * two earlier ssgCs messages are visible, so the count is 2 and the summary text gets 3.
     */
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    private fun postNotification(
        context: Context, notification: NotificationData, builder: NotificationCompat.Builder
    ) {
        val build = builder.build()
        var unReadConversationId: String? = null
        var unReadConversationCount = 0
        // The group is non-empty only when createBuilder set it, which happens for the two chat
        // channel types.
        if (!build.group.isNullOrEmpty() && (notification.channelType == "ssgCs" || notification.channelType == "ssgShopping")) {
            unReadConversationId = channelGroupId(context, notification.channelType)
            unReadConversationCount = NotificationManagerCompat.from(context).activeNotifications.count { sbn ->
                // Group summaries are not counted
                sbn.notification.group == unReadConversationId && sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY == 0
            }
        }
        // Every call draws a fresh id, so a regular notification never replaces another one until
        // the counter wraps.
        NotificationManagerCompat.from(context).notify(nextNotificationId(), build)
        if (unReadConversationId != null) {
            if (unReadConversationCount >= 1
            ) {
                // summary ids 0 and 1 lie below the first regular notification id
                val summaryNotificationId: Int
                // The fixed id per channel type means each new summary replaces the previous one
                // instead of stacking up.
                if (notification.channelType == "ssgCs") {
                    summaryNotificationId = 0
                } else {
                    summaryNotificationId = 1
                }
                // The summary is built directly, not through createBuilder, so it has no content
                // intent, color or priority setting of its own.
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(
                    context, notification.channelType
                ).setSmallIcon((when (MallManager.packageMall.siteNo) {
                    "7018" -> DrawableRes2.systemicon_emall
                    "6004" -> DrawableRes2.systemicon_small
                    else -> DrawableRes2.systemicon_ssg
                })).setContentTitle(context.getString(StringResourceIds.notification_summary_title)).setContentText(context.getString(
                    StringResourceIds.notification_summary_message, unReadConversationCount + 1)).setCategory(
                    NotificationCompat.CATEGORY_MESSAGE
                ).setGroup(unReadConversationId).setGroupSummary(true)
                NotificationManagerCompat.from(context).notify(summaryNotificationId, builder.build())
            }
        }
    }

    /**
     * Adds a custom heads-up layout that shows the title and body, and a BigTextStyle so the
     * expanded view shows the full message.
     */
    private fun notifyHeadsUp(context: Context, notification: NotificationData) {
        // Without the permission the call returns
        // silently, which satisfies the requirement on postNotification.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val createBuilder = createBuilder(context, notification)
        val remoteViews = RemoteViews(context.packageName, LayoutIds.view_notification_message_headsup)
        remoteViews.setTextViewText(ViewIds.notification_title, notification.title)
        remoteViews.setTextViewText(ViewIds.notification_body, notification.message)
        val notificationBuilder = createBuilder.setCustomHeadsUpContentView(remoteViews)
        // setBuilder attaches the style to notificationBuilder, which is why the style object
        // itself is not kept.
        NotificationCompat.BigTextStyle().setBigContentTitle(notification.title).bigText(notification.message).setBuilder(
            notificationBuilder
        )
        postNotification(context, notification, notificationBuilder)
    }

    /**
     * The bitmap serves as both the collapsed large icon and the expanded picture.
     * bigLargeIcon(null) hides the icon when expanded so the image does not appear twice. A null
     * bitmap, which decodeStream returns for undecodable data, posts the notification without an
     * image.
     */
    private fun notifyBigPicture(context: Context, data: NotificationData, largeIcon: Bitmap?) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val bigPictureBuilder = createBuilder(context, data)
        bigPictureBuilder.setLargeIcon(largeIcon)
        NotificationCompat.BigPictureStyle().setBigContentTitle(data.title).setSummaryText(data.message).bigPicture(
            largeIcon
        ).bigLargeIcon(null as Bitmap?).setBuilder(bigPictureBuilder)
        postNotification(context, data, bigPictureBuilder)
    }

    /**
     * Posts with only the common createBuilder settings and no style.
     */
    private fun notifySimple(context: Context, notification: NotificationData) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        postNotification(context, notification, createBuilder(context, notification))
    }

    /**
     * Renders one message from senderInfo under the data's title as the conversation title.
     */
    private fun notifyMessaging(context: Context, notification: MessageNotification) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val createBuilder = createBuilder(context, notification)
        NotificationCompat.MessagingStyle(notification.senderInfo).setConversationTitle(notification.title).addMessage(
            notification.messageInfo
        ).setBuilder(createBuilder)
        postNotification(context, notification, createBuilder)
    }

    /**
     * A null notification is ignored. Only the picture branch runs asynchronously: notify returns
     * before the image download finishes, and that notification appears later.
     */
    fun notify(context: Context, notification: NotificationData?) {
        if (notification == null) {
            return
        }
        when (notification) {
            is PlainNotification -> notifySimple(
                context, notification
            )

            is BasicNotification -> notifyHeadsUp(
                context, notification
            )

            is BigPictureInfo -> {
                // Each picture notification launches its own coroutine on the IO dispatcher, so
                // the network read stays off the calling thread.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // use closes the stream once decoding ends, whether decoding succeeds or
                        // throws.
                        val bitmap = URL(notification.imgUrl).openStream().use {
                            BitmapFactory.decodeStream(it)
                        }
                        // Posting is handed to withContextMain after the download, rather than
                        // running on the IO thread.
                        withContextMain {
                            notifyBigPicture(context, notification, bitmap)
                        }
                    } catch (e: Exception) {
                        // a failed image load posts nothing
                    }
                }
            }

            is MessageNotification -> notifyMessaging(
                context, notification
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
