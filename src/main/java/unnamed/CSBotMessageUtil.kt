package unnamed

import android.util.Patterns
import com.google.gson.Gson
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotLinkUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Builds the user's CS bot chat messages on the chat's own thread: the item shown before the server
 * has the message, and the JSON data sent with it.
 */
object CSBotMessageUtil {

    private val gson = Gson()

    /**
     * The user's message as it is shown while it is being sent: from the talk member, sending
     * (transState 1), stamped now, with [type] as its list type and [messageType] as its kind. A
     * text message holding a web link becomes a link item with that link. Null when [message] is
     * empty.
     */
    suspend fun getPrefetchUserMessage(
        context: CoroutineContext,
        type: Int,
        messageType: String?,
        message: String?,
        data: CSBotData<*>?
    ): CSBotUserMessageItem? = withContext(context) {
        if (message.isNullOrEmpty()) return@withContext null
        val userId = TalkManager.getInstance().memberId.orEmpty()
        val now = System.currentTimeMillis()
        val matcher = Patterns.WEB_URL.matcher(message)
        val item = if (messageType == "text" && matcher.find()) {
            CSBotLinkUserMessageItem(userId, 1, messageType, now, message, null).apply {
                linkUrl = matcher.group()
            }
        } else {
            CSBotUserMessageItem(userId, 1, messageType, now, message, null)
        }
        item.type = type
        item.data = data
        item
    }

    /** The JSON data sent with [item]'s chat message; null when it has no data. */
    suspend fun getSendUserMessage(context: CoroutineContext, item: CSBotUserMessageItem): String? =
        withContext(context) {
            item.data?.let { gson.toJson(it) }
        }
}
