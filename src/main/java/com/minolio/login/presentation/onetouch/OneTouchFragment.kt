package com.minolio.login.presentation.onetouch

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.login.data.entity.FrontResponse
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.front.UserInfo
import com.minolio.login.data.entity.member.DismissByIdAppOfDvic
import com.minolio.login.presentation.base.BaseFragment2
import com.minolio.login.presentation.gate.LoginFragment
import unnamed.SsoAccountAdapter as OneTouchLoginAdapter
import com.minolio.login.presentation.onetouch.entity.SsoTokenData
import unnamed.AuthPrefs
import unnamed.BottomSpacingDecoration
import unnamed.EventObserver
import unnamed.LoginCheckBoxLayoutBinding
import unnamed.LoginFailHelper
import unnamed.LoginState2
import unnamed.LoginTokenBroadcaster
import unnamed.SnsClickType as LoginTrackingEvent
import unnamed.ObservableResult
import unnamed.ObservableResult.ResultSuccess
import unnamed.R
import unnamed.ShowType as ReactingShowKey
import unnamed.RequiredValueError
import unnamed.ResponseMismatch
import unnamed.ResultError
import unnamed.SsgLogger
import unnamed.SsoLoginHelper
import unnamed.isLiveScreen
import unnamed.screenHeightBy3App

/**
 * Lists the SSO accounts handed in through the arguments as one-touch login choices, and logs in
 * with or unregisters the chosen account through OneTouchViewModel.
 */
class OneTouchFragment : BaseFragment2<LoginCheckBoxLayoutBinding, OneTouchViewModel>(R.layout.fragment_onetouch_login) {
    /**
     * Read from the "returnUrl" argument in onCreate, then handed to onCloseAndGoUrl once both
     * user info and the auto-login call have succeeded.
     */
    var returnUrl: String? = null

    /**
     * Assigned from outside; while it is null, fallback navigation and the echoBridge, certCode
     * and pcid values are skipped.
     */
    var gate: LoginFragment? = null;

    /**
     * The ViewModel is scoped to this fragment's own viewModelStore and built by the companion
     * factory, so it lives as long as the fragment.
     */
    private val viewModelLazy =
        createViewModelLazy(OneTouchViewModel::class, { viewModelStore }, { defaultViewModelCreationExtras }, Companion::createViewModelFactory)

    override val viewModel: OneTouchViewModel
        get() = viewModelLazy.value

    private var echoBridge: String = ""
    private var certCode: String = ""
    private var pcid: String = ""

    override fun initView() {
        setupFromArguments()
    }

    override fun observeNetworkState() {
        super.observeNetworkState()

        // Set once user info has loaded; the login result only moves on after that
        var bUserInfoSuccess = false

        // A single observer handles every step of the token flow, telling the requests apart by a
        // substring of the request URL; the response body is cast to FrontResponse for user info
        // and to MemberResponse for the login calls.
        viewModel.tokenResult.observe(viewLifecycleOwner, EventObserver<ObservableResult<*>> { result ->
            when (result) {
                is ResultError<*> -> {
                    SsgLogger.info("DEV_CHECK : observe >> tokenResult ${result.url}")
                    if (result.url.contains("/dp/api/v1/user/info")) {
                        // An error from any URL not matched here shows no dialog, but it still
                        // reaches dispatchResult and hides loading below.
                        dialogHandler?.onUserInfoFail((result.body as FrontResponse<*>).msg)
                    } else if (result.url.contains("/m/login/processAuto.ssg") ||
                        result.url.contains("/m/token/getSSOToken.ssg")
                    ) {
                        LoginFailHelper.loginActionFail(context, result.body as MemberResponse<*>, dialogHandler, gate)
                    }
                }

                is ResultSuccess<*> -> {
                    SsgLogger.info("DEV_CHECK : observe >> tokenResult ${result.url}")
                    if (result.url.contains("/dp/api/v1/user/info")) {
                        // A success with a null body or a null result counts as a failure and
                        // shows the generic login_fail text.
                        if (result.body != null && (result.body as FrontResponse<*>).result != null) {
                            bUserInfoSuccess = true
                            dialogHandler?.onUserInfoSuccess((result.body as FrontResponse<*>).result as UserInfo)
                        } else {
                            dialogHandler?.onUserInfoFail(context?.getString(R.string.login_fail))
                        }
                    } else if (result.url.contains("/m/login/processAuto.ssg")) {
                        // The handler is told whether user info had already arrived; for example,
                        // if the auto-login result comes first, it receives false and no
                        // navigation happens.
                        dialogHandler?.onLoginSuccess(bUserInfoSuccess)

                        if (bUserInfoSuccess) {
                            SsgLogger.debug("DEV_CHECK : onLoginSuccess & bUserInfoSuccess > onLoadUrl($returnUrl)")
                            dialogHandler?.onCloseAndGoUrl(returnUrl, true)
                        } else {
                            // Returning from the lambda here also skips dispatchResult and
                            // onHideLoading at the end of the observer for this event.
                            return@EventObserver
                        }
                    }
                }

                is ResponseMismatch<*>, is RequiredValueError<*> -> {
                    // Malformed or incomplete responses get a generic failure alert, with no
                    // detail from the body.
                    context?.let {
                        dialogHandler?.onShowAlertDialog(it.getString(R.string.login_fail)) {}
                    }
                }
            }

            // Runs after every branch, so the shared callback sees each result no matter how it
            // was handled above.
            ObservableResult.dispatchResult(result, callback)
            dialogHandler?.onHideLoading()
            SsgLogger.info("DEV_CHECK : << observe $result")
        })

        // Handles the reply to unregistering a device. It tells the app behind the account to drop
        // its token, removes the account from the shared token map, and then removes it from the
        // list on screen.
        viewModel.dataDismissByIdAppOfDvic.observe(viewLifecycleOwner, EventObserver<ObservableResult<MemberResponse<DismissByIdAppOfDvic>>> { result ->
            when (result) {
                is ResultSuccess<*> -> {
                    var mobilAppNo: String? = null

                    (result.body as MemberResponse<*>?)?.result?.let {
                        mobilAppNo = (it as DismissByIdAppOfDvic).mobilAppNo
                    }

                    mobilAppNo?.let { mAppNo: String ->
                        context?.let {
                            LoginTokenBroadcaster.sendRemoveLoginToken(it, "${SsoLoginHelper.getAppNoToPkgName(mAppNo)}")
                        }

                        // Removing entries through the iterator avoids the
                        // ConcurrentModificationException that a map removal during a for-loop
                        // would throw; every entry whose appNo matches is removed.
                        val iterator = LoginTokenBroadcaster.getTokenMap().entries.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.value.appNo == mAppNo) {
                                iterator.remove()
                            }
                        }

                        // The adapter is only touched while the screen is live; the adapter
                        // decides when to call the fallback lambda.
                        if (isLiveScreen()) {
                            val adapter = (binding as LoginCheckBoxLayoutBinding).recyclerView.adapter as OneTouchLoginAdapter
                            adapter.removeByAppNo(mAppNo) { gate?.showLastLoginFragment() }
                        }
                    }
                }

                is ResultError<*> -> dialogHandler?.onToast((result.body as MemberResponse<*>?)?.msg)

                is ResponseMismatch<*>, is RequiredValueError<*> -> {
                    context?.let {
                        dialogHandler?.onShowAlertDialog(it.getString(R.string.other_app_logout_fail)) {}
                    }
                }
            }

            ObservableResult.dispatchResult(result, callback)
            dialogHandler?.onHideLoading()
        })
    }

    private fun setupFromArguments() {
        // Missing arguments or a missing list falls through to the run block and shows the
        // last-login screen instead.
        arguments?.getParcelableArrayList<SsoTokenData>("parcelableData")?.let { tokenList: ArrayList<SsoTokenData> ->
            for (tokenData in tokenList) {
                SsgLogger.debug("OneTouchFragment loginType: ${tokenData.mobilAppNo}")
                SsgLogger.debug("OneTouchFragment idList: ${tokenData.userId}")
                // The token values are masked and only whether they are present is logged.
                SsgLogger.debug("OneTouchFragment authToken: ${if (tokenData.authToken != null) "****" else "null"}")
                SsgLogger.debug("OneTouchFragment refreshToken: ${if (tokenData.refreshToken != null) "****" else "null"}")
                SsgLogger.debug("OneTouchFragment certCode: ${tokenData.certCode}")
            }

            val binding = binding as LoginCheckBoxLayoutBinding

            // With an empty list no adapter or decoration is set, but the title, checkbox and link
            // are still set up.
            if (tokenList.size > 0) {
                // Picking a row calls requestLogin, and the row's logout action calls
                // showLogoutConfirm.
                binding.recyclerView.adapter = OneTouchLoginAdapter(tokenList, this::requestLogin, this::showLogoutConfirm)
                activity?.let {
                    binding.recyclerView.addItemDecoration(BottomSpacingDecoration(it.screenHeightBy3App()))
                }
            }

            navigator?.setTitleLayout(binding.rootLayout)

            // Underline the link that leads to logging in with another ID
            binding.descriptionText.paintFlags = binding.descriptionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The saved value is applied before the listener is attached, so this initial set does
            // not write back to AuthPrefs.
            binding.loginCheckBox.isChecked = AuthPrefs.useAutoLogin
            binding.loginCheckBox.setOnCheckedChangeListener(this::onAutoLoginChanged)
            binding.descriptionText.setOnClickListener(this::onOtherIdClick)
        } ?: run {
            gate?.showLastLoginFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Marks the shared login state as being at the LOGIN step whenever this fragment is
        // created.
        LoginState2.currentStep = LoginState2.LoginStep.LOGIN

        arguments?.let {
            returnUrl = it.getString("returnUrl")
            SsgLogger.debug("SsgIdFragment mReturnUrl: $returnUrl")
        }

        // gate must be assigned before onCreate runs; otherwise these three fields keep their
        // defaults and go into later requests as they are.
        gate?.let {
            echoBridge = it.saveData.echoBridge
            certCode = it.saveData.certCode
            pcid = it.saveData.pcid

            SsgLogger.debug("OneTouchFragment echoBridge: $echoBridge")
            SsgLogger.debug("OneTouchFragment certCode: $certCode")
            SsgLogger.debug("OneTouchFragment pcid: $pcid")
        }

        eventHandler?.show(ReactingShowKey.ONETOUCH)
    }

    private fun requestLogin(tokenData: SsoTokenData) {
        SsgLogger.debug("onSelectItem")
        dialogHandler?.onShowLoading()
        eventHandler?.click(LoginTrackingEvent.ONETOUCH_LOGIN)
        val authToken = tokenData.authToken
        val refreshToken = tokenData.refreshToken
        // Null or empty tokens are sent as an empty string. The mode follows the checkbox: checked
        // sends ONE_TOUCH_AUTO and unchecked sends ONE_TOUCH, and the result arrives in the
        // tokenResult observer.
        viewModel.loadSsoToken(
            null,
            pcid,
            echoBridge,
            if (authToken != null && authToken.isNotEmpty()) String(authToken) else "",
            if (refreshToken != null && refreshToken.isNotEmpty()) String(refreshToken) else "",
            tokenData.mobilAppNo,
            Build.MODEL,
            if (AuthPrefs.useAutoLogin) "ONE_TOUCH_AUTO" else "ONE_TOUCH",
            callback
        )
    }

    private fun showLogoutConfirm(tokenData: SsoTokenData) {
        // Confirm starts the unregister request, and cancel only closes the dialog.
        dialogHandler?.onShowConfirmDialog(
            getString(R.string.one_touch_login_logout_msg),
            getString(R.string.confirm),
            { requestDismissDevice(tokenData) },
            getString(android.R.string.cancel),
            {})

        SsgLogger.debug("onLogout")
    }

    private fun requestDismissDevice(tokenData: SsoTokenData) {
        dialogHandler?.onShowLoading()
        eventHandler?.click(LoginTrackingEvent.ONETOUCH_DELETE)
        // Uses the certCode and echoBridge copied from gate in onCreate; the reply reaches the
        // dataDismissByIdAppOfDvic observer.
        viewModel.loadDismissByIdAppOfDvic(tokenData.userId, tokenData.mobilAppNo, certCode, echoBridge, callback)
    }

    private fun onOtherIdClick(v: View) {
        eventHandler?.click(LoginTrackingEvent.ONETOUCH_OTHER_ID)
        gate?.showLastLoginFragment()
    }

    private fun onAutoLoginChanged(v: CompoundButton, isChecked: Boolean) {
        // Saved at once, so the next requestLogin picks the auto or plain one-touch mode from this
        // value.
        AuthPrefs.useAutoLogin = isChecked
    }

    companion object {
        @JvmStatic
        private fun createViewModelFactory(): ViewModelProvider.Factory {
            return OneTouchViewModelFactory()
        }
    }

    class OneTouchViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and a new OneTouchViewModel is always returned, so the
            // unchecked cast only works when that class is requested.
            return OneTouchViewModel() as T
        }
    }
}
