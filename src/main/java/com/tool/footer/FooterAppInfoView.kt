/*
 * Builds the app-info footer as a ConstraintLayout: setup wires click handlers, and initView pulls
 * the footer section of StaticDataHolder into the bound child views. Each set...Area method turns
 * a piece of footer data into text, spans, visibility and view tags. Most buttons carry their
 * target URL in their View tag, so the shared itemClickListener opens whatever the last bind
 * stored there. initView has to run first, because the site number from displayMall and the log
 * data from reactingLogData are read by the bind steps and click handlers. Login state is
 * refreshed on attach, on the LOGIN_COMPLETED tag and after logout.
 */
package com.tool.footer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.configstatic.data.entity.StaticDiData
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils
import unnamed.AdminHost
import unnamed.AppLoginFacade
import unnamed.CustomAlertDialog
import unnamed.CustomTypefaceSpan
import unnamed.DialUtils
import unnamed.AppConfig as DomainConfig
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FontResourceIds
import unnamed.FooterAppInfoBinding
import unnamed.FragmentStackManager2
import unnamed.LogUtil
import unnamed.LoginChecker
import unnamed.MainMenuRepository
import unnamed.ReactingBuilders
import unnamed.ScreenContext
import unnamed.SettingAlarmNavigator
import unnamed.SsgTalkManager
import unnamed.StaticDataHolder
import unnamed.StringResourceIds
import unnamed.UrlOpener
import unnamed.getInflater
import unnamed.getMediumString
import unnamed.safeGet
import unnamed.sendReacting

/**
 * Footer view that is also an AdminHost, so it can be registered with EventBus while it is
 * attached to a window.
 */
class FooterAppInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AdminHost {
    /**
     * Inflates the footer layout with this view as parent, so the child views live inside this
     * ConstraintLayout.
     */
    private val binding = FooterAppInfoBinding.inflate(getInflater(), this)

    /**
     * Set only by initView; until then every siteNo comparison below sees null and takes its
     * default branch.
     */
    private var displayMall: DisplayMall? = null
    /**
     * Log payload passed to every sendReacting call; it stays null if a click arrives before
     * initView.
     */
    private var reactingLogData: ReactingLogData? = null

    /**
     * Opens the URL stored in the clicked view's tag as a string. The bind methods must set that
     * tag beforehand, and a view with no tag passes null.
     */
    private val itemClickListener = View.OnClickListener { v ->
        UrlOpener.openUrl(v?.tag?.toString())
    }

    /**
     * Runs once at construction; data binding is left to initView.
     */
    init {
        setupClickListeners()
        isClickable = true
        // Converts 100dp to whole pixels for the bottom padding; at density 2.0 this gives 200 px.
        setBackgroundColor(Color.WHITE)
        // 하단 여백 100dp
        setPadding(
            0, 0, 0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics).roundToInt()
        )
    }

    /**
     * Plain link buttons share itemClickListener. Buttons that need logging, dialogs or intents
     * get their own handler, and each handler receives this view and the clicked view.
     */
    private fun setupClickListeners() {
        binding.tvNotice.setOnClickListener(itemClickListener)
        binding.btnNoticeMore.setOnClickListener(itemClickListener)
        binding.tvMallInfo.setOnClickListener {
            onMallInfoClick(this, it)
        }
        binding.btnCall.setOnClickListener {
            onCallClick(this, it)
        }

        binding.btnCsTalk.setOnClickListener {
            onCsTalkClick(this, it)
        }
        binding.btnLogin.setOnClickListener {
            onLoginButtonClick(this, it)
        }

        binding.btnSignUp.setOnClickListener {
            onSignUpClick(this, it)
        }

        binding.btnAlarmSetting.setOnClickListener {
            onAlarmSettingClick(this, it)
        }
        binding.btnPcVersion.setOnClickListener {
            onPcVersionClick(this, it)
        }
        binding.tvBusinessNm.setOnClickListener {
            onBusinessNameClick(this, it)
        }
        // LinkMovementMethod is needed so that the ClickableSpans built in setBusinessInfoArea and
        // setAssuranceArea receive taps.
        binding.tvBusinessInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.tvBankContractTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.tvBankContractDesc.setOnClickListener {
            onBankContractDescClick(this, it)
        }
        binding.btnCompanyIntro.setOnClickListener(itemClickListener)
        binding.btnUseContract.setOnClickListener(itemClickListener)
        binding.btnFinancialContract.setOnClickListener(itemClickListener)
        binding.btnPersonalInfo.setOnClickListener(itemClickListener)
        binding.btnYouthProtection.setOnClickListener(itemClickListener)
        binding.btnConsumerDispute.setOnClickListener(itemClickListener)
        binding.btnMarketJoin.setOnClickListener {
            onMarketJoinClick(this, it)
        }
        binding.tvWarning.setOnClickListener {
            onWarningClick(this, it)
        }
    }

    /**
     * If the footer section is absent, nothing is bound, and every child view keeps its layout
     * defaults.
     */
    private fun bindStaticData() {
        StaticDataHolder.staticData?.footer?.let {
            updateLoginStatus()
            updateNoticeArea()
            // 회사정보 영역 설정
            setMallInfoArea(it)
            // 하단 버튼 영역 설정
            setButtonArea(it)
            // SSG 영업정보 텍스트 영역 설정
            setBusinessInfoArea(it.ssgInfoMap)
            // 금융거래 안전장치 영역 설정
            setAssuranceArea(it.ssgInfoMap)
            // 필수이동 영역 설정
            setMandatoryInfoArea(it)
            // 여행상품 유의사항 영역 설정
            setWarning(it.ssgInfoMap)
        }
    }

    /**
     *  회사정보 영역 설정
     */
    private fun setMallInfoArea(footer: StaticDiData.Footer) {

        // Captured before the loop; it picks the caption text below.
        val siteNo = displayMall?.siteNo
        var callNumber = ""
        var email: CharSequence? = ""

        val builder = SpannableStringBuilder()

        // Each csTel entry whose siteNo is "6005" appends a caption, a newline and a styled
        // number. Example: caption "Abc" gives "Abc\n", so a 9-character number starts at 4 and
        // its span covers 4..13. With several matching entries the blocks repeat, and callNumber
        // keeps the last one.
        footer.ssgInfoMap?.let {
            it.csTel?.forEach { tel ->
                if ("6005" == tel.siteNo) {
                    callNumber = tel.telNo ?: ""

                    val callText = when (siteNo) {
                        "6005", "7013", "7018" -> {
                            // For these three display sites, ttouText is used when it is
                            // non-empty; otherwise siteNm.
                            it.ttouText.takeIf { text -> text.isNullOrEmpty().not() } ?: it.siteNm
                        }
                        else -> {
                            it.siteNm
                        }
                    }

                    builder.append(callText)

                    // The newline is added only when a caption was appended, so the number starts
                    // on its own line.
                    if (builder.isNotEmpty()) {
                        builder.append("\n")
                    }

                    if (callNumber.isNotEmpty()) {
                        val start = builder.length
                        val end = start + callNumber.length
                        builder.append(callNumber)
                        // Size 12 with dip=true, so the size scales with screen density.
                        builder.setSpan(AbsoluteSizeSpan(12, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.setSpan(
                            CustomTypefaceSpan(ResourcesCompat.getFont(context, FontResourceIds.gothic_medium)),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            // Only an entry with siteNo "6005" is taken; if several match, the last address wins.
            it.csEmail?.forEach { mail ->
                if ("6005" == mail.siteNo) {
                    email = mail.emailAddr
                }
            }
        }

        if (!email.isNullOrEmpty()) {
            // The email joins the number's line after a slash separator instead of going on a new
            // line.
            builder.append(" / $email")
        }

        binding.tvMallInfo.text = builder
        // onCallClick dials this tag; the string is empty when no matching csTel entry was found.
        binding.btnCall.tag = callNumber
        binding.btnCsTalk.visibility = View.VISIBLE
    }

    /**
     *  하단 버튼 영역 설정
     */
    private fun setButtonArea(footer: StaticDiData.Footer) {
        // Finds the sign-up link by matching the menu's display name against the localized join
        // string; the last match wins. Without a match the tag stays unset and onSignUpClick falls
        // back to a built URL.
        val joinTitle = context.getString(StringResourceIds.join)

        footer.footerMenuList?.forEach {
            if (it.menuDispNm == joinTitle) {
                binding.btnSignUp.tag = it.lnkdUrl
            }
        }

        // Picks the PC-site URL by display site number; "6001" and "7018" share the same URL
        // field, and any other value, including null, gets ssgPcLnkdUrl.
        binding.btnPcVersion.tag = footer.let {
            when(displayMall?.siteNo) {
                "6001" -> it.emallPcLnkdUrl
                "6004" -> it.smallPcLnkdUrl
                "6009" -> it.sdeptPcLnkdUrl
                "7013" -> it.tripPcLnkdUrl
                "7018" -> it.emallPcLnkdUrl
                else -> it.ssgPcLnkdUrl
            }
        }
    }

    /**
     * SSG 영업정보 텍스트 영역 설정
     * SpannableStringBuilder의 Span 설정을 통해 사업자 정보를 클릭하면
     * 사업자 정보보기로 링크 이동 될 수 있게 설정
     */
    private fun setBusinessInfoArea(ssgInfoMap: StaticDiData.MallInfoSsgMap?) {

        val siteNm = ssgInfoMap?.siteNm?: ""

        binding.tvBusinessNm.text = getMediumString(siteNm)
        binding.tvBusinessNm.visibility = if (siteNm.isNotEmpty()) View.VISIBLE else View.GONE

        // Turns literal backslash-n sequences from the data into real line breaks before
        // splitting.
        val textString = ssgInfoMap?.text?.replace("\\n", "\n")

        val businessDesc = textString?.split("\n")

        if (businessDesc != null) {
            binding.tvBusinessInfo.visibility = View.VISIBLE

            val builder = SpannableStringBuilder()

            val linkText = context.getString(StringResourceIds.footer_business_info)

            // Lines are re-joined with newlines. The second line (index 1) gets the link label
            // appended: "A\nB\nC" becomes "A\nB <label>\nC".
            businessDesc.forEachIndexed { index, desc ->
                if (builder.isNotEmpty()) {
                    builder.append("\n")
                }

                builder.append(desc)

                if (index == 1) {
                    builder.append(" $linkText")
                }
            }

            // The label exists only when there are at least two lines, so the span is added only
            // then. indexOf finds its first occurrence to place the clickable and colored range.
            if (businessDesc.size > 1) {
                val start = builder.indexOf(linkText, 0, false)
                val end = start + linkText.length

                builder.setSpan(object: ClickableSpan() {
                    override fun onClick(widget: View) {
                        AccessibilityUtils.sendAccessibilityEvent(
                            binding.tvBusinessInfo.context,
                            linkText
                        )
                        // The widget here is tvBusinessInfo, so the listener opens the
                        // businessInfoLnkdUrl tag set below.
                        itemClickListener.onClick(widget)
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#4a4a4a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.tvBusinessInfo.text = builder
            binding.tvBusinessInfo.tag = ssgInfoMap?.businessInfoLnkdUrl
        } else {
            binding.tvBusinessInfo.visibility = View.GONE
        }
    }

    /**
     * 금융거래 안전장치 영역 설정
     */
    private fun setAssuranceArea(ssgInfoMap: StaticDiData.MallInfoSsgMap?) {
        // run returns usafeTitle, or null when the map is null.
        val title = ssgInfoMap?.run {
            usafeTitle
        }

        // The clickable subtitle uses usafeLinkText when it is non-empty and falls back to
        // usafeNm.
        val subTitle = ssgInfoMap?.run {
            if (!this.usafeLinkText.isNullOrEmpty()) {
                this.usafeLinkText
            } else {
                this.usafeNm
            }
        }

        val builder = SpannableStringBuilder()

        if (!title.isNullOrEmpty()) {
            binding.tvBankContractTitle.visibility = View.VISIBLE

            builder.append(title)

            // The subtitle follows the title after one space; its span range comes from the first
            // occurrence of the subtitle text in the builder.
            if (subTitle != null && !subTitle.isEmpty()) {
                builder.append(" $subTitle")

                val start = builder.indexOf(subTitle, 0, false)
                val end = start + subTitle.length
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val textSubTitle = subTitle.toString()

                        AccessibilityUtils.sendAccessibilityEvent(
                            binding.tvBusinessInfo.context,
                            textSubTitle
                        )
                        // Opens the tag of tvBankContractTitle, chosen below as usafeLink if
                        // non-empty, else usafeLnkdUrl.
                        itemClickListener.onClick(widget)
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#4a4a4a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvBankContractTitle.text = builder
            binding.tvBankContractTitle.tag = if (!ssgInfoMap?.usafeLink.isNullOrEmpty()) {
                ssgInfoMap?.usafeLink
            } else {
                ssgInfoMap?.usafeLnkdUrl
            }
        } else {
            binding.tvBankContractTitle.visibility = View.GONE
        }

        // The description is shown or hidden on its own, whether or not a title was present.
        val desc = ssgInfoMap?.usafeText
        binding.tvBankContractDesc.text = desc
        binding.tvBankContractDesc.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 필수이동 영역 설정
     */
    private fun setMandatoryInfoArea(footer: StaticDiData.Footer) {
        // Each link button is shown and tagged only when its URL is non-empty; otherwise it is
        // hidden.
        bindLinkView(binding.btnCompanyIntro, footer.ssgInfoMap?.companyLink)
        bindLinkView(binding.btnUseContract, footer.clauseInfoLnkdUrl)
        bindLinkView(binding.btnFinancialContract, footer.ssgInfoMap?.ttouLink)

        bindLinkView(binding.btnPersonalInfo, footer.personInfoLnkdUrl)
        bindLinkView(binding.btnYouthProtection, footer.youthProtectionLnkdUrl)
        bindLinkView(binding.btnMarketJoin, footer.ssgInfoMap?.partnerLink)

        // The dispute button needs both a label and a link. With either missing it is hidden, and
        // its layout text is not replaced.
        if (!footer.ssgInfoMap?.consumerDisputeText.isNullOrEmpty() && !footer.ssgInfoMap?.consumerDisputeLink.isNullOrEmpty()) {
            binding.btnConsumerDispute.text = footer.ssgInfoMap?.consumerDisputeText
            bindLinkView(binding.btnConsumerDispute, footer.ssgInfoMap?.consumerDisputeLink)
        } else {
            binding.btnConsumerDispute.visibility = View.GONE
        }
    }

    /**
     * Travel-product notice text, with literal backslash-n turned into line breaks; hidden when
     * null or empty.
     */
    private fun setWarning(ssgInfoMap: StaticDiData.MallInfoSsgMap?) {
        val tripInfo = ssgInfoMap?.tripInfo?.replace("\\n", "\n")
        binding.tvWarning.text = tripInfo
        binding.tvWarning.visibility = if (tripInfo.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * 공지사항영역 설정
     * 공지 정보가 없을 경우 영역을 숨김 처리
     */
    fun updateNoticeArea() {
        MainMenuRepository.notice?.run {
            binding.tvNotice.visibility = View.VISIBLE
            binding.btnNoticeMore.visibility = View.VISIBLE
            binding.btnNoticeMore.tag = this.lnkdUrl
            // For each group whose siteNo matches the display site, shows the first notice entry;
            // a later matching group overwrites an earlier one. With no match, tvNotice is visible
            // but keeps its previous text and tag.
            noticeGroupList?.forEach { notice ->
                if (notice?.siteNo == displayMall?.siteNo) {
                    val item = notice?.noticeList.safeGet(0)
                    binding.tvNotice.text = item?.title
                    binding.tvNotice.tag = item?.lnkdUrl
                }
            }
        }
            ?: run {
                binding.tvNotice.visibility = View.GONE
                binding.btnNoticeMore.visibility = View.GONE
            }
    }

    /**
     * Only sends an accessibility event with the current footer text; it opens nothing.
     */
    private fun onMallInfoClick(fragment: FooterAppInfoView, v: View) {
        AccessibilityUtils.sendAccessibilityEvent(
            fragment.binding.tvMallInfo.context,
            fragment.binding.tvMallInfo.text.toString()
        )
    }


    /**
     * The number comes from the tag set in setMallInfoArea. The tap is logged with a fixed label
     * before the dialer is shown from the application's activity context.
     */
    private fun onCallClick(fragment: FooterAppInfoView, v: View) {
        val number = v.tag as? String
        number?.let {
            val suffix = "전화걸기"
            sendReacting("t00060", fragment.reactingLogData,
                UnitTextInfo(type = "tarea_addt_val",value = suffix)
            )
            DialUtils.showDial(SsgApplication.sActivityContext, it)
        }
    }

    private fun onCsTalkClick(fragment: FooterAppInfoView, v: View) {
        val suffix = "고객센터톡"
        sendReacting("t00060", fragment.reactingLogData,
            UnitTextInfo(type = "tarea_addt_val",value = suffix)
        )
        SsgTalkManager.openTalk()
    }

    /**
     * The login state is read twice: once to pick the log label, and once to choose between the
     * logout confirmation and the login screen.
     */
    private fun onLoginButtonClick(fragment: FooterAppInfoView, v: View) {
        
        val subText = if (LoginChecker.isLogin()) {
            "로그아웃"
        } else {
            "로그인"
        }
        
        sendReacting("t00060", fragment.reactingLogData,
            UnitTextInfo(type = "tarea_addt_val",value = subText)
        )

        if (LoginChecker.isLogin()) {
            val act = SsgApplication.sActivityContext
            CustomAlertDialog.Builder(act)
                .setTitle(StringResourceIds.alert)
                .setMessage(StringResourceIds.ask_logout)
                .setPositiveButton(StringResourceIds.ok) { _, _ ->
                    EventBus.get().send("SHOW_GLOBAL_LOADING_VIEW")
                    LogUtil.w("DEVUSER_CHECK : test logout")
                    AppLoginFacade.asyncLogout(
                        "",
                        {
                            EventBus.get().send("HIDE_GLOBAL_LOADING_VIEW")
                        }) {
                        fragment.updateLoginStatus()
                    }
                }
                .setNegativeButton(StringResourceIds.cancel)
                .show()
        } else {
            FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext)
        }
    }

    private fun onSignUpClick(fragment: FooterAppInfoView, v: View) {
        val suffix = "회원가입"
        sendReacting("t00060", fragment.reactingLogData,
            UnitTextInfo(type = "tarea_addt_val",value = suffix)
        )

        // Uses the tag only when it is a non-empty String; otherwise builds the join URL from the
        // configured member domain.
        val url = v.tag.takeUnless {
            it == null || it !is String || it.isEmpty()
        } as? String ?: String.format("%s/m/member/join/simpleJoinIntro.ssg", DomainConfig.instance.memberDomain)
        UrlOpener.openUrl(url)
    }

    private fun onAlarmSettingClick(fragment: FooterAppInfoView, v: View) {
        val suffix = "앱알림설정"
        sendReacting("t00060", fragment.reactingLogData,
            UnitTextInfo(type = "tarea_addt_val",value = suffix)
        )
        SettingAlarmNavigator.showSettingFragment()
    }

    /**
     * Runs only when the tag is a String. The URL is opened through an ACTION_VIEW intent started
     * from this view's context.
     */
    private fun onPcVersionClick(fragment: FooterAppInfoView, v: View) {
        (v.tag as? String)?.let {
            val suffix = "PC버전"
            sendReacting("t00060", fragment.reactingLogData,
                UnitTextInfo(type = "tarea_addt_val",value = suffix)
            )
            fragment.context.run {
                val webLinkIntent = Intent(Intent.ACTION_VIEW)
                webLinkIntent.data = Uri.parse(it)
                startActivity(webLinkIntent)
            }
        }
    }

    private fun onBusinessNameClick(fragment: FooterAppInfoView, v: View) {
        AccessibilityUtils.sendAccessibilityEvent(fragment.binding.tvBusinessNm.context, fragment.binding.tvBusinessNm.text.toString())
    }

    private fun onBankContractDescClick(fragment: FooterAppInfoView, v: View) {
        AccessibilityUtils.sendAccessibilityEvent(fragment.binding.tvBankContractDesc.context, fragment.binding.tvBankContractDesc.text.toString())
    }

    /**
     * Same intent flow as the PC version button, but without sending a log event.
     */
    private fun onMarketJoinClick(fragment: FooterAppInfoView, v: View) {
        (v.tag as? String)?.let {
            fragment.context.run {
                val webLinkIntent = Intent(Intent.ACTION_VIEW)
                webLinkIntent.data = Uri.parse(it)
                startActivity(webLinkIntent)
            }
        }
    }

    private fun onWarningClick(fragment: FooterAppInfoView, v: View) {
        AccessibilityUtils.sendAccessibilityEvent(fragment.binding.tvWarning.context, fragment.binding.tvWarning.text.toString())
    }

    /**
     * AdminHost identity: the host object is this view, and its hash is the identity hash, not
     * hashCode().
     */
    override fun getObject(): Any {
        return this
    }

    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    /**
     * Registers with the bus while attached, then re-syncs the login buttons, since login may have
     * changed while the view was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.get().register(this, FooterAppInfoView::class.java)
        updateLoginStatus()
    }

    /**
     * Unregisters before the super call, so the bus holds no reference to a detached view.
     */
    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, FooterAppInfoView::class.java)
        super.onDetachedFromWindow()
    }

    /**
     * Carries the LOGIN_COMPLETED event tag; it is also called directly on attach, from
     * bindStaticData and after logout. When logged in, the button reads logout and sign-up is
     * hidden. Any exception is swallowed, so the buttons then keep their previous state.
     */
    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun updateLoginStatus() {

        try
        {
            if (LoginChecker.isLogin()) {
                binding.btnLogin.setText(StringResourceIds.logout)
                binding.btnSignUp.visibility = View.GONE
            } else {
                binding.btnLogin.setText(StringResourceIds.login)
                binding.btnSignUp.visibility = View.VISIBLE
            }
        } catch (e:Exception) {

        }
    }

    /**
     * Entry point that must run before bindStaticData: it stores the display mall used for
     * site-number choices and builds the log payload that the click handlers send.
     */
    fun initView(bridgeCallback: ScreenContext) {
        this.displayMall = bridgeCallback.displayMall
        this.reactingLogData = ReactingBuilders.createBuilder(
            bridgeCallback,
            "00042_000000445",
            dtlInfo = ReactingLogData.DtlInfo("text")
        ).get()

        bindStaticData()
    }

    /**
     * A non-empty URL makes the view visible and stores the URL as its tag for the click
     * listeners. A null or empty URL hides the view and leaves any earlier tag in place.
     */
    fun bindLinkView(view: View, url: String?) {
        if (!url.isNullOrEmpty()) {
            view.visibility = View.VISIBLE
            view.tag = url
        } else {
            view.visibility = View.GONE
        }
    }

}
