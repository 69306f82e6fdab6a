/*
 * Acts as the login gate: on view setup it shows loading and asks the view model for the page and
 * cert code, and the observed result decides which child login screen replaces the root container.
 * A ONE_TOUCH result tries to build a list of stored SSO tokens matching the current server zone
 * and the returned accounts. If none match, it falls back to the screen picked from the last login
 * method. Any other login type goes straight to the ID/password screen. Each child gets the same
 * arguments bundle plus this gate's dialog handler, callback, navigator and event handler.
 * saveData holds the checksum, pcid, cert code, login type and login id for the flow.
 */
package com.minolio.login.presentation.gate

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.CertCode
import com.minolio.login.presentation.base.BaseFragment2
import com.minolio.login.presentation.gate.entity.LoginFragmentSaveData
import com.minolio.login.presentation.gate.entity.LoginMethod
import com.minolio.login.presentation.idpwd.SsgIdFragment
import com.minolio.login.presentation.onetouch.OneTouchFragment
import com.minolio.login.presentation.onetouch.entity.SsoTokenData
import com.minolio.login.presentation.sns.SnsLoginFragment
import unnamed.ObservableResult as ApiResponse
import unnamed.AuthPrefs
import unnamed.EventObserver
import unnamed.LoginContainerBinding as FragmentLoginContainerBinding
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.Callback2 as LoginCallback
import unnamed.LoginState2 as LoginState
import unnamed.LoginTokenBroadcaster
import unnamed.RequiredValueError
import unnamed.ResponseMismatch
import unnamed.ResultError
import unnamed.SsgLogger
import unnamed.SsoLoginHelper
import unnamed.isLiveScreen
import unnamed.testErrorType
import unnamed.testMode
import java.util.ArrayList

class LoginFragment : BaseFragment2<FragmentLoginContainerBinding, LoginViewModel>(LayoutIds.fragment_login_container),
    LoginCallback {

    @get:JvmName("saveDataValue")
    val saveData = LoginFragmentSaveData(SsoLoginHelper.createChecksum(), AuthPrefs.pcid!!)

    /**
     * The factory ignores modelClass and always returns a new LoginViewModel, so the unchecked
     * cast holds only when a LoginViewModel is requested.
     */
    override val viewModel: LoginViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LoginViewModel() as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginState.currentStep = LoginState.LoginStep.GATE
    }

    override fun initView() {
        dialogHandler?.onShowLoading()
        // The loading shown here is hidden in completeLogin on every path that reaches it.
        viewModel.loadPageAndCertCode(saveData.echoBridge, saveData.pcid, callback)
    }

    override fun observeNetworkState() {
        super.observeNetworkState()

        viewModel.pageAndCertCode.observe(viewLifecycleOwner, EventObserver<ApiResponse<*>> {
            // A null event payload returns without calling completeLogin.
            completeLogin(it ?: return@EventObserver)
        })
    }

    private fun completeLogin(result: ApiResponse<*>) {
        // If the screen is no longer live, only the loading indicator is cleared.
        if (!isLiveScreen()) {
            dialogHandler?.onHideLoading()
            return
        }

        if (result is ApiResponse.ResultSuccess<*>) {
            val certCode = (result.body as MemberResponse<*>?)?.result as CertCode?
            if (certCode == null) {
                dialogHandler?.onHideLoading()
                return
            }
            saveData.certCode = certCode.certCode ?: ""
            // A missing login type defaults to IDPWD, which leads to the ID/password screen below.
            saveData.loginType = certCode.loginType ?: "IDPWD"
            SsgLogger.i(msg = "pageAndCertCode >> loginType = ${saveData.loginType}")

            if (testMode) {
                dialogHandler?.onToast("${saveData.loginType}, $testErrorType")
            }

            if ("ONE_TOUCH" == certCode.loginType) {
                SsgLogger.d(msg = "show OneTouchFragment")
                showOneTouchFragment(certCode)
            } else {
                SsgLogger.d(msg = "show SsgIdFragment : [${certCode.loginType}]")
                // Only AUTO and BIO prefill the login id; for example, IDPWD leaves
                // saveData.loginId as it was.
                if ("AUTO" == certCode.loginType || "BIO" == certCode.loginType) {
                    saveData.loginId = certCode.loginId
                }
                showIdPwdFragment()
            }

            // Dispatched only after the child screen transaction has been committed.
            ApiResponse.dispatchResult(result, callback)
        }
        dialogHandler?.onHideLoading()
        // Error kinds skip the success branch, hide loading, then close the screen; any other
        // non-success result only hides loading.
        if (result is ResultError<*> || result is ResponseMismatch<*> || result is RequiredValueError<*>) {
            dialogHandler?.onCloseScreen()
        }
    }

    fun getSaveData(): LoginFragmentSaveData {
        return saveData
    }

    fun showSnsFragment() {
        val containerId = binding.rootContainer.id
        val bundle = arguments
        val fragment = SnsLoginFragment().apply {
            arguments = bundle
            loginFragment = this@LoginFragment
            dialogHandler = this@LoginFragment.dialogHandler
            callback = this@LoginFragment.callback
            navigator = this@LoginFragment.navigator
            eventHandler = this@LoginFragment.eventHandler
        }
        // commitAllowingStateLoss lets the replace go through even after the host state was saved.
        childFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    fun showLastLoginFragment() {
        when (AuthPrefs.lastLoginMethod) {
            LoginMethod.SSGID -> {
                showIdPwdFragment()
            }

            else -> {
                showSnsFragment()
            }
        }
    }

    fun showIdPwdFragment() {
        val containerId = binding.rootContainer.id
        val bundle = arguments
        val fragment = SsgIdFragment().apply {
            arguments = bundle
            loginGate = this@LoginFragment
            dialogHandler = this@LoginFragment.dialogHandler
            callback = this@LoginFragment.callback
            navigator = this@LoginFragment.navigator
            eventHandler = this@LoginFragment.eventHandler
        }
        childFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    fun showOneTouchFragment(certCode: CertCode) {
        var isShow = false
        val idList = certCode.idList
        val list = ArrayList<SsoTokenData>()
        // An empty token map skips matching entirely and falls through to the fallback below.
        if (LoginTokenBroadcaster.getTokenMap().isNotEmpty()) {
            // Keep the stored tokens of the current server zone whose app number matches an account of the list
            idList?.forEach { id ->
                for (item in LoginTokenBroadcaster.getTokenMap()) {
                    // Tokens from another server zone are only logged. Each matching pair adds one
                    // entry, so two stored tokens with the same appNo for one account add two
                    // entries.
                    if (item.value.serverZone == AuthPrefs.serverZone) {
                        // An entry needs a non-empty cert code, appNo and id, and the account's
                        // appNo must equal the token's.
                        if (!certCode.certCode.isNullOrEmpty() && id.appNo?.isNotEmpty() == true && id.id?.isNotEmpty() == true
                            && id.appNo == item.value.appNo
                        ) {
                            list.add(
                                SsoTokenData(
                                    certCode.certCode ?: "",
                                    item.value.refreshToken,
                                    item.value.authToken,
                                    id.appNo ?: "",
                                    id.id ?: ""
                                )
                            )
                        }
                    } else {
                        SsgLogger.d(msg = ">> startOneTouchFragment not same server mode ${item.value.serverZone}")
                    }
                }
            }

            if (list.size > 0) {
                // The list travels inside the shared arguments bundle. If arguments is null,
                // nothing is stored and the child gets a null bundle.
                arguments?.putParcelableArrayList("parcelableData", list)
                isShow = true
                val containerId = binding.rootContainer.id
                val bundle = arguments

                val fragment = OneTouchFragment().apply {
                    arguments = bundle
                    gate = this@LoginFragment
                    dialogHandler = this@LoginFragment.dialogHandler
                    callback = this@LoginFragment.callback
                    navigator = this@LoginFragment.navigator
                    eventHandler = this@LoginFragment.eventHandler
                }
                childFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
            }
        }

        // Reached when the token map is empty or no token matched.
        if (!isShow) {
            SsgLogger.d(msg = ">> LoginViewType.OneTouch => IdPwd")
            showLastLoginFragment()
        }
    }

    /**
     * Hides the keyboard and reruns initView, restarting the whole gate flow from the cert code
     * request.
     */
    override fun run() {
        KeyboardUtils.hideKeyboard(activity)
        initView()
    }
}
