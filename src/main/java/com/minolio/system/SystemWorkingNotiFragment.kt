/*
 * Shows a full-screen, non-cancelable notice dialog whose texts, image and exit action depend on a
 * type value. A newInstance overload packs the type ordinal and strings into arguments and raises
 * a process-wide active flag; onCreate unpacks them, onCreateView inflates the binding and
 * initView fills it. The exit button clears the flag and then either dismisses, opens the mobile
 * web domain and finishes the app, or just finishes the app. show() attaches the dialog to the
 * fragment manager of SsgApplication.sActivityContext, and onDestroy clears the flag again.
 */
package com.minolio.system

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.environs.SsgApplication
import kr.co.minolio.R
import unnamed.AppUtils
import unnamed.AppConfig as DomainConfig
import unnamed.DrawableRes2
import unnamed.LinkUtils
import unnamed.LogUtil
import unnamed.MallManager
import unnamed.SystemWorkingType as NotiType
import unnamed.StringResourceIds
import unnamed.SystemWorkingNotiBinding

class SystemWorkingNotiFragment : DialogFragment() {

    companion object {
        /**
         * Shared by every instance: set true as soon as an instance is built, even if it is never
         * shown, and cleared on the exit tap or in onDestroy.
         */
        private var active = false

        @JvmField
        val TAG_FRAGMENT: String = SystemWorkingNotiFragment::class.java.simpleName
        const val TYPE = "type"
        const val TITLE = "title"
        const val MSG = "msg"
        const val BUTTON_TEXT = "buttonText"

        @JvmStatic
        fun isActive(): Boolean {
            return active
        }

        @JvmStatic
        fun setActive(active: Boolean) {
            this@Companion.active = active
        }

        @JvmStatic
        fun newInstance(type: NotiType): SystemWorkingNotiFragment {
            return newInstance(type, "", "", "")
        }

        @JvmStatic
        fun newInstance(type: NotiType = NotiType.MAINTENANCE, msg: String?): SystemWorkingNotiFragment {
            // Title and button text are passed empty, so initView uses its default resources for
            // them (SCREEN_BLOCKING keeps them empty).
            return newInstance(type, "", "", msg)
        }

        @JvmStatic
        fun newInstance(type: NotiType = NotiType.MAINTENANCE,
                        title: String?, buttonTitle: String?, msg: String?): SystemWorkingNotiFragment {
            setActive(true)

            val bundle = Bundle()
            // Saved as an ordinal; onCreate maps it back by indexing entries.
            bundle.putInt(TYPE, type.ordinal)
            bundle.putString(TITLE, title ?: "")
            bundle.putString(MSG, msg?: "")
            bundle.putString(BUTTON_TEXT, buttonTitle?: "")

            val fragment = SystemWorkingNotiFragment()
            fragment.arguments = bundle
            // Back press and outside touches cannot close it, so only the exit button path ends
            // the notice.
            fragment.isCancelable = false
            return fragment
        }
    }

    private var binding: SystemWorkingNotiBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that span throws.
     */
    private fun getBinding() = binding!!

    var notiType : NotiType = NotiType.MAINTENANCE
    var title : String = ""
    var msg : String = ""
    var buttonText : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle( STYLE_NORMAL, R.style.FullScreenDialogStyle)

        // Without arguments the dialog dismisses itself and the fields keep their defaults,
        // MAINTENANCE and empty strings.
        arguments?.let {
            notiType = NotiType.entries[it.getInt(TYPE)]
            title = it.getString(TITLE, "")
            msg = it.getString(MSG, "")
            buttonText = it.getString(BUTTON_TEXT, "")
        } ?: dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.d(TAG_FRAGMENT, "onCreateView()")

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        binding = SystemWorkingNotiBinding.inflate(inflater, container, false)
        initView()
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        active = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val lpRoot = window?.attributes
        // A dim amount of 0 removes the shade behind the window; the attributes are reassigned so
        // the window applies the change.
        lpRoot?.dimAmount = 0f
        window?.attributes = lpRoot
    }

    fun show() {
        val fragmentManager = SsgApplication.sActivityContext.supportFragmentManager
        // Showing on a destroyed manager would throw, so the call is skipped and nothing appears.
        if (!fragmentManager.isDestroyed) {
            super.show(fragmentManager, TAG_FRAGMENT)
        }
    }

    private fun initView() {
        when(notiType) {
            // 화면 전환 없음
            NotiType.SCREEN_BLOCKING -> {
                // Title / Message 설정
                getBinding().tvTitle.text = title
                getBinding().tvMsg.text = msg

                // 버튼
                getBinding().btnExit.setText(buttonText)

                // image set error_inspection
                getBinding().image.setImageResource(DrawableRes2.image_error_inspection)
            }

            // 특정 url로 접속
            NotiType.SCREEN_BLOCKING_N_GO_WEB -> {
                // The string resources are used only when the argument is empty.
                getBinding().tvTitle.text = title.ifEmpty { getString(StringResourceIds.setup_json_error_title) }
                getBinding().tvMsg.text = msg.ifEmpty { getString(StringResourceIds.setup_json_error_msg) }

                getBinding().btnExit.setText(buttonText.ifEmpty { getString(StringResourceIds.setup_json_error_btn_msg) })

                // image set error_4xx
                getBinding().image.setImageResource(DrawableRes2.image_error_4xx)
            }

            //시스템 점검 중
            else -> {
                getBinding().tvTitle.text = title.ifEmpty { getString(StringResourceIds.system_check_app) }
                getBinding().btnExit.setText(buttonText.ifEmpty { getString(StringResourceIds.app_close) })

                getBinding().image.setImageResource(DrawableRes2.image_error_inspection)

                try {

                    // Turns literal backslash-n pairs into real line breaks, so an escaped "A\\nB"
                    // splits like "A\nB".
                    val strMessage = msg.replace("\\n", "\n")

                    // 첫 줄은 날짜, 나머지는 메시지
                    var noticeItems = strMessage.split("\n".toRegex()).dropLastWhile {it.isEmpty()}.toTypedArray()
                    val tMessage = StringBuilder()
                    val tDate = if (noticeItems.isNotEmpty()) noticeItems[0] else ""

                    if (noticeItems.isNotEmpty()) {
                        for (i in 1..<noticeItems.size) {
                            tMessage.append(noticeItems[i])
                            // The condition holds for every index in the loop, so each line gets a
                            // newline, the last included: "A\nB\nC" gives date "A" and message
                            // "B\nC\n".
                            if (i <= noticeItems.size - 1) tMessage.append("\n")
                        }
                    }
                    getBinding().tvDate.text = tDate
                    getBinding().tvMsg.text = tMessage
                } catch (e: Exception) {
                    // Any failure while splitting leaves the date and message empty instead of
                    // partial.
                    getBinding().tvDate.text = ""
                    getBinding().tvMsg.text = ""
                }
            }
        }

        getBinding().btnExit.setOnClickListener {
            // The flag is cleared before the action, so it already reads false while the app is
            // finishing.
            setActive(false)

            when(notiType) {
                NotiType.SCREEN_BLOCKING -> {
                    dismiss()
                }

                NotiType.SCREEN_BLOCKING_N_GO_WEB -> {
                    // Opens the mobile web domain for the current mall's site number, then
                    // finishes the app.
                    LinkUtils.startLinkUrl(SsgApplication.sActivityContext, DomainConfig.instance.getMobileWebDomain(MallManager.packageMall.siteNo))
                    AppUtils.finishApp(SsgApplication.sActivityContext)
                }

                else -> {
                    AppUtils.finishApp(SsgApplication.sActivityContext)
                }
            }
        }

        // 시스템 점검이 아닌 경우 날짜 숨김
        if (notiType != NotiType.MAINTENANCE) {
            // The date is visible only for MAINTENANCE; other types that fall into the default
            // branch fill it but keep it hidden.
            getBinding().tvDate.visibility = View.GONE
        }
    }
}
