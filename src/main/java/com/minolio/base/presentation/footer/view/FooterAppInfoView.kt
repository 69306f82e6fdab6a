/*
 * Builds a shop footer panel from footer data held in AppDataStore: channel banner, notice,
 * customer-service contact, business info, assurance text, mandatory policy links and a warning.
 * initView stores the DisplayMall, loads the banner and calls refreshFooter, which fills each area
 * in turn. Most link views carry their target URL in their tag, and one shared listener opens that
 * tag in WebViewManager. The view registers with EventBus only while attached to a window, and two
 * methods carry EventTag annotations for banner updates and login completion. Site-specific
 * content only matches after initView has set displayMall.
 */
package com.minolio.base.presentation.footer.view

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.environs.SsgApplication
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.login.ReqLogout
import com.minolio.base.data.entity.BannerList as ChannelBannerItem
import com.minolio.base.data.entity.Footer
import com.minolio.base.data.entity.MallInfoSsgMap
import com.api.launch.abcmm.NoticeInfoDiData as NoticeInfo
import com.minolio.base.data.entity.result.MemberResult

import kotlin.math.roundToInt

import unnamed.EventSubscriber as ActivityHost
import unnamed.AppConfig
import unnamed.AppDataStore
import unnamed.BridgeCallback
import unnamed.ChannelBannerManager
import unnamed.RequestCallback as DataRequest
import unnamed.DialUtils
import com.melvetix.data.DisplayMall
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FontSpanUtils
import unnamed.FooterLinkUtils
import unnamed.FragmentUtils
import unnamed.ImageLoader as GlideCache
import unnamed.ImageLoadListener
import kr.co.minolio.R
import unnamed.ListUtils
import unnamed.LoadTag
import unnamed.LoadedImageInfo
import unnamed.LoginChecker
import unnamed.PermissionRegistry as PermissionCallbacks
import unnamed.PermissionHelper as PermissionUtils
import unnamed.ReactingLogger
import unnamed.RequestParams
import unnamed.SsgDialog
import unnamed.SsgTalkManager as TalkManager
import unnamed.ViewFooterAppInfoBinding
import unnamed.WebViewManager

/**
 * Footer custom view; it implements ActivityHost so it can be registered with EventBus, and it
 * identifies itself by identity hash.
 */
class FooterAppInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ActivityHost {

    /**
     * Inflating with attachToParent set to true adds the layout as this view's child on first
     * access. The call to bindClickListeners in init is that first access.
     */
    private val vBinding by lazy {
        ViewFooterAppInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * This stays null until initView runs. Until then, every siteNo comparison against it fails,
     * so no notice matches and the banner stays hidden.
     */
    private var displayMall: DisplayMall? = null

    /**
     * Shared by every plain link view and by the clickable spans. Each of them must hold its URL
     * in its tag, which onLinkClick opens.
     */
    private val defaultClickListener = OnClickListener { onLinkClick(it) }

    init {
        bindClickListeners()
        // A clickable view consumes touches in its own area, so taps on empty footer space do not
        // fall through to views behind it.
        isClickable = true
        setBackgroundColor(Color.WHITE)
        // Bottom padding of 100dp converted to pixels and rounded; at density 3.0 this is 300px.
        setPadding(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics).roundToInt())
    }

    /**
     * Identity hash, so two footer instances never share an EventBus identity even if they look
     * equal.
     */
    override fun getHashCode() = System.identityHashCode(this)

    override fun getObject(): Any = this

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unRegister in onDetachedFromWindow, so event delivery is
        // tied to the attached lifetime.
        EventBus.get().register(this, FooterAppInfoView::class.java)
        // Login state may have changed while the view was detached, so the button text is
        // refreshed on each attach.
        updateLoginStatus()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, FooterAppInfoView::class.java)
        super.onDetachedFromWindow()
    }

    /**
     * Passing the mall's own siteNo satisfies the string match inside updateChannelBanner, so the
     * banner for that site is looked up at once.
     */
    fun initView(bridgeCallback: BridgeCallback) {
        this.displayMall = bridgeCallback.displayMall
        updateChannelBanner(bridgeCallback.displayMall.siteNo)
        refreshFooter()
    }

    fun bindClickListeners() {
        with(vBinding) {
            sdChannelBanner.setOnClickListener(defaultClickListener)
            tvNotice.setOnClickListener(defaultClickListener)
            btnNoticeMore.setOnClickListener(defaultClickListener)
            btnCall.setOnClickListener { onCallClick(it) }
            btnCsTalk.setOnClickListener { onCsTalkClick(it) }
            btnLogin.setOnClickListener { onLoginClick(this@FooterAppInfoView, it) }
            btnSignUp.setOnClickListener { onSignUpClick(this@FooterAppInfoView, it) }
            btnAlarmSetting.setOnClickListener { onAlarmSettingClick(it) }
            btnPcVersion.setOnClickListener { onPcVersionClick(this@FooterAppInfoView, it) }
            tvBusinessInfo.movementMethod = LinkMovementMethod.getInstance()
            tvBankContractTitle.movementMethod = LinkMovementMethod.getInstance()
            btnCompanyIntro.setOnClickListener(defaultClickListener)
            btnUseContract.setOnClickListener(defaultClickListener)
            btnFinancialContract.setOnClickListener(defaultClickListener)
            btnPersonalInfo.setOnClickListener(defaultClickListener)
            btnYouthProtection.setOnClickListener(defaultClickListener)
            btnConsumerDispute.setOnClickListener(defaultClickListener)
            btnMarketJoin.setOnClickListener { onMarketJoinClick(this@FooterAppInfoView, it) }
        }
    }

    /**
     * If there is no common menu or footer, nothing is touched and every area keeps whatever it
     * showed before.
     */
    fun refreshFooter() {
        AppDataStore.getCommonMenu()?.footer?.let {
            updateLoginStatus()
            updateNotice()
            setMallInfoArea(it)
            setButtonArea(it)
            setBusinessInfoArea(it.ssgInfoMap)
            setAssuranceArea(it.ssgInfoMap)
            setMandatoryInfoArea(it)
            setWarning(it.ssgInfoMap)
        }
    }

    fun updateNotice() {
        // If a notice exists, both views are shown and the more button gets the notice-wide link.
        // If there is none, both are hidden.
        AppDataStore.getNotice()?.let { notice ->
            vBinding.tvNotice.visibility = View.VISIBLE
            vBinding.btnNoticeMore.visibility = View.VISIBLE
            vBinding.btnNoticeMore.tag = notice.lnkdUrl

            // Only groups whose siteNo equals the current mall's are used; if several match, the
            // last one wins. If none match, tvNotice stays visible with its earlier text and tag.
            notice.noticeGroupList?.forEach { noticeGroupData ->
                if (noticeGroupData.siteNo == displayMall?.siteNo) {
                    // Takes the title and link of the first entry in the matching group's
                    // noticeList.
                    val noticeData: NoticeInfo? = ListUtils.safeGet(noticeGroupData.noticeList, 0)
                    vBinding.tvNotice.text = noticeData?.title
                    vBinding.tvNotice.tag = noticeData?.lnkdUrl
                }
            }
        } ?: run {
            vBinding.tvNotice.visibility = View.GONE
            vBinding.btnNoticeMore.visibility = View.GONE
        }
    }

    /**
     * Event handler and direct call share this path. A banner is fetched only when the message is
     * a String equal to the current siteNo. A null message, a non-String, or another site's number
     * leaves banner null and hides the view.
     */
    @EventTag(eventTag = "UPDATE_CHANNEL_BANNER")
    fun updateChannelBanner(message: Any?) {
        var banner: ChannelBannerItem? = null

        message?.takeIf { (it is String) && (it == displayMall?.siteNo) }?.apply {
            banner = ChannelBannerManager.getInstance().getChannelBanner(displayMall?.siteNo)
        }

        banner?.let {
            vBinding.sdChannelBanner.visibility = View.VISIBLE
            vBinding.sdChannelBanner.tag = it.lnkdUrl
            GlideCache.loadImage(LoadTag(this::class.java, "updateChannelBanner"), 200,
                vBinding.sdChannelBanner, it.imgFileNm, null,
                object : ImageLoadListener<LoadedImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: LoadedImageInfo?, animatable: Animatable?) {
                        imageInfo?.let {
                            // Sizes the view to the loaded image, for example 720 by 180 pixels
                            // gives an aspect ratio of 4.0.
                            vBinding.sdChannelBanner.setAspectRatio(it.width / it.height.toFloat())
                        }
                    }
                })
            // Returning here skips the GONE below, which applies only when no banner was found.
            return
        }
        vBinding.sdChannelBanner.visibility = View.GONE
    }

    /**
     * Logged in shows the logout label and hides sign-up; logged out shows the login label and
     * sign-up. This runs on attach, on the LOGIN_COMPLETED tag and after logout succeeds.
     */
    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun updateLoginStatus() {
        if (LoginChecker.isLogin()) {
            vBinding.btnLogin.setText(R.string.logout)
            vBinding.btnSignUp.visibility = View.GONE
        } else {
            vBinding.btnLogin.setText(R.string.login)
            vBinding.btnSignUp.visibility = View.VISIBLE
        }
    }

    /**
     * A null or empty URL hides the view and leaves its old tag as it was. A non-empty URL shows
     * the view and stores the URL as the tag that onLinkClick opens.
     */
    fun setLinkOrHide(view: View, linkUrl: String?) {
        linkUrl?.takeIf { it.isNotEmpty() }?.apply {
            view.visibility = View.VISIBLE
            view.tag = this
        } ?: run {
            view.visibility = View.GONE
        }
    }

    /**
     * Builds the text as name, newline, phone and optionally " / email". For example, a name, a
     * number and an address give "Name\n<tel> / <email>".
     */
    private fun setMallInfoArea(footer: Footer) {
        val siteNo = displayMall?.siteNo
        // Contact entries are matched against this group site number, not against the mall's own
        // siteNo.
        val targetSiteNo = footer.getFooterMallGroup(displayMall)
        val sb = StringBuilder()
        var phoneNumber = ""
        var emailAddr: String? = ""

        footer.ssgInfoMap?.apply {
            // Every entry whose siteNo matches appends its block with no separator between blocks,
            // and phoneNumber keeps the last match.
            csTel?.forEach {
                if (targetSiteNo == it.siteNo) {
                    phoneNumber = it.telNo

                    // Site 6400 uses the app's Starfield name. Mall sites 6005 and 7013 prefer a
                    // non-empty ttouText. Everything else uses siteNm. The middle branch checks
                    // the mall's siteNo, not targetSiteNo.
                    val mallName = when {
                        targetSiteNo == "6400" -> context.getString(R.string.app_name_starfield)
                        (siteNo == "6005" || siteNo == "7013") -> ttouText?.takeIf { it.isNotEmpty() } ?: siteNm
                        else -> siteNm
                    }

                    sb.append(mallName)
                    // The newline is skipped only when the name added just before is empty.
                    if (sb.isNotEmpty()) sb.append("\n")
                    sb.append(phoneNumber)
                }
            }
        }

        // The e-mail address is not shown for site 6400
        if (displayMall?.siteNo != "6400") {
            // The last matching address wins, and an empty or null result adds nothing.
            footer.ssgInfoMap?.csEmail?.forEach {
                if (targetSiteNo == it.siteNo) {
                    emailAddr = it.emailAddr
                }
            }

            if (!emailAddr.isNullOrEmpty()) {
                sb.append(" / $emailAddr")
            }
        }

        vBinding.tvMallInfo.text = sb.toString()
        // The tag holds an empty string when no contact entry matched.
        vBinding.btnCall.tag = phoneNumber
        // Shown whatever contact data was found.
        vBinding.btnCsTalk.visibility = View.VISIBLE
    }

    /**
     * The company name is shown with a medium-weight span and hidden when empty.
     */
    private fun setBusinessInfoArea(ssgInfo: MallInfoSsgMap?) {
        var companyName = ssgInfo?.siteNm ?: ""
        vBinding.tvBusinessNm.text = FontSpanUtils.getMediumString(companyName)
        vBinding.tvBusinessNm.visibility = if (companyName.isNotEmpty()) View.VISIBLE else View.GONE
        // Turns literal backslash-n sequences into real line breaks and splits on them. A null
        // text hides tvBusinessInfo.
        ssgInfo?.text?.replace("\\n", "\n")?.split("\n")?.apply {
            vBinding.tvBusinessInfo.visibility = View.VISIBLE
            val spannableBuilder = SpannableStringBuilder()
            val detailsStr = context.getString(R.string.footer_business_info)

            // Rejoins the lines with newlines and appends the details label after the second line.
            // For example, "A\\nB\\nC" becomes "A\nB <details>\nC".
            forEachIndexed {index, line ->
                if (spannableBuilder.isNotEmpty()) spannableBuilder.append("\n")
                spannableBuilder.append(line)
                if (index == 1) {
                    spannableBuilder.append(" ${detailsStr}")
                }
            }

            // With a single line the label was never appended, so no spans are set.
            if (size > 1) {
                // Styles the label: 9dp size, a click that goes through defaultClickListener with
                // tvBusinessInfo as the view (so its tag below is opened), and a dark grey colour.
                val start = spannableBuilder.indexOf(detailsStr)
                val end = start + detailsStr.length
                spannableBuilder.setSpan(AbsoluteSizeSpan(9, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        defaultClickListener.onClick(widget)
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#4a4a4a")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            vBinding.tvBusinessInfo.text = spannableBuilder
            // This is the URL the clickable details span opens.
            vBinding.tvBusinessInfo.tag = ssgInfo.businessInfoLnkdUrl
        } ?: run {
            vBinding.tvBusinessInfo.visibility = View.GONE
        }
    }

    /**
     * The title is required for the title view. The link text falls back from usafeLinkText to
     * usafeNm.
     */
    private fun setAssuranceArea(ssgInfo: MallInfoSsgMap?) {
        val usafeTitle = ssgInfo?.usafeTitle
        val usafeLinkText = ssgInfo?.usafeLinkText.let { if (!it.isNullOrEmpty()) ssgInfo?.usafeLinkText else ssgInfo?.usafeNm }
        if (!usafeTitle.isNullOrEmpty()) {
            vBinding.tvBankContractTitle.visibility = View.VISIBLE

            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(usafeTitle)

            // The link text follows the title after one space, and gets the same 9dp clickable
            // grey styling as the business details label.
            if (!usafeLinkText.isNullOrEmpty()) {
                spannableBuilder.append(" $usafeLinkText")
                val start = spannableBuilder.indexOf(usafeLinkText.toString())
                val end = start + usafeLinkText.length
                spannableBuilder.setSpan(AbsoluteSizeSpan(9, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        defaultClickListener.onClick(widget)
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#4a4a4a")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Medium typeface covers only the title characters, which sit at the start of the
            // builder.
            spannableBuilder.setSpan(TypefaceSpan("sans-serif-medium"), 0, usafeTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            vBinding.tvBankContractTitle.text = spannableBuilder

            // The click target prefers usafeLink and falls back to usafeLnkdUrl when usafeLink is
            // null or empty.
            vBinding.tvBankContractTitle.tag = ssgInfo?.usafeLink.let {
                if (!it.isNullOrEmpty()) ssgInfo?.usafeLink else ssgInfo?.usafeLnkdUrl
            }
        } else {
            vBinding.tvBankContractTitle.visibility = View.GONE
        }

        // The description is handled separately from the title, so it can be shown even when the
        // title view is hidden.
        ssgInfo?.usafeText.let {
            vBinding.tvBankContractDesc.text = it
            vBinding.tvBankContractDesc.visibility = it.isNullOrEmpty().let { empty -> if (empty) View.GONE else View.VISIBLE }
        }
    }

    /**
     * The sign-up URL comes from the footer menu entry whose display name equals the localized
     * join string; the last match wins. With no match, the tag keeps its earlier value and
     * onSignUpClick falls back.
     */
    private fun setButtonArea(footer: Footer) {
        val joinStr = context.getString(R.string.join)
        footer.footerMenuList?.forEach {
            if (it.menuDispNm == joinStr) {
                vBinding.btnSignUp.tag = it.lnkdUrl
            }
        }
        vBinding.btnPcVersion.tag = FooterLinkUtils.getPcVersionLinkUrl(displayMall, footer)
    }

    /**
     * Each policy button is shown only when its URL is non-empty; setLinkOrHide stores that URL
     * for the shared click handler.
     */
    private fun setMandatoryInfoArea(footer: Footer) {
        with(vBinding) {
            setLinkOrHide(btnCompanyIntro, footer.ssgInfoMap?.companyLink)
            setLinkOrHide(btnUseContract, footer.clauseInfoLnkdUrl)
            setLinkOrHide(btnFinancialContract, footer.ssgInfoMap?.ttouLink)
            setLinkOrHide(btnPersonalInfo, footer.personInfoLnkdUrl)
            setLinkOrHide(btnYouthProtection, footer.youthProtectionLnkdUrl)
            setLinkOrHide(btnMarketJoin, footer.ssgInfoMap?.partnerLink)
            // The consumer-dispute button needs both a non-empty text and a non-empty link. If
            // either is missing, it is hidden.
            footer.ssgInfoMap?.consumerDisputeText?.takeIf { it.isNotEmpty() }
                ?.let { footer.ssgInfoMap?.consumerDisputeLink }?.takeIf { it.isNotEmpty() }
                ?.apply {
                    vBinding.btnConsumerDispute.text = footer.ssgInfoMap?.consumerDisputeText
                    setLinkOrHide(vBinding.btnConsumerDispute, footer.ssgInfoMap?.consumerDisputeLink)
                } ?: run { vBinding.btnConsumerDispute.visibility = View.GONE }

        }
    }

    private fun setWarning(ssgInfo: MallInfoSsgMap?) {
        // Same escaped-newline conversion as the business text. A null or empty result clears the
        // text and hides the view.
        ssgInfo?.tripInfo?.replace("\\n", "\n").let {
            vBinding.tvWarning.text = it
            vBinding.tvWarning.visibility = it.isNullOrEmpty().let { empty -> if (empty) View.GONE else View.VISIBLE }
        }
    }

    /**
     * Opens the tag URL if it is a non-empty String, otherwise the join intro page on the
     * configured member domain.
     */
    private fun onSignUpClick(view: FooterAppInfoView, v: View) {
        ReactingLogger.sendReacting("푸터", "퀵메뉴", "회원가입")
        WebViewManager.get()
            .loadUrl(v.tag.takeIf { (it is String) && (it.length > 0) } as? String
                ?: String.format(
                    "%s/m/member/join/simpleJoinIntro.ssg",
                    AppConfig.getInstance().memberDomain
                ))
    }

    private fun onAlarmSettingClick(v: View) {
        ReactingLogger.sendReacting("푸터", "퀵메뉴", "앱알림설정")
        FragmentUtils.showSettingScreen(SsgApplication.sActivityContext)
    }

    /**
     * Opens the tag in an external ACTION_VIEW activity, and only when the tag is a String;
     * logging happens only in that case.
     */
    private fun onPcVersionClick(view: FooterAppInfoView, v: View) {
        v.tag.takeIf { it is String }?.let {
            ReactingLogger.sendReacting("푸터", "퀵메뉴", "PC버전")
            view.context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(it as String)
            })
        }
    }

    /**
     * Same external launch as the PC-version button, but without logging.
     */
    private fun onMarketJoinClick(view: FooterAppInfoView, v: View) {
        v.tag.takeIf { it is String }?.let {
            view.context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(it as String)
            })
        }
    }

    private fun onCsTalkClick(v: View) {
        ReactingLogger.sendReacting("푸터", "고객지원_영역", "CS봇_클릭")
        TalkManager.openTalk()
    }

    private fun onCallClick(v: View) {
        // Any String tag, including an empty one, passes this check.
        v.tag.takeIf { it is String }?.apply {
            ReactingLogger.sendReacting("푸터", "고객지원_영역", "전화걸기")
            // With READ_PHONE_STATE granted, the dialer opens at once. Otherwise, the number is
            // saved under request code 1007 and the permission is requested with that same code.
            if (PermissionUtils.hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
                DialUtils.showDial(SsgApplication.sActivityContext, this as String)
            } else {
                val params = RequestParams.create().apply {
                    put("dial", v.tag as String)
                }
                PermissionCallbacks.savePermissionData(1007, params)
                PermissionUtils.requestPermissions(
                    SsgApplication.sActivityContext,
                    1007,
                    Manifest.permission.READ_PHONE_STATE
                )
            }
        }
    }

    /**
     * The log label and the action both follow the current login state. Logout asks for
     * confirmation first; login opens the login screen.
     */
    private fun onLoginClick(view: FooterAppInfoView, v: View) {
        ReactingLogger.sendReacting("푸터", "퀵메뉴", if (LoginChecker.isLogin()) "로그아웃" else "로그인")
        if (LoginChecker.isLogin()) {
            SsgDialog.AlertDialogBuilder(SsgApplication.sActivityContext)
                .setTitle(R.string.alert)
                .setMessage(R.string.ask_logout)
                .setPositiveButton(
                    R.string.ok
                ) { dialog, which -> onLogoutConfirmed(view, dialog, which) }
                .setNegativeButton(R.string.cancel)
                .show()
        } else {
            FragmentUtils.showLoginScreen(SsgApplication.sActivityContext)
        }
    }

    /**
     * Shows the global loading view before sending the logout request. Each callback path (error,
     * success, retry cancel) hides it again.
     */
    private fun onLogoutConfirmed(view: FooterAppInfoView, dialog: DialogInterface, which: Int) {
        EventBus.get().send("SHOW_GLOBAL_LOADING_VIEW")
        val dataRequest = object : DataRequest<ReqLogout, MemberResult> {
            // Returning true from the error callback follows the DataRequest contract; its effect
            // is decided by the request framework.
            override fun onResultError(request: ReqLogout?, response: MemberResult?): Boolean {
                EventBus.get().send("HIDE_GLOBAL_LOADING_VIEW")
                return true
            }

            override fun onResultSuccess(success: Boolean, request: ReqLogout?, response: MemberResult?) {
                // Refreshes this view's login button before running the request's success
                // settings.
                view.updateLoginStatus()

                request?.setSuccessSetting()
                EventBus.get().send("HIDE_GLOBAL_LOADING_VIEW")
            }

            override fun onRetryCancel() {
                EventBus.get().send("HIDE_GLOBAL_LOADING_VIEW")
            }
        }
        // The site number is null if initView was never called.
        ReqLogout().send(ApiRequest.MallSiteInfo(view.displayMall?.siteNo), dataRequest)
    }

    /**
     * The tag is converted with toString. A null tag passes null to loadUrl.
     */
    private fun onLinkClick(v: View) {
        WebViewManager.get().loadUrl(v.tag?.let { it.toString() })
    }
}
