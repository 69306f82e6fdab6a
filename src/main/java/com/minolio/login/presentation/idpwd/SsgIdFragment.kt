/*
 * Runs an id-and-password login screen. onCreate copies the return URL and the gate fragment's
 * saved login data, initView wires the inputs and then picks fingerprint login, a token auto-login
 * prompt or plain manual entry. Submitting trims and validates the input, may first offer to turn
 * on fingerprint login, and then asks the view model to log in with a login type string and the
 * shared callback. Results come back through the view model's tokenResult and are routed by
 * request URL to the dialog handler. The screen closes only when a user-info success arrives
 * before the login success.
 */
package com.minolio.login.presentation.idpwd

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.login.R
import com.minolio.login.data.entity.FrontResponse
import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.front.UserInfo
import com.minolio.login.presentation.base.BaseFragment2
import com.minolio.login.presentation.gate.LoginFragment
import com.minolio.login.presentation.gate.entity.LoginMethod
import unnamed.AuthPrefs
import unnamed.CheckedChangeListener
import unnamed.EventObserver
import unnamed.FingerprintAuthHelper
import unnamed.IdPwdHolder as FingerprintLoginCallback
import unnamed.KeyboardUtils
import unnamed.LoginIdPwdBinding
import unnamed.LoginScreenCallback
import unnamed.LoginFailHelper
import unnamed.LoginState2
import unnamed.LoginTokenBroadcaster
import unnamed.SnsClickType as LoginTrackingEvent
import unnamed.ObservableResult
import unnamed.ObservableResult.ResultSuccess
import unnamed.ShowType as ReactingShowKey
import unnamed.RequiredValueError
import unnamed.ResponseMismatch
import unnamed.ResultError
import unnamed.SsgLogger
import unnamed.ThresholdTextWatcher
import unnamed.TypeEventListener
import unnamed.isLiveScreen
import unnamed.underLine

class SsgIdFragment : BaseFragment2<LoginIdPwdBinding, SsgIdViewModel>(
    R.layout.fragment_ssgid_login,
) {
    /**
     * The factory builds SsgIdViewModel with its no-argument constructor and casts it to the
     * requested class; the cast holds because only SsgIdViewModel is ever requested here.
     */
    private val ssgIdViewModel by viewModels<SsgIdViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SsgIdViewModel() as T
        }
    }

    /**
     * The same limit is handed to the ThresholdTextWatcher on both the id and the password field.
     */
    private val maxLength = 50
    /**
     * Filled from the "returnUrl" argument in onCreate and opened through onCloseAndGoUrl after a
     * complete login; it stays null when the fragment has no arguments.
     */
    private var returnUrl: String? = null
    /**
     * Copied from the gate's saveData; it also becomes the first line of the auto-login confirm
     * message.
     */
    private var loginId: String? = null
    /**
     * Read by updatePasswordVisibility to pick the toggle icon and its content description.
     */
    var passwordVisible = false
    /**
     * checkLoginMode compares this against "BIO" and "AUTO"; the empty default matches neither, so
     * it only switches bio login off.
     */
    private var loginType = ""
    /**
     * Sent with both the token login and the id/password login.
     */
    internal var echoBridge = ""
    /**
     * Sent only with the id/password login.
     */
    private var certCode = ""
    internal var pcid = ""
    /**
     * Must be set before onCreate, or the saved login fields keep their defaults; it is also
     * handed to LoginFailHelper on action failures.
     */
    var loginGate: LoginFragment? = null

    // The layout's click handler reads these for the find-id, find-password and join links.
    val clickTracker: TypeEventListener? get() = eventHandler
    val closeCallback: LoginScreenCallback? get() = dialogHandler
    // The fingerprint dialog's title: the saved login id, like the auto-login alert; the dialog
    // falls back to the app name when it is empty.
    val authTitle: String? get() = loginId

    override val viewModel: SsgIdViewModel
        get() = ssgIdViewModel

    /**
     * The views are wired first, so any fingerprint prompt or confirm dialog that checkLoginMode
     * opens has a ready screen behind it.
     */
    override fun initView() {
        setupViews()
        checkLoginMode()
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // Kept across emissions: the user info response arrives before the login response.
        var bUserInfoSuccess = false
        val tokenResult = ssgIdViewModel.tokenResult
        tokenResult.observe(viewLifecycleOwner, EventObserver<ObservableResult<Any>> { result ->
            when (result) {
                is ResultSuccess<*> -> if (result.url.contains("/dp/api/v1/user/info")) {
                    if (result.body != null && (result.body as FrontResponse<*>).result != null) {
                        bUserInfoSuccess = true
                        dialogHandler?.onUserInfoSuccess((result.body as FrontResponse<*>).result as UserInfo)
                    } else {
                        dialogHandler?.onUserInfoFail(context?.getString(R.string.login_fail))
                    }
                } else if (result.url.contains("/m/login/process.ssg") || result.url.contains(
                        "/m/login/processAuto.ssg"
                    )
                ) {
                    // Returning here also skips dispatchResult and onHideLoading at the end of the
                    // lambda.
                    dialogHandler?.onLoginSuccess(bUserInfoSuccess)
                    if (!bUserInfoSuccess) {
                        return@EventObserver
                    }
                    SsgLogger.debug(msg = "LOGIN_CHECK : onLoginSuccess & bUserInfoSuccess > onLoadUrl($returnUrl)")
                    dialogHandler?.onCloseAndGoUrl(returnUrl, true)
                    // The last login method is recorded only after a login that also had user
                    // info.
                    AuthPrefs.lastLoginMethod = LoginMethod.SSGID
                }

                is ResultError<*> -> {
                    // Any error clears the password field while the screen is live, so a retry
                    // needs the password typed again.
                    if (this@SsgIdFragment.isLiveScreen()) binding.pwInput.text?.clear()

                    if (result.url.contains("/dp/api/v1/user/info")) {
                        dialogHandler?.onUserInfoFail(context?.getString(R.string.login_fail))
                    } else if (result.url.contains("/m/login/process.ssg") ||
                        result.url.contains("/m/login/token/refresh.ssg") ||
                        result.url.contains("/m/login/processAuto.ssg")
                    ) {
                        // A body that is not a MemberResponse shows nothing for this error. Token
                        // refresh errors are handled here, even though no success branch matches
                        // them.
                        val response = result.body as? MemberResponse<*>
                        if (response != null) {
                            val msg = response.msg
                            // With no action, the server message is toasted, or login_fail when
                            // msg is null. With an action, LoginFailHelper decides what to show.
                            if (TextUtils.isEmpty(response.action)) {
                                dialogHandler?.onToast(
                                    msg ?: context?.getString(R.string.login_fail)
                                )
                            } else {
                                LoginFailHelper.loginActionFail(
                                    context, response,
                                    dialogHandler, loginGate
                                )
                            }
                        }
                    }
                }

                is ResponseMismatch<*>,
                is RequiredValueError<*> -> {
                    // A mismatched or incomplete response gets a generic login_fail alert whose
                    // button does nothing.
                    context?.let { ctx ->
                        dialogHandler?.onShowAlertDialog(
                            ctx.getString(R.string.login_fail),
                        ) { }
                    }
                }

                else -> {}
            }
            // Every result except the early return above ends here, so the callback sees it and
            // the loading indicator is hidden.
            ObservableResult.dispatchResult(result, callback)
            dialogHandler?.onHideLoading()
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupViews() {
        binding.run {
            // The layout's click bindings reach clickTracker, closeCallback and authTitle through
            // this handler.
            handler = this@SsgIdFragment
            navigator?.setTitleLayout(clTitleWrapper)

            loginLayout.setOnTouchListener { _: View?, _: MotionEvent? ->
                KeyboardUtils.hide(activity)
                // Returning false hides the keyboard without consuming the touch, so child views
                // still get it.
                false
            }
            // The listener is attached before the saved value is restored, so restoring the
            // checkbox just writes the same value back to AuthPrefs.
            checkBox.setOnCheckedChangeListener(
                CheckedChangeListener { isChecked: Boolean ->
                    AuthPrefs.useAutoLogin = isChecked
                },
            )
            checkBox.isChecked = AuthPrefs.useAutoLogin

            tvFindId.underLine()
            tvFindPw.underLine()
            tvJoin.underLine()

            setupIdField()
            setupPasswordField()

            idLayout.setHintTextAppearance(R.style.CustomHintTextAppearance)
            pwLayout.setHintTextAppearance(R.style.CustomHintTextAppearance)

            // Text watchers fire only on change, so the button's first state is computed here.
            updateLoginButton()
            requestIdKeyboard()
        }
    }

    fun setupPasswordField() {
        binding.pwInput.apply {
            // The password field's over-limit callback is empty, unlike the id field's, which cuts
            // the text back.
            addTextChangedListener(
                ThresholdTextWatcher(
                    binding.ivPwdClear,
                    maxLength,
                ) { },
            )
        }

        // Returning true consumes every editor action, even ones other than IME_ACTION_GO.
        binding.pwInput.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitLogin()
            }
            true
        }

        binding.pwInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    updateLoginButton()
                }
            },
        )
        // The clear and visibility buttons show only while the password has focus, and the toggle
        // icon is refreshed each time focus arrives.
        binding.pwInput.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                val pwInputHasFocus = binding.pwInput.hasFocus()
                binding.ivPwdClear.visibility = if (pwInputHasFocus) View.VISIBLE else View.GONE
                binding.pwToggle.visibility = if (pwInputHasFocus) View.VISIBLE else View.GONE
                if (pwInputHasFocus) {
                    updatePasswordVisibility()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the login step as the login screen before any saved data is read.
        LoginState2.currentStep = LoginState2.LoginStep.LOGIN
        arguments?.let {
            returnUrl = it.getString("returnUrl")
            SsgLogger.debug(msg = "SsgIdFragment mReturnUrl: $returnUrl")
        }
        loginGate?.let { fragment ->
            loginType = fragment.saveData.loginType
            loginId = fragment.saveData.loginId
            echoBridge = fragment.saveData.echoBridge
            certCode = fragment.saveData.certCode
            pcid = fragment.saveData.pcid

            SsgLogger.debug(msg = "SsgIdFragment loginType: $loginType")
            SsgLogger.debug(msg = "SsgIdFragment mLoginId: $loginId")
            SsgLogger.debug(msg = "SsgIdFragment echoBridge: $echoBridge")
            SsgLogger.debug(msg = "SsgIdFragment certCode: $certCode")
            SsgLogger.debug(msg = "SsgIdFragment pcid: $pcid")
        }
        // Reports the screen as shown and records SSGID as the method being tried, before any
        // login attempt.
        eventHandler?.show(ReactingShowKey.SSGID)
        AuthPrefs.tryLoginMethod = LoginMethod.SSGID
    }

    fun setupIdField() {
        binding.idInput.apply {
            addTextChangedListener(
                ThresholdTextWatcher(
                    binding.ivUserIdClear,
                    maxLength,
                ) {
                    // Cut the id back to the maximum length and keep the cursor at the end.
                    val limited = binding.idInput.text.toString().substring(0, maxLength)
                    binding.idInput.setText(limited)
                    binding.idInput.setSelection(binding.idInput.length())
                },
            )
        }

        binding.idInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    updateLoginButton()
                }
            },
        )
        // The clear button is hidden whenever the id field loses focus.
        binding.idInput.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                val idInputHasFocus = binding.idInput.hasFocus()
                binding.ivUserIdClear.visibility = if (idInputHasFocus) View.VISIBLE else View.GONE
            }
    }

    /**
     * When passwordVisible is true the icon is ssgid_pwd_visibility_off with the "show"
     * description; when false it is ssgid_pwd_visibility_on with the "hide" description.
     */
    fun updatePasswordVisibility() {
        binding.pwToggle.setImageResource(
            if (passwordVisible) {
                R.drawable.ssgid_pwd_visibility_off
            } else {
                R.drawable.ssgid_pwd_visibility_on
            },
        )
        binding.pwToggle.contentDescription = if (passwordVisible) {
            context?.getString(R.string.login_idpwd_pw_visible_show)
        } else {
            context?.getString(R.string.login_idpwd_pw_visible_hide)
        }
    }

    fun checkLoginMode() {
        // Any type other than "BIO" turns bio login off first. By the "AUTO" check, !useBioLogin
        // is therefore always true.
        if (loginType != "BIO") {
            AuthPrefs.useBioLogin = false
        }
        // Example: type "BIO", auto-login off, bio on, fingerprint ready and useFingerPrint() true
        // starts fingerprint auth. If auto-login is on, nothing happens.
        if (loginType == "BIO" && !AuthPrefs.useAutoLogin && AuthPrefs.useBioLogin) {
            if (FingerprintAuthHelper.isFingerprintReady(context) && ssgIdViewModel.useFingerPrint()) {
                FingerprintAuthHelper.startFingerprintAuth(
                    context,
                    FingerprintLoginCallback(this),
                )
            }
        } else if (loginType == "AUTO" && AuthPrefs.useAutoLogin && !AuthPrefs.useBioLogin && LoginTokenBroadcaster.hasLoginTokens()) {
            // A loginId of "abc" gives "abc\n" followed by the message; a null or empty id gives
            // the message alone.
            val prefix = if (TextUtils.isEmpty(loginId)) {
                ""
            } else {
                "$loginId\n"
            }
            val msg = prefix + context?.getString(R.string.login_again_because_longtime)
            dialogHandler?.onShowConfirmDialog(
                msg,
                context?.getString(android.R.string.ok),
                { autoLogin() },
                context?.getString(android.R.string.cancel),
                { onAutoLoginCancel() },
            )
            eventHandler?.show(ReactingShowKey.AUTO_LOGIN_ALERT)
        }
    }

    fun autoLogin() {
        dialogHandler?.onShowLoading()
        eventHandler?.click(LoginTrackingEvent.AUTO_LOGIN_USE)
        // Token login with a null first argument and true as the fourth; its result comes back
        // through tokenResult like a manual login.
        ssgIdViewModel.tokenLogin(null, pcid, echoBridge, true, callback)
    }

    private fun onAutoLoginCancel() {
        eventHandler?.click(LoginTrackingEvent.AUTO_LOGIN_CANCEL)
    }

    /**
     * Raw text is checked, so a whitespace-only id still enables the button; submitLogin then
     * trims it and validateCredentials rejects it.
     */
    fun updateLoginButton() {
        binding.login.isEnabled = binding.idInput.text.toString().isNotEmpty() &&
            binding.pwInput.text.toString().isNotEmpty()
    }

    fun submitLogin() {
        // Trimming removes spaces and control characters at both ends, since all of them are <= '
        // '.
        val trimmedId = binding.idInput.text.toString().trim { it <= ' ' }
        val trimmedPw = binding.pwInput.text.toString().trim { it <= ' ' }
        // offerBioLogin runs only for valid input. When it returns true, its dialog buttons send
        // the request instead, so this branch is skipped.
        if (validateCredentials(trimmedId, trimmedPw) && !offerBioLogin(trimmedId, trimmedPw)) {
            eventHandler?.click(LoginTrackingEvent.SSGID_LOGIN)
            requestIdPwdLogin(
                trimmedId,
                trimmedPw,
                ssgIdViewModel.getLoginType(false),
            )
        }
    }

    /**
     * Returns true only for a non-empty id and password where the id has no inner space. It hides
     * the keyboard in every case.
     */
    fun validateCredentials(
        loginId: String,
        password: String,
    ): Boolean {
        KeyboardUtils.hide(activity)
        // 아이디를 입력하지 않았을 경우
        if (TextUtils.isEmpty(loginId)) {
            binding.idInput.requestFocus()
            dialogHandler?.onShowAlertDialog(
                context?.getString(R.string.login_input_id),
            ) {}
            return false
        }
        // 비밀번호를 입력하지 않았을 경우
        if (TextUtils.isEmpty(password)) {
            binding.pwInput.requestFocus()
            dialogHandler?.onShowAlertDialog(
                context?.getString(R.string.login_input_pw),
            ) {}
            return false
        }
        // Example: id "ab cd" opens a confirm dialog. OK logs in through loginWithCredentials,
        // Cancel refocuses the id, and false stops submitLogin from sending a second request.
        if (loginId.indexOf(" ") > -1) {
            dialogHandler?.onShowConfirmDialog(
                context?.getString(R.string.login_input_id_space),
                context?.getString(android.R.string.ok),
                { loginWithCredentials(loginId, password) },
                context?.getString(android.R.string.cancel),
                ::focusIdField,
            )
            return false
        }
        return true
    }

    /**
     * Repeats submitLogin's last step but without the SSGID_LOGIN click event.
     */
    fun loginWithCredentials(
        loginId: String,
        password: String,
    ) {
        val success = offerBioLogin(loginId, password)
        if (!success) {
            requestIdPwdLogin(
                loginId,
                password,
                ssgIdViewModel.getLoginType(false),
            )
        }
    }

    /**
     * Returns true only when auto-login is off and fingerprint is ready. The dialog then owns the
     * request, and both buttons end in requestIdPwdLogin, with "BIO" or "IDPWD".
     */
    fun offerBioLogin(
        loginId: String,
        password: String,
    ): Boolean {
        if (!AuthPrefs.useAutoLogin) {
            if (FingerprintAuthHelper.isFingerprintReady(context)) {
                dialogHandler?.onShowConfirmDialog(
                    context?.getString(R.string.change_user_finger_print_login),
                    context?.getString(R.string.use_finger_print_login_now),
                    {
                        eventHandler?.click(LoginTrackingEvent.BIO_LOGIN_USE)
                        // The fingerprint preference is saved before the request, so it stays set
                        // even if the login fails.
                        AuthPrefs.useFingerPrint = true
                        requestIdPwdLogin(loginId, password, "BIO")
                    },
                    context?.getString(R.string.use_finger_print_login_next_time),
                    {
                        eventHandler?.click(LoginTrackingEvent.BIO_LOGIN_CANCEL)
                        requestIdPwdLogin(loginId, password, "IDPWD")
                    },
                )
                eventHandler?.show(ReactingShowKey.BIO_LOGIN_ALERT)
                return true
            }
        }
        return false
    }

    fun requestIdPwdLogin(
        id: String,
        pwd: String,
        loginType: String,
    ) {
        // The loading indicator shown here is hidden by the tokenResult observer.
        dialogHandler?.onShowLoading()
        ssgIdViewModel.idPwdLogin(
            certCode,
            echoBridge,
            id,
            pwd,
            loginType,
            Build.MODEL,
            this.pcid,
            callback,
        )
    }

    /**
     * Places the cursor at the end of the existing id after the user cancels the spaced-id login.
     */
    private fun focusIdField() {
        binding.idInput.requestFocus()
        val text = binding.idInput.text
        if (text != null) {
            binding.idInput.setSelection(text.length)
        }
    }

    fun requestIdKeyboard() {
        // Posting defers the keyboard request to the field's UI thread queue, after the current
        // layout pass.
        binding.idInput.post(::showIdKeyboard)
    }

    private fun showIdKeyboard() {
        // No keyboard is shown if the fragment is no longer attached to a context.
        context?.let {
            KeyboardUtils.show(it, binding.idInput)
        }
    }
}
