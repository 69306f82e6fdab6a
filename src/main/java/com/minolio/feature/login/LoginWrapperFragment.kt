/*
 * Hosts the login screen as a wrapper fragment that builds a child login fragment through
 * AppLoginFacade and places it in the binding's container. It hands that child three handlers.
 * apiCallback reacts to failed or cancelled requests. screenCallback turns login-screen events
 * into dialogs, toasts, loading views, navigation and post-login state updates. reactingListener
 * sends click and show analytics tagged with the last login method. The post-login popup flag is
 * copied from the arguments into SsgPrefs in onCreateView, before onViewCreated creates the child.
 * Most screenCallback methods first check isLiveScreen, so no UI work happens after the screen is
 * gone.
 */
package com.minolio.feature.login

import android.animation.AnimatorSet
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.login.data.entity.front.UserInfo
import com.minolio.login.presentation.gate.entity.LoginMethod

import kotlin.Unit

import unnamed.AdbrixEvents
import unnamed.AnimationMutex
import unnamed.AppLoginFacade
import unnamed.AuthPrefs
import unnamed.ButtonClickListener
import unnamed.CallbackWrapper
import kr.co.minolio.R
import unnamed.CommType
import unnamed.CustomAlertDialog
import com.minolio.login.infrastructure.enums.LoginFailureType as ErrorType
import unnamed.EventBus
import unnamed.FragmentStackManager2
import unnamed.AppLoginFacade as LogoutHelper
import unnamed.LoginCallback3
import unnamed.LoginScreenCallback
import unnamed.LoginScreenHandle
import unnamed.SnsClickType as LoginTrackingEvent
import unnamed.LoginWrapperBinding
import unnamed.MainMenuRepository
import unnamed.MallManager
import unnamed.NavigationBarHelper
import kotlin.Function0
import unnamed.ReactingBuilders
import unnamed.ReactingCatalog
import unnamed.ShowType as ReactingShowKey
import unnamed.RequestCallback3
import unnamed.SsgLogger
import unnamed.SsgPrefs
import unnamed.StringResourceIds
import unnamed.TitleBarLayoutBinding
import unnamed.ToastManager
import unnamed.TypeEventListener
import unnamed.UrlOpener
import unnamed.isLiveScreen
import unnamed.sendReacting

class LoginWrapperFragment : BaseFragment(), LoginScreenHandle {

    companion object {
        /**
         * 로그인 이후 팝업 사용 여부 ("true" 이면 사용, 기본값 "true")
         */
        const val LOGIN_PAGE_BUNDLE_KEY__USE_POPUP_YN = "useTargetPopup"

        /**
         * A null bundle is replaced by an empty Bundle, so readUsePopupArgument and
         * getLoginFragment see arguments with no keys rather than none. The callback is kept only
         * in the field, not in the arguments, so only the instance built here carries it.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?, loginCallback: LoginCallback3?): LoginWrapperFragment {
            val fragment = LoginWrapperFragment()
            fragment.arguments = bundle ?: Bundle()
            fragment.loginCallback = loginCallback
            return fragment
        }
    }

    /**
     * Receives finishLogin from onLoginSuccess; when null, nobody outside is told about the login
     * result.
     */
    var loginCallback: LoginCallback3? = null

    /**
     * Assigned in onCreateView; onViewCreated and isLoginPageOpen read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: LoginWrapperBinding

    /**
     * Created with the fragment and passed to the child login fragment, which reports click and
     * show events through it.
     */
    private val reactingListener = ReactingListener()

    override fun isRemoveAsGroup() = true

    /**
     * Left empty, so this fragment adds no enter animation of its own.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Changes the soft input mode of the shared activity window, not a window of this
        // fragment, so the keyboard pans the login form instead of resizing it; onDestroyView sets
        // it back.
        SsgApplication.sActivityContext.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        viewBinding = LoginWrapperBinding.inflate(inflater, container, false)
        // Runs here so the flag is stored in prefs before onViewCreated builds the child login
        // fragment.
        readUsePopupArgument()

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Always restores ADJUST_RESIZE, whatever mode the window had before this screen opened.
        SsgApplication.sActivityContext.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResumeFragment() {
        super.onResumeFragment()

        // Reapplied on every resume because the system bar colour belongs to the whole activity
        // and other screens may have changed it.
        val color = ResourcesCompat.getColor(this.resources, R.color.white, null)
        NavigationBarHelper.setSystemBarColor(color, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view gets a fresh child login fragment that replaces whatever the container
        // held.
        val transaction = this.childFragmentManager.beginTransaction()

        val fragment = AppLoginFacade.getLoginFragment(
            arguments,
            apiCallback,
            screenCallback,
            this,
            reactingListener
        )

        // commitAllowingStateLoss does not throw if the host state is already saved, but then the
        // transaction may be lost on restore.
        transaction
            .replace(viewBinding.container.id, fragment)
            .commitAllowingStateLoss()
    }

    override fun setTitleLayout(clTitleBar: ConstraintLayout) {
        // 이미 통합 타이틀 바가 추가되었으면 재가공 할 필요 없음.
        if (clTitleBar.childCount > 0) return

        // Turning clipping off on the parent and the bar lets the title bar content draw outside
        // the bar's bounds.
        clTitleBar.parent?.let {
            val group = it as ViewGroup
            group.clipChildren = false
            group.clipToPadding = false
        }

        clTitleBar.clipChildren = false
        clTitleBar.clipToPadding = false

        val layoutBinding = TitleBarLayoutBinding.inflate(layoutInflater)
        clTitleBar.addView(layoutBinding.root, ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        layoutBinding.titleLayout.run {
            val pageTitle = context?.getString(StringResourceIds.login)
            setTitle(pageTitle)

            // Listener for button click
            addCallback(object : ButtonClickListener {
                // Only "BACK" is handled; it goes through screenCallback.onCloseScreen, so the
                // live-screen check and onBackPressed apply. Other button types are ignored.
                override fun onClickButton(buttonType: String, data: Any?) {
                    when (buttonType) {
                        // Back button
                        "BACK" -> {
                            screenCallback.onCloseScreen()
                        }
                        else -> { }
                    }
                }
            })

            // Uses the same login string as the title, so accessibility services read the page
            // name.
            contentDescription = context?.getString(StringResourceIds.login)
        }
    }

    /**
     * 현 로그인 화면이 오픈 완료인지 여부.
     * true  : 로그인 화면이 보여지고 있음
     * false : 로그인 화면이 닫혀있거나, 도중.
     */
    private fun isLoginPageOpen(): Boolean {
        // Asks the child fragment manager whether the login fragment in the container has finished
        // opening.
        return AppLoginFacade.isLoginPageOpenCompleted(
            childFragmentManager,
            viewBinding.container.id
        )
    }

    /**
     * Shared recovery after a request problem. If the login page is showing, only the loading view
     * is hidden so the user can try again. Otherwise there is nothing to go back to, so the whole
     * screen is closed.
     */
    private fun processAfterNetFail() {
        if (isLoginPageOpen()) {
            screenCallback.onHideLoading()
        } else {
            screenCallback.onCloseScreen()
        }
    }

    /**
     * 진입 파라미터로 로그인 이후 팝업 사용 여부를 설정
     */
    private fun readUsePopupArgument() {
        val usePopupYn = this.arguments?.getString(LOGIN_PAGE_BUNDLE_KEY__USE_POPUP_YN, "true")
        // Only the exact string "true" enables the popup. A missing key or missing arguments give
        // true through the default, or false through the comparison with null when arguments are
        // absent. A value such as "Y" gives false.
        SsgPrefs.usePopupAfterLogin = usePopupYn == "true"
    }

    /**
     * API 콜백에 대한 기본 핸들러.
     */
    private val apiCallback = CallbackWrapper<Any>(object : RequestCallback3<Any> {
        override fun onSuccess(url: String, data: Any?) {
        }

        // Returns the negation of isLiveScreen: true once the screen is gone, false while it is
        // shown. No UI work is done here.
        override fun onFailure(url: String, type: ErrorType, data: Any?): Boolean {
            return !this@LoginWrapperFragment.isLiveScreen()
        }

        override fun onNetworkError(url: String, status: Int, contents: String?): Boolean {
            return !this@LoginWrapperFragment.isLiveScreen()
        }

        // Logs before the live check so the error is recorded even after the screen has closed.
        override fun onException(e: String?) {
            SsgLogger.error("[loginApiCallback] onException message = $e")
            if (!this@LoginWrapperFragment.isLiveScreen()) return

            processAfterNetFail()
        }

        override fun onCancel() {
            if (!this@LoginWrapperFragment.isLiveScreen()) return

            processAfterNetFail()
        }
    }, this::processAfterNetFail)

    /**************************************************************************************************
     * region : Callback(Login 화면 - 네비게이션바 - 화면 이동 callback) 처리
     **************************************************************************************************/
    /**
     * 콜백에 대한 기본 핸들러
     */
    private val screenCallback: LoginScreenCallback = LoginCallback()

    /**
     * Inner class so it can reach the fragment's state. Each UI method repeats the isLiveScreen
     * guard and logs at verbose level when it skips.
     */
    private inner class LoginCallback : LoginScreenCallback {

        override fun onShowConfirmDialog(
            msg: String?,
            posText: String?,
            posBtnClick: Function0<Unit>,
            negText: String?,
            negBtnClick: Function0<Unit>
        ) {
            if(!this@LoginWrapperFragment.isLiveScreen()) {
                SsgLogger.verbose("Skip onShowConfirmDialog")
                return
            }

            // Built on the shared activity context and made non-cancelable, so the dialog closes
            // only through one of its two buttons, and each button runs its lambda.
            CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(posText) { di, _ -> dismissAndRunPositive(posBtnClick, di) }
                .setNegativeButton(negText) { di, _ -> dismissAndRunNegative(negBtnClick, di) }
                .show()
        }

        override fun onShowAlertDialog(msg: String?, posBtnClick: Function0<Unit>) {
            if(!this@LoginWrapperFragment.isLiveScreen()) {
                SsgLogger.verbose("Skip onShowAlertDialog")
                return
            }

            // A single OK button; pressing it dismisses the dialog and then runs posBtnClick.
            CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                .setMessage(msg)
                .setPositiveButton(StringResourceIds.ok) { di, _ -> dismissAndRunAlert(posBtnClick, di) }
                .show()
        }

        override fun onToast(msg: String?) {
            if(!this@LoginWrapperFragment.isLiveScreen()) {
                SsgLogger.verbose("Skip onToast")
                return
            }

            ToastManager.show(msg)
        }

        override fun onShowLoading() {
            if(!this@LoginWrapperFragment.isLiveScreen()) {
                SsgLogger.verbose("Skip onShowLoading")
                return
            }

            showLoadingView()
        }

        override fun onHideLoading() {
            if(!this@LoginWrapperFragment.isLiveScreen()) {
                SsgLogger.verbose("Skip onHideLoading")
                return
            }

            hideLoadingView()
        }

        // The URL is logged before the live check, so it is recorded even when the call is
        // skipped.
        override fun onCloseAndGoUrl(url: String?, isAfterLoginSuccess: Boolean) {
            SsgLogger.debug("[Callback] EVENT onLoadUrl : $url")
            if(!this@LoginWrapperFragment.isLiveScreen()) {
                SsgLogger.verbose("Skip onCloseAndGoUrl")
                return
            }

            // The screen is removed first and the URL opened afterwards. A null or empty url only
            // closes the screen.
            onRemoveScreen()
            if (!url.isNullOrEmpty()) {
                UrlOpener.openUrl(url)
            }
        }

        // Has no live check, so the login result still reaches loginCallback after the screen is
        // gone. The order is: analytics event, then finishLogin, then the LOGIN_COMPLETED
        // broadcast, which is sent only when user info also loaded.
        override fun onLoginSuccess(bUserInfoSuccess: Boolean) {
            SsgLogger.debug("[Callback] EVENT onLoginSuccess, bUserInfoSuccess = ${bUserInfoSuccess}")

            AdbrixEvents.loginEvent()

            loginCallback?.finishLogin(bUserInfoSuccess)

            // Login Complete Event
            if (bUserInfoSuccess) {
                EventBus.get().send("LOGIN_COMPLETED")
            }
        }

        override fun onUserInfoFail(msg: String?) {
            SsgLogger.debug("[Callback] EVENT onUserInfoFail")
            // Login state is cleared first. The toast then goes through onToast, which skips it if
            // the screen is no longer live.
            LogoutHelper.afterLogout()
            onToast(msg)
        }

        override fun onUserInfoSuccess(userInfo: UserInfo) {
            SsgLogger.debug("[Callback] EVENT onUserInfoSuccess")
            // Keeps the loaded user info in MainMenuRepository for code outside this screen.
            MainMenuRepository.userInfo = userInfo
        }

        override fun onRemoveScreen() {
            SsgLogger.debug("[Callback] EVENT onRemoveScreen")
            if(!this@LoginWrapperFragment.isLiveScreen()) {
                SsgLogger.verbose("Skip onRemoveScreen")
                return
            }

            // Removes this fragment from the stack by its own tag, using the shared activity
            // context.
            FragmentStackManager2.remove(SsgApplication.sActivityContext, tag)
        }

        override fun onCloseScreen() {
            SsgLogger.debug("[Callback] EVENT onCloseScreen")
            if(!this@LoginWrapperFragment.isLiveScreen()) {
                SsgLogger.verbose("Skip onCloseScreen")
                return
            }

            // Closes through the base class back handling rather than by direct removal.
            onBackPressed()
        }

        // The dialog is dismissed before the lambda runs, so the lambda runs once the dialog is
        // closed.
        private fun dismissAndRunPositive(lz: Function0<Unit>, di: DialogInterface) {
            di.dismiss()
            lz.invoke()
        }

        private fun dismissAndRunNegative(lz: Function0<Unit>, di: DialogInterface) {
            di.dismiss()
            lz.invoke()
        }

        private fun dismissAndRunAlert(lz: Function0<Unit>, di: DialogInterface) {
            di.dismiss()
            lz.invoke()
        }
    }
    /**************************************************************************************************
     * endregion : Callback(Login 화면 보여주기.) 처리. End
     **************************************************************************************************/

    /**
     * [로그인 화면] 클릭, 노출에 대한 LOG 처리 핸들러
     */
    private inner class ReactingListener : TypeEventListener {
        override fun click(type: LoginTrackingEvent) {
            // Returns while detached, because getString and the label lookup need an attached
            // context.
            if (context == null) return

            val label = getLastLoginMethodLabel()
            SsgLogger.debug("[Reacting 2.0] : click >> $type, lastLoginMethod >> ${label}")
            // Only types present in clickMap are sent; other types are dropped without a log
            // beyond the debug line. addVal stays null when the entry has no text resource.
            ReactingCatalog.clickMap[type]?.let { value ->
                val addVal = value.unit_text_value?.let { strRes -> getString(strRes) }

                val data = ReactingBuilders.createBuilder(
                    this@LoginWrapperFragment,
                    value.tarea_cd,
                    CommType.LOGIN,
                    label)
                    .setInfloSiteNo(MallManager.getPackageMall().siteNo)
                    .get()

                sendReacting("t00060", data, UnitTextInfo("tarea_addt_val", addVal))
            }
        }

        override fun show(type: ReactingShowKey) {
            if (context == null) return

            val label = getLastLoginMethodLabel()
            SsgLogger.debug("[Reacting 2.0] : show >> $type, lastLoginMethod >> ${label}")
            // Unlike click, this is sent even when showMap lacks the type, with a null area code.
            // The extra value is the literal text "null", not a null reference.
            sendReacting(
                "t10000",
                ReactingBuilders.createBuilder(
                    this@LoginWrapperFragment,
                    ReactingCatalog.showMap[type]?.tarea_cd,
                    CommType.LOGIN,
                    label)
                    .setInfloSiteNo(MallManager.getPackageMall().siteNo)
                    .get(),
                UnitTextInfo("tarea_addt_val", "null")
            )
        }
    }

    /**
     * 최근 로그인 수단을 스트링으로 반환. (애널리틱스 사용을 위해)
     */
    private fun getLastLoginMethodLabel(): String? {
        // Maps the stored method to its analytics label. Any other value, including none stored,
        // falls to the "none" label. The result is null whenever the fragment is detached.
        return when (AuthPrefs.lastLoginMethod) {
            LoginMethod.SSGID -> context?.getString(StringResourceIds.login_reacting_property_ssgid)
            LoginMethod.MOBILE -> context?.getString(StringResourceIds.login_reacting_property_mobile)
            LoginMethod.NAVER -> context?.getString(StringResourceIds.login_reacting_property_naver)
            LoginMethod.KAKAO -> context?.getString(StringResourceIds.login_reacting_property_kakao)
            LoginMethod.TOSS -> context?.getString(StringResourceIds.login_reacting_property_toss)
            else -> context?.getString(StringResourceIds.login_reacting_property_none)
        }
    }

}
