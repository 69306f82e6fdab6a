/*
 * Runs the push notification settings screen, with toggles for general and ad pushes, a line
 * naming the cards that get card pushes, and a button that opens talk settings after login. A
 * toggle change builds a request from the stored preferences plus the new value. On reply, the
 * fragment redraws the dimmed ad area and shows a dated toast. Card data arrives from the
 * presenter in setLoadedData, goes out through submitSelectedCards to presenter.addData, and comes
 * back in setAdditionSuccess. cardList, cardUpdateList and selectedCards carry the state between
 * those steps, and a login-completed event reloads everything.
 */
package com.minolio.base.presentation.setting

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.google.gson.JsonArray
import com.environs.SsgApplication
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.setting.PushCard
import com.minolio.base.data.entity.setting.PushCardInfo
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.setting.presenter.SettingPresenter
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.Task2 as CloseCallback
import unnamed.DateUtil
import unnamed.CustomAlertDialog.Builder as DialogBuilder
import unnamed.DisplayMallUtil
import unnamed.EventBus
import unnamed.EventTag as EventReceiver
import unnamed.FragmentTagUtil
import kr.co.minolio.R
import unnamed.LoginCallback3 as LoginCallback
import unnamed.LoginChecker as LoginUtil
import unnamed.LogTags as LogTag
import unnamed.Logger
import unnamed.PushSettingSync as NotificationUtil
import unnamed.CardPopups
import unnamed.SsgPrefs as PushPrefs
import unnamed.RequestParams
import unnamed.ResourceUtil
import unnamed.SettingAlarmBinding
import unnamed.SettingRepository
import unnamed.SettingView
import unnamed.FragmentNavigator
import unnamed.TitleBarCallback
import unnamed.ToastHelper

/**
 * Serves as the presenter's view and as the one checked-change listener for both toggles, which
 * onCheckedChanged tells apart by view id.
 */
class SettingAlarmFragment : BaseFragment(), SettingView,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Both are assigned in onCreateView; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SettingPresenter
    private lateinit var binding: SettingAlarmBinding

    /**
     * Set only through newInstance and run by openTalkSettingAfterLogin just before navigating
     * away.
     */
    private var closeCallback: CloseCallback? = null

    /**
     * Cards from the last load or last successful save; buildCardDescription reads their
     * selectedYn flags.
     */
    private val cardList = ArrayList<PushCard>()
    /**
     * The popup's full returned list, kept so a successful save can copy it into cardList.
     */
    private val cardUpdateList = ArrayList<PushCard>()

    /**
     * When true, the next setLoadedData opens the card registration popup once and then clears the
     * flag.
     */
    private var needCardPopup: Boolean = false
    /**
     * Only the cards flagged Y in the last submission, used to name them in the success dialog.
     */
    private val selectedCards = ArrayList<PushCard>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy bounds the time in which
        // receiveLoginCompleted can fire.
        EventBus.get().register(this)
    }

    override fun onDestroy() {
        EventBus.get().unRegister(this)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SettingAlarmBinding.inflate(inflater)
        presenter = SettingPresenter(this, SettingRepository(), this)

        initTitleBar()
        // initToggleListeners writes the stored state into the toggles before attaching listeners,
        // so this initial setup sends no push update.
        initToggleListeners()
        initTalkButton()

        // The reply arrives in setLoadedData.
        presenter.loadData()

        return binding.root
    }

    @EventReceiver(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginCompleted() {
        Logger.d(
            LogTag.LOG,
            "SettingAlarmFragment |  LOGIN_COMPLETED"
        )
        presenter.loadData()
    }

    override fun setLoadedData(data: GetCommonData<PushCardInfo?>?) {
        val result = data?.data

        // A missing list keeps the previous cards instead of clearing them, but the description
        // below is still rebuilt.
        if (result?.cardList != null) {
            cardList.clear()
            cardList.addAll(result.cardList)
        }

        binding.tvPushCardDesc.text = buildCardDescription()

        if (needCardPopup) {
            // Without a context this returns before the flag is cleared, so the popup is tried
            // again on the next load.
            val ctx: Context = context ?: return
            // The popup's result replaces cardUpdateList and is submitted straight away.
            CardPopups.showCardRegisterPopup(
                ctx,
                cardList
            ) { selectedPushCards ->
                cardUpdateList.clear()
                cardUpdateList.addAll(selectedPushCards)
                submitSelectedCards()
            }
            needCardPopup = false
        }
    }

    override fun setAdditionSuccess(data: GetCommonData<PushCardInfo?>?) {
        val result = data?.data ?: return

        // Only code "0000" counts as success; any other code shows the server's message in an
        // alert and leaves cardList unchanged.
        if (result.code.equals("0000")) {
            cardList.clear()
            cardList.addAll(cardUpdateList)

            var message = ""
            // With selected cards A and C this builds "A, C" followed by the success text; with
            // none selected it stays empty and the select-none text is used.
            for ((index, card) in selectedCards.withIndex()) {
                message += card.crdNm
                message += if (index == selectedCards.size - 1) getString(R.string.setting_push_save_success1) else ", "
            }

            if (message.isEmpty()) {
                message = getString(R.string.setting_push_save_select_none)
            }

            DialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok).show()

            binding.tvPushCardDesc.text = buildCardDescription()

            // Tells other registered receivers that the card list changed.
            EventBus.get()
                .send("SETTING_CARD_LIST_REFRESH_WEB_VIEW")
        } else {
            DialogBuilder(context)
                .setTitle(R.string.alert)
                .setMessage(result.message)
                .setPositiveButton(R.string.ok).show()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == null) return

        when (buttonView.id) {
            R.id.togglePushAlarm -> {
                // Turning general push on while system notifications are off reverts the toggle
                // and offers the device notification settings instead of calling the API.
                if (isChecked && !NotificationUtil.isNotificationEnabled()) {
                    buttonView.setChecked(false)

                    DialogBuilder(context)
                        .setTitle(R.string.alert)
                        .setMessage(R.string.setting_alarm_area_device_alarm_desc)
                        .setPositiveButton(R.string.ok) { di: DialogInterface?, i: Int ->
                            NotificationUtil.moveDeviceAlarmSetting()
                        }
                        .setNegativeButton(R.string.cancel)
                        .setCancelable(true)
                        .show()
                } else {
                    updatePushSetting(false, isChecked)
                }
            }

            R.id.togglePushAd -> {
                updatePushSetting(true, isChecked)
            }
        }
    }

    private fun updatePushSetting(isAd: Boolean, isChecked: Boolean) {
        val params: RequestParams = RequestParams.create().apply {
            put("push_rcv_chng_user", "Y")
            // Both flags are always sent; the changed one takes isChecked and the other comes from
            // stored preferences. For example, turning ads on with push stored on sends
            // push_rcv_yn Y and advert_push_rcv_yn Y.
            put("push_rcv_yn", if (isAd) toYesNo(PushPrefs.getPushEnable()) else toYesNo(isChecked))
            put("advert_push_rcv_yn", if (isAd) toYesNo(isChecked) else toYesNo(PushPrefs.getPushAdEnable()))
        }

        NotificationUtil.callUpdatePushApi(params, true) {
            // Passing true refreshes only the dim overlay and leaves the toggles as the user set
            // them. The toast below lasts 3000 ms, picks its text by ad or general and on or off,
            // and formats in today's dashed date.
            refreshToggleState(true)

            if (isChecked) {
                ToastHelper.getInstance().showToast(
                    SsgApplication.sActivityContext,
                    String.format(
                        if (isAd) resources.getString(R.string.setting_push_ad_popup_toast_msg) else resources.getString(
                            R.string.setting_push_popup_toast_msg
                        ), DateUtil.getTodayUsingDash()
                    ),
                    3000L
                )
            } else {
                ToastHelper.getInstance().showToast(
                    SsgApplication.sActivityContext,
                    String.format(
                        if (isAd) resources.getString(R.string.setting_push_ad_popup_toast_msg1) else resources.getString(
                            R.string.setting_push_popup_toast_msg1
                        ), DateUtil.getTodayUsingDash()
                    ),
                    3000L
                )
            }
        }
    }

    private fun refreshToggleState(isApi: Boolean) {
        val isPushEnabled: Boolean = PushPrefs.getPushEnable()
        val isPushAdEnabled: Boolean = PushPrefs.getPushAdEnable()

        // Only the non-API path copies the preferences into the toggles.
        if (!isApi) {
            binding.togglePushAlarm.isChecked = isPushEnabled
            binding.togglePushAd.isChecked = isPushAdEnabled
        }

        // The ad push area is dimmed unless push and system notifications are both enabled
        if (!isPushEnabled || !NotificationUtil.isNotificationEnabled()) {
            binding.vDimAlarmAd.visibility = View.VISIBLE
        } else {
            binding.vDimAlarmAd.visibility = View.GONE
        }

        // Gives the dim overlay a screen-reader label made of the ad push title plus a fixed
        // suffix.
        AccessibilityUtil.setContentDescription(
            binding.vDimAlarmAd,
            ResourceUtil.getString(R.string.setting_alarm_area_ad_push_title) + " 비활성화 영역 입니다."
        )
    }

    private fun submitSelectedCards() {
        selectedCards.clear()

        // Collects crdCd of every card flagged Y, ignoring case, and refills selectedCards with
        // those same cards.
        val ids = JsonArray()
        var hasSelectedCard = false

        for (card in cardUpdateList) {
            if (card.selectedYn.equals("Y", ignoreCase = true)) {
                ids.add(card.crdCd)
                selectedCards.add(card)
                hasSelectedCard = true
            }
        }

        // Without a selected card the code "00" is sent
        if (!hasSelectedCard) {
            // Keeps the request from carrying an empty array.
            ids.add("00")
        }

        presenter.addData(ids)
    }

    private fun initTitleBar() {
        binding.vTitleBar.setTitle(R.string.setting_alarm_title)

        binding.vTitleBar.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, data: Any?) {
                if (buttonType == "BACK") {
                    FragmentTagUtil.back(getActivity())
                }
            }
        })
    }

    private fun initToggleListeners() {
        refreshToggleState(false)

        binding.togglePushAlarm.setOnCheckedChangeListener(this)
        binding.togglePushAd.setOnCheckedChangeListener(this)
    }

    private fun initTalkButton() {
        binding.btnPushSsgTalk.setOnClickListener { requireLoginThenOpen() }
    }

    private fun requireLoginThenOpen() {
        // When the user is not logged in, the login screen opens, and talk settings follow only if
        // login succeeds; a failed or cancelled login leaves this screen in place.
        if (LoginUtil.isLogin()) {
            openTalkSettingAfterLogin()
        } else {
            FragmentTagUtil.showLoginScreen(fragmentActivity, object : LoginCallback {
                override fun finishLogin(loginSuccess: Boolean) {
                    if (loginSuccess) {
                        openTalkSettingAfterLogin()
                    }
                }
            })
        }
    }

    private fun openTalkSettingAfterLogin() {
        // Removes this fragment by its tag, runs the close callback if one was given, then opens
        // talk settings.
        FragmentTagUtil.remove(getActivity(), tag)
        if (closeCallback != null) {
            closeCallback!!.execute()
        }
        FragmentNavigator.talkSettingFragment(activity)
    }

    /**
     * Picks from three cases. With the ad toggle off it shows the on/off message, and when logged
     * out it shows the auto-login message. Otherwise it lists the selected card names, falling
     * back to the event message when none are selected.
     */
    private fun buildCardDescription(): String {
        var desc: String?

        if (!binding.togglePushAd.isChecked) {
            desc = getString(R.string.setting_alarm_area_card_push_on_off_msg)
        } else if (!LoginUtil.isLogin()) {
            desc = getString(R.string.setting_alarm_area_card_push_auto_login_msg)
        } else {
            desc = ""
            var hasSelectedCard = false

            for (card in cardList) {
                if (card.selectedYn.equals("Y", ignoreCase = true)) {
                    desc += card.crdNm + ", "
                    hasSelectedCard = true
                }
            }

            if (hasSelectedCard) {
                // Drops the trailing ", ", so cards A(Y), B(N), C(Y) give "A, C, " and then "A,
                // C".
                desc = desc!!.substring(0, desc.length - 2)
            } else {
                desc = getString(R.string.setting_alarm_area_card_push_event_msg)
            }
        }

        return desc!!
    }

    private fun toYesNo(bool: Boolean): String {
        return if (bool) "Y" else "N"
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: CloseCallback?): SettingAlarmFragment {
            val fragment = SettingAlarmFragment()
            // The callback is held in a field, while the arguments bundle carries only the top
            // display mall.
            fragment.closeCallback = callback
            fragment.setArguments(createBundle(DisplayMallUtil.getTopDisplayMall()))
            return fragment
        }
    }
}
