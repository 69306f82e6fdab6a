/*
 * Builds a settings panel that slides in from the left and is dismissed by swiping left. loadData
 * requests a title and URL pair for the mall's site and, on success, stores it in howToUseLink and
 * hands it to the callback. The guide button later passes on whatever howToUseLink holds at that
 * moment. onViewCreated wires the close, profile image, call, guide and leave views, each reached
 * through a binding that may be null. The call path looks up a phone number, confirms it in a
 * dialog and checks a phone permission before dialing, and the leave path confirms in a dialog
 * before telling the callback.
 */
package com.minolio.base.presentation.csbot.fragment

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.environs.SsgApplication
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ssgtalk.ReqCSBotHowToUseUrl
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotHowToUseUrlResult
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.csbot.fragment.base.CSChildBaseFragment
import com.minolio.base.presentation.csbot.widget.CSCloseBtn
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import unnamed.AppDataStore
import unnamed.CSSettingBinding
import unnamed.DialUtils as CallUtil
import unnamed.CustomAlertDialog as CommonAlertDialog
import unnamed.DataRequest
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.ImageLoader as GlideCache
import unnamed.LayoutIds
import unnamed.LoadTag
import unnamed.PermissionRegistry as PermissionRequest
import unnamed.PermissionHelper as PermissionUtil
import unnamed.ReactingLogger
import kr.co.minolio.R
import unnamed.CsBotManager as TalkBotMessageManager
import unnamed.ViewIds

class CSSettingFragment : CSChildBaseFragment() {

    interface Callback {
        fun onClickHowToUseChatBot(data: Pair<String, String>)
        fun onUrlLoadComplete(data: Pair<String, String>)
        fun onClickLeaveChannel()
    }

    companion object {
        fun newInstance(displayMall: DisplayMallInfo, callback: Callback): CSSettingFragment {
            val fragment = CSSettingFragment()
            // Only the mall goes into the arguments bundle; the callback lives in a plain field,
            // so an instance recreated by the system has a null callback and every callback call
            // becomes a no-op.
            fragment.arguments = BaseFragment.createBundle(displayMall)
            fragment.callback = callback
            return fragment
        }
    }

    var callback : Callback? = null
    /**
     * Holds an empty pair until loadData succeeds, so a guide click before that passes the empty
     * pair on.
     */
    var howToUseLink : Pair<String, String> =
        Pair(
            "",
            ""
        )

    /**
     * Computed once on first read and cached, a null result included, so the first read must come
     * after the view exists; it binds the clRoot child rather than the fragment's returned view.
     */
    private val bindingLazy: Lazy<CSSettingBinding?> = lazy {
        view?.let {
            CSSettingBinding.bind(it.findViewById<View>(ViewIds.clRoot))
        }
    }

    val binding : CSSettingBinding?
        get() = bindingLazy.value

    override fun getEnterAnimationDirection(): String = "LEFT"
    override fun getExitAnimationDirection(): String = "RIGHT"

    override val dragDirection: SwipeBackLayout.DragDirection
        get() = SwipeBackLayout.DragDirection.LEFT

    override fun getRootLayoutResId(): Int {
        return LayoutIds.fragment_csbot_setting
    }

    override fun loadData() {
        val param = ReqCSBotHowToUseUrl()
        param.send(ApiRequest.MallSiteInfo(displayMall.siteNo), null, false, object : DataRequest.ResultCallback<ReqCSBotHowToUseUrl, CSBotHowToUseUrlResult>() {
            override fun onResultSuccess(success: Boolean, url: ReqCSBotHowToUseUrl?, results: CSBotHowToUseUrlResult?) {
                // A failed request or a null result leaves howToUseLink unchanged and sends no
                // callback.
                results?.resultData?.apply {
                    // Inside apply, this.url is the result data's field, not the callback
                    // parameter of the same name, which is the request object.
                    howToUseLink = title to this.url
                    callback?.onUrlLoadComplete(howToUseLink)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is nullable, so each block below runs only when both the binding and that view
        // are present.
        with(binding) {
            // 닫기
            this?.vHeader?.apply {
                val closeBtn = CSCloseBtn(context).apply {
                    setOnClickListener { onCloseClicked(it)  }
                }
                addButton(closeBtn)
            }

            // 이미지
            this?.sdProfileImage?.apply {
                GlideCache.loadImage(LoadTag(javaClass, ""), 700, this, TalkBotMessageManager.getInstance().getCsBotContactData()?.profileUrl ?: "", null)
            }

            // 이용문의
            this?.btnCall?.setOnClickListener {
                onCallClicked(it)
            }

            // 챗봇이용가이드
            this?.btnHowToUse?.setOnClickListener {
                onHowToUseClicked(it)
            }

            // 방나가기
            this?.btnLeave?.setOnClickListener {
                onLeaveClicked(it)
            }
        }
    }

    private fun onCloseClicked(view : View) {
        onClose()
    }

    private fun onCallClicked(view : View) {
        // Without a common menu footer the click does nothing, not even the log call.
        val footer = AppDataStore.getCommonMenu()?.footer ?: return

        ReactingLogger.sendReacting(displayMall, "CS_대화방", "설정", "고객센터_연결_클릭")
        var number = ""
        val footerGroup = footer.getFooterMallGroup(displayMall)

        // 현재 몰 그룹에 해당하는 첫 번째 고객센터 번호
        footer.getSsgInfoMap()?.csTel?.firstOrNull { it.siteNo == footerGroup }?.let { csTel ->
            number = csTel.telNo
        }

        // When no entry's siteNo equals the footer group, number stays empty and no dialog is
        // shown.
        if(number.isNotEmpty()) {
            CommonAlertDialog.Builder(view.context)
                .setCancelable(true)
                .setMessage(number, Gravity.CENTER)
                .setPositiveButton(R.string.talk_csbot_call, DialogInterface.OnClickListener { dialog, which ->
                    callCsCenter(view, number, dialog, which)
                })
                .setNegativeButton(R.string.cancel)
                .show()
        }
    }

    private fun callCsCenter(view : View, number : String, dialog: DialogInterface, which: Int) {
        // Dials directly when READ_PHONE_STATE is held; otherwise asks for it with request code
        // 1007 and re-checks inside the grant callback, so a refusal ends without dialing.
        if (!PermissionUtil.hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
            PermissionUtil.requestPermissions(object : PermissionRequest.DefaultPermissionCallbacks() {
                override fun onSsgSelfPermissionsGranted(requestCode: Int, perms: List<String>) {
                    if (PermissionUtil.hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
                        CallUtil.showDial(view.context, number)
                    }
                }
            }, SsgApplication.sActivityContext, 1007, Manifest.permission.READ_PHONE_STATE)
        } else {
            CallUtil.showDial(view.context, number)
        }
    }

    private fun onHowToUseClicked(view : View) {
        // Logs with an empty last label, unlike the call and leave logs.
        ReactingLogger.sendReacting(displayMall, "CS_대화방", "설정", "")
        callback?.onClickHowToUseChatBot(howToUseLink)
    }

    private fun onLeaveClicked(view : View) {
        CommonAlertDialog.Builder(view.context)
            .setCancelable(true)
            .setMessage(R.string.talk_csbot_room_out, Gravity.CENTER)
            .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, which ->
                onLeaveConfirmed(dialog, which)
            })
            .setNegativeButton(R.string.cancel)
            .show()
    }

    private fun onLeaveConfirmed(dialog: DialogInterface, which: Int) {
        ReactingLogger.sendReacting(displayMall, "CS_대화방", "설정", "나가기")
        // The fragment does not close itself here; leaving and closing are left to the callback.
        callback?.onClickLeaveChannel()
    }
}
