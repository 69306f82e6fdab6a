package unnamed

import android.util.Patterns
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.BotMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotLinkUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMenuListData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotPhotoData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotReturnButtonsData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotReturnData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotVideoData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotCommerceEventCardData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotSelectedCommerceItemListData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotSimpleTextData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems.CSBotProductItemListData
import com.minolio.base.presentation.csbot.vm.CSChatViewModel
import com.sendbird.android.BaseMessage
import com.sendbird.android.UserMessage

private val csBotGson = Gson()

/**
 * List type of a bot's or counselor's message: the text code, as a user's text; the list tells the
 * two apart by transState.
 */
private const val TYPE_BOT_MESSAGE = 200

/**
 * Reads one chat message of the CS bot channel into a list item: the user's own messages keep the
 * type they were sent with (transState 1), the bot's and counselor's are received (transState 0)
 * with their second-version data (text, buttons, keypad, status). Messages of other channels and
 * non-user messages give null.
 */
fun createMessage(model: CSChatViewModel, message: BaseMessage): CSBotItem? {
    val userMessage = message as? UserMessage ?: return null
    if (userMessage.channelUrl != model.groupChannel.url) return null
    val sender = userMessage.sender
    val isMine = sender?.userId == TalkManager.getInstance().memberId
    val customType = userMessage.customType
    val text = userMessage.message
    val userId = sender?.userId.orEmpty()
    val transState = if (isMine) 1 else 0
    val linkUrl = if (isMine && customType == "text" && text != null) {
        Patterns.WEB_URL.matcher(text).let { if (it.find()) it.group() else null }
    } else null
    val item = if (linkUrl != null) {
        CSBotLinkUserMessageItem(userId, transState, customType, userMessage.createdAt, text, userMessage).apply {
            this.linkUrl = linkUrl
        }
    } else {
        CSBotUserMessageItem(userId, transState, customType, userMessage.createdAt, text, userMessage)
    }
    item.profileUrl = sender?.profileUrl
    item.nickname = sender?.nickname
    val (type, dataClass) = if (isMine) {
        when (customType) {
            "image" -> 202 to CSBotPhotoData::class.java
            "video" -> 203 to CSBotVideoData::class.java
            "product" -> 1500 to CSBotProductItemListData::class.java
            "userSelectedCommerceItemList" -> 1501 to CSBotSelectedCommerceItemListData::class.java
            "userSelectedCommerceEventList" -> 1502 to CSBotCommerceEventCardData::class.java
            else -> 200 to CSBotReturnData::class.java
        }
    } else {
        TYPE_BOT_MESSAGE to CSBotSimpleTextData::class.java
    }
    item.type = type
    item.data = readData(userMessage.data, dataClass)
    if (!isMine) {
        item.onClickMessageButton = { _, button -> answerBotButton(model, button) }
        item.onClickLinkButton = { _, button -> answerBotButton(model, button) }
    }
    return item
}

/**
 * A tapped bot button: a button with a link opens it, any other is sent back to the bot as the
 * user's answer (its message, with the button as the answer's data and its command).
 */
fun answerBotButton(model: CSChatViewModel, button: CSBotMenuListData) {
    if (!button.linkUrl.isNullOrEmpty()) {
        UrlOpener.openUrl(button.linkUrl)
        return
    }
    val text = button.message ?: button.title
    model.sendUserDataMessage(
        text,
        CSBotReturnData(BotMessage("appCustom", CSBotReturnButtonsData(button))),
        button.command
    )
}

private fun readData(json: String?, dataClass: Class<out CSBotData<*>>): CSBotData<*>? {
    if (json.isNullOrEmpty()) return null
    return try {
        csBotGson.fromJson(json, dataClass)
    } catch (e: JsonSyntaxException) {
        null
    }
}
