/*
 * Models notification content as a sealed hierarchy, so code can branch on the subtype. Every kind
 * carries a channel type, an optional title and message, and a PendingIntent.
 */
package unnamed

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.Person

/**
 * 알림 유형별 데이터.
 */
sealed class NotificationData(
    val channelType: String,
    val title: String?,
    val message: String?,
    val pendingIntent: PendingIntent
){
    /**
     * PlainNotification below carries the same fields; only the subtype differs.
     */
    class BasicNotification (
        channelType: String,
        title: String?,
        message: String?,
        pendingIntent: PendingIntent
    ) : NotificationData(channelType, title, message, pendingIntent)

    /**
     * Same fields as BasicNotification plus imgUrl, which must not be null.
     */
    class BigPictureInfo (
        channelType: String,
        title: String?,
        message: String?,
        val imgUrl : String,
        pendingIntent: PendingIntent
    ) : NotificationData(channelType, title, message, pendingIntent)

    class PlainNotification (
        channelType: String,
        title: String?,
        message: String?,
        pendingIntent: PendingIntent
    ) : NotificationData(channelType, title, message, pendingIntent)

    /**
     * Title and message are taken from the sender's name and the message text, each null when its
     * source is null.
     */
    class MessageNotification (
        channelType: String,
        val senderInfo: Person,
        val messageInfo: NotificationCompat.MessagingStyle.Message,
        pendingIntent: PendingIntent
    ) : NotificationData(channelType, senderInfo.name?.toString(), messageInfo.text?.toString(), pendingIntent)
}
