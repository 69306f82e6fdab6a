package unnamed

import android.content.Context
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException

/**
 * The chat channel steps of the CS chat screen.
 */
object ChannelUtils {

    fun setMarkAsRead(channel: GroupChannel) {
        channel.markAsRead()
    }

    /**
     * Leaves the channel; onLeft runs once the server has let the user out.
     */
    fun leaveChannel(channel: GroupChannel?, onLeft: () -> Unit) {
        channel?.leave { e ->
            if (e == null) {
                onLeft()
            }
        }
    }

    /**
     * Runs onInvalid when there is no channel or the server refused it (a 400xxx request error:
     * the channel is gone or the user is no longer its member). Client-side errors such as a
     * missing connection leave the channel as it is. The context must still be alive.
     */
    fun checkChannelValidity(
        context: Context?,
        channel: GroupChannel?,
        e: SendBirdException?,
        onInvalid: () -> Unit,
    ) {
        if (context == null) {
            return
        }
        if (channel == null || (e != null && e.code / SERVER_ERROR_GROUP == REQUEST_ERROR_GROUP)) {
            onInvalid()
        }
    }

    private const val SERVER_ERROR_GROUP = 100000
    private const val REQUEST_ERROR_GROUP = 4
}
