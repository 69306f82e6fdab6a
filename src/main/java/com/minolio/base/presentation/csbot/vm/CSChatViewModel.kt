/*
 * Drives a customer-service bot chat over a SendBird group channel: it loads history and new
 * messages, turns them into CSBotItem rows, and sends text, product, photo and video messages.
 * Loaded and sent BaseMessages are parsed by parseMessage on a single-thread dispatcher under a
 * mutex. The rows reach the screen through LiveData events tagged with a load type. The screen
 * owns the displayed list and hands it back through getTotalMessageListData, so most methods read
 * that list instead of keeping their own copy. Outgoing messages are shown first as prefetched
 * items and updated in place once the server echoes them. Media is uploaded before it is sent,
 * with progress and failures posted through the user-message LiveData.
 */
package com.minolio.base.presentation.csbot.vm

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ssgtalk.ReqCsbotClickEventItem
import com.minolio.base.data.datastore.ssgtalk.ReqCsbotClickOrderItems
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import data.entity.ChatResponseData
import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel
import com.minolio.base.data.entity.ssgtalk.csbot.BotMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotButtonUIData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotDateItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItemListEvent
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotLinkUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMenuListData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotPhotoData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotReturnButtonsData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotReturnData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotVideoData
import com.minolio.base.data.entity.ssgtalk.csbot.PhotoMessage
import com.minolio.base.data.entity.ssgtalk.csbot.VideoMessage
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotBaseData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotSimpleTextData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotStatusData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotV2I
import com.minolio.base.data.entity.ssgtalk.csbot.v2.toCloseHappyTalk
import com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems.CSBotEmptyUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems.CSBotProductItemListData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems.CSBotProductItemListMessage
import com.minolio.base.presentation.csbot.entity.CSEventItemData
import com.minolio.base.presentation.csbot.entity.CSExecuteData
import com.minolio.base.presentation.csbot.entity.CSOrderProductItemData
import com.minolio.base.presentation.ssgtalk.util.TalkNetUtil
import com.minolio.base.presentation.ssgtalk.view.chat.TalkChatBaseFragment
import com.environs.SsgApplication
import java.io.File
import java.util.ArrayList
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.BridgeCallback
import unnamed.CSBotLogUtil
import unnamed.CSBotMessageUtil
import unnamed.CSBotUiUtil
import unnamed.DateOrderComparator
import unnamed.HappyTalkCounselorManager as HappyTalkUtil
import unnamed.ProductUnitBuilder
import unnamed.ChannelUtils as ReadMarkUtil
import kr.co.minolio.R
import unnamed.StringUtils2
import unnamed.TalkManager
import unnamed.TalkRequestBodies
import unnamed.ProductUnit as TagHolder
import unnamed.ToastManager
import unnamed.isSameDate
import unnamed.safeGet
import unnamed.CSBotMessageUtil.getPrefetchUserMessage

/**
 * Keeps no message list of its own. getTotalMessageListData is read each time the current
 * on-screen rows are needed, such as date separators, button placement or the item before a new
 * one, so callers must keep that list up to date after consuming each list event.
 */
class CSChatViewModel(
    val bridgeCallback: BridgeCallback,
    ssgGroupChannel: SsgGroupChannel,
    val getTotalMessageListData: () -> List<CSBotItem>
) : ViewModel() {

    /**
     * Every handler and load compares against this channel's URL, so events from other channels
     * reaching the shared SendBird handler are ignored.
     */
    val groupChannel: GroupChannel = ssgGroupChannel.groupChannel

    /**
     * Cursor for paging older history. -1 until the first page loads, then the createdAt of the
     * first message of the last page fetched; loadType 1 resets it to one minute past the current
     * time.
     */
    private var oldestTime = -1L
    /**
     * Start timestamp for fetching newer messages. -1 means it has to be derived from the last
     * displayed item before querying.
     */
    private var latestTime = -1L
    /**
     * Set by callers before an older-history load and cleared only after a loadType 0 page has
     * been parsed and posted.
     */
    var isPrevLoading = false

    @OptIn(ExperimentalCoroutinesApi::class)
    val singleDispatcher = newSingleThreadContext("csbot-thread")
    /**
     * Held around each parse-and-post in loadMessage and loadLatestMessage so that two overlapping
     * loads cannot interleave their list events.
     */
    val mutex = Mutex()

    override fun onCleared() {
        super.onCleared()
        // Closing the dispatcher releases its thread; parsing or prefetching scheduled on it after
        // this point cannot run.
        singleDispatcher.close()
    }

    /**
     * Carries parsed row batches together with the load type that produced them, so the observer
     * knows where to insert them.
     */
    val _messageListLiveData = MutableLiveData<CSBotItemListEvent>()
    /**
     * Carries single-row updates: prefetched items, upload progress, button removal, failure state
     * and server-confirmed messages.
     */
    val _userMessageLiveData = MutableLiveData<CSBotUserMessageItem>()
    /**
     * Receives an existing date-separator row that getDateOrderedList has made redundant.
     */
    private val _removeUserMessageLiveData = MutableLiveData<CSBotItem>()
    /**
     * Bot typing indicator: set true when a message is sent without a counselor present, and false
     * on any incoming message, on newer-message loading and on send failure.
     */
    private val _typingLiveData = MutableLiveData<Boolean>()
    private val _onReadReceiptUpdatedLiveData = MutableLiveData<GroupChannel>()
    private val _onTypingStatusUpdatedLiveData = MutableLiveData<GroupChannel>()
    private val _linkPreviewLiveData = MutableLiveData<CSBotLinkUserMessageItem>()
    private val _inputTypeLiveData = MutableLiveData<CSExecuteData>()
    private val _keyboardLiveData = MutableLiveData<CSExecuteData>()
    private val _statusLiveData = MutableLiveData<CSExecuteData>()
    /**
     * Public and mutable; nothing in this class posts to it.
     */
    val actionExecuteLiveData = MutableLiveData<CSExecuteData>()

    val messageListLiveData: LiveData<CSBotItemListEvent> get() = _messageListLiveData
    val userMessageLiveData: LiveData<CSBotUserMessageItem> get() = _userMessageLiveData
    val removeUserMessageLiveData: LiveData<CSBotItem> get() = _removeUserMessageLiveData
    val typingLiveData: LiveData<Boolean> get() = _typingLiveData
    val onReadReceiptUpdatedLiveData: LiveData<GroupChannel> get() = _onReadReceiptUpdatedLiveData
    val onTypingStatusUpdatedLiveData: LiveData<GroupChannel> get() = _onTypingStatusUpdatedLiveData
    val linkPreviewLiveData: LiveData<CSBotLinkUserMessageItem> get() = _linkPreviewLiveData
    val inputTypeLiveData: LiveData<CSExecuteData> get() = _inputTypeLiveData
    val keyboardLiveData: LiveData<CSExecuteData> get() = _keyboardLiveData
    val statusLiveData: LiveData<CSExecuteData> get() = _statusLiveData

    /**
     * Must be registered with SendBird by the owner of this view model for these callbacks to
     * arrive.
     */
    val channelHandler: SendBird.ChannelHandler = object : SendBird.ChannelHandler() {
        override fun onMessageReceived(baseChannel: BaseChannel, baseMessage: BaseMessage) {
            // Cleared for messages from any channel, before the channel check.
            _typingLiveData.postValue(false)

            if (baseChannel.url == groupChannel.url) {
                // Incoming messages on this channel are marked read right away, before parsing
                // finishes.
                ReadMarkUtil.setMarkAsRead(groupChannel)

                viewModelScope.launch {
                    // ReceivedMessageHandler runs in the view model scope with access to this view
                    // model's LiveData and helpers.
                    ReceivedMessageHandler(this@CSChatViewModel, baseMessage).handle()
                }
            }
        }

        override fun onReadReceiptUpdated(groupChannel: GroupChannel) {
            if (groupChannel.url == this@CSChatViewModel.groupChannel.url) {
                // Uses setValue, so these callbacks must arrive on the main thread.
                _onReadReceiptUpdatedLiveData.value = groupChannel
            }
        }

        override fun onTypingStatusUpdated(groupChannel: GroupChannel) {
            if (groupChannel.url == this@CSChatViewModel.groupChannel.url) {
                _onTypingStatusUpdatedLiveData.value = groupChannel
            }
        }
    }

    /**
     * @param result 파싱한 대화내용 메시지 결과값
     * */
    fun afterParseMessage(loadType: Int, result: ArrayList<CSBotItem>) {
        CSBotLogUtil.csbotFunctionLog("afterParseMessage: chatList=${result.size}")
        val finalChatList = ArrayList<CSBotItem>().apply {
            if (loadType == 0) {
                addAll(result)
                addAll(getTotalMessageListData())
            } else {
                addAll(ArrayList(getTotalMessageListData().filter { it.status != 2 }))
                addAll(result)
            }

            removeAll { it.type == 0 }

            val count = size
            for (i in 0 until count) {
                // safeGet returns null for index -1, so the first row is handled with no
                // predecessor.
                val preData = this.safeGet(i - 1)
                val currentData = this.safeGet(i)

                if (currentData is CSBotUserMessageItem) {
                    CSBotUiUtil.setBotMessageUIData(preData, currentData)
                }
            }
        }

        // Keyboard, status and button changes only follow from batches added at the newest end;
        // for loadType 0 an empty list is used, so the calls below leave the keyboard, status and
        // buttons alone.
        var buttonOnlyForLastResult: ArrayList<CSBotItem> = result
        if (loadType == 0) {
            buttonOnlyForLastResult = ArrayList()
        }

        // Buttons are removed from the older message before they are set on the new last one, so
        // at most one message is left showing buttons.
        removeAllButtonData(loadType)

        setButtonDataOnlyForLast(loadType, buttonOnlyForLastResult)

        if (buttonOnlyForLastResult.isNotEmpty()) {
            // Despite the variable name, this is the newest row of the batch, and it decides the
            // keyboard mode and status banner.
            var firstItem = buttonOnlyForLastResult.lastOrNull()
            setKeyboardData(firstItem)
            setStatusData(firstItem)
        }
    }

    /**
     * Adds date-separator rows to a parsed batch and skips rows of type 0. A separator goes before
     * a row whose date differs from the row before it. Example with no rows displayed: A(Mon),
     * B(Mon), C(Tue) becomes [Mon, A, B, Tue, C]. At the edge that meets the displayed list, the
     * date is compared with the nearest displayed row. An existing separator there, with
     * customType "date", is posted for removal so only one separator is left for that boundary.
     */
    fun getDateOrderedList(loadType: Int, chatList: ArrayList<CSBotItem>): ArrayList<CSBotItem> {
        val finalList = ArrayList<CSBotItem>()

        if (chatList.isNotEmpty()) {
            if (getTotalMessageListData().isEmpty()) {
                CSBotLogUtil.csbotFunctionLog("[setDateData] loadType=$loadType totalMessageListData empty")
                // Walks backwards and inserts at index 0, so the output keeps the input order
                // while each row is compared with the row before it; the first row, having no
                // predecessor, always gets a separator.
                for (i in chatList.indices.reversed()) {
                    val currentItem = chatList[i]
                    if (currentItem.type != 0) {
                        finalList.add(0, currentItem)
                        val previousItem = chatList.safeGet(i - 1)
                        previousItem?.let {
                            if (!previousItem.createdAt.isSameDate(currentItem.createdAt)) {
                                finalList.add(
                                    0, CSBotDateItem(
                                        currentItem.createdAt
                                    )
                                )
                            }
                        } ?: run {
                            finalList.add(0, CSBotDateItem(currentItem.createdAt))
                        }
                    }
                }
            } else {
                val totalMessageListData = getTotalMessageListData()
                when (loadType) {
                    // Older history is prepended. The batch gets a separator at its top only when
                    // its first row is not type 0, and a separator after each row whose next row
                    // falls on a different date.
                    0 -> {
                        CSBotLogUtil.csbotFunctionLog("[setDateData] loadType=$loadType totalMessageListData size=${totalMessageListData.size}")
                        for ((index, item) in chatList.withIndex()) {
                            if (item.type != 0) {
                                if (index == 0) {
                                    finalList.add(CSBotDateItem(item.createdAt))
                                }
                                finalList.add(item)

                                val nextItem = chatList.safeGet(index + 1)
                                nextItem?.let {
                                    if (!item.createdAt.isSameDate(nextItem.createdAt)) {
                                        finalList.add(CSBotDateItem(nextItem.createdAt))
                                    }
                                } ?: run {
                                    // The last row of the batch borders the first displayed row.
                                    // If their dates differ, that displayed row's date is inserted
                                    // as a new separator. If the displayed row is a date separator
                                    // it is posted for removal in both cases: the new one replaces
                                    // it, or the day already has a separator above.
                                    totalMessageListData.firstOrNull()?.let {
                                        if (!item.createdAt.isSameDate(it.createdAt))
                                            finalList.add(CSBotDateItem(it.createdAt))
                                        if (it.customType == "date") {
                                            _removeUserMessageLiveData.postValue(it)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        CSBotLogUtil.csbotFunctionLog("[setDateData] loadType=$loadType totalMessageListData size=${totalMessageListData.size}")
                        for (i in chatList.indices.reversed()) {
                            val currentItem = chatList[i]
                            if (currentItem.type != 0) {
                                finalList.add(0, currentItem)

                                val preItem = chatList.safeGet(i - 1)
                                preItem?.let {
                                    if (!preItem.createdAt.isSameDate(currentItem.createdAt)) {
                                        finalList.add(0, CSBotDateItem(currentItem.createdAt))
                                    }
                                } ?: run {
                                    // The first row of the batch borders the last displayed row. A
                                    // trailing date separator on screen is removed whatever the
                                    // comparison gives, since the appended rows either get their
                                    // own separator or belong to the date already shown.
                                    totalMessageListData.lastOrNull()?.let {
                                        if (!it.createdAt.isSameDate(currentItem.createdAt)) {
                                            finalList.add(0, CSBotDateItem(currentItem.createdAt))
                                        }
                                        if (it.customType == "date")
                                            _removeUserMessageLiveData.postValue(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return finalList
    }

    @SuppressLint("SwitchIntDef")
    private fun loadMessage(loadType: Int) {
        CSBotLogUtil.csbotFunctionLog("channelUrl=${groupChannel.url}")
        if (loadType == 1) {
            // One minute ahead of the current time, so a first load also includes messages stamped
            // a little later by the server clock.
            oldestTime = System.currentTimeMillis() + 60000
        }
        groupChannel.getPreviousMessagesByTimestamp(
            oldestTime,
            false,
            30,
            false,
            BaseChannel.MessageTypeFilter.ALL,
            ""
        ) { list, e ->
            if (e != null) return@getPreviousMessagesByTimestamp
            if (list == null || list.size == 0) return@getPreviousMessagesByTimestamp
            // Runs in the SendBird callback before parsing, as soon as a page arrives.
            ReadMarkUtil.setMarkAsRead(groupChannel)
            oldestTime = list[0].createdAt
            viewModelScope.launch {
                CSBotLogUtil.csbotFunctionLog("loadMessage: loadType=${TalkChatBaseFragment.getLoadTypeName(loadType)}")
                mutex.withLock {
                    CSBotLogUtil.csbotFunctionLog("loadMessage: coroutine mutex in lock")
                    val chatList = parseMessage(list, loadType)
                    // HappyTalkUtil.updateHappyTalkTime gets each parsed page together with the
                    // channel.
                    HappyTalkUtil.updateHappyTalkTime(groupChannel, chatList)
                    if (loadType == 0) {
                        isPrevLoading = false
                    }
                    // 실질적인 업데이트
                    _messageListLiveData.value = CSBotItemListEvent(chatList, loadType)
                    CSBotLogUtil.csbotFunctionLog("loadMessage: coroutine mutex out lock")
                }
            }
        }
    }

    /**
     * Collects every message newer than the given time into one list, 30 at a time, and posts them
     * as one loadType 2 batch. Example: 65 new messages come in pages of 30, 30 and 5; the first
     * two pages recurse with the last createdAt as the new start, and the page of 5 ends the loop,
     * so all 65 are parsed together.
     */
    private fun loadLatestMessage(list: MutableList<BaseMessage>, time: Long) {
        _typingLiveData.postValue(false)

        latestTime = time

        // With no cursor, the start is the createdAt of the last displayed row. If nothing is
        // displayed it stays -1 for the query.
        if (latestTime == -1L) {
            val msgList = getTotalMessageListData()
            if (msgList.isNotEmpty()) {
                val lastData = msgList[msgList.size - 1]
                latestTime = lastData.createdAt
            }
        }

        groupChannel.getNextMessagesByTimestamp(
            latestTime,
            false,
            30,
            false,
            BaseChannel.MessageTypeFilter.ALL,
            ""
        ) { messages, e ->
            if (e != null) return@getNextMessagesByTimestamp

            ReadMarkUtil.setMarkAsRead(groupChannel)

            // Messages are appended to the caller's list across recursive calls, so load passes in
            // a fresh list each time.
            list.addAll(messages)
            // A full page of 30 means more may be waiting. A page of exactly 30 with nothing after
            // it costs one extra empty request, which then ends the loop.
            if (messages.size == 30) {
                // 한 번에 받을 수 있는 개수만큼 받았으면 이어서 다음 메시지를 요청한다.
                latestTime = messages[messages.size - 1].createdAt

                loadLatestMessage(list, latestTime)
            } else {
                // Reset so the next latest-load derives its start from the displayed list again.
                latestTime = -1

                viewModelScope.launch {
                    mutex.withLock {
                        CSBotLogUtil.csbotFunctionLog("loadLatestMessage: coroutine mutex in lock")
                        val chatList = parseMessage(list, 2)
                        // An empty result posts nothing, so observers only see batches that add
                        // rows.
                        if (chatList.size > 0) {
                            _messageListLiveData.value = CSBotItemListEvent(
                                chatList,
                                2
                            )
                        }
                        CSBotLogUtil.csbotFunctionLog("loadLatestMessage: coroutine mutex out lock")
                    }
                }
            }
        }
    }

    /**
     * Switches to the given context, the single-thread dispatcher by default, and lets
     * ParseMessageCoroutine build the rows for this load type with access to this view model.
     */
    internal suspend fun parseMessage(
        messageList: List<BaseMessage>,
        loadType: Int,
        context: CoroutineContext = singleDispatcher
    ): ArrayList<CSBotItem> {
        return withContext(context) {
            ParseMessageCoroutine(loadType, messageList, this@CSChatViewModel).run()
        }
    }

    /**
     * 기존 목록에서 버튼 데이터가 남아 있는 가장 최근 메시지의 버튼 데이터를 제거한다.
     */
    private fun removeAllButtonData(loadType: Int) {
        // Older-history loads never move buttons, since the newest message stays the same. Any
        // other load clears buttons on the newest displayed user message that still has them,
        // posts that one row, and stops at the first match.
        if (loadType != 0) {
            val chatMessageList = getTotalMessageListData().reversed()
            for (item in chatMessageList) {
                if (item is CSBotUserMessageItem) {
                    if (item.buttonUIData != null) {
                        item.buttonUIData = null
                        _userMessageLiveData.postValue(item)
                        return
                    }
                }
            }
        }
    }

    /**
     * Sends a text message with attached bot data unless the command is W, A or N, which return
     * without sending. A null command, as from the close-toast path, always sends.
     */
    fun sendUserDataMessage(message: String?, data: CSBotData<*>?, command: String? = null) {
        CSBotLogUtil.csbotFunctionLog("send commandType: $command")

        when (command) {
            "W", "A", "N" -> {
                return
            }
        }

        sendUserMessage(200, "text", message, data)
    }

    /**
     * Null or empty text is ignored. The prefetch item is built on the single-thread dispatcher,
     * and a null result also sends nothing.
     */
    fun sendUserMessage(type: Int, messageType: String?, message: String?, data: CSBotData<*>?) {
        if (message.isNullOrEmpty()) return

        viewModelScope.launch {
            val result = CSBotMessageUtil.getPrefetchUserMessage(
                singleDispatcher,
                type,
                messageType,
                message,
                data
            )
            if (result != null) {
                send(result)
            }
        }
    }

    /**
     * Gives button data to the newest row across displayed rows plus the new batch, ignoring rows
     * of type 0, and only when that row is a user message carrying CSBotBaseData. The three button
     * groups come from that data.
     */
    private fun setButtonDataOnlyForLast(loadType: Int, result: List<CSBotItem>) {
        if (loadType == 0) return

        val chatList = ArrayList<CSBotItem>().apply {
            addAll(getTotalMessageListData())
            addAll(result)
            removeAll { it.type == 0 }
        }
        val lastItem = chatList.lastOrNull()
        lastItem?.let {
            if (lastItem is CSBotUserMessageItem) {
                if (lastItem.data is CSBotBaseData<*>) {
                    val userMessageData = (lastItem.data as CSBotBaseData<*>)
                    lastItem.buttonUIData = CSBotButtonUIData(
                        userMessageData.dialogHelpButtons,
                        userMessageData.helpButtons,
                        userMessageData.likeDislikeButtons
                    )

                    // An index inside the displayed list means the row is already on screen and
                    // needs its own update event. A row from the new batch is drawn with its
                    // buttons when the batch itself is shown.
                    if (chatList.indexOf(lastItem) < getTotalMessageListData().size) {
                        _userMessageLiveData.postValue(lastItem)
                    }
                }
            }
        }
    }

    /**
     * Only v2 bot data with a keypad section changes the keyboard. The mode and visibility are
     * each posted only when not empty. Visibility becomes a boolean that is true for Y.
     */
    private fun setKeyboardData(firstItem: CSBotItem?) {
        val data = firstItem?.data

        if (data is CSBotV2I<*>) {
            data.keypad?.let { keypad ->
                if (!keypad.mode.isNullOrEmpty()) {
                    _inputTypeLiveData.postValue(
                        CSExecuteData(
                            "INPUT_TYPE",
                            keypad.mode
                        )
                    )
                }
                if (!keypad.visibility.isNullOrEmpty()) {
                    _keyboardLiveData.postValue(
                        CSExecuteData(
                            "KEYBOARD",
                            StringUtils2.equals(keypad.visibility, "Y", true)
                        )
                    )
                }
            }
        }
    }

    /**
     * Posts a STATUS event for a user message with v2 data and transState 0, and ignores every
     * other row. The event carries the item when its status is visible (Y). It also carries it
     * when there is no status but a counselor is on the channel; the data is then given a
     * close-happy-talk status first. Otherwise it carries null, which clears the banner.
     */
    fun setStatusData(firstItem: CSBotItem?) {
        // 상담톡 연결여부 확인이 필요한 경우, 대화내용 파싱과정에 사용된다.
        if (firstItem is CSBotUserMessageItem) {
            if (firstItem.data is CSBotV2I<*> && firstItem.transState == 0) {
                val statusItem: CSBotItem? = if (firstItem.data is CSBotV2I<*>) {
                    val v2Data = firstItem.data as? CSBotV2I<*>
                    if (v2Data?.status != null) {
                        // visibility가 Y가 아니면 상태 메시지 없이(null) 전달한다.
                        if (StringUtils2.equals(v2Data.status?.visibility, "Y", true)) firstItem else null
                    } else if (HappyTalkUtil.isExistHappyTalkCounselor(groupChannel) && v2Data != null) {
                        // Writes into the message's own data object, so the displayed row keeps
                        // the close status afterwards.
                        v2Data.status = CSBotStatusData().toCloseHappyTalk()
                        firstItem
                    } else {
                        null
                    }
                } else {
                    null
                }

                _statusLiveData.postValue(
                    CSExecuteData(
                        "STATUS",
                        statusItem
                    )
                )
            }
        }
    }

    /**
     * Load type 2 starts a chained newer-message fetch with a fresh accumulator and no cursor.
     * Every other type pages older history through loadMessage.
     */
    fun load(loadType: Int) {
        if (loadType == 2) {
            loadLatestMessage(ArrayList(), -1)
        } else {
            loadMessage(loadType)
        }
    }

    /**
     * Sends a prefetched user message. The row is shown at once with a date separator where
     * needed. After the server replies, the same object is updated in place with the server's
     * fields, so the observer can find the row it already holds. On failure the row is marked with
     * status 1.
     */
    fun send(sendCSBotItem: CSBotUserMessageItem) {
        val isExistHappyTalkCounsel = HappyTalkUtil.isExistHappyTalkCounselor(groupChannel)
        if (isExistHappyTalkCounsel) {
            // The device type tells the receiving side whether a counselor or the bot is being
            // addressed. The typing indicator below is only shown for the bot.
            sendCSBotItem.data?.device_type = "APP : CUSTOMER_TO_HAPPYTALKBOT"
        } else {
            sendCSBotItem.data?.device_type = "APP : CUSTOMER_TO_CSBOT"
        }

        if (!isExistHappyTalkCounsel) {
            _typingLiveData.postValue(true)
        }

        viewModelScope.launch {
            val lastItem = getTotalMessageListData().lastOrNull()
            // UI data is derived from the currently last displayed row before the new one is
            // added.
            CSBotUiUtil.setBotMessageUIData(lastItem, sendCSBotItem)
            // Any type other than 0 clears buttons here; 4 matches the type used for the list
            // event below.
            removeAllButtonData(4)

            // Posted before the network call, so the message shows up while still pending.
            _messageListLiveData.value =
                CSBotItemListEvent(
                    getDateOrderedList(4, arrayListOf(sendCSBotItem)),
                    4
                )

            groupChannel.sendUserMessage(
                sendCSBotItem.message,
                CSBotMessageUtil.getSendUserMessage(
                    singleDispatcher,
                    sendCSBotItem
                ) as String?, sendCSBotItem.customType, null
            ) { response, e ->
                e?.let {
                    // Status 1 marks the pending row as failed.
                    sendCSBotItem.status = 1
                    _typingLiveData.postValue(false)

                    // Sorts the list supplied by getTotalMessageListData in place with
                    // DateOrderComparator before posting.
                    Collections.sort(getTotalMessageListData(), DateOrderComparator())
                    _userMessageLiveData.value = CSBotEmptyUserMessageItem(response)

                    return@sendUserMessage
                }

                groupChannel.markAsRead()
                viewModelScope.launch {
                    val messageList = arrayListOf(response)
                    // The server echo is parsed with the same load type used for the optimistic
                    // list event.
                    val parsedMessageList = parseMessage(messageList, 4)
                    val parsedItem = parsedMessageList.safeGet(0)
                    if (parsedItem is CSBotUserMessageItem) {
                        val message = parsedItem

                        sendCSBotItem.uiData = message.uiData
                        sendCSBotItem.userId = message.userId
                        sendCSBotItem.nickname = message.nickname
                        sendCSBotItem.transState = message.transState
                        sendCSBotItem.type = message.type
                        sendCSBotItem.createdAt = message.createdAt
                        sendCSBotItem.message = message.message
                        // Status 0 marks the row as delivered, replacing any earlier failure or
                        // pending state.
                        sendCSBotItem.status = 0

                        // 사진 전송 시 로컬 파일 경로를 수신 데이터에 옮겨 둔다.
                        val messageData = message.data
                        if (sendCSBotItem.data is CSBotPhotoData) {
                            if (messageData is CSBotPhotoData) {
                                // The parsed echo does not carry the local file path, so it is
                                // copied over before the data is replaced. An empty path leaves
                                // the echo's value.
                                val sendingFilePath =
                                    (sendCSBotItem.data?.message as PhotoMessage).sendingFilePath
                                if (!TextUtils.isEmpty(sendingFilePath)) {
                                    (messageData.message as PhotoMessage).sendingFilePath =
                                        sendingFilePath
                                }
                            }
                        }

                        // Done after the path copy, since this replaces the data object the path
                        // was read from.
                        sendCSBotItem.data = message.data
                        sendCSBotItem.baseMessage = message.baseMessage

                        // Link messages also get a preview event once their server data is
                        // present.
                        if (sendCSBotItem is CSBotLinkUserMessageItem) {
                            _linkPreviewLiveData.value = sendCSBotItem
                        }

                        Collections.sort(getTotalMessageListData(), DateOrderComparator())
                        // Posts the parsed echo, not sendCSBotItem, though both now share the same
                        // server data.
                        _userMessageLiveData.value = message
                    }
                }
            }
        }
    }

    /**
     * A null item sends nothing. The click request carries the promotion id and entry flag for the
     * current display mall, and SelectedCommerceEventListener gets the item and this view model to
     * act on the reply.
     */
    fun sendEventItem(itemData: CSEventItemData?) {
        itemData?.let {
            ReqCsbotClickEventItem(itemData.promId, itemData.entryYn).send(
                ApiRequest.MallSiteInfo(bridgeCallback.displayMall.siteNo),
                SelectedCommerceEventListener(itemData, this)
            )
        }
    }

    /**
     * A null item sends nothing. The request body joins the signed-in member id with the order
     * number and item sequences; SelectedOrderItemsListener gets the item and this view model.
     */
    fun sendOrderProductItem(itemData: CSOrderProductItemData?) {
        itemData?.let {
            val reqBody = TalkRequestBodies.genCSBotOrderAddBody(
                TalkManager.getInstance().mbrIdText,
                itemData.orordNo,
                itemData.orordItemSeqs
            )
            ReqCsbotClickOrderItems(reqBody).send(
                ApiRequest.MallSiteInfo(bridgeCallback.displayMall.siteNo),
                SelectedOrderItemsListener(itemData, this)
            )
        }
    }

    /**
     * Shows a prefetched photo row (type 202) right away, then uploads the local file named by its
     * url. PhotoUploadCallback swaps in the server URLs, and the message is sent only after a
     * successful upload.
     */
    fun sendPhotoMessage(photoData: CSBotPhotoData?) {
        viewModelScope.launch {
            if (photoData == null) return@launch
            val prefetchItem = getPrefetchUserMessage(singleDispatcher,
                202, "image", String.format("(%s)", "사진"), photoData)
            prefetchItem?.let { item ->
                _userMessageLiveData.setValue(item)
                uploadMedia(item, Uri.parse((item.data as CSBotPhotoData).message?.url), PhotoUploadCallback)
            }
        }
    }

    fun sendProductItemMessage(prodList: ArrayList<ItemUnit>?) {
        // A null product list gives a null unit list, and the message is still built and sent.
        val productUnitList = prodList?.map { item ->
            ProductUnitBuilder.getProductUnit(
                1,
                item,
                bridgeCallback,
                "친구_대화방",
                "대화_목록"
            )
        }

        viewModelScope.launch {
            val data = CSBotProductItemListData(
                CSBotProductItemListMessage(
                    prodList,
                    "이 상품 궁금해요",
                    productUnitList,
                    "product"
                )
            )

            CSBotMessageUtil.getPrefetchUserMessage(
                singleDispatcher,
                1500,
                "product",
                "이 상품 궁금해요",
                data
            )?.let {
                // Posted before sending so the product card appears; send then posts it again in
                // the list event.
                _userMessageLiveData.value = it
                send(it)
            }
        }
    }

    /**
     * Null or empty text sends nothing; otherwise a type 200 prefetch item with plainText return
     * data goes through send.
     */
    fun sendTextMessage(messageText: String?) {
        viewModelScope.launch {
            if (messageText == null || messageText.isEmpty()) return@launch
            val item = getPrefetchUserMessage(singleDispatcher,
                200, "text", messageText, CSBotReturnData(BotMessage("plainText")))
            item?.let {
                send(it)
            }
        }
    }

    /**
     * Uses the close text from string resources as both the visible message and the menu fields.
     * It is routed through sendUserDataMessage with no command, so it is always sent.
     */
    fun sendUserToastCloseMessage() {
        val defaultMsg =
            bridgeCallback.fragmentActivity.getString(R.string.talk_csbot_close)
        sendUserDataMessage(
            defaultMsg,
            CSBotReturnData(
                BotMessage(
                    "appCustom",
                    CSBotReturnButtonsData(
                        CSBotMenuListData(
                            defaultMsg,
                            "link",
                            "",
                            defaultMsg,
                            "Z",
                            "{\"version\": 2.0}"
                        )
                    )
                )
            )
        )
    }

    /**
     * Same flow as sendPhotoMessage with type 203, VideoMessageUpdater as the mapper and the video
     * upload URL.
     */
    fun sendVideoMessage(videoData: CSBotVideoData?) {
        viewModelScope.launch {
            if (videoData == null) return@launch
            val prefetchItem = getPrefetchUserMessage(singleDispatcher,
                203, "video", String.format("(%s)", "동영상"), videoData)

            prefetchItem?.let { item ->
                _userMessageLiveData.setValue(item)
                uploadMedia(item, Uri.parse((item.data as CSBotVideoData).message?.url), VideoMessageUpdater)
            }
        }
    }

    /**
     * Retrying is delegated to ResendPhotoMessageCoroutine, which gets the item and this view
     * model.
     */
    fun resendPhotoMessage(botItem: CSBotUserMessageItem?) {
        viewModelScope.launch {
            ResendPhotoMessageCoroutine(botItem, this@CSChatViewModel).run()
        }
    }

    fun resendVideoMessage(botItem: CSBotUserMessageItem?) {
        viewModelScope.launch {
            ResendVideoMessageCoroutine(botItem, this@CSChatViewModel).run()
        }
    }

    /**
     * Builds a synthetic user-message row whose only purpose is to carry a close-happy-talk
     * status, and posts it as a STATUS event without sending anything to the channel.
     */
    fun requestCloseHappyTalkStatus() {
        val status = CSBotUserMessageItem("", 0, "", -1, "", null)
        val data = CSBotSimpleTextData(null).apply {
            this.status = CSBotStatusData().toCloseHappyTalk()
        }
        status.data = data
        _statusLiveData.postValue(CSExecuteData("STATUS", status))
    }

    /**
     * Uploads the file at the uri's path and stores the returned task on the item. The item's
     * message decides between the video and image upload URLs. MediaUploadCallback later applies
     * uploadCallback to the server result and sends the item. A null path becomes an empty one.
     */
    fun <T> uploadMedia(
        item: CSBotUserMessageItem,
        uri: Uri,
        uploadCallback: (ChatResponseData, T, Uri, File) -> Unit
    ) {
        try {
            val file = File(uri.path ?: "")
            // An item that already has an upload task, as on a retry, is given status 2 before the
            // new task replaces the old one.
            item.asyncTask?.let {
                item.status = 2
            }

            item.asyncTask = TalkNetUtil.uploadFile(
                if (item.data?.message is VideoMessage) {
                    TalkRequestBodies.getUploadVideoUrl(TalkManager.getInstance().memberId)
                } else {
                    TalkRequestBodies.getUploadImageUrl(TalkManager.getInstance().memberId)
                },
                file, MediaUploadCallback(item, this@CSChatViewModel, uploadCallback, uri, file)
            )
        } catch (e: Exception) {
            // Any exception while starting the upload marks the row as failed (status 1) and posts
            // it, so the screen can offer a retry.
            item.status = 1
            _userMessageLiveData.postValue(item)
        }
    }

    // ===== Media Upload & Send Helpers =====
    private object PhotoUploadCallback : (ChatResponseData, PhotoMessage, Uri, File) -> Unit {
        override fun invoke(result: ChatResponseData, data: PhotoMessage, uri: Uri, uploadFile: File) {
            data.apply {
                url = result.file
                original = result.image
                thumbnailUrl = result.image
                filePath = uploadFile.absolutePath
            }
        }
    }

    /**
     * Maps an upload result onto a video message: url takes the uploaded file and thumbnailUrl the
     * returned image. There is no original field to set here, unlike photos.
     */
    private object VideoMessageUpdater : (ChatResponseData, VideoMessage, Uri, File) -> Unit {
        override fun invoke(result: ChatResponseData, data: VideoMessage, uri: Uri, uploadFile: File) {
            data.apply {
                url = result.file
                thumbnailUrl = result.image
                filePath = uploadFile.absolutePath
            }
        }
    }

    // Reports upload progress on the user message and sends it once the upload succeeded.
    class MediaUploadCallback<T>(
        private val item: CSBotUserMessageItem,
        private val model: CSChatViewModel,
        private val callback: (ChatResponseData, T, Uri, File) -> Unit,
        private val uri: Uri,
        private val file: File
    ) : TalkNetUtil.UploadListener {

        /**
         * Each progress tick posts the whole item again with the current and total values, so the
         * row redraws its progress.
         */
        override fun onProgressUpdate(currentProgress: Long, totalProgress: Long) {
            item.apply {
                this.progressCnt = currentProgress
                this.upLoadMax = totalProgress
            }
            model._userMessageLiveData.postValue(item)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onUploadFinish(apiResult: Any?) {
            // Only ChatResponseData results are handled; any other result leaves the item as it
            // was.
            when (apiResult) {
                is ChatResponseData -> {
                    if (apiResult.isSuccess()) {
                        // On success with no message on the item, neither the mapper nor the send
                        // runs.
                        if (item.data?.message != null) {
                            // The mapper writes the server URLs into the item's own message object
                            // before send turns the item into a chat message.
                            callback.invoke(apiResult, item.data?.message as T, uri, file)
                            model.send(item)
                        }
                    } else {
                        // Shows the server's error text for three seconds and marks the row failed
                        // with status 1, so it can be resent.
                        ToastManager.getInstance().showToast(SsgApplication.getContext(), apiResult.msg, 3000L)
                        item.status = 1
                        model._userMessageLiveData.postValue(item)
                    }
                }
            }
        }
    }

    companion object {
        // ===== Utility Methods =====
        private object IsTypeZeroFilter : (CSBotItem) -> Boolean {
            override fun invoke(item: CSBotItem): Boolean = item.type == 0
        }

        private object ClearTopBenefitList : (TagHolder) -> Unit {
            override fun invoke(tag: TagHolder) {
                tag.topBenefits?.clear()
            }
        }
    }
}
