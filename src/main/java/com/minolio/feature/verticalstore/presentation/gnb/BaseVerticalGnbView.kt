/*
 * An abstract header bar for a vertical store page, whose subclasses supply the logo resource, log
 * data, background colour, home URL path and how the mall layer is shown. Construction inflates
 * the layout and wires every button, and each click first sends a reacting log event with its own
 * label, then navigates. setNormalMode and setStickyMode switch the background and, when
 * changeLogoColor is set, the logo and icon tints. Search and logging context are pushed in from
 * outside: updateLogData, setSearchModulePropId and setModuleSearchInfo. updateLogData must run
 * before the first click, because logData is built once.
 */
package com.minolio.feature.verticalstore.presentation.gnb

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import unnamed.AccessibilityUtils as BridgeCallbackFinder
import unnamed.ButtonColorSet
import unnamed.CartActions
import unnamed.CartSharedState
import unnamed.CommType
import unnamed.AppConfig as DomainConfig
import unnamed.FragmentStackManager2 as FragmentStackManager
import unnamed.MallManager
import unnamed.R
import unnamed.ReactingLogger as ReactingClient
import unnamed.ScreenContext
import unnamed.SearchHomeLauncher
import unnamed.StringUtils
import unnamed.UrlOpener
import unnamed.ViewBaseVerticalGnbBinding
import unnamed.getDisplayMall

abstract class BaseVerticalGnbView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Event id shared by every click log from this view; clicks differ only in the
         * tarea_addt_val label.
         */
        private const val REACTING_TAREA_EVNT_ID_GLOBAL_GNB = "t00060"
    }

    @JvmField
    protected var displayMall: DisplayMall = MallManager.getTopDisplayMall()

    var changeLogoColor = false

    var commType: CommType? = null
    var commId: String? = null
    private var searchModulePropId: String? = null
    private var searchModuleSubId: String? = null

    /**
     * Inflates with attach-to-parent set, so the first access adds the layout as this view's
     * children; initView touches it during construction.
     */
    val vBinding: ViewBaseVerticalGnbBinding by lazy {
        ViewBaseVerticalGnbBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // reactLogData with the current comm type / comm id applied
    val logData: ReactingLogData? by lazy(LazyThreadSafetyMode.NONE) {
        // Computed once on first access with no locking, and the reactLogData object is changed in
        // place and cached. Later updateLogData calls are not applied, and a null reactLogData
        // leaves logData null for good.
        reactLogData?.also {
            it.comm_type = commType
            it.comm_id = commId
        }
    }

    init {
        initView()
    }

    // 버티컬별 logo
    abstract val verticalLogo: Int

    // logging data
    abstract val reactLogData: ReactingLogData?

    // 버티컬별 컬러
    abstract val specColor: Int

    // 버티컬별 Home url path
    abstract val verticalHomeUrlPath: String

    /**
     * Receives the mall resolved on the arrow click; subclasses decide how the layer appears.
     */
    protected abstract fun showLnbFragment(displayMall: DisplayMall)

    private fun initView() {
        // resolved lazily on the first mall arrow click
        var callback: ScreenContext? = null

        vBinding.btnSSGHome.setOnClickListener {
            ReactingClient.sendReacting(
                    REACTING_TAREA_EVNT_ID_GLOBAL_GNB,
                    logData, UnitTextInfo("tarea_addt_val", "로고")
            )

            // Always opens the mall main for the fixed code "6005", whatever displayMall holds.
            FragmentStackManager.showMallMain(SsgApplication.sActivityContext, DisplayMall("6005"))
        }
        vBinding.btnVerticalHome.setBackgroundResource(verticalLogo)
        vBinding.btnVerticalHome.setOnClickListener {
            ReactingClient.sendReacting(
                    REACTING_TAREA_EVNT_ID_GLOBAL_GNB,
                    logData, UnitTextInfo("tarea_addt_val", "버티컬로고")
            )

            // Plain string concatenation: a domain D and a path "/x" give "D/x".
            UrlOpener.openUrl(DomainConfig.getInstance().getMobileWebDomain("6005") + verticalHomeUrlPath)
        }
        vBinding.btnMallArrow.setOnClickListener {
            ReactingClient.sendReacting(
                    REACTING_TAREA_EVNT_ID_GLOBAL_GNB,
                    logData, UnitTextInfo("tarea_addt_val", "레이어")
            )

            // A null lookup is retried on the next click; a found callback is kept for later
            // clicks.
            if (callback == null) {
                callback = BridgeCallbackFinder.findViewTreeBridgeCallback(this)
            }
            // Falls back to the top display mall when no callback is found or it yields no mall.
            val mall = callback?.getDisplayMall() ?: MallManager.getTopDisplayMall()
            showLnbFragment(mall)
        }
        vBinding.bcSearch.setOnClickListener {
            ReactingClient.sendReacting(
                    REACTING_TAREA_EVNT_ID_GLOBAL_GNB,
                    logData, UnitTextInfo("tarea_addt_val", "검색창")
            )

            // Without the safe-call, this block runs for null too; StringUtils.isValid chooses
            // between module-scoped search and a default SearchInfo.
            searchModulePropId.let {
                if (StringUtils.isValid(it)) {
                    SearchHomeLauncher.addSearchHomeFragment(
                            DisplayMall(displayMall.siteNo),
                            SearchInfo(SearchInfo.ModuleInfo(it, searchModuleSubId, null))
                    )
                } else {
                    SearchHomeLauncher.addSearchHomeFragment(DisplayMall(displayMall.siteNo), SearchInfo())
                }
            }
        }
        vBinding.btnCartView.setOnClickListener {
            // Read at click time, so the label follows the current shared-cart state.
            val reactLabel = if (CartSharedState.isSharedCart) "함께장바구니" else "장바구니"

            ReactingClient.sendReacting(
                    REACTING_TAREA_EVNT_ID_GLOBAL_GNB,
                    logData, UnitTextInfo("tarea_addt_val", reactLabel)
            )

            CartActions.loadCartPage();
        }
        // The view starts in the sticky colour until setNormalMode clears it.
        vBinding.vBackground.setBackgroundColor(specColor)
    }

    fun setVerticalGNBCartView() {
        vBinding.btnCartView.setDrawableRes(R.drawable.svg_shoppingbag)
        vBinding.btnCartView.setColorSetRes(R.style.btn_icon_white_01)
    }

    fun setCartViewColorSet(colorSet: ButtonColorSet?) {
        vBinding.btnCartView.setColorSet(colorSet)
    }

    fun resetCartView() {
        vBinding.btnCartView.setCartCount()
    }

    /**
     * With isMain, the background alpha snaps to 1 without animation; the background itself is
     * transparent here.
     */
    open fun setNormalMode(isMain: Boolean = false) {
        vBinding.vBackground.setBackgroundColor(Color.TRANSPARENT)

        if (changeLogoColor) {
            val whiteColor = ContextCompat.getColor(context, R.color.white)
            vBinding.btnSSGHome.backgroundTintList = ColorStateList.valueOf(whiteColor)
            vBinding.btnVerticalHome.backgroundTintList = ColorStateList.valueOf(whiteColor)
            vBinding.bcSearch.normalSetRes = R.style.btn_icon_white_01
            vBinding.btnCartView.setColorSetRes(R.style.btn_icon_white_01)
        }

        if (isMain) {
            setAnimation(false)
        }
    }

    /**
     * With isMain, the background fades in from alpha 0 to 1 over 300 ms.
     */
    open fun setStickyMode(isMain: Boolean = false) {
        vBinding.vBackground.setBackgroundColor(specColor)

        if (changeLogoColor) {
            val blackColor = ContextCompat.getColor(context, R.color.black)
            vBinding.btnSSGHome.backgroundTintList = ColorStateList.valueOf(blackColor)
            vBinding.btnVerticalHome.backgroundTintList = ColorStateList.valueOf(blackColor)
            vBinding.bcSearch.normalSetRes = R.style.btn_icon_gray_01
            vBinding.btnCartView.setColorSetRes(R.style.btn_icon_gray_01)
        }

        if (isMain) {
            setAnimation(true)
        }
    }

    private fun setAnimation(animPlay: Boolean) {
        // Alpha is reset first, so a fade always starts from 0; for false it is simply set to 1.
        vBinding.vBackground.alpha = if (animPlay) 0f else 1f

        if (animPlay) {
            val vAniAlpha = ObjectAnimator.ofPropertyValuesHolder(
                    vBinding.vBackground,
                    PropertyValuesHolder.ofFloat("alpha", 1f),
            )

            AnimatorSet().run {
                this.duration = 300
                play(vAniAlpha)
                start()
            }
        }
    }

    /**
     * Only reaches the logs if called before logData is first read.
     */
    fun updateLogData(commType: CommType, commId: String) {
        this.commType = commType
        this.commId = commId
    }

    fun setSearchModulePropId(searchPropId: String?) {
        // A null id is ignored rather than clearing the stored one, and searchModuleSubId is left
        // unchanged.
        searchPropId?.let {
            vBinding.bcSearch.visibility = View.VISIBLE
            this.searchModulePropId = searchPropId
        }
    }

    fun setModuleSearchInfo(pageOptn: TemplatePageOptionDiData?) {
        // Null page options, area or list leave the state as it is; each matching option
        // overwrites both ids, so the last match wins.
        pageOptn?.gnbArea?.optnList?.forEach { opt ->
            if (opt != null && opt.optnId == "GNB_BTN_SRCH") { // 검색버튼
                vBinding.bcSearch.visibility = View.VISIBLE
                searchModulePropId = opt.optnVal1
                searchModuleSubId = opt.optnVal5
            }
        }
    }
}
