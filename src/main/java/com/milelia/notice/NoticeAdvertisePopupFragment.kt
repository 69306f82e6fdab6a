/*
 * Popup fragment that asks the user to allow push notices. A switch enables the Yes button.
 * Pressing Yes or No records push preferences, hands off once to the host's PermissionRequester2,
 * removes the tracked NoticePopupFragment from the stack, and reports the choice through
 * info2CheckCallback. listener is only set in onAttach, so the permission request needs the
 * fragment attached. getInstance sets the callback directly on the instance rather than in the
 * arguments.
 */
package com.milelia.notice

import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.AdvertiseNoticePopupBinding
import unnamed.AnimationMutex
import unnamed.SsgPrefs as AppPrefs
import unnamed.DateUtil
import unnamed.FcmTokenManager
import unnamed.FragmentStackManager2
import unnamed.InfoCheckCallback as Info2CheckCallback
import unnamed.KeyboardUtils
import unnamed.PermissionRequester2
import unnamed.StringResourceIds
import unnamed.ToastManager

class NoticeAdvertisePopupFragment : BaseFragment() {
    private lateinit var binding: AdvertiseNoticePopupBinding

    /**
     * Taken from the host context in onAttach and cleared after the first button press, so the
     * essential permission request is made at most once per attach.
     */
    private var listener: PermissionRequester2? = null
    var info2CheckCallback: Info2CheckCallback? = null

    companion object{
        /**
         * Arguments key; getInstance always stores false under it.
         */
        const val TOUCH_EVENT= "touchEvent"

        fun getInstance(displayMall: DisplayMall?, info2CheckCallback: Info2CheckCallback?): NoticeAdvertisePopupFragment {
            val noticePopupFragment = NoticeAdvertisePopupFragment()

            val bundle = createBundle(displayMall)
            bundle.putBoolean(TOUCH_EVENT, false)
            noticePopupFragment.arguments = bundle
            noticePopupFragment.info2CheckCallback = info2CheckCallback
            return noticePopupFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdvertiseNoticePopupBinding.inflate(inflater,container,false)
        initView()
        return binding.root
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {}

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    private fun initView() {
        // The switch state decides whether Yes can be pressed.
        binding.switchPushAllow.setOnCheckedChangeListener { _, b ->
            binding.btnYes.isEnabled = b
        }

        binding.btnYes.setOnClickListener {
            // tokenGot is true when an FCM token is already present. Only when there is no token
            // is pushEnable written here: true for Yes, false for No.
            var tokenGot = false
            if (!TextUtils.isEmpty(FcmTokenManager.getNewFcmToken())) {
                tokenGot = true
            } else {
                AppPrefs.pushEnable = true
            }
            AppPrefs.pushAlarmFirstCheck = true
            // pushAlarmFirstCheck was just set to true, so this reduces to
            // authorityPopupFirstCheck. showPermissionNotice is set only when that check is
            // already done.
            if (AppPrefs.pushAlarmFirstCheck && AppPrefs.authorityPopupFirstCheck) {
                AppPrefs.showPermissionNotice = true
            }
            if(listener != null) {
                listener?.requestEssentialPermission()
            }
            listener = null
            // tokenGot becomes updatePushState, and true marks that the user accepted push.
            finishPermissionFlow(tokenGot, true)
        }

        binding.btnNo.setOnClickListener {
            var tokenGot = false
            if (!TextUtils.isEmpty(FcmTokenManager.getNewFcmToken())) {
                tokenGot = true
            } else {
                AppPrefs.pushEnable = false
            }
            // No shows a toast before continuing, filling the format string with today's date in
            // dashed form.
            ToastManager.show(String.format(resources.getString(StringResourceIds.push_popup_toast_msg1), DateUtil.getTodayUsingDash()))
            AppPrefs.pushAlarmFirstCheck = true
            if (AppPrefs.pushAlarmFirstCheck && AppPrefs.authorityPopupFirstCheck) {
                AppPrefs.showPermissionNotice = true
            }
            if(listener != null) {
                listener?.requestEssentialPermission()
            }
            listener = null
            finishPermissionFlow(tokenGot, false)
        }
    }

    fun finishPermissionFlow(updatePushState: Boolean, isPushEnable: Boolean){
        val tag = FragmentStackManager2.getFragmentTag(NoticePopupFragment::class.java)
        // TextUtils.isEmpty also treats a null tag as empty. In that case removal is skipped, but
        // the callback below still fires.
        if (!TextUtils.isEmpty(tag)) {
            FragmentStackManager2.remove(activity, tag, true)
        }
        info2CheckCallback?.onCheckedFirstPermAndPushNotice(updatePushState, isPushEnable)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Handler() binds to the calling thread's looper, so the keyboard is hidden 100 ms later
        // on that thread.
        Handler().postDelayed(Runnable { KeyboardUtils.hide(activity) }, 100)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a PermissionRequester2 makes attachment fail with a
        // ClassCastException naming the context.
        listener = try {
            context as PermissionRequester2
        } catch (e: ClassCastException) {
            throw ClassCastException("$context"+"must implement Listener")
        }
    }
}
