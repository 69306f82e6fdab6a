/*
 * Shows the ID/password login screen and turns its input into calls on a LoginPresenter, whose
 * view callbacks (focus, clearing, captcha, dialogs, closing) this fragment implements.
 * setOnLoginEventListener and setBridgeCallback must run before the view is built: onCreateView
 * reads the login type from the listener, and onViewCreated creates IdPwdLoginPresenter only when
 * a bridge callback exists. Without the callback, login fragments are removed from the activity
 * instead. Navigation goes through closeScreen, which asks the listener to remove the screen and
 * hands any target URL to WebViewManager. Keyboard control and dialogs use
 * SsgApplication.sActivityContext rather than this fragment's own activity.
 */
package com.minolio.base.presentation.login.presentation.idpwd.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.environs.SsgApplication
import com.tool.appbar.view.AppBarViewBack
import com.minolio.base.presentation.login.presentation.gate.view.LoginFragment
import com.minolio.base.presentation.login.presentation.idpwd.presenter.IdPwdLoginPresenter
import com.minolio.base.presentation.main.view.MainActivity
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import unnamed.AdminModeChecker
import unnamed.AppBarEvents
import unnamed.AppConfig2
import unnamed.AppConfig as AppConfig3
import unnamed.SsgPrefs as AppPrefs
import kr.co.minolio.R
import unnamed.BridgeCallback
import unnamed.CustomAlertDialog
import unnamed.DisplayUtils
import unnamed.IdPwdLoginView
import unnamed.KeyboardUtils
import unnamed.Logger
import unnamed.LoginChecker
import unnamed.LoginEventListener
import unnamed.LoginPresenter
import unnamed.LoginTokenHelper
import unnamed.LoginType
import unnamed.TitleBarCallback
import unnamed.UrlParamUtil
import unnamed.WebViewManager
import unnamed.js8
import unnamed.lb5
import unnamed.pg2
import unnamed.xt3

class IdPwdLoginFragment : Fragment(), IdPwdLoginView, View.OnClickListener {
    private var loginEventListener: LoginEventListener? = null
    var mPresenter: LoginPresenter? = null
    private var bridgeCallback: BridgeCallback? = null
    var mBaseScrollView: ScrollView? = null
    var mLayoutAdultInfo: ViewGroup? = null
    var mEtUserId: EditText? = null
    var mEtUserPw: EditText? = null
    var mCbAutoLogin: CheckBox? = null
    var mTvFindId: TextView? = null
    var mTvFindPw: TextView? = null
    var mTvJoin: TextView? = null
    var mRlLayoutIdZone: RelativeLayout? = null
    var mRlLayoutPwZone: RelativeLayout? = null
    var mBtnLogin: Button? = null
    var mTvKakaoLogin: TextView? = null
    var mTvNvLogin: TextView? = null
    var mTvHpLogin: TextView? = null
    var mIvResetId: ImageView? = null
    var mIvResetPw: ImageView? = null
    var mSpTestId: Spinner? = null
    var mRlLayoutCaptchaZone: LinearLayout? = null
    var mEtCaptcha: EditText? = null
    var mIvResetCaptcha: ImageView? = null
    var mFbSdCaptcha: ImageView? = null
    var mIvRefreshCaptcha: ImageView? = null
    var mLayoutBottomBtnArea: LinearLayout? = null
    var mTvNonMember: TextView? = null
    /**
     * Compared literally with "true" in initScreenState, so any other value, including a missing
     * argument, hides the adult notice.
     */
    var mAdultYn: String = "false"
    /**
     * Only "order" and "trip" are special-cased; every other value falls back to the generic
     * non-member label and URL.
     */
    var mItemOrdType: String = ""
    private var mLoginId: String = ""
    /**
     * Stays empty unless a LoginEventListener was attached before onCreateView, which is the only
     * place it is read from the listener.
     */
    private var loginType = ""
    /**
     * Must be called before the fragment's view is created, because onCreateView captures the
     * login type from this listener only once.
     */
    fun setOnLoginEventListener(listener: LoginEventListener?) {
        loginEventListener = listener
    }

    /**
     * Needed before onViewCreated; if it is still null then, no presenter is created and the login
     * fragments are torn down instead.
     */
    fun setBridgeCallback(callback: BridgeCallback?) {
        bridgeCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val arguments = arguments
        if (arguments != null) {
            // Each key has a default, so a bundle missing any key keeps the same values as a null
            // bundle.
            mAdultYn = arguments.getString("adultYn", "false")
            mItemOrdType = arguments.getString("itemOrderType", "")
            mLoginId = arguments.getString("loginId", "")
            Logger.d("LOGIN_LOG", "IdPwd mAdultYn: $mAdultYn")
            Logger.d("LOGIN_LOG", "IdPwd mItemOrdType: $mItemOrdType")
            Logger.d("LOGIN_LOG", "IdPwd mLoginId: $mLoginId")
        }
        loginEventListener?.let {
            loginType = it.getLoginType()
            Logger.d("LOGIN_LOG", "IdPwd loginType: " + it.getLoginType())
        }
        val view = inflater.inflate(R.layout.fragment_idpwd_login, container, false)
        initView(view)
        initScreenState()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created only here; the click and editor handlers dereference mPresenter
        // with !!, so they depend on this branch having run.
        if (getView() != null && bridgeCallback != null) mPresenter = IdPwdLoginPresenter(
            this,
            bridgeCallback!!
        ) else if (activity != null) {
            val fragmentList = activity!!.supportFragmentManager.fragments
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            for (f in fragmentList) {
                // Matching is by simple class name, so any fragment whose class shares one of
                // these simple names is removed too, including this instance.
                if (f.javaClass.simpleName == LoginFragment::class.java.simpleName ||
                    f.javaClass.simpleName == IdPwdLoginFragment::class.java.simpleName
                ) {
                    transaction.remove(f)
                }
            }
            // commitAllowingStateLoss lets the removal go through even if the activity has already
            // saved its state, where a plain commit would throw.
            transaction.commitAllowingStateLoss()
        }
    }

    fun initView(view: View) {
        val titleLayout = view.findViewById<GlobalTitleBarView>(R.id.titleLayout)
        titleLayout.setTitle(this.getString(R.string.login))
        titleLayout.setBridgeCallback(bridgeCallback)
        titleLayout.addCallback(object : TitleBarCallback {
            override fun onClickButton(buttonType: String, param: Any?) {
                // Only the "BACK" button type is handled; every other title bar button type is
                // ignored here.
                if (buttonType == "BACK") onClose()
            }
        })
        mBaseScrollView = view.findViewById<ScrollView>(R.id.sv_login)
        mLayoutAdultInfo = view.findViewById(R.id.ly_adult_info)
        mTvFindId = view.findViewById(R.id.tvFindId)
        mTvFindPw = view.findViewById(R.id.tvFindPw)
        mTvJoin = view.findViewById(R.id.tvJoin)
        mRlLayoutIdZone = view.findViewById(R.id.rlLayoutIdZone)
        mRlLayoutPwZone = view.findViewById(R.id.rlLayoutPwZone)
        mRlLayoutCaptchaZone = view.findViewById(R.id.rlLayoutCaptchaZone)
        mIvResetId = view.findViewById(R.id.ivResetId)
        mIvResetPw = view.findViewById(R.id.ivResetPw)
        mTvNvLogin = view.findViewById(R.id.tvNvLogin)
        mTvHpLogin = view.findViewById(R.id.tvHpLogin)
        mTvKakaoLogin = view.findViewById(R.id.tvKakaoLogin)
        mEtUserId = view.findViewById<EditText>(R.id.etUserId)
        mEtUserPw = view.findViewById<EditText>(R.id.etUserPw)
        mBtnLogin = view.findViewById(R.id.btnLogin)
        mCbAutoLogin = view.findViewById(R.id.cbAutoLogin)
        mEtCaptcha = view.findViewById(R.id.etCaptcha)
        mIvResetCaptcha = view.findViewById(R.id.ivResetCaptcha)
        mFbSdCaptcha = view.findViewById(R.id.imgCaptcha)
        mIvRefreshCaptcha = view.findViewById(R.id.ivRefreshCaptcha)
        mTvNonMember = view.findViewById(R.id.tvNonMember)
        // The same mItemOrdType check is repeated in onClick, so the label shown here always
        // matches the URL the button opens.
        if (mItemOrdType == "order") {
            mTvNonMember?.text = this.getString(R.string.login_nonmember_order)
        } else if (mItemOrdType == "trip") {
            mTvNonMember?.text = this.getString(R.string.login_nonmember_book)
        } else {
            mTvNonMember?.text = this.getString(R.string.login_nonmember_find)
        }
        mSpTestId = view.findViewById(R.id.spTestId)
        mLayoutBottomBtnArea = view.findViewById(R.id.lyBottomBtnArea)
        // Worked example: a 1080 px wide screen at density 3 gives 40 dp = 120 px, so (1080 - 120)
        // * 0.89 = 854.4, truncated to 854.
        val width =
            ((DisplayUtils.getDisplayWidth(context) - DisplayUtils.dpToPx(context, 40)) * 0.89).toInt()
        // Continuing the example, 854 * 0.19 = 162.26, so the captcha image is at least 162 px
        // tall even before an image loads.
        val minHeight = (width * 0.19).toInt()
        mFbSdCaptcha?.minimumHeight = minHeight
        mTvFindId?.setOnClickListener(this)
        mTvFindPw?.setOnClickListener(this)
        mTvJoin?.setOnClickListener(this)
        mIvResetId?.setOnClickListener(this)
        mIvResetPw?.setOnClickListener(this)
        mTvNvLogin?.setOnClickListener(this)
        mTvKakaoLogin?.setOnClickListener(this)
        mTvHpLogin?.setOnClickListener(this)
        mBtnLogin?.setOnClickListener(this)
        mIvResetCaptcha?.setOnClickListener(this)
        mIvRefreshCaptcha?.setOnClickListener(this)
        mTvNonMember?.setOnClickListener(this)

        // Each watcher toggles the reset icon passed in; only the ID watcher enforces the length
        // limit.
        mEtUserId?.addTextChangedListener(TextInputWatcher(mIvResetId, true))
        mEtUserPw?.addTextChangedListener(TextInputWatcher(mIvResetPw, false))
        mEtCaptcha?.addTextChangedListener(TextInputWatcher(mIvResetCaptcha, false))
        mEtUserId?.onFocusChangeListener = FocusHighlightListener()
        mEtUserPw?.onFocusChangeListener = FocusHighlightListener()
        // Handles the keyboard's Go action on the password field. Unlike the login button it trims
        // characters up to ' ' and skips the space-in-ID warning; the captcha text is sent only
        // while the captcha zone is visible.
        mEtUserPw?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                val id = mEtUserId?.text.toString().trim { it <= ' ' }
                val pw = mEtUserPw?.text.toString().trim { it <= ' ' }
                val captchaText = mEtCaptcha?.text.toString().trim { it <= ' ' }
                if (mPresenter!!.checkLogin(id, pw, captchaText)) {
                    val certCode = loginEventListener?.getCertCode()
                    val echoBridge = loginEventListener?.getEchoBridge()
                    mPresenter!!.login(
                        certCode, echoBridge, id, pw, mPresenter!!.getLoginType(false),
                        Build.MODEL, LoginChecker.getPcid(), if (isCaptchaEnable) captchaText else ""
                    )
                }
            }
            // The action is always reported as consumed, including actions other than Go.
            true
        }
        // Set before initScreenState restores the checkbox, so restoring a different stored value
        // fires this listener and writes the same value back.
        mCbAutoLogin?.setOnCheckedChangeListener(AutoLoginCheckListener())

        val appbar = view.findViewById<AppBarViewBack>(R.id.btnFloatingBack)
        appbar.setAppBarEventListener(object : AppBarEvents.Listener {
            override fun onAppbarGoBackClick() {
                onClose()
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initScreenState() {
        // Hides the keyboard on any touch of the scroll area; returning false leaves the touch to
        // the ScrollView so scrolling still works.
        mBaseScrollView?.setOnTouchListener { v: View?, event: MotionEvent? ->
            hideKeyboard()
            false
        }
        // The adult notice and the bottom button area are shown one at a time, never both.
        if ("true" == mAdultYn) {
            mLayoutAdultInfo?.visibility = View.VISIBLE
            mLayoutBottomBtnArea?.visibility = View.GONE
        } else {
            mLayoutAdultInfo?.visibility = View.GONE
            mLayoutBottomBtnArea?.visibility = View.VISIBLE
        }
        mCbAutoLogin?.isChecked = AppPrefs.getAutoLogin()
        // Focuses the ID field when it is empty, otherwise the password field; runWhenFocused
        // later relies on which one holds focus.
        if (mEtUserId?.text?.isEmpty() == true) mEtUserId?.requestFocus() else mEtUserPw?.requestFocus()
        // The test account spinner appears only when AppConfig3.SEVER_MODE equals 4; otherwise it
        // stays hidden and has no adapter.
        if (AppConfig3.SEVER_MODE == 4) {
            val testNameList = resources.getStringArray(R.array.test_name_list)
            val testIdList = resources.getStringArray(R.array.test_id_list)
            mSpTestId?.visibility = View.VISIBLE
            mSpTestId?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    // Indexes test_id_list by the position chosen in test_name_list, so the ID
                    // array must be at least as long as the name array.
                    mEtUserId?.setText(testIdList[position])
                    mEtUserPw?.setText("TEST_PASSWORD")
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            val testAdapter = ArrayAdapter(SsgApplication.getContext(), android.R.layout.simple_spinner_item, testNameList)
            mSpTestId?.adapter = testAdapter
        } else {
            mSpTestId?.visibility = View.GONE
        }
        // The captcha starts hidden; it is shown only when something calls showCaptcha(true), such
        // as the refresh icon.
        showCaptcha(false)
    }

    /**
     * Any login type other than BIO clears the stored biometric flag first, so the second branch
     * can succeed only for BIO. Example: type AUTO with auto-login on, bio off and a stored token
     * leads to the expired-login dialog; every other combination just shows the keyboard.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (loginType != LoginType.BIO) {
            AppPrefs.setBioLogin(false)
        }
        if (loginType == LoginType.BIO && !AppPrefs.getAutoLogin() && AppPrefs.isBioLogin()) {
            // The fingerprint prompt is skipped silently when no presenter exists.
            if (mPresenter != null) mPresenter!!.supportFingerPrint(loginEventListener?.getEchoBridge(), mLoginId)
        } else if (loginType == LoginType.AUTO && AppPrefs.getAutoLogin() && !AppPrefs.isBioLogin() && LoginTokenHelper.hasLoginToken()) {
            showLoginExpiredDialog()
        } else {
            runWhenFocused { showKeyboard() }
        }
    }

    /**
     * Captcha state is read from the zone's visibility rather than stored separately, so it
     * follows showCaptcha exactly.
     */
    override val isCaptchaEnable: Boolean
        get() = mRlLayoutCaptchaZone?.visibility == View.VISIBLE
    override fun setFocusEditId() {
        mEtUserId?.requestFocus()
    }

    override fun setFocusEditPwd() {
        mEtUserPw?.requestFocus()
    }

    override fun setFocusEditCaptcha() {
        mEtCaptcha?.requestFocus()
    }

    override fun clearPwText() {
        mEtUserPw?.setText("")
    }

    override fun clearCaptchaText() {
        mEtCaptcha?.setText("")
    }

    /**
     * With no URL the screen is removed at once. With a URL, removal is posted 100 ms later while
     * the URL is loaded immediately, so loading starts before the screen goes away.
     */
    override fun closeScreen(url: String?) {
        hideKeyboard()
        if (TextUtils.isEmpty(url)) {
            goPrePage()
        } else Handler().postDelayed({ goPrePage() }, 100)
        Logger.d("IdPwdLoginFragment", "URL = $url")
        if (!TextUtils.isEmpty(url)) {
            WebViewManager.get().loadUrl(url)
        }
    }

    override fun reloadScreen() {
        hideKeyboard()
        loginEventListener?.reloadScreen()
    }

    override fun goPrePage() {
        loginEventListener?.removeScreen()
    }

    override fun goSecuritySettings() {
        startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Returns the activity held by SsgApplication, not the activity this fragment is attached to.
     */
    override fun getFragemntActivity(): FragmentActivity {
        return SsgApplication.sActivityContext
    }

    override fun showAlertCustomDialog(
        title: Any?,
        msg: Any?,
        customView: View?,
        btnText: Any?,
        btnClickListener: DialogInterface.OnClickListener?
    ) {
        // An alert is a confirm dialog with no negative button text or listener.
        showConfirmCustomDialog(title, msg, customView, btnText, btnClickListener, null, null)
    }

    override fun showConfirmCustomDialog(
        title: Any?,
        msg: Any?,
        customView: View?,
        postiveBtnText: Any?,
        positiveBtnClickListener: DialogInterface.OnClickListener?,
        negativeBtnText: Any?,
        negativeBtnClickListener: DialogInterface.OnClickListener?
    ) {
        // Each text argument is cast with as?, so any argument that is not a String, such as an
        // Int resource id, becomes null.
        CustomAlertDialog.Builder(SsgApplication.sActivityContext)
            .setTitle(title as? String)
            .setMessage(msg as? String)
            .setView(customView)
            .setPositiveButton(postiveBtnText as? String, positiveBtnClickListener)
            .setNegativeButton(negativeBtnText as? String, negativeBtnClickListener)
            .show()
    }

    override fun showKeyboard() {
        KeyboardUtils.show(SsgApplication.sActivityContext)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hide(SsgApplication.sActivityContext)
    }

    /**
     * Posting puts the runnable on the focused view's message queue, so it runs after the current
     * layout pass. Nothing runs if mEtUserId is null.
     */
    fun runWhenFocused(run: Runnable) {
        // 전달 된 runnable은 layoutId 혹은 EtPasswd edittext에서 실행됨.
        if (mEtUserId != null) if (mEtUserId!!.hasFocus()) mEtUserId!!.post(run) else mEtUserPw?.post(run)
    }

    fun onClose() {
        // The keyboard is hidden before the listener closes the screen, while the activity context
        // is still in use.
        hideKeyboard()
        loginEventListener?.closeScreen()
    }

    override fun showCaptcha(isShow: Boolean) {
        if (isShow) {
            // The request carries a Cookie header with the FSID from LoginChecker, so the captcha
            // image is tied to that session.
            val builder = lb5.a()
            builder.addHeader("Cookie", String.format("FSID=%s", LoginChecker.getFsid()))
            val glideUrl = xt3(AppConfig2.getInstance().captchaUrl, builder.build())
            // Memory caching is skipped and disk caching is set to pg2.NONE, so each call fetches
            // the captcha image again instead of reusing the previous one.
            Glide.with(this@IdPwdLoginFragment)
                .load(glideUrl)
                .apply(
                    js8()
                        .diskCacheStrategy(pg2.NONE)
                        .skipMemoryCache(true)
                )
                .into(mFbSdCaptcha!!)
            // Making the zone visible is what turns isCaptchaEnable on, so the next login sends
            // the captcha text.
            mRlLayoutCaptchaZone?.visibility = View.VISIBLE
        } else {
            mRlLayoutCaptchaZone?.visibility = View.GONE
        }
    }

    /**
     * Despite the name, both showToast overloads show a modal dialog with an OK button, not a
     * toast.
     */
    override fun showToast(msgId: Int) {
        CustomAlertDialog.Builder(SsgApplication.sActivityContext)
            .setMessage(msgId)
            .setPositiveButton(R.string.ok)
            .show()
    }

    override fun showToast(msg: String?) {
        CustomAlertDialog.Builder(SsgApplication.sActivityContext)
            .setMessage(msg)
            .setPositiveButton(R.string.ok)
            .show()
    }

    override fun showLoadingView() {
        loginEventListener?.showLoading()
    }

    override fun hideLoadingView() {
        loginEventListener?.hideLoading()
    }

    fun showLoginExpiredDialog() {
        // Example: with mLoginId "abc", the message is "abc", a line break, then the long-time
        // login string; with an empty ID only the string is shown.
        var msg = if (TextUtils.isEmpty(mLoginId)) "" else mLoginId + "\n"
        msg += SsgApplication.getContext().getString(R.string.login_again_because_longtime)
        CustomAlertDialog.Builder(SsgApplication.sActivityContext)
            .setMessage(msg, 1)
            .setPositiveButton(SsgApplication.getContext().getString(R.string.confirm)) { d, w ->
                mPresenter!!.tokenLogin(loginEventListener?.getEchoBridge(), true)
                // The confirm button tries token login through the presenter with true as the
                // second argument; cancel only dismisses.
                d.dismiss()
            }
            .setNegativeButton(SsgApplication.getContext().getString(R.string.cancel)) { d, w ->
                d.dismiss()
            }
            .show()
    }

    /**
     * All clicks registered in initView go through this single handler, which branches on the view
     * id.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btnLogin) {
            // Unlike the keyboard Go path, these values are not trimmed, so leading or trailing
            // spaces reach checkLogin and the space check below.
            val id2 = mEtUserId?.text.toString()
            val pw = mEtUserPw?.text.toString()
            val captchaText = mEtCaptcha?.text.toString()
            if (mPresenter!!.checkLogin(id2, pw, captchaText)) {
                // Only the ASCII space is checked; confirming still logs in with the ID unchanged,
                // spaces included, while cancelling puts the cursor at the end of the ID for
                // editing.
                if (id2.indexOf(" ") > -1) {
                    showConfirmCustomDialog(null, SsgApplication.getContext().getString(R.string.login_input_id_space),
                        null, SsgApplication.getContext().getString(R.string.ok),
                        { d, w ->
                            d.dismiss()
                            hideKeyboard()
                            if (mPresenter != null) {
                                val certCode = loginEventListener?.getCertCode()
                                val echoBridge = loginEventListener?.getEchoBridge()
                                mPresenter!!.login(
                                    certCode, echoBridge, id2, pw,
                                    mPresenter!!.getLoginType(false), Build.MODEL,
                                    LoginChecker.getPcid(),
                                    if (isCaptchaEnable) captchaText else ""
                                )
                            }
                        }, SsgApplication.getContext().getString(R.string.cancel)
                    ) { d, w ->
                        mEtUserId?.requestFocus()
                        mEtUserId?.let { it.setSelection(it.text.length) }
                        d.dismiss()
                    }
                } else {
                    hideKeyboard()
                    if (mPresenter != null) {
                        val certCode = loginEventListener?.getCertCode()
                        val echoBridge = loginEventListener?.getEchoBridge()
                        mPresenter!!.login(
                            certCode, echoBridge, id2, pw, mPresenter!!.getLoginType(false),
                            Build.MODEL, LoginChecker.getPcid(), if (isCaptchaEnable) captchaText else ""
                        )
                    }
                }
            }
        } else if (id == R.id.ivResetId) {
            mEtUserId?.setText("")
        } else if (id == R.id.ivResetPw) {
            mEtUserPw?.setText("")
        } else if (id == R.id.ivResetCaptcha) {
            mEtCaptcha?.setText("")
        } else if (id == R.id.tvKakaoLogin) {
            // The social and phone links are blocked when the typed ID and password pass
            // AdminModeChecker; in that case MainActivity may open admin mode instead.
            if (checkAdminMode()) return
            val urlOfKakao = AppConfig2.getInstance().joinUrlOfKakao
            // Adds the auto-login choice and the device model as query parameters before leaving
            // through closeScreen.
            val urlQuery = buildQueryUrl(urlOfKakao)
            closeScreen(urlQuery)
        } else if (id == R.id.tvNvLogin) {
            if (checkAdminMode()) return
            val urlOfNaver = AppConfig2.getInstance().joinUrlOfNaver
            val urlNvQuery = buildQueryUrl(urlOfNaver)
            closeScreen(urlNvQuery)
        } else if (id == R.id.tvHpLogin) {
            if (checkAdminMode()) return
            val urlOfCellPhone = AppConfig2.getInstance().getJoinUrlOfCellPhone()
            val urlHpQuery = buildQueryUrl(urlOfCellPhone)
            closeScreen(urlHpQuery)
        } else if (id == R.id.tvFindId) {
            closeScreen(AppConfig2.getInstance().findIdUrl)
        } else if (id == R.id.tvFindPw) {
            closeScreen(AppConfig2.getInstance().findPwdUrl)
        } else if (id == R.id.tvNonMember) {
            // The URL choice mirrors the label chosen in initView for the same mItemOrdType.
            if ("order" == mItemOrdType) {
                closeScreen(AppConfig2.getInstance().nonMemberOrderUrl)
            } else if ("trip" == mItemOrdType) {
                closeScreen(AppConfig2.getInstance().nonMemberTripUrl)
            } else {
                closeScreen(AppConfig2.getInstance().nonMemberLoginUrl)
            }
        } else if (id == R.id.ivRefreshCaptcha) {
            // Refreshing reloads the captcha image and also makes sure the zone is visible.
            showCaptcha(true)
        } else if (id == R.id.tvJoin) {
            closeScreen(AppConfig2.getInstance().joinSsgUrl)
        }
    }

    /**
     * Brings the focused field's zone to the front of its parent, so it is drawn above the zone
     * next to it.
     */
    inner class FocusHighlightListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val id = view.id
            if (hasFocus) {
                if (id == R.id.etUserId) mRlLayoutIdZone?.bringToFront() else if (id == R.id.etUserPw) mRlLayoutPwZone?.bringToFront()
            }
        }
    }

    /**
     * mView is the reset icon shown only while the field has text; mIsIdEdit turns on the
     * 50-character limit.
     */
    inner class TextInputWatcher(var mView: View?, var mIsIdEdit: Boolean) : TextWatcher {
        private val maxIdLength = 50

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Example: pasting 55 characters shows the limit dialog, cuts the ID to its first 50
            // and puts the cursor at the end. The setText call runs this check again, but with 50
            // characters it passes, so there is no loop.
            if (mIsIdEdit && s.length > maxIdLength) {
                showToast(R.string.login_input_id_max)
                // The cut is always applied to mEtUserId, whichever field this watcher is attached
                // to; only the ID watcher has mIsIdEdit set.
                mEtUserId?.run {
                    val str = text.toString().substring(0, maxIdLength)
                    setText(str)
                    setSelection(length())
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
            // The reset icon hides when the field is empty and shows as soon as it has any text.
            mView?.visibility = if (s.toString().length == 0) View.GONE else View.VISIBLE
        }
    }

    inner class AutoLoginCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
            // Checks the button id so that attaching this listener to another CompoundButton
            // cannot change the auto-login preference.
            if (compoundButton.id == R.id.cbAutoLogin) {
                AppPrefs.setAutoLogin(checked)
            }
        }
    }

    /**
     * Example: a Build.MODEL of "SM G991N" is URL-encoded as "SM+G991N"; if UTF-8 encoding fails,
     * "Android" is used instead. tokenYn is "Y" only while the auto-login box is checked, which
     * requires initView to have run.
     */
    fun buildQueryUrl(url: String): String {
        var phoneModel: String
        try {
            phoneModel = URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            phoneModel = "Android"
        }
        return UrlParamUtil.addQureyParams(
            url,
            "tokenYn", if (mCbAutoLogin!!.isChecked) "Y" else "N",
            "dvicMdlNm", phoneModel
        )
    }

    fun checkAdminMode(): Boolean {
        val id = mEtUserId?.text.toString()
        val pw = mEtUserPw?.text.toString()
        val isAdminMode: Boolean
        // Reads the current field values each time, so admin mode depends on what is typed at the
        // moment of the click.
        if (AdminModeChecker.isAdminMode(id, pw)) {
            val currentActivity = activity
            if (currentActivity != null && currentActivity is MainActivity) {
                currentActivity.showAdminMode()
            }
            isAdminMode = true
        } else {
            isAdminMode = false
        }
        return isAdminMode
    }

    companion object {
        /**
         * A null bundle is allowed; onCreateView then keeps the default values for adultYn,
         * itemOrderType and loginId.
         */
        fun newInstance(bundle: Bundle?): IdPwdLoginFragment {
            val fragment = IdPwdLoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
