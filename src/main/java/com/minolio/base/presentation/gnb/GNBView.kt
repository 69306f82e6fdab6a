/*
 * Renders the top navigation bar as a ConstraintLayout: home logo, mall icon, mall-switch arrow,
 * search field and cart button. updateView is the central step: it picks the theme for a
 * DisplayMall, stores the mall, then runs bindMallIcons, updateSearchBar and
 * setViewWhenDensityChanged in that order; init calls it with the top display mall. Click handlers
 * read displayMall at click time, log through ReactingLogger and open screens through the activity
 * context held by SsgApplication. Attaching registers the view on EventBus for the CHECK_GNB_LIVE
 * and WIDTH_DENSITY_CHANGE handlers and sends CHECK_GNB_LIVE; detaching sends it again,
 * unregisters and releases the coroutine scope.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.environs.SsgApplication
import com.minolio.base.data.entity.themeset.ThemeGnbSet
import com.minolio.base.presentation.gnb.mallchange.MallChangeDialogFragment
import com.minolio.base.presentation.gnb.mallchange.MallChangeDialogSsgFragment
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager

import java.util.Locale

import kotlin.math.roundToInt

import unnamed.AccessibilityUtils
import unnamed.AdvertMallHelper as AdMallInfoProvider
import unnamed.AppConfig
import unnamed.AppDataStore
import unnamed.BridgeCallback
import unnamed.ClassUtils
import unnamed.CoroutineScopeHolder as CoroutineDelegate
import unnamed.ReleasableCoroutineScope as CoroutineHolder
import unnamed.ScreenDensity as DensityStateManager
import com.melvetix.data.DisplayMall
import kr.co.minolio.R
import unnamed.EnterAnimatable
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentUtils
import unnamed.ImageLoader as GlideCache
import unnamed.GnbThemeManager
import unnamed.ImageLoader
import unnamed.LoadTag
import unnamed.MallManager
import unnamed.ReactingLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import unnamed.EventSubscriber as ActivityHost
import unnamed.ViewMainGnbBinding
import unnamed.setTintMutate
import unnamed.toColorIntSafe

open class GNBView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ActivityHost, CoroutineHolder, EnterAnimatable {

    /**
     * Supplies the Job and context exposed through job and coroutineContext; releaseCoroutine,
     * called from onDetachedFromWindow, releases it.
     */
    private val coroutineDelegate = CoroutineDelegate()
    /**
     * First read happens during init, when setClickListeners runs, so the layout is inflated and
     * attached to this view during construction.
     */
    val vBinding: ViewMainGnbBinding by lazy {
        ViewMainGnbBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Replaced only by updateView; every click handler reads it when the click happens, so
     * handlers follow later updateView calls.
     */
    var displayMall: DisplayMall

    /**
     * Chosen in updateView; every color and logo lookup reaches it through safe calls, so a
     * missing theme passes null on to toColorIntSafe and getIdentifier.
     */
    private var gnbTheme: ThemeGnbSet? = null
    /**
     * -100 means not read yet; updateDensityState overwrites it, and setViewWhenDensityChanged
     * treats the value 0 as the compact layout.
     */
    private var lastDensityState: Int = 0
    /**
     * Captured in bindMallIcons and put back by setViewWhenDensityChanged whenever the density
     * state is not 0.
     */
    private var searchIconRightMargin: Int = 0

    fun getGnbHeight() : Int{
        // The sTop child's height, which stays 0 until a layout pass has run.
        return vBinding.sTop.height
    }

    fun getGnbMallColor(): String? {
        return gnbTheme?.header?.mallColor?.defaultColor
    }

    val queryText: View
        get() = vBinding.etSearchQuery

    init {
        displayMall = MallManager.getTopDisplayMall()
        // Replaced a few lines later by updateDensityState.
        lastDensityState = -100

        // A clickable view consumes touches, so taps on empty parts of the bar do not reach views
        // behind it.
        isClickable = true

        updateDensityState()
        setClickListeners()
        // Binds theme, icons and search bar for the top display mall before the content
        // descriptions, which read displayMall.
        updateView(displayMall)
        updateContentDescriptions()
        initPadding()
        // Calls super directly because the overridden setTag ignores its argument; getTag casts
        // this value to String.
        super.setTag("GNB_TAG_ID")
    }

    private fun setClickListeners() {
        vBinding.btnSSGHome.setOnClickListener { v: View? ->
            var pageName = "SSG"
            // Only the logged page name depends on the current siteNo; the click always opens the
            // main screen for DisplayMall 6005, not for the current mall.
            if (displayMall.siteNo == "6005") {
                pageName = "홈"
            }

            ReactingLogger.sendReacting(
                "앱공통",
                "GNB",
                pageName
            )

            FragmentUtils.showMallMain(
                SsgApplication.sActivityContext,
                DisplayMall("6005")
            )
        }


        vBinding.btnMallIcon.setOnClickListener { v: View? ->
            var pageName = "홈"
            // Ad mall tabs log a different page name; the click opens or refreshes the current
            // mall's main screen.
            if (displayMall.isAdvertMallTab) {
                pageName = "홈_몰탭광고"
            }

            ReactingLogger.sendReacting(
                "앱공통",
                "GNB",
                pageName,
                MallManager.getMallName(MallManager.getPackageMall().siteNo)
            )
            //홈 탭 호출
            FragmentUtils.showMallMainOrRefresh(
                SsgApplication.sActivityContext,
                displayMall
            )
        }
        // Shared by the arrow's click lambda: it is looked up in the view tree on the first click
        // and reused on later clicks.
        var bridgeCallback: BridgeCallback? = null
        vBinding.btnMallArrow.setOnClickListener { v: View? ->
            ReactingLogger.sendReacting("앱공통", "GNB", "몰이동")
            if (bridgeCallback == null) {
                bridgeCallback = AccessibilityUtils.findViewTreeBridgeCallback(this)
            }
            // Falls back to the top display mall when no bridge callback is found.
            val curDm = bridgeCallback?.displayMall ?: MallManager.getTopDisplayMall()
            // The dialog type follows this view's displayMall, while the dialog receives curDm, so
            // the two can refer to different malls.
            val fragment: BottomSheetDialogFragment = if (isSpecialMall()) {
                MallChangeDialogFragment.newInstance(curDm)
            } else {
                MallChangeDialogSsgFragment.newInstance(curDm)
            }
            fragment.setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.AppTheme_NoTitleBar_DialogFullScreen)
            fragment.show(
                SsgApplication.sActivityContext.getSupportFragmentManager(),
                fragment.tag
            )
        }
        vBinding.vSearchQuery.setOnClickListener { v: View? ->
            ReactingLogger.sendReacting("앱공통", "GNB", "검색창")
            // Passes the text currently shown in etSearchQuery, which updateSearchBar leaves
            // non-editable.
            SearchHomeLandingManager.loadFragment(
                SsgApplication.sActivityContext,
                displayMall,
                vBinding.etSearchQuery.text.toString()
            )
        }
    }

    /**
     * Handles CHECK_GNB_LIVE, which this view sends itself on attach and detach; it does nothing
     * when no bridge callback is in the view tree.
     */
    @EventTag(eventTag = "CHECK_GNB_LIVE")
    open fun gnbLiveCheck() {
        val bridgeCallback = AccessibilityUtils.findViewTreeBridgeCallback(this)
        if (bridgeCallback != null) {
            // Animated logo runs only while the hosting screen is resumed
            if (bridgeCallback.screen.isResumeFragment) {
                // Reloads the logo first, so the animatable that gets started belongs to the
                // drawable for the current mall and logo setting.
                updateSsgLogo()
                vBinding.btnSSGHome.controller?.animatable?.start()
            } else {
                vBinding.btnSSGHome.controller?.animatable?.stop()
            }
        }
    }

    @CallSuper
    open fun updateSearchBar() {
        vBinding.etSearchQuery.backgroundTintList =
            ColorStateList.valueOf(gnbTheme?.header?.mallColor?.searchBackgroundColor.toColorIntSafe())
        vBinding.ivSearchIcon.drawable.setTintMutate(gnbTheme?.header?.mallColor?.gnbIconColor.toColorIntSafe())
        vBinding.etSearchQuery.isFocusable = false
        vBinding.etSearchQuery.isFocusableInTouchMode = false
        vBinding.etSearchQuery.isEnabled = false
    }

    fun hideBottomSpacing() {
        // Removes the 8dp bottom padding that initPadding sets.
        setPadding(0, 0, 0, 0)
    }

    fun initPadding(){
        // Converts 8dp to pixels; for example, a density of 2.625 gives 21.0 and so 21 px, and a
        // density of 3.0 gives 24 px.
        val bottomSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f, resources.displayMetrics
        ).roundToInt()
        setPadding(0,0,0,bottomSpacing)
    }

    fun isSpecialMall(): Boolean {
        // Origins 6009 and 6004 hide the home logo, show the sub-mall logo and open
        // MallChangeDialogFragment instead of the other dialog.
        return (displayMall.origin == "6009"
                || displayMall.origin == "6004")
    }

    fun bindMallIcons() {
        // Saves the margin before setViewWhenDensityChanged, which runs later in updateView, can
        // set it to 0.
        if (vBinding.ivSearchIcon.layoutParams is MarginLayoutParams) {
            val lpSearchIcon: MarginLayoutParams =
                vBinding.ivSearchIcon.layoutParams as MarginLayoutParams
            searchIconRightMargin = lpSearchIcon.rightMargin
        }
        val defaultColor = gnbTheme?.header?.mallColor?.defaultColor
        // A null default color leaves both backgrounds unchanged.
        defaultColor?.let {
            GnbThemeManager.setViewBackground(this, it)
            GnbThemeManager.setViewBackground(vBinding.btnSSGHome, it)
        }
        updateSsgLogo()
        if (isSpecialMall()) {
            vBinding.btnSSGHome.visibility = GONE
            vBinding.btnMallIcon.visibility = VISIBLE
            // Resolves the drawable by its lowercased theme name; getIdentifier returns 0 when no
            // drawable has that name.
            vBinding.btnMallIcon.setImageResource(resources.getIdentifier(gnbTheme?.header?.mallImage?.subMallLogoImage?.lowercase(Locale.getDefault()), "drawable", context.packageName))
        } else {
            vBinding.btnSSGHome.visibility = VISIBLE
            // Outside the special malls, only origins 6400 and 7013 and ad mall tabs show the mall
            // icon: ad tabs load it by URL, the other two use a theme drawable.
            if (displayMall.origin == "6400" || displayMall.origin == "7013" || displayMall.isAdvertMallTab) {
                vBinding.btnMallIcon.visibility = VISIBLE
                if (displayMall.isAdvertMallTab) {
                    ImageLoader.loadImageXXXHdpiToConvertDisplayDensity(
                        LoadTag(javaClass, "GNBView"),
                        700,
                        vBinding.btnMallIcon,
                        AdMallInfoProvider.getAdMallInfo(displayMall)?.gnbTopLogoImgUrl ?: ""
                    )
                } else {
                    vBinding.btnMallIcon.setImageResource(resources.getIdentifier(gnbTheme?.header?.mallImage?.subMallLogoImage?.lowercase(Locale.getDefault()), "drawable", context.packageName))
                }
            } else {
                vBinding.btnMallIcon.visibility = GONE
            }
        }
        // Hidden exactly where the mall icon shows outside the special malls; special malls keep
        // the arrow visible.
        vBinding.btnMallArrow.visibility =
            if (displayMall.origin == "7013" || displayMall.origin == "6400" || displayMall.isAdvertMallTab) GONE else VISIBLE
        vBinding.btnMallArrow.setImageResource(R.drawable.selector_circle_dropdown_black)
        vBinding.btnMallArrow.drawable.setTintMutate(
            gnbTheme?.header?.mallColor?.gnbIconColor.toColorIntSafe()
        )
        // Only UI test builds prefix the description with the site number.
        if (AppConfig.UI_TEST) {
            vBinding.btnMallArrow.contentDescription =
                displayMall.siteNo + context.getString(R.string.accessibility_gnb_open_mall_layer)
        }
    }

    fun updateSsgLogo() {
        // Origin 6005 switches to the animated resource when ssgSpecialLogoYN is set and uses a
        // 2.15 aspect ratio; every other origin uses a tinted theme drawable at 1.12.
        if (displayMall.origin == "6005") {
            if (!AppDataStore.ssgSpecialLogoYN) {
                vBinding.btnSSGHome.setImageResource(resources.getIdentifier(gnbTheme?.header?.mallImage?.mainLogoImage?.lowercase(Locale.getDefault()), "drawable", context.packageName))
                vBinding.btnSSGHome.drawable.setTintMutate(gnbTheme?.header?.mallColor?.gnbIconColor.toColorIntSafe())
            } else {
                GlideCache.loadImageForAnimated(
                    vBinding.btnSSGHome,
                    R.drawable.ssgday_gnb_andr,
                    null
                )
            }
            vBinding.btnSSGHome.setAspectRatio(2.15f)
        } else {
            vBinding.btnSSGHome.setImageResource(resources.getIdentifier(gnbTheme?.header?.mallImage?.mainLogoImage?.
                lowercase(Locale.getDefault()), "drawable", context.packageName))
            vBinding.btnSSGHome.drawable.setTintMutate(
                gnbTheme?.header?.mallColor?.gnbIconColor.toColorIntSafe()
            )
            vBinding.btnSSGHome.setAspectRatio(1.12f)
        }
    }


    fun updateContentDescriptions() {
        // The refresh description applies only when the bar is not an ad mall tab and siteNo is
        // 6005; otherwise the button is described as going to the home screen.
        vBinding.btnSSGHome.contentDescription = if (!displayMall.isAdvertMallTab &&
            displayMall.siteNo == "6005")
            context.getString(R.string.accessibility_gnb_ssg_refresh)
        else
            context.getString(R.string.accessibility_gnb_go_ssg)
        vBinding.vSearchQuery.contentDescription = context.getString(R.string.accessibility_search)
    }

    fun updateDensityState() {
        lastDensityState = DensityStateManager.stateWidthDensity
    }

    public override fun onAttachedToWindow() {
        // Registering enables the methods tagged CHECK_GNB_LIVE and WIDTH_DENSITY_CHANGE.
        EventBus.get().register(this, ClassUtils.getRegistClass<GNBView?>(this, GNBView::class.java))
        // Refreshes the stored state and the layout only when it has been read before and the
        // current width density differs.
        if (lastDensityState != -100 && lastDensityState != DensityStateManager.stateWidthDensity
        ) {
            updateDensityState()
            setViewWhenDensityChanged()
        }
        // Sent after registering, so this view's own gnbLiveCheck can receive it and start or stop
        // the logo animation.
        EventBus.get().send("CHECK_GNB_LIVE")
        super.onAttachedToWindow()
    }

    public override fun onDetachedFromWindow() {
        // Sent before unregistering, while this view is still a registered subscriber.
        EventBus.get().send("CHECK_GNB_LIVE")
        EventBus.get()
            .unRegister(this, ClassUtils.getRegistClass<GNBView?>(this, GNBView::class.java))
        // Releases the coroutine scope on every detach.
        releaseCoroutine()
        super.onDetachedFromWindow()
    }

    fun resetCartView(){
        vBinding.btnCart.setCartCount()
    }

    //밀도 변경 대응
    @EventTag(eventTag = "WIDTH_DENSITY_CHANGE")
    open fun resetGNBView(){
        // Unlike the guarded check in onAttachedToWindow, this path always re-reads the density
        // state and relayouts.
        updateDensityState()
        setViewWhenDensityChanged()
    }

    // The tag is reserved for the GNB identifier
    override fun setTag(tag: Any?) {
        // Drops the argument, so the tag set in init cannot be replaced; debug builds show a toast
        // asking callers to use the keyed setTag.
        if (AppConfig.DEBUG) {
            Toast.makeText(
                context,
                "GNBView는 Tag Setting이 불가능합니다. " +
                        "setTag(key)를 사용해주세요.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun setViewWhenDensityChanged() {
        // For example, with a saved margin of 12 px, state 0 hides the query text and sets the
        // icon margin to 0, and any other state shows the text and puts back 12 px.
        if (this.lastDensityState == 0) {
            vBinding.etSearchQuery.visibility = INVISIBLE
            if (vBinding.ivSearchIcon.layoutParams is MarginLayoutParams) {
                val lpSearchIcon: MarginLayoutParams =
                    vBinding.ivSearchIcon.layoutParams as MarginLayoutParams
                lpSearchIcon.rightMargin = 0
                vBinding.ivSearchIcon.setLayoutParams(lpSearchIcon)
            }
        } else {
            vBinding.etSearchQuery.visibility = VISIBLE
            if (vBinding.ivSearchIcon.getLayoutParams() is MarginLayoutParams) {
                val lpSearchIcon: MarginLayoutParams =
                    vBinding.ivSearchIcon.layoutParams as MarginLayoutParams
                lpSearchIcon.rightMargin = this.searchIconRightMargin
                vBinding.ivSearchIcon.setLayoutParams(lpSearchIcon)
            }
        }
    }

    fun updateView(displayMall:DisplayMall) {
        // Ad mall tabs share the "adMall" theme key; every other mall uses its siteNo as the key.
        gnbTheme = if(displayMall.isAdvertMallTab) { GnbThemeManager.getGnbTheme("adMall")} else {GnbThemeManager.getGnbTheme(displayMall.siteNo)}
        this.displayMall = displayMall
        // Runs after both fields are set, because the icon, search bar and density steps read
        // gnbTheme and this.displayMall.
        bindMallIcons()
        updateSearchBar()
        setViewWhenDensityChanged()
    }

    override fun getHashCode(): Int {
        // Uses identity, so two GNBView instances never share this value because of equals.
        return System.identityHashCode(this)
    }

    /**
     * Both enter-animation hooks do nothing.
     */
    override fun animateEnter() {

    }

    override fun onPreAnimateEnter() {

    }

    override fun releaseCoroutine() {
        coroutineDelegate.releaseCoroutine();
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineDelegate.coroutineContext

    override val job: Job
        get() = coroutineDelegate.job

    /**
     * Returns the view itself.
     */
    override fun getObject(): Any {
        return this
    }


    override fun getTag(): String {
        // Reads the String that init stored through super.setTag, since the override blocks every
        // later change.
        return super.getTag() as String
    }
}
