/*
 * Shows saved single-sign-on tokens for one-touch login and runs the login chain from them.
 * Picking an item calls loadSsoToken; a successful SSO result triggers loadTokenLogin, a
 * successful token login triggers loadUserInfo, and a successful user-info result closes the
 * screen through the listener. The logout action asks for confirmation, calls
 * loadDismissByIdAppOfDvic, and on success drops the token from LoginTokenManager and from the
 * adapter. Failures go to LoginFailHandler or a toast, and progress changes toggle the listener's
 * loading indicator.
 */
package com.minolio.base.presentation.login.presentation.onetouch.view

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.environs.SsgApplication
import com.api.abcmm.GetCommonData
import com.minolio.base.domain.entity.TokenResult
import com.minolio.base.domain.entity.member.DismissByIdAppOfDvicResult
import com.minolio.base.domain.entity.member.SsoTokenResult
import com.minolio.base.presentation.login.presentation.onetouch.viewmodel.OneTouchLoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppBarView
import unnamed.AppNoMapper
import unnamed.SsgPrefs as AppPrefs
import unnamed.BridgeCallback
import unnamed.CustomAlertDialog as CommonDialog
import unnamed.DateUtil as DateChecker
import unnamed.DisplayUtils
import unnamed.FragmentOneTouchLoginBinding
import kr.co.minolio.R
import unnamed.LoginChecker
import unnamed.LoginFailHandler
import unnamed.LoginTokenManager
import unnamed.LoginType
import unnamed.Logger
import unnamed.OnLoginEventListener
import unnamed.OneTouchLoginAdapter
import unnamed.SpaceItemDecoration
import unnamed.StringUtils
import unnamed.TitleBarCallback
import unnamed.ToastManager

@AndroidEntryPoint
class OneTouchLoginFragment : Hilt_OneTouchLoginFragment() {

    lateinit var viewBinding: FragmentOneTouchLoginBinding
    val viewModel: OneTouchLoginViewModel by viewModels()

    /**
     * The login type is chosen from AppPrefs.autoLogin when the item is tapped, so toggling the
     * checkbox changes later logins. Nothing is requested while no listener is set.
     */
    val onSelectItem: (SsoTokenData) -> Unit = { data ->
        Logger.d("LOGIN_LOG", "onSelectItem")
        loginEventListener?.run {
            viewModel.loadSsoToken(this.pcid, this.echoBridge, StringUtils.toString(data.authToken), StringUtils.toString(data.refreshToken), data.mobilAppNo, Build.MODEL, if (AppPrefs.autoLogin) LoginType.ONE_TOUCH_AUTO else LoginType.ONE_TOUCH)
        }
    }

    /**
     * The dismiss request is sent only on confirm and only if a listener is present. The dialog
     * closes on either button.
     */
    val onLogout: (SsoTokenData) -> Unit = { data ->
        CommonDialog.Builder(SsgApplication.sActivityContext).setMessage(getString(R.string.one_touch_login_logout_msg))
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                loginEventListener?.let {
                    viewModel.loadDismissByIdAppOfDvic(data.userId, data.mobilAppNo, it.certCode, it.echoBridge)
                }
                dialog.dismiss()
            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.show()
        Logger.d("LOGIN_LOG", "onLogout")
    }

    private var loginEventListener: OnLoginEventListener? = null
    private var bridgeCallback: BridgeCallback? = null

    /**
     * The callback is read once in initTitleBar during onCreateView, so it must be set before the
     * view is created to reach the title bar.
     */
    fun setBridgeCallback(bridgeCallback: BridgeCallback?) {
        this.bridgeCallback = bridgeCallback
    }

    /**
     * The listener must also be set before onCreateView, since bindArguments may call
     * chngIdPwdScreen on it right away.
     */
    fun setOnLoginEventListener(listener: OnLoginEventListener?) {
        this.loginEventListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned first because initView and bindArguments both use the lateinit
        // viewBinding.
        viewBinding = FragmentOneTouchLoginBinding.inflate(inflater, container, false)
        initView()
        bindArguments()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are attached again if the view is recreated.
        initObserve()
    }

    fun initView() {
        viewBinding.tvOtherAppId.run { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        initTitleBar()
        initBackButton()
    }

    fun bindArguments() {
        // A missing bundle or missing "parcelableData" key falls through to the id/password
        // screen. An empty list does not, because the if yields Unit, so the elvis is skipped and
        // the list stays without an adapter.
        arguments?.getParcelableArrayList<SsoTokenData>("parcelableData")?.let { tokenListData ->
            if (tokenListData.size > 0) {
                viewBinding.recyclerView.run {
                    adapter = OneTouchLoginAdapter(tokenListData, onSelectItem, onLogout)
                    // Adds 12dp of spacing between items, converted to pixels for this activity's
                    // display.
                    addItemDecoration(SpaceItemDecoration(DisplayUtils.dpToPx(activity, 12)))
                }
            }
        } ?: loginEventListener?.chngIdPwdScreen()

        viewBinding.cbAutoLogin.run {
            isChecked = AppPrefs.autoLogin
            // Saves the new state right away so the next item selection picks the matching login
            // type.
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.id == R.id.cbAutoLogin) {
                    AppPrefs.autoLogin = isChecked
                }
            }
        }

        viewBinding.tvOtherAppId.setOnClickListener {
            loginEventListener?.chngIdPwdScreen()
        }
    }

    fun initTitleBar() {
        viewBinding.titleLayout.run {
            setTitle(getString(R.string.login))
            setBridgeCallback(bridgeCallback)
            addCallback(object :TitleBarCallback{
                override fun onClickButton(buttonType: String, any: Any?) {
                    // Only the "BACK" button type is handled; other types are ignored.
                    when (buttonType) {
                        "BACK" -> {
                            loginEventListener?.closeScreen()
                        }

                    }
                }
            })
        }
    }

    fun initBackButton() {
        viewBinding.btnFloatingBack.run {
            setAppBarEventListener(object : AppBarView.AppBarEventListener {
                override fun onAppbarGoBackClick() {
                    loginEventListener?.closeScreen()
                }
            })
        }
    }

    fun initObserve() {
        viewModel.run {
            dataSsoToken.observe(viewLifecycleOwner) { onSsoTokenResult(it) }
            dataDismissByIdAppOfDvic.observe(viewLifecycleOwner) { onDismissResult(it) }
            dataTokenLogin.observe(viewLifecycleOwner) { onTokenLoginResult(it) }
            dataUserInfo.observe(viewLifecycleOwner) { onUserInfoResult(it) }
            progressBar.observe(viewLifecycleOwner) { onProgressChanged(it) }
        }
    }

    private fun onProgressChanged(isShow: Boolean) {
        loginEventListener?.run {
            if (isShow) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun onSsoTokenResult(result: SsoTokenResult) {
        loginEventListener?.run {
            if (result.isSuccess) {
                // A success with a null result starts no token login and shows nothing.
                result.result?.let { data ->
                    viewModel.loadTokenLogin(false, data.authToken, LoginChecker.getPcid(), DateChecker.getTodayWithTime(), this.echoBridge, if (AppPrefs.autoLogin) LoginType.ONE_TOUCH_AUTO else LoginType.ONE_TOUCH, Build.MODEL)
                }
            } else {
                // The fail handler receives callbacks that either remove or reload the login
                // screen through the listener.
                LoginFailHandler.loginFail(result.code, result.msg, result.action, result.actionUrl,
                    removeScreenAction = {
                        loginEventListener?.removeScreen()
                    },
                    reloadScreenAction = {
                        loginEventListener?.reloadScreen()
                    }
                )
            }
        }
    }

    private fun onTokenLoginResult(result: TokenResult) {
        if (result.isSuccess) {
            // Token login success is followed by a user-info fetch. Its result arrives through
            // dataUserInfo.
            viewModel.loadUserInfo()
        } else {
            LoginFailHandler.loginFail(result.code, result.msg, result.action, result.actionUrl,
                removeScreenAction = {
                    loginEventListener?.removeScreen()
                },
                reloadScreenAction = {
                    loginEventListener?.reloadScreen()
                }
            )
        }
    }

    private fun onUserInfoResult(result: GetCommonData) {
        if (result.isSuccess) {
            // Closing the screen is the last step of a successful one-touch login.
            loginEventListener?.closeScreen()
        } else {
            // Shows the server message, passing 3000 as the duration.
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, result.msg, 3000)
        }
    }

    private fun onDismissResult(result: DismissByIdAppOfDvicResult) {
        // Non-release builds append ".qa" to the package name. For example, a mapped name "x.y"
        // becomes "x.y.qa".
        val isReleaseBuild = (SsgApplication.getContext() as SsgApplication).isReleaseBuild()
        val appNo = result.result?.mobilAppNo
        if (result.isSuccess) {
            // All cleanup is keyed on the returned app number. A success result with no app number
            // changes nothing.
            appNo?.let {
                LoginTokenManager.requestRemoveLoginToken(AppNoMapper.getAppNoToPkgName(it) + if (isReleaseBuild) "" else ".qa")

                // The loop walks indices from the end, so removing the current element does not
                // shift the lower indices still to be visited.
                for (i in LoginTokenManager.sSoTokenSet.size - 1 downTo 0) {
                    val element = LoginTokenManager.sSoTokenSet.elementAt(i)
                    if (element.getAppNo() == it) {
                        LoginTokenManager.sSoTokenSet.remove(element)
                    }
                }

                (viewBinding.recyclerView.adapter as OneTouchLoginAdapter).removeItem(it) {
                    loginEventListener?.chngIdPwdScreen()
                }
            }
        } else {
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, result.msg, 3000)
        }
    }

    companion object {
        /**
         * The bundle is expected to hold the token list under "parcelableData", which
         * bindArguments reads.
         */
        fun newInstance(args: Bundle?) = OneTouchLoginFragment().apply {
            arguments = args
        }
    }
}
