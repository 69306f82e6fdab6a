/*
 * Shows the search bar of the global navigation bar, themed for the current display mall, with a
 * back button, a search field, a clear button and a search-tool button. The host calls
 * setProperties to give it a BridgeCallback, a SearchGNBMode, search data and a SearchListener. It
 * then drives animateEnter and animateDismiss, and the mode decides whether those go through the
 * DismissController animation. The field is only editable when the current screen is a
 * SearchHomeFragment. On other screens a covering view takes taps and opens search home instead.
 * Submitting, dismissing and tool taps are reported through ReactingLogger and the listener.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.environs.SsgApplication
import com.minolio.base.data.entity.themeset.ThemeGnbSet
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.gnb.constants.SearchGNBMode
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.search.ui.result.SearchContainerFragment
import com.minolio.feature.search_old.presentation.SearchHomeFragment
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.AdvertMallHelper as AdMallInfoLookup
import unnamed.AnimationMutex as AnimationSpec
import unnamed.AppConfig
import unnamed.AreaCode
import unnamed.BackButtonVisibility
import unnamed.BridgeCallback
import unnamed.StringUtils
import unnamed.DismissController
import com.melvetix.data.DisplayMall as DisplayMallInfo
import kr.co.minolio.R
import unnamed.DrawableUtils as DrawableTint
import unnamed.EnterAnimatable
import unnamed.FragmentStackManager2
import unnamed.GnbSearchBinding
import unnamed.GnbSearchToolResources
import unnamed.GnbThemeManager as GnbThemeProvider
import unnamed.GnbTransition
import unnamed.isGnbVisible
import unnamed.ImageLoader
import unnamed.ReactingBuilders as ImpressionTracker
import unnamed.KeyboardUtils
import unnamed.LensNavigator
import unnamed.LoadTag
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.MallManager
import unnamed.ReactingLogger
import unnamed.CommType as SearchEventSection
import unnamed.SearchParam
import unnamed.SearchResources
import unnamed.ToastManager

/**
 * Can be inflated from XML thanks to the overloaded constructors.
 */
class GNBSearchView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), EnterAnimatable {

    private val binding = GnbSearchBinding.inflate(LayoutInflater.from(context), this, true)

    // Built with the top display mall at construction time, not with the bridge's mall, because no
    // BridgeCallback exists yet.
    private val dismissController = DismissController(
        this,
        binding,
        MallManager.getTopDisplayMall()
    )

    // Held locked while the ad-mall logo image loads, and released on detach.
    private val animationHelper = AnimationSpec()

    // Prefers the mall of the bridge screen and falls back to the top display mall while no bridge
    // is set. For example, during init it is always the top mall.
    private val displayMall: DisplayMallInfo
        get() = bridgeCallback?.displayMall ?: MallManager.getTopDisplayMall()

    private var bridgeCallback: BridgeCallback? = null
    private var externalTextWatcher: TextWatcher? = null
    private var searchData: ModuleData.Search? = null
    // Keeps the clear button and search-tool button in sync with the field: text present shows
    // clear and hides the tool; empty shows the tool unless in an ad mall tab.
    private val queryWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Ignores changes while the field is disabled, so text set during setup or dismissal
            // leaves the buttons untouched.
            if (binding.etSearchQuery.isEnabled.not()) return

            val hasText = !s.isNullOrEmpty()
            binding.btnQueryRemove.isVisible = hasText
            if (hasText) {
                binding.btnSearchTool.isVisible = false
            } else if (!displayMall.isAdvertMallTab) {
                binding.btnSearchTool.isVisible = true
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
    private var listener: SearchListener? = null
    // Depth label sent with back and search log events; hosts can replace it through
    // setReactingDepth1.
    internal var reactingDepth1: String = "검색홈"
    private var gnbMode: SearchGNBMode = SearchGNBMode.NONE

    // Relies on init having stored a String tag through super.setTag.
    override fun getTag(): String = super.getTag() as String

    // Public tag setting is swallowed so the fixed tag from init stays in place; debug builds show
    // a toast instead.
    override fun setTag(tag: Any?) {
        if (AppConfig.DEBUG) {
            Toast.makeText(
                context,
                "GNBView는 Tag Setting이 불가능합니다. setTag(key)를 사용해주세요.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    init {
        isClickable = true
        bindListeners()
        applyTheme(MallManager.getTopDisplayMall())
        // Top padding is 0dp and bottom padding is 8dp, converted to pixels and rounded.
        setPadding(
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).roundToInt(),
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).roundToInt()
        )
        super.setTag("GNB_TAG_ID") // bypasses the overridden setTag
    }

    // Only FROM_GNB has a pre-animation step, preparing the DismissController before animateEnter
    // runs its show animation.
    override fun onPreAnimateEnter() {
        when (gnbMode) {
            SearchGNBMode.FROM_GNB -> dismissController.onPreShowAnimate()
            else -> Unit
        }
    }

    override fun animateEnter() {
        when (gnbMode) {
            // Runs the show animation under the animation helper and calls the supplied callback
            // after the search box is shown.
            SearchGNBMode.FROM_GNB -> animationHelper.animate {
                dismissController.show {
                    showSearchBox()
                    it()
                }
            }

            SearchGNBMode.FROM_NON_GNB -> {
                // Entering from outside the GNB starts with an empty query.
                binding.etSearchQuery.setText("")
                showSearchBox()
            }
            SearchGNBMode.FROM_RESULT -> showSearchBox()

            SearchGNBMode.IS_RESULT_GNB -> {
                // Back button visibility in result mode depends on the current search data.
                binding.btnGnbBack.isVisible = BackButtonVisibility.isBackButtonVisible(searchData)
                showSearchBox()
            }
            else -> Unit
        }
    }

    // Hides the keyboard and disables the field first, so the text watcher stops reacting during
    // the dismiss animation.
    fun animateDismiss(onFinish: () -> Unit = {}) {
        KeyboardUtils.hide(context, binding.etSearchQuery, null)
        binding.etSearchQuery.isEnabled = false

        when (gnbMode) {
            SearchGNBMode.FROM_GNB -> dismissController.dismiss { dismissWithCallback(onFinish) }
            else -> dismissWithCallback(onFinish)
        }
    }

    fun getSearchBoxView(): View {
        return binding.etSearchQuery
    }

    // Clears the hint and detaches the internal watcher, so later text changes no longer toggle
    // the clear and tool buttons.
    fun onKeywordMoveTop() {
        binding.etSearchQuery.hint = ""
        binding.etSearchQuery.removeTextChangedListener(queryWatcher)
    }

    // Drops the bridge reference and releases the controller and animation helper so nothing keeps
    // running after the view leaves the window.
    override fun onDetachedFromWindow() {
        bridgeCallback = null

        KeyboardUtils.hide(context, binding.etSearchQuery, null)

        dismissController.release()
        animationHelper.releaseCoroutine()

        super.onDetachedFromWindow()
    }

    // Remembered so setQuery can detach it around programmatic text changes.
    fun setTextWatcher(textWatcher: TextWatcher) {
        externalTextWatcher = textWatcher
        binding.etSearchQuery.addTextChangedListener(textWatcher)
    }

    private fun bindListeners() {
        binding.btnGnbBack.setOnClickListener(::onBackClick)
        binding.btnSearchTool.setOnClickListener(::onSearchToolClick)
        binding.etSearchQuery.setOnEditorActionListener(::onEditorAction)
        binding.etSearchQuery.setOnTouchListener(::onQueryTouch)
        binding.btnQueryRemove.setOnClickListener(::clearQuery)
        binding.vSearchQuery.setOnClickListener(::onSearchAreaClick)
    }

    // Ad mall tabs share one theme key; every other mall is looked up by its site number.
    private fun applyTheme(displayMall: DisplayMallInfo) {
        val themeGNBSet = if (displayMall.isAdvertMallTab) {
            GnbThemeProvider.getGnbTheme("adMall")
        } else {
            GnbThemeProvider.getGnbTheme(displayMall.siteNo)
        }
        setIconArea(themeGNBSet)
        setSearchBoxArea(themeGNBSet)
    }

    // On every path onFinish runs before listener.onDismiss. An animated dismiss happens only in
    // result modes. It also needs the fragment below the bridge screen to be a BaseFragment other
    // than SearchContainerFragment, with its GNB visible and the same mall origin. In all other
    // cases both callbacks run at once.
    private fun dismissWithCallback(onFinish: () -> Unit) {
        if (gnbMode == SearchGNBMode.FROM_RESULT || gnbMode == SearchGNBMode.IS_RESULT_GNB) {
            val screen = FragmentStackManager2.getBelowFragmentInStack(
                SsgApplication.sActivityContext,
                bridgeCallback?.screen
            )
            if (screen is BaseFragment) {
                if (screen is SearchContainerFragment) {
                    onFinish()
                    listener?.onDismiss()
                } else {
                    val isSameMall = screen.displayMall.origin == displayMall.origin

                    if (screen.isGnbVisible() && isSameMall) {
                        dismissController.dismiss {
                            onFinish()
                            listener?.onDismiss()
                        }
                    } else {
                        onFinish()
                        listener?.onDismiss()
                    }
                }
            } else {
                onFinish()
                listener?.onDismiss()
            }
        } else {
            onFinish()
            listener?.onDismiss()
        }
    }

    private fun setIconArea(themeGNBSet: ThemeGnbSet?) {
        // Background colors are applied only when the theme supplies a default mall color.
        themeGNBSet?.header?.mallColor?.defaultColor?.let {
            GnbThemeProvider.setViewBackground(this, it)
            GnbThemeProvider.setViewBackground(binding.btnSSGHome, it)
        }

        // Looks up the logo drawable by the theme's lowercased image name in this package.
        binding.btnSSGHome.setImageResource(
            resources.getIdentifier(
                themeGNBSet?.header?.mallImage?.mainLogoImage?.lowercase(Locale.getDefault()),
                "drawable",
                context.packageName
            )
        )
        DrawableTint.setTintMutate(
            binding.btnSSGHome.drawable,
            StringUtils.toColorIntSafe(themeGNBSet?.header?.mallColor?.gnbIconColor)
        )

        // The ad mall logo comes from a remote URL, so the animation lock is held until the load
        // callback fires.
        if (displayMall.isAdvertMallTab) {
            animationHelper.lock()
            ImageLoader.loadImageXXXHdpiToConvertDisplayDensity(
                LoadTag(GNBSearchView::class.java, "GNBView"),
                700,
                binding.btnMallIcon,
                AdMallInfoLookup.getAdMallInfo(displayMall)?.gnbTopLogoImgUrl.orEmpty(),
            ) {
                animationHelper.unlock()
            }
        } else {
            binding.btnMallIcon.setImageResource(
                resources.getIdentifier(
                    themeGNBSet?.header?.mallImage?.subMallLogoImage?.lowercase(Locale.getDefault()),
                    "drawable",
                    context.packageName
                )
            )
        }

        // The dropdown arrow is hidden for origins 7013 and 6400 and for ad mall tabs, and shown
        // for every other mall.
        binding.btnMallArrow.isVisible =
            !(displayMall.origin == "7013"
                    || displayMall.origin == "6400"
                    || displayMall.isAdvertMallTab)

        binding.btnMallArrow.setImageResource(
            R.drawable.selector_circle_dropdown_black
        )
        DrawableTint.setTintMutate(
            binding.btnMallArrow.drawable,
            StringUtils.toColorIntSafe(themeGNBSet?.header?.mallColor?.gnbIconColor)
        )
    }

    private fun setSearchBoxArea(themeGNBSet: ThemeGnbSet?) {
        binding.btnGnbBack.setImageResource(
            if (displayMall.isAdvertMallTab) {
                R.drawable.sc_all_bt_keyin_back
            } else {
                // Takes the second entry of the mall's GNB icon resource array as the back icon.
                SearchResources.getGnbIconResId(displayMall)[1]
            }
        )

        binding.etSearchQuery.apply {
            backgroundTintList = ColorStateList.valueOf(
                StringUtils.toColorIntSafe(themeGNBSet?.header?.mallColor?.searchKeyInBackgroundColor)
            )

            // Starts disabled and without a soft keyboard on focus; showSearchBox enables it only
            // on the search home screen.
            isEnabled = false
            isFocusable = true
            isFocusableInTouchMode = true
            showSoftInputOnFocus = false

            // The hint is posted to the view's queue rather than set immediately.
            this@GNBSearchView.post { binding.etSearchQuery.setHint(R.string.gnb_search_tool_keyword_empty) }
            addTextChangedListener(queryWatcher)
        }

        // The tap-catching overlay stays hidden until showSearchBox decides it is needed.
        binding.vSearchQuery.isVisible = false
        updateSearchToolButton()
    }

    // Call this before animateEnter, because entering and dismissing branch on gnbMode and on the
    // bridge screen. It also refreshes the tool button for the new search data.
    fun setProperties(
        bridgeCallback: BridgeCallback,
        gnbMode: SearchGNBMode,
        searchData: ModuleData.Search?,
        listener: SearchListener?
    ) {
        this.bridgeCallback = bridgeCallback
        this.gnbMode = gnbMode
        this.searchData = searchData
        this.listener = listener
        updateSearchToolButton()
    }

    private fun showSearchBox() {
        if (bridgeCallback?.screen is SearchHomeFragment) {
            binding.etSearchQuery.isEnabled = true
            // Re-setting the same text while enabled fires the watcher, so the clear and tool
            // buttons match the current text.
            binding.etSearchQuery.setText(binding.etSearchQuery.text)
            post(::showKeyboardDelayed)
        } else {
            binding.vSearchQuery.isVisible = true
        }
    }

    private fun updateSearchToolButton() {
        // A null searchData makes mode null, which is not 0, so it gets the plain search icon.
        // This is the state from init until setProperties. That branch sets no tag, so tool clicks
        // match no case and only log.
        if (displayMall.isAdvertMallTab || searchData?.mode != 0) {
            binding.btnSearchTool.setImageResource(R.drawable.svg_search)
            binding.btnSearchTool.isVisible = true
            binding.btnSearchTool.isEnabled = true
            return
        }

        // Mall-specific tool resources are a tag code, an image and a content description string,
        // in that order.
        GnbSearchToolResources.getGnbSearchToolBtnResIds(displayMall)?.let {
            binding.btnSearchTool.tag = it[0]
            binding.btnSearchTool.setImageResource(it[1])
            binding.btnSearchTool.contentDescription = context.getString(it[2])
        }
        binding.btnSearchTool.isVisible = true
        binding.btnSearchTool.isEnabled = true
    }

    private fun onBackClick(view: View) {
        ReactingLogger.sendReacting(reactingDepth1, "GNB", "뒤로가기")
        animateDismiss()
    }

    private fun onSearchToolClick(view: View) {
        // The tag set in updateSearchToolButton selects the action.
        when (view.tag) {
            3 -> {
                // Disabling and selecting the button blocks repeat taps until the transition's
                // callback re-enables it 50 ms later.
                view.isEnabled = false
                view.isSelected = true

                GnbTransition.show(this, bridgeCallback) {
                    view.postDelayed(
                        {
                            view.isSelected = false
                            view.isEnabled = true
                        },
                        50
                    )
                }
            }

            2 -> LensNavigator.loadStyleLensMain(displayMall, 1)
            1 -> LensNavigator.loadStyleLensMain(displayMall, 0)
            0 -> LensNavigator.loadStyleLensMain(displayMall, 2)
        }

        // Logged for every tool tap once a bridge screen exists, using the screen's keyword
        // argument or an empty string.
        bridgeCallback?.screen?.let { fragment ->
            ReactingLogger.sendReacting(
                "t00060",
                ImpressionTracker.createBuilder(
                    fragment,
                    "00003_000000001",
                    SearchEventSection.SRCHWD,
                    fragment.arguments?.getString("keyword", "").orEmpty(),
                    LogData.ReactingUnitBuilder("text").setUnitText(
                        LogParam(
                            "tarea_addt_val",
                            "검색도구"
                        )
                    )
                ).setSiteNo(displayMall.origin)
                    .setTareaCdOld(AreaCode("검색홈", "GNB"))
                    .get(),
                "검색도구_클릭",
                ""
            )
        }
    }

    private fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the search action is consumed; other editor actions return false and fall through
        // to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Whitespace-only input counts as empty. For example, "  " shows a 3-second toast and
            // clears the field instead of searching.
            if (view.text.trim().isEmpty()) {
                ToastManager.getInstance().showToast(
                    context,
                    context.getString(R.string.gnb_search_tool_keyword_empty),
                    3000L
                )
                setQuery("")
            } else {
                // The logged and reported keyword is the untrimmed field text.
                val keyword = binding.etSearchQuery.text.toString()
                ReactingLogger.sendReacting(
                    reactingDepth1,
                    "GNB",
                    "검색_클릭",
                    keyword,
                    SearchParam.SearchParamBuilder()
                        .setQuery(keyword)
                        .toParam()
                )
                KeyboardUtils.hide(context, binding.etSearchQuery, null)
                listener?.onSearchQuery(binding.etSearchQuery.text.toString())
            }
            return true
        }
        return false
    }

    private fun onQueryTouch(view: View, event: MotionEvent): Boolean {
        // The keyboard is shown after this event is processed, and returning false lets the field
        // handle the touch normally.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            post(::showKeyboard)
        }
        return false
    }

    private fun showKeyboard() {
        KeyboardUtils.show(context, binding.etSearchQuery, null)
    }

    private fun clearQuery(view: View) {
        binding.etSearchQuery.setText("")
    }

    // Only reachable when the overlay is shown on non-search-home screens. It opens search home
    // with the current field text and logs with the fixed common depth label.
    private fun onSearchAreaClick(view: View) {
        ReactingLogger.sendReacting(REACTING_DEPTH1, "GNB", "검색창")
        SearchHomeLandingManager.loadFragment(
            SsgApplication.sActivityContext,
            displayMall,
            binding.etSearchQuery.text.toString()
        )
    }

    private fun showKeyboardDelayed() {
        KeyboardUtils.show(context, binding.etSearchQuery, null)
    }

    // With an external watcher set and callTextListener true, that watcher is detached around the
    // change, so only the internal watcher sees it. Otherwise every attached watcher sees it.
    // Either way the cursor is moved to the end, or to 0 for null text.
    @JvmOverloads
    fun setQuery(text: CharSequence?, callTextListener: Boolean = true) {
        if (externalTextWatcher != null && callTextListener) {
            binding.etSearchQuery.apply {
                removeTextChangedListener(externalTextWatcher)
                setText(text)
                setSelection(text?.length ?: 0)
                addTextChangedListener(externalTextWatcher)
            }
        } else {
            binding.etSearchQuery.apply {
                setText(text)
                setSelection(text?.length ?: 0)
            }
        }
    }

    fun setReactingDepth1(reactingDepth1: String) {
        this.reactingDepth1 = reactingDepth1
    }

    companion object {
        private const val REACTING_DEPTH1 = "앱공통"
    }

    // onDismiss must be implemented; onSearchQuery defaults to doing nothing.
    interface SearchListener {
        fun onDismiss()
        fun onSearchQuery(query: String) = Unit
    }
}
