/*
 * Runs the customer-service chatbot chat screen for one SendBird group channel, showing its
 * messages in a list with an input bar, status views and header buttons. onCreate reads the
 * channel from the arguments and builds CSChatViewModel through an inner factory that reads the
 * adapter's items lazily. onViewCreated binds the layout to that view model, then initView wires
 * the list, input and header and creates the adapter, and observeLiveData routes view-model events
 * into adapter inserts, removals and scrolls. Command-style events pass through handleExecuteData,
 * while an event-bus observer and a local broadcast receiver switch counselor mode and the offline
 * banner. onDestroy removes the channel handler, observers, receiver and pending upload tasks.
 */
package com.minolio.base.presentation.csbot.fragment

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.environs.SsgApplication
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ssgtalk.ReqCsbotGreetingMessage
import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.v2.usermessageitems.CSBotEmptyUserMessageItem
import com.minolio.base.data.entity.ssgtalk.event.TalkMessageEvent
import com.minolio.base.presentation.csbot.entity.CSExecuteData
import com.minolio.base.presentation.csbot.fragment.base.CSParentBaseFragment
import com.minolio.base.presentation.csbot.vm.CSAutoCompleteViewModel
import com.minolio.base.presentation.csbot.vm.CSChatViewModel
import com.minolio.base.presentation.csbot.widget.CSCloseBtn
import com.minolio.base.presentation.csbot.widget.CSLinearLayoutManager
import com.minolio.base.presentation.csbot.widget.CSSettingBtn
import com.minolio.base.presentation.ssgtalk.view.chat.TalkChatBaseFragment
import java.io.File
import java.util.Observable
import unnamed.MediaFileUtils as AlbumUtils
import unnamed.AlertDialogBuilder
import unnamed.AnimationMutex as AnimationSpec
import unnamed.ArrayUtils
import unnamed.CSBaseChatAdapter
import unnamed.CSBottomBtnScrollListener
import unnamed.CSChatAdapter
import unnamed.CSChatBinding
import unnamed.CSChatScrollListener
import unnamed.CSCounselorPopupHelper
import unnamed.CSPopUpUnitCallback
import unnamed.CSScrollEventListener
import unnamed.CameraFileHolder
import unnamed.ChannelUtils
import unnamed.CSBotLogUtil as CSBotLogger
import unnamed.FcmTokenStore
import unnamed.FragmentNavigator
import unnamed.HappyTalkCounselorManager
import kr.co.minolio.R
import unnamed.KeyboardUtils
import unnamed.LinkPreviewHelper
import unnamed.MediaUtils
import unnamed.MemoryUtils
import unnamed.NetworkUtils
import unnamed.ShadowAnimator
import unnamed.CsBotManager as TalkContactManager
import unnamed.TalkEventBus
import unnamed.TalkManager
import unnamed.TalkRequestBodies
import unnamed.TalkUnreadChecker
import unnamed.setNegativeButton
import kotlin.math.roundToInt

class CSChatFragment : CSParentBaseFragment(), CSBaseChatAdapter.OnResendListener, CSScrollEventListener,
    CSPopUpUnitCallback {
    /**
     * Bound in onViewCreated from the view with id clRoot; since it is lateinit, any member that
     * reads it before then throws.
     */
    private lateinit var binding: CSChatBinding
    /**
     * Created in onCreate through initViewModel, and only when a channel arrived in the arguments;
     * onViewCreated hands it to the binding.
     */
    private lateinit var viewModel: CSChatViewModel

    /**
     * Parsed channel read from the argument bundle under channel_info; the view model is built
     * from it, and onDestroy posts it on the event bus.
     */
    private var ssgGroupChannel: SsgGroupChannel? = null
    /**
     * SendBird channel taken from ssgGroupChannel; it stays null when no argument was given, and
     * the adapter, mark-as-read, refresh and leave calls all receive it.
     */
    private var groupChannel: GroupChannel? = null
    /**
     * Created in initView only when the fragment has a context and attached to the list in
     * loadInit; the view model reads its items through the factory lambda.
     */
    private var chatAdapter: CSChatAdapter? = null
    /**
     * Keeps the path of the file the camera writes to between startCamera and onActivityResult; it
     * is cleared in onDestroy.
     */
    private val cameraFileHolder = CameraFileHolder()

    override fun getAboveLayoutResId() = R.layout.fragment_csbot_above
    override fun getRootLayoutResId() = R.layout.fragment_csbot
    fun getChannelUrl() = groupChannel?.url

    /**
     * Builds CSChatViewModel from this fragment, the channel and a supplier of message items;
     * because the supplier is a lambda, the view model gets the list as it is at each call, not a
     * copy from construction time.
     */
    inner class CSChatViewModelFactory(
        private val ssgGroupChannel: SsgGroupChannel,
        private val getTotalMessageListData: () -> List<CSBotItem>,
    ) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because a CSChatViewModel is returned whatever class is
            // requested; initViewModel asks only for that class.
            return CSChatViewModel(this@CSChatFragment, ssgGroupChannel, getTotalMessageListData) as T
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        initHeader()
        initStatusAndNetwork()
        initInputView()

        binding.btnBottom.setOnClickListener {
            scrollToPositionOrEnd()
        }
        val rv = binding.rvContent
        rv.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(-1) is false only when no earlier content is above, so
                    // true is passed exactly when the list rests at its top.
                    updateListViewTop(!recyclerView.canScrollVertically(-1))
                }
            }
        )
        rv.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Any popup the adapter is showing is dismissed as soon as the list moves by
                    // any amount.
                    chatAdapter?.hidePopupWindow()
                }
            }
        )
        rv.addOnScrollListener(CSBottomBtnScrollListener(binding.btnBottom))
        rv.addOnScrollListener(CSChatScrollListener(viewModel))
        binding.rvContent.run {
            val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

                // A press only closes the auto-complete; a completed single tap in onSingleTapUp
                // closes all input panels, keyboard included.
                override fun onDown(e: MotionEvent?): Boolean {
                    binding.vInput.hideAutoComplete()
                    return super.onDown(e)
                }

                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    binding.vInput.hideAll()
                    return super.onSingleTapUp(e)
                }
            }
            val gestureDetector = GestureDetectorCompat(context, gestureListener)
            setOnTouchListener() { _, event ->
                gestureDetector.onTouchEvent(event)
            }
            layoutManager = CSLinearLayoutManager(context).apply {
                isItemPrefetchEnabled = true
                initialPrefetchItemCount = 20
            }
            isNestedScrollingEnabled = false
            setMotionEventSplittingEnabled(false)
            itemAnimator = null

            val recyclerViewPool = this.recycledViewPool
            // Keeps up to 20 recycled views for each of the view types 200, -200 and 407, instead
            // of RecyclerView's default of 5 per type.
            recyclerViewPool.setMaxRecycledViews(200, 20)
            recyclerViewPool.setMaxRecycledViews(-200, 20)
            recyclerViewPool.setMaxRecycledViews(407, 20)
        }

        // 키보드 내려감
        setOnCloseEventListener {
            hideKeyboardOnClose()
        }

        // Stays null when the fragment has no context; the adapter receives the current
        // groupChannel, which may be null, and loadInit passes it again later.
        chatAdapter = context?.let {
            CSChatAdapter(
                groupChannel,
                it,
                this,
                Glide.with(this)
            ).apply {
                // The fragment itself answers the adapter's resend taps, scroll requests and
                // popup-unit callbacks.
                setOnResendListener(this@CSChatFragment)
                setOnCsbotScrollEventListener(this@CSChatFragment)
                setOnCsbotPopUpUnitCallback(this@CSChatFragment)
            }
        }
    }

    private fun hideKeyboardOnClose() {
        binding.vInput.hideKeyboard()
    }

    /**
     * Attaches the adapter and starts the first load, then asks the server for a greeting message
     * for this channel URL, sent with the display mall's site number.
     */
    override fun loadData() {
        loadInit()
        // 그리팅 메시지
        ReqCsbotGreetingMessage(TalkRequestBodies.getCSBotGreetingMessageBody(groupChannel?.url))
            .send(ApiRequest.MallSiteInfo(displayMall.siteNo), null, false, null)
    }

    /**
     * Must run after initView, because chatAdapter is created there; the list shows nothing until
     * the adapter is attached here. load gets 1 here, while the network receiver passes 2 on
     * reconnect.
     */
    fun loadInit() {
        chatAdapter?.setGroupChannel(groupChannel)
        binding.rvContent.adapter = chatAdapter
        viewModel.load(1)
    }

    override fun onActionBackPressed(): Boolean {
        // The input view handles back first, and its result decides whether the press counts as
        // handled.
        return binding.vInput.onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // configuration 변화 시에도 Fragment 인스턴스를 유지한다.
        retainInstance = true
    }

    /**
     * On RESULT_OK the capture URI is resolved from the intent or from the saved camera path (an
     * empty string if none), then request code 100 sends it as a photo and 200 sends it as a video
     * only when the video passes validation. On any other result a close-toast message is sent for
     * those codes, but only when no HappyTalk counselor is in the channel; with a counselor
     * present nothing happens, and the input panels stay open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val destUri = AlbumUtils.getCameraCaptureImageResultUri(
                context,
                data,
                cameraFileHolder.tempCameraFilePath ?: ""
            )
            when (requestCode) {
                100 -> viewModel.sendPhotoMessage(MediaUtils.getPhotoData(context, destUri))
                200 -> if (MediaUtils.isVideoValid(context, destUri)) {
                    viewModel.sendVideoMessage(MediaUtils.getVideoData(context, destUri))
                }
            }
            binding.vInput.hideAll()
        } else if (!HappyTalkCounselorManager.isExistHappyTalkCounselor(groupChannel)) {
            when (requestCode) {
                100, 200 -> { viewModel.sendUserToastCloseMessage() }
            }
            binding.vInput.hideAll()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists; ShadowAnimator.onDestroy in onDestroy is its counterpart.
        KeyboardUtils.hide(fragmentActivity)
        ShadowAnimator.init(fragmentActivity)
    }

    override fun onCallbackPopupUnit(cSBotItem: CSBotItem?) {
        // Input panels close before the counselor popup opens over them.
        binding.vInput.hideAll()
        CSCounselorPopupHelper.showCSCounselorPopup(groupChannel, this, cSBotItem, viewModel)
    }

    override fun onClickReSendOrCancelButton(deliveryFailMessage: CSBotItem) {
        val resend = getString(R.string.talk_message_resend)
        val delete = getString(R.string.talk_message_delete)
        AlertDialogBuilder.Builder(requireContext()).apply {
            // which is 0 for resend and 1 for delete, following the array order, so reordering the
            // array swaps the actions.
            setItems(arrayOf<CharSequence>(resend, delete)) { _, which ->
                when (which) {
                    0 -> resendItem(deliveryFailMessage)
                    1 -> removeItemAndRefresh(deliveryFailMessage)
                }
            }
            setNegativeButton(R.string.cancel)
        }.also {
            it.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The channel comes only from the arguments; without one, both channel fields stay null
        // and initViewModel builds no view model.
        val channel = argumentBundle?.getParcelable<SsgGroupChannel>("channel_info")
        if (channel != null) {
            groupChannel = channel.groupChannel
        }
        ssgGroupChannel = channel
        initViewModel()
        MemoryUtils.checkMemorySize(context)
    }

    override fun onCreateEnterAnimation(mutex: AnimationSpec) {
        // Starts the shadow animator with flag true over 220 ms, then the base enter animation
        // runs; onCreateExitAnimation does the same with false.
        val shadowAnimator = ShadowAnimator.getShadowingAnimator(fragmentActivity, true)
        if (shadowAnimator != null) {
            shadowAnimator.duration = 220L
            shadowAnimator.start()
        }
        super.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        val shadowAnimator = ShadowAnimator.getShadowingAnimator(fragmentActivity, false)
        if (shadowAnimator != null) {
            shadowAnimator.duration = 220L
            shadowAnimator.start()
        }
        return super.onCreateExitAnimation()
    }

    override fun onDestroy() {
        // Every teardown step shares one try block, so an exception skips the steps after it,
        // while the camera-file and shadow cleanup after the catch runs in every case. The CHANGE
        // bundle posts the channel to event-bus observers, and the async tasks of user message
        // items are cancelled.
        try {
            // Uses the same key, the class's simple name, that onViewCreated passes to
            // addChannelHandler.
            SendBird.removeChannelHandler(CSChatFragment::class.java.simpleName)
            val eventBus = TalkEventBus.getInstance()
            val bundle = Bundle()
            bundle.putString(TalkEventBus.TYPE, "CHANGE")
            bundle.putParcelable(TalkEventBus.DATA, ssgGroupChannel)
            eventBus.notifyObservers(bundle)
            TalkUnreadChecker.getInstance().removeMessage(TalkMessageEvent(this.groupChannel))

            activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(networkReceiver) }

            chatAdapter?.items?.forEach {
                (it as? CSBotUserMessageItem)?.asyncTask?.cancel(true)
            }
            TalkEventBus.getInstance().deleteObserver(chatObserver)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        cameraFileHolder.clearTempCameraFileData()
        ShadowAnimator.onDestroy(fragmentActivity)
        super.onDestroy()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        binding.vInput.hideKeyboard()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // On each resume the channel is refreshed; a refresh error goes to onChannelRefreshError,
        // which may close the screen, and the channel is then marked read.
        groupChannel?.refresh {
            onChannelRefreshError(it)
        }
        groupChannel?.let {
            ChannelUtils.setMarkAsRead(it)
        }
        binding.vInput.adjustVASHeight()
    }

    override fun onScrollToPositionWithOffset(offset: Int, position: Int) {
        scrollToPositionOrEnd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreate having built viewModel, since the binding receives it, and on
        // initView running before observeLiveData so observers find chatAdapter. The SendBird
        // handler is keyed by the class's simple name, so onDestroy can remove it with the same
        // key.
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind<CSChatBinding>(view.findViewById(R.id.clRoot))!!.apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        initView()
        observeLiveData()
        HappyTalkCounselorManager.init()
        TalkManager.getInstance().chatList

        // 채팅방을 구독한다.
        TalkEventBus.getInstance().addObserver(chatObserver)
        groupChannel?.let {
            ChannelUtils.setMarkAsRead(it)
        }

        // 이전 푸쉬 구독 설정 확인
        val myProfile = TalkManager.getInstance().myProfile
        // Push settings are sent again only when a profile exists and an old FCM token is stored.
        if (myProfile != null && !FcmTokenStore.getInstance().oldFcmToken.isNullOrEmpty()) {
            TalkManager.requestPushSettingUpdate(myProfile.pushed)
        }

        // 채널 설정
        SendBird.addChannelHandler(CSChatFragment::class.java.simpleName, viewModel.channelHandler)
    }

    /**
     * Registered in initStatusAndNetwork. A missing IS_CONNECT extra counts as disconnected; on
     * reconnect the offline banner hides and the view model reloads with 2, unless the adapter
     * does not exist yet, in which case only the banner changes.
     */
    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "kr.co.ssgbase.ssgtalk.intent.CHATROOM_CHANGED_NETWORK") {
                val isConnect = intent.getBooleanExtra("IS_CONNECT", false)
                if (!isConnect) {
                    binding.vOfflineInfoView.visibility = View.VISIBLE
                } else {
                    binding.vOfflineInfoView.visibility = View.INVISIBLE
                    if (chatAdapter == null) {
                        return
                    }
                    viewModel.load(2)
                }
            }
        }
    }

    override fun onViewPositionChanged(left: Float, top: Float) {
        super.onViewPositionChanged(left, top)
        // The shadow gets 1 - top, so top 0 gives 1 and top 1 gives 0.
        ShadowAnimator.onViewPositionChanged(fragmentActivity, 1 - top)
    }

    override fun closeFragment() {
        FragmentNavigator.clearAllFragment(fragmentActivity, true)
    }

    /**
     * One observer shared by four LiveData sources, so every command-style event ends in
     * handleExecuteData.
     */
    private val executeObserver = Observer<CSExecuteData> { data -> handleExecuteData(data) }

    /**
     * Ignores events once the fragment has lost its context or activity. For JOIN_USER and
     * LEFT_USER, counselor mode turns on only for a JOIN_USER whose talk id matches the HappyTalk
     * bot contact; a LEFT_USER for that id, or either event for any other id, turns it off. For
     * example, JOIN_USER for another user sets the input to DEFAULT.
     */
    private val chatObserver: java.util.Observer = java.util.Observer { observable: Observable?, arg: Any? ->
        if (context == null || activity == null) return@Observer
        if (observable is TalkEventBus && arg is Bundle) {
            val type = arg.getString(TalkEventBus.TYPE)
            if ("JOIN_USER" == type || "LEFT_USER" == type) {
                if (arg.getString(TalkEventBus.TALK_ID) == TalkContactManager.getInstance().happyTalkBotContactData?.talkId) {
                    if ("JOIN_USER" == type) {
                        setCounselorInputMode(true)
                    } else {
                        setCounselorInputMode(false)
                    }
                } else {
                    setCounselorInputMode(false)
                }
            }
        }
    }

    /**
     * 모든 LiveData observer 등록을 여기서 설정.
     */
    @SuppressLint("SwitchIntDef")
    private fun observeLiveData() {
        viewModel.messageListLiveData.observe(viewLifecycleOwner) { event ->
            CSBotLogger.csbotFunctionLog("LiveData Observe: loadType=${TalkChatBaseFragment.getLoadTypeName(event.loadType)}")
            // Dispatches on loadType. 0 prepends older messages without scrolling. 1 scrolls to
            // the last index of the batch, then inserts and scrolls to the end, posted to the next
            // animation frame when a view exists. 2 and 4 scroll to the end both in the insert
            // callback and right away. 5 skips empty lists; while the bottom button is visible the
            // user's position is kept and the button shows the new-message text, otherwise the
            // label is cleared and the list scrolls.
            when (event.loadType) {
                0 -> {
                    chatAdapter?.insertPrevMessages(event.csbotItemList)
                }

                1 -> {
                    view?.postOnAnimation {
                        // For example, a batch of three items gives scrollToOffset(2), which is an
                        // index into the adapter as it stands before the insert.
                        scrollToOffset(event.csbotItemList.size - 1)
                        chatAdapter?.insertMessage(event.csbotItemList) {
                            scrollToPositionOrEnd()
                        }
                    } ?: kotlin.run {
                        scrollToOffset(event.csbotItemList.size - 1)
                        chatAdapter?.insertMessage(event.csbotItemList) {
                            scrollToPositionOrEnd()
                        }
                    }
                }

                2,
                4 -> {
                    chatAdapter?.insertMessage(event.csbotItemList) {
                        scrollToPositionOrEnd()
                    }
                    scrollToPositionOrEnd()
                }

                5 -> {
                    if (!event.csbotItemList.isNullOrEmpty()) {
                        chatAdapter?.insertMessage(event.csbotItemList) {
                            if (binding.btnBottom.visibility != View.VISIBLE) {
                                scrollToPositionOrEnd()
                            }
                        }
                        if (binding.btnBottom.visibility == View.VISIBLE) {
                            binding.btnBottom.text = getString(R.string.talk_chat_new_message)
                        } else {
                            binding.btnBottom.text = ""
                            scrollToPositionOrEnd()
                        }
                    }
                }
            }
        }

        viewModel.userMessageLiveData.observe(viewLifecycleOwner) { userMessage ->
            CSBotLogger.csbotFunctionLog("LiveData Observe: userMessageLiveData")
            // An empty user message only redraws the whole list; otherwise, when insertMessage
            // returns true the list also scrolls right away, besides the scroll in its callback.
            if (userMessage is CSBotEmptyUserMessageItem) {
                chatAdapter?.notifyDataSetChanged()
            } else {
                if (chatAdapter?.insertMessage(userMessage) { scrollToPositionOrEnd() } == true) {
                    scrollToPositionOrEnd()
                }
            }
        }

        viewModel.removeUserMessageLiveData.observe(viewLifecycleOwner) { csbotItem ->
            CSBotLogger.csbotFunctionLog("LiveData Observe: removeUserMessageLiveData")
            chatAdapter?.removeMessage(csbotItem)
        }

        viewModel.onReadReceiptUpdatedLiveData.observe(viewLifecycleOwner) { channel ->
            CSBotLogger.csbotFunctionLog("LiveData Observe: onReadReceiptUpdatedLiveData")
            // Every read-receipt update redraws the entire list.
            chatAdapter?.notifyDataSetChanged()
        }

        viewModel.onTypingStatusUpdatedLiveData.observe(viewLifecycleOwner) {
            // no-op
        }
        viewModel.linkPreviewLiveData.observe(viewLifecycleOwner) { customMessage ->
            CSBotLogger.csbotFunctionLog("LiveData Observe: linkPreviewLiveData")
            // The preview is fetched asynchronously; only when it completes is that one item
            // redrawn and the list scrolled to the end.
            LinkPreviewHelper.requestLinkPreviewData(customMessage, customMessage.linkUrl) {
                chatAdapter?.notifyItemChanged(customMessage)
                scrollToPositionOrEnd()
            }
        }
        viewModel.inputTypeLiveData.observe(viewLifecycleOwner, executeObserver)
        viewModel.keyboardLiveData.observe(viewLifecycleOwner, executeObserver)
        viewModel.statusLiveData.observe(viewLifecycleOwner, executeObserver)
        viewModel.actionExecuteLiveData.observe(viewLifecycleOwner, executeObserver)
    }

    private fun handleExecuteData(data: CSExecuteData) {
        // Arguments are read by index from data.data with a safe cast, so a value of the wrong
        // type turns the command into a no-op. STATUS is the exception: without ?. it passes null
        // on to vStatusInfo. CAMERA needs a File at index 0 and an Int request code at index 1,
        // and it stores the file before starting the camera so onActivityResult can find the
        // capture path. Unknown types do nothing.
        when (data.type) {
            "CHILD" -> {
                (ArrayUtils.safeGet(data.data, 0) as? Fragment)?.let {
                    addChildFragment(it)
                }
            }
            "INPUT_TYPE" -> {
                (ArrayUtils.safeGet(data.data, 0) as? String)?.let {
                    CSBotLogger.csbotFunctionLog("LiveData Observe: ExecuteType.INPUT_TYPE")
                    binding.vInput.setInputType(it)
                }
            }
            "CAMERA" -> {
                val destFile = ArrayUtils.safeGet(data.data, 0) as? File
                val requestCode = ArrayUtils.safeGet(data.data, 1) as? Int
                if (destFile != null && requestCode != null) {
                    cameraFileHolder.setTempCameraFileData(destFile)
                    AlbumUtils.startCamera(this, destFile, requestCode)
                }
            }
            "KEYBOARD" -> {
                (ArrayUtils.safeGet(data.data, 0) as? Boolean)?.let {
                    CSBotLogger.csbotFunctionLog("LiveData Observe: ExecuteType.KEYBOARD")
                    if (it) {
                        binding.vInput.showKeyboard()
                    } else {
                        binding.vInput.hideKeyboard()
                    }
                }
            }
            "STATUS" -> {
                CSBotLogger.csbotFunctionLog("LiveData Observe: ExecuteType.STATUS")
                (ArrayUtils.safeGet(data.data, 0) as? CSBotUserMessageItem).let { // status
                    binding.vStatusInfo.setData(it)
                }
            }
        }
    }

    private fun onKeyboardHeightChanged(isOpen: Boolean, keyboardHeight: Int, viewHeight: Int) {
        // Skipped while the input contains the VAS panel; otherwise the list shrinks by the
        // keyboard height, so 300 px gives applyContentOffset(-300).
        if (!binding.vInput.isContainingVAS()) {
            applyContentOffset(-keyboardHeight.toFloat())
        }
    }

    /**
     * The default is the input view's current vertical translation, so the list and floating views
     * follow wherever the input bar sits.
     */
    private fun resetInputTranslation(ty: Float = binding.vInput.translationY) {
        applyContentOffset(ty)
    }

    private fun scrollToBottomDeferred() {
        scrollToPositionOrEnd()
    }

    private fun onSettingClick(v: View) {
        // Opens settings as a child fragment. Its callbacks close this chat after the leave call
        // completes, open the usage web page as another child, and update that page only while it
        // is the topmost child.
        val fragment = CSSettingFragment.newInstance(
            displayMall,
            object : CSSettingFragment.Callback {
                override fun onClickLeaveChannel() {
                    ChannelUtils.leaveChannel(groupChannel) {
                        onClose()
                    }
                }

                override fun onClickHowToUseChatBot(webInfo: Pair<String, String>) {
                    val childFragment = CSHeaderWebViewFragment.newInstance(webInfo.first, webInfo.second)
                    addChildFragment(childFragment)
                }

                override fun onUrlLoadComplete(webInfo: Pair<String, String>) {
                    val topFragment = findTopBaseFragment()
                    if (topFragment is CSHeaderWebViewFragment) {
                        topFragment.update(webInfo.first, webInfo.second)
                    }
                }
            }
        )
        addChildFragment(fragment)
    }

    private fun onCloseButtonClick(v: View) {
        onClose()
    }

    private fun initViewModel() {
        ssgGroupChannel?.let {
            val factory = CSChatViewModelFactory(
                ssgGroupChannel = it,
                getTotalMessageListData = { chatAdapter?.items ?: mutableListOf() }
            )
            viewModel = ViewModelProvider(this, factory)[CSChatViewModel::class.java]
        }
    }

    private fun removeItemAndRefresh(deliveryFailMessage: CSBotItem) {
        // Removes the failed message from the adapter only; the view model is not called.
        chatAdapter?.run {
            removeItem(deliveryFailMessage)
            notifyDataSetChanged()
        }
    }

    private fun onChannelRefreshError(e: SendBirdException?) {
        // The validity check judges the refresh error, and its callback closes the screen.
        ChannelUtils.checkChannelValidity(context, groupChannel, e) {
            onClose()
        }
    }

    fun refreshChatRoom() {
        // Drops all child fragments, checks memory and returns the list to its last item.
        clearChildFragments()
        MemoryUtils.checkMemorySize(context)
        scrollToPositionOrEnd()
    }

    /**
     * The default is the last index; with zero items it is -1, which scrollToOffset ignores.
     */
    private fun scrollToPositionOrEnd(position: Int = (chatAdapter?.itemCount ?: 0) - 1) {
        scrollToOffset(position)
    }

    private fun resendItem(deliveryFailMessage: CSBotItem) {
        // The custom type picks the path: image and video go through their resend methods, and any
        // other type is sent again as a normal user message; every branch casts to
        // CSBotUserMessageItem.
        when (deliveryFailMessage.customType) {
            "image" -> viewModel.resendPhotoMessage(deliveryFailMessage as CSBotUserMessageItem)
            "video" -> viewModel.resendVideoMessage(deliveryFailMessage as CSBotUserMessageItem)
            else -> viewModel.send(deliveryFailMessage as CSBotUserMessageItem)
        }
    }

    private fun scrollToOffset(position: Int) {
        // Hides the jump-to-bottom button and stops any running fling before jumping, so that
        // fling cannot carry the list away again; the offset passed is minus the list's current
        // height.
        if (position > -1) {
            binding.btnBottom.visibility = View.INVISIBLE
            binding.rvContent.stopScroll()
            val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, -binding.rvContent.height)
        }
    }

    private fun setCounselorInputMode(isActive: Boolean) {
        // Leaving counselor mode re-initialises the HappyTalk manager; entering it only switches
        // the input mode.
        if (!isActive) {
            HappyTalkCounselorManager.init()
        }
        binding.vInput.setInputMode(if (isActive) "HAPPY_TALK" else "DEFAULT")
    }

    private fun initInputView() {
        // The auto-complete view model is scoped to this fragment. The first input mode depends on
        // whether a HappyTalk counselor already exists in the channel, and keyboard changes reach
        // both the input view and onKeyboardHeightChanged.
        binding.vInput.run {
            ViewModelProvider(
                this@CSChatFragment
            )[CSAutoCompleteViewModel::class.java].apply {
                setAutoCompleteController(this, viewLifecycleOwner)
            }
            // Set VAS container
            val flVasContainer = binding.flVasContainer
            setVASController(flVasContainer) {
                resetInputTranslation()
            }
            setViewModel(viewModel)
            setInputMode(if (HappyTalkCounselorManager.isExistHappyTalkCounselor(groupChannel)) "HAPPY_TALK" else "DEFAULT")
            addKeyboardCallback(this)
        }

        addKeyboardCallback { isOpen, keyboardHeight, viewHeight ->
            onKeyboardHeightChanged(isOpen, keyboardHeight, viewHeight)
        }
    }

    private fun initStatusAndNetwork() {
        binding.vStatusInfo.initView(viewLifecycleOwner)
        // The offline banner starts from the current connectivity, and the receiver keeps it
        // updated afterward; unregistering before registering keeps a repeated call from adding
        // the receiver twice.
        binding.vOfflineInfoView.visibility = if (NetworkUtils.isNetworkConnected(SsgApplication.getContext())) View.INVISIBLE else View.VISIBLE
        activity?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction("kr.co.ssgbase.ssgtalk.intent.CHATROOM_CHANGED_NETWORK")
            LocalBroadcastManager.getInstance(it).unregisterReceiver(networkReceiver)
            LocalBroadcastManager.getInstance(it).registerReceiver(networkReceiver, intentFilter)
        }
    }

    private fun applyContentOffset(ty: Float) {
        // The list's first measured height is cached in its tag and serves as the base for every
        // later offset. Example: tag 1000 and ty -300 give height 700, while ty 0 restores
        // MATCH_PARENT. When the height changes and the content is shorter than the list, or
        // already at its bottom, a scroll to the end is posted. Before the first layout (height 0)
        // the list is left alone, but the typing indicator and bottom button still move by ty.
        if (binding.rvContent.height > 0) {
            if (binding.rvContent.tag == null) {
                binding.rvContent.tag = binding.rvContent.height
            }
            val layoutParams = binding.rvContent.layoutParams
            val originalHeight = binding.rvContent.tag as Int
            val targetHeight = if (ty == 0f) ViewGroup.LayoutParams.MATCH_PARENT else (originalHeight + ty).roundToInt()
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight
                binding.rvContent.layoutParams = layoutParams
                val range = binding.rvContent.computeVerticalScrollRange()
                if (range < binding.rvContent.height || !binding.rvContent.canScrollVertically(1)) {
                    binding.rvContent.post { scrollToBottomDeferred() }
                }
            }
        }
        binding.vTypingProgress.translationY = ty
        binding.btnBottom.translationY = ty
    }

    private fun initHeader() {
        binding.vHeader.setTitle(R.string.csbot_home_header)
        binding.vHeader.run {
            setTitle(R.string.csbot_home_header)
            val context = context
            val settingBtn = CSSettingBtn(context).also {
                it.setOnClickListener { view -> onSettingClick(view) }
            }
            addButton(settingBtn)
            // 버튼이 추가된 뒤에 layoutParams가 존재한다.
            val layoutParams = settingBtn.layoutParams as ViewGroup.MarginLayoutParams
            // 10 dp is converted with the display density, so density 3 gives a 30 px margin.
            layoutParams.rightMargin = TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    context.resources.displayMetrics
                )
                .toInt()
            addButton(
                CSCloseBtn(context).apply {
                    setOnClickListener { onCloseButtonClick(it) }
                }
            )
        }
    }


}
