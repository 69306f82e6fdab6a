/*
 * A search bar header view that inflates its own layout, shows a query field with clear, lens and
 * cart buttons, and sends reacting log events on user actions. A host calls setProperties first,
 * which stores the screen context, search info and callback and then refreshes the lens button,
 * cart button, delivery label and theme. Most later work reads displayMall and logData through
 * that stored bridge. Entry and exit go through animateEnter and animateDismiss, which animate
 * only when isGnbVisibleBelow is true and otherwise finish at once. The query field stays disabled
 * until updateSearchBox enables it, and detaching unregisters from the event bus, clears the
 * bridge and releases both helpers.
 */
package com.minolio.feature.search.abcmm.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.ImageInfo
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.search.result.presentation.screen.SearchResultContainerFragment
import kotlin.math.roundToInt
import unnamed.AdminHost
import unnamed.AppConfig
import unnamed.ButtonColorSet
import unnamed.CartActions as CartClickHandler
import unnamed.CartType
import unnamed.CommType
import kr.co.minolio.R
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FilterManager
import unnamed.FilterMode
import unnamed.FragmentStackManager2
import unnamed.FrescoImageLoader
import unnamed.KeepFilterBinder
import unnamed.KeyboardUtils
import unnamed.LabelColorSet
import unnamed.LoopingAnimationListener
import unnamed.MallManager
import unnamed.ReactingBuilders
import unnamed.ResourceUtil
import unnamed.ScreenContext
import unnamed.SearchGnbAnimator
import unnamed.SearchGnbBinding
import unnamed.SearchGnbUiData
import unnamed.SearchHomeLauncher
import unnamed.SsgLensLauncher
import unnamed.SsgLensPrefs
import unnamed.StringResourceIds
import unnamed.ToastManager
import unnamed.enqueueImpression
import unnamed.isGnbVisible
import unnamed.sendReacting
import unnamed.toColorIntSafe
import unnamed.toColorStateList
import unnamed.toPx

/**
 * Implements AdminHost through getObject and getHashCode, returning this view and its identity
 * hash.
 */
class GNBSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), AdminHost {

    /**
     * Passing this as the parent attaches the inflated layout directly into this ConstraintLayout,
     * and because it is declared before init the init block can already use it.
     */
    private val binding: SearchGnbBinding =
        SearchGnbBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so the mall is read on first use; displayMall is passed as a value then, while
     * gnbUiData is passed as a function reference the animator can read again later.
     */
    private val animHelper by lazy {
        SearchGnbAnimator(binding, displayMall, ::gnbUiData)
    }
    private val keepFilterHelper by lazy {
        // Called with a filter name, and logs it together with the query text current at that
        // moment.
        KeepFilterBinder(binding) { filterName ->
            sendReacting(
                "t00060",
                logData,
                ReactingInfoHolder(ReactingInfoHolder.CommInfo(null, binding.etSearchQuery.text.toString())),
                arrayOf(UnitTextInfo("tarea_addt_val", filterName)),
            )
        }
    }

    /**
     * Built once on first read; if bridge is still null then, the lazy caches null and logData
     * stays null for the life of the view.
     */
    private val rawLogData by lazy {
        bridge?.run {
            ReactingBuilders.createBuilder(
                this,
                "00003_000000001",
                null,
                "",
                ReactingLogData.DtlInfo("text"),
            ).run {
                // The impression gets its own DtlInfo, which carries the keep-filter unit text
                // only when getLogUnitText returns non-null.
                val dtlInfo = ReactingLogData.DtlInfo("text")
                keepFilterHelper.getLogUnitText()?.let {
                    dtlInfo.setUnitText(UnitTextInfo("tarea_addt_val", it))
                }
                setImpression(
                    volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(dtlInfo))
                )
            }.get()
        }
    }
    /**
     * Each read stamps scrn_cd from the current bridge, so after detach clears bridge the stamped
     * value becomes null.
     */
    private val logData: ReactingLogData?
        get() = rawLogData?.apply {
            scrn_cd = bridge?.screen?.toString()
        }

    private var bridge: ScreenContext? = null
    private var callback: SearchQueryCallback? = null
    /**
     * Stored so setQuery can detach exactly this external watcher around programmatic text
     * changes.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Swaps the clear button against the lens and search icons, hiding the icons by alpha so they
     * keep their place in the layout.
     */
    private val queryWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // setupSearchBox disables the field at start, so text and hint set before
            // updateSearchBox runs do not toggle the buttons.
            if (binding.etSearchQuery.isEnabled.not()) return
            if (s.isNullOrEmpty()) {
                binding.btnQueryRemove.isVisible = false
                binding.btnSsgLens.alpha = 1f
                binding.icSearch.alpha = 1f
            } else {
                binding.btnQueryRemove.isVisible = true
                binding.btnSsgLens.alpha = 0f
                binding.icSearch.alpha = 0f
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Falls back to MallManager.topDisplayMall while no bridge is set or after detach has cleared
     * it.
     */
    private val displayMall: DisplayMall
        get() = bridge?.displayMall ?: MallManager.topDisplayMall
    /**
     * Null when the mall's gnb type has no ui data; applyTheme then keeps the current background
     * and button colors.
     */
    internal val gnbUiData: SearchGnbUiData?
        get() = displayMall.gnbType.gnbUiData?.searchGnbUiData
    val vBinding: SearchGnbBinding
        get() = binding
    val searchBoxView: View
        get() = binding.etSearchQuery

    private var searchInfo: SearchInfo? = null

    /**
     * Listeners are bound before initView, and initView hides the unused header views before
     * setting up the search box.
     */
    init {
        isClickable = true
        bindClickListeners()
        initView()
        // Top padding is 0 dp and bottom is 8 dp converted to pixels, for example 16 px at density
        // 2.0.
        setPadding(
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).roundToInt(),
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).roundToInt()
        )
        // Goes to super because the overridden setTag ignores its argument, and getTag casts this
        // value to String.
        super.setTag("GNB_TAG_ID")
    }

    private fun initView() {
        hideUnusedViews()
        setupSearchBox()
    }

    private fun bindClickListeners() {
        binding.btnGnbBack.setOnClickListener {
            sendReacting(
                "t00060",
                logData,
                arrayOf(UnitTextInfo("tarea_addt_val", "뒤로가기")),
            )
            animateDismiss()
        }
        binding.btnSsgLens.setOnClickListener {
            sendReacting(
                "t00060",
                logData,
                arrayOf(UnitTextInfo("tarea_addt_val", "SSG렌즈")),
            )
            SsgLensLauncher.addSsgLensCameraFragment()
        }
        // Returning true consumes only the search action; other actions return false and keep
        // their default handling.
        binding.etSearchQuery.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Whitespace-only input such as "  " trims to empty, so it shows a toast and
                    // clears the field instead of searching.
                    if (v.text.trim().isEmpty()) {
                        ToastManager.show(StringResourceIds.search_gnb_empty_input_toast_msg)
                        setQuery("")
                    } else {
                        KeyboardUtils.hide(context, binding.etSearchQuery, null)
                        // The untrimmed text is forwarded, so surrounding spaces reach the
                        // callback.
                        callback?.onSearchQuery(binding.etSearchQuery.text.toString())
                    }
                    true
                }
                else -> false
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        binding.etSearchQuery.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    // On the search home screen the touch only raises the keyboard; on any other
                    // screen it logs and opens search home.
                    if (bridge?.screen is SearchHomeFragment) {
                        post {
                            KeyboardUtils.show(context, binding.etSearchQuery, null)
                        }
                    } else {
                        val sendText = binding.etSearchQuery.text.toString()
                        sendReacting(
                            "t00060",
                            logData,
                            ReactingInfoHolder(ReactingInfoHolder.CommInfo(CommType.SRCHWD, sendText)),
                            arrayOf(UnitTextInfo("tarea_addt_val", "검색창")),
                        )
                        // The text is captured at touch time, and search home is opened 100 ms
                        // later from inside this delayed block.
                        v.postDelayed(
                            {
                                val newSearchInfo = searchInfo?.clone(sendText) ?: SearchInfo(sendText)
                                // If reading the selection throws, -1 is stored, which placeCursor
                                // treats as the end of the text.
                                runCatching {
                                    newSearchInfo.selectionStart = binding.etSearchQuery.selectionStart
                                }.onFailure {
                                    newSearchInfo.selectionStart = -1
                                }
                                SearchHomeLauncher.addSearchHomeFragment(displayMall, newSearchInfo)
                            }, 100
                        )
                    }
                }
            }
            false
        }
        binding.btnQueryRemove.setOnClickListener {
            binding.etSearchQuery.setText("")
        }

        binding.btnCart.setOnClickListener {
            // Does nothing while searchInfo is null, so clicks before setProperties are ignored.
            searchInfo?.run {
                if (isBaroQuickCart) {
                    CartClickHandler.loadBaroQuickCart()
                } else {
                    CartClickHandler.loadCartPage()
                }
            }
        }
    }

    /**
     * Returns false when the fragment below is a search result container or search home; otherwise
     * both the current screen and the one below must report the GNB visible.
     */
    fun isGnbVisibleBelow(): Boolean {
        val screen = bridge?.screen
        val belowFragment = SsgApplication.sActivityContext.run {
            FragmentStackManager2.getBelowFragmentInStack(this, screen)
        }
        return if (belowFragment is SearchResultContainerFragment || belowFragment is SearchHomeFragment)
            false
        else
            screen.isGnbVisible() && (belowFragment as? BaseFragment).isGnbVisible()
    }

    fun updateLensButton() {
        // The lens button appears only in DEFAULT mode on a site other than "7013"; every other
        // case shows the plain search icon.
        if (searchInfo?.mode == FilterMode.DEFAULT && displayMall.siteNo != "7013") {
            binding.btnSsgLens.isVisible = true
            binding.icSearch.isVisible = false
            val callback = object : LoopingAnimationListener.AnimationCallback {
                override fun onStart() {
                }

                override fun onRepeat() {
                }

                override fun onAnimationFrame(drawable: AnimatedDrawable2?, frameNumber: Int) {
                }

                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                }

                // Only onStop does work, swapping the animated image back to the static lens icon
                // once the animation ends.
                override fun onStop() {
                    binding.btnSsgLens.setImageResource(R.drawable.svg_ssglens)
                }
            }
            if (SsgLensPrefs.isShowSsgLensIconHighLight) {
                // The flag is cleared before loading, so the highlight animation is requested on
                // this call only and later calls use the static icon until the flag is set again.
                SsgLensPrefs.isShowSsgLensIconHighLight = false
                if (binding.btnSsgLens.isAttachedToWindow) {
                    FrescoImageLoader.loadImageForAnimated(
                        vBinding.btnSsgLens,
                        R.drawable.searchbar_animation,
                        LoopingAnimationListener(callback, 1)
                    )
                } else {
                    // When not yet attached the load waits for attachment, and the listener
                    // removes itself so it runs a single time.
                    binding.btnSsgLens.addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                binding.btnSsgLens.removeOnAttachStateChangeListener(this)
                                FrescoImageLoader.loadImageForAnimated(
                                    vBinding.btnSsgLens,
                                    R.drawable.searchbar_animation,
                                    LoopingAnimationListener(callback, 1)
                                )
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                            }
                        }
                    )
                }
            } else {
                binding.btnSsgLens.setImageResource(R.drawable.svg_ssglens)
            }
            binding.btnSsgLens.contentDescription = context.getString(StringResourceIds.accessibility_ssglens_button)
            binding.btnSsgLens.isClickable = true
        } else {
            binding.btnSsgLens.isVisible = false
            binding.icSearch.isVisible = true
        }
    }

    fun updateCartButton() {
        // Always shown; the type is BARO_QUICK only when searchInfo says so, and DEFAULT when
        // searchInfo is null.
        binding.btnCart.isVisible = true
        binding.btnCart.type = if (searchInfo?.isBaroQuickCart == true) {
            CartType.BARO_QUICK
        } else {
            CartType.DEFAULT
        }
    }

    /**
     * These header elements are never shown by this search bar; the init path hides them through
     * initView.
     */
    fun hideUnusedViews() {
        binding.btnSSGHome.isVisible = false
        binding.btnMallIcon.isVisible = false
        binding.btnSeasonLogo.isVisible = false
        binding.btnMallArrow.isVisible = false
        binding.btnAlarm.isVisible = false
    }

    fun updateDeliveryLabel() {
        val deliveryText = searchInfo?.moduleInfo?.deliveryText
        // The label appears only in MODULE mode with non-empty delivery text, and then the shorter
        // hint is used so both fit.
        if (searchInfo?.mode == FilterMode.MODULE && deliveryText.isNullOrEmpty().not()) {
            binding.etSearchQuery.hint = context.getString(StringResourceIds.search_gnb_input_hint_short)
            binding.lcDeliveryLabel.isVisible = true
            binding.lcDeliveryLabel.setText(deliveryText)
            // The same parsed color is used for the outline and the text of the label.
            val deliveryColorValue = searchInfo?.moduleInfo?.deliveryColor.toColorIntSafe()
            binding.lcDeliveryLabel.normalSet =
                LabelColorSet(
                    outlineColor = deliveryColorValue,
                    textColor = deliveryColorValue
                )
        } else {
            binding.lcDeliveryLabel.isVisible = false
        }
        // Keep-filter data is refreshed in every case, including null searchInfo.
        keepFilterHelper.setData(searchInfo)
        // The barrier margin is 4 run through toPx when either the delivery label or the
        // keep-filter row is showing, and 0 only when both are gone.
        binding.brLabel.margin = (if (binding.lcDeliveryLabel.isGone) {
            if (binding.lyKeepFilter.isGone) {
                0
            } else {
                4
            }
        } else {
            4
        }).toPx().roundToInt()
    }

    fun placeCursor(editText: AppCompatEditText, selectionStart: Int) {
        // Does nothing when detached, so a setQuery made before attachment leaves the cursor where
        // setText put it.
        if (editText.isAttachedToWindow.not()) return
        val viewTreeObserver = editText.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once on the next layout pass, then removes itself.
            override fun onGlobalLayout() {
                editText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val start = editText.text?.length ?: 0
                // With text "shoes" (length 5), selectionStart 3 gives 3, 8 gives 5, and -1 gives
                // 5, the end.
                val end = if (selectionStart != -1) minOf(start, selectionStart) else start
                runCatching {
                    // setSelection runs only once the field has a nonzero size, and any exception
                    // it throws is swallowed by runCatching.
                    if (editText.width > 0 && editText.height > 0) {
                        editText.setSelection(end)
                    }
                }
            }
        })
    }

    fun setupSearchBox() {
        // The back button uses the white icon style only on site "7013" and the gray style
        // elsewhere.
        binding.btnGnbBack.normalSetRes = if (displayMall.siteNo == "7013") R.style.btn_icon_white_01 else R.style.btn_icon_gray_01
        binding.etSearchQuery.run {
            isEnabled = false
            isFocusable = true
            isFocusableInTouchMode = true
            // Focus alone never raises the keyboard; it is shown only through the explicit
            // KeyboardUtils.show calls.
            showSoftInputOnFocus = false
            setHint(StringResourceIds.search_gnb_input_hint)
            addTextChangedListener(queryWatcher)
        }
    }

    fun applyTheme() {
        val theme = displayMall.themeData
        // Theme data wins over gnbUiData and also forces a white key-in background.
        if (theme != null) {
            setBackgroundColor(ResourceUtil.getColor(theme.bgResId))
            val iconColor = ResourceUtil.getColor(theme.colorResId)
            val colorSet = ButtonColorSet(
                iconColor = iconColor,
            )
            binding.btnGnbBack.normalSet = colorSet
            binding.btnCart.setColorSet(colorSet)
            binding.clKeyIn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            gnbUiData?.let {
                val colorSet = ButtonColorSet(
                    iconColor = it.iconColor,
                )
                setBackgroundColor(it.bgColor)
                binding.btnGnbBack.normalSet = colorSet
                binding.btnCart.setColorSet(colorSet)
            }
            // When gnbUiData or its key-in color is null the tint is set to null, which clears any
            // earlier tint.
            binding.clKeyIn.backgroundTintList = gnbUiData?.searchKeyInBgColor?.toColorStateList()
        }
    }

    fun animateDismiss(onEnd: () -> Unit = {}) {
        // Disabling the field first makes queryWatcher ignore any text change that happens during
        // the exit.
        KeyboardUtils.hide(context, binding.etSearchQuery, null)
        binding.etSearchQuery.isEnabled = false
        if (isGnbVisibleBelow()) {
            // onEnd runs before onDismiss, and onDismiss reports true only when the exit was
            // animated.
            animHelper.dismiss {
                onEnd.invoke()
                callback?.onDismiss(true)
            }
        } else {
            onEnd.invoke()
            callback?.onDismiss(false)
        }
    }

    fun animateEnter(onEnd: () -> Unit = {}) {
        if (isGnbVisibleBelow()) {
            // updateSearchBox runs after the show animation ends and before onEnd.
            animHelper.show {
                updateSearchBox()
                onEnd()
            }
        } else {
            updateSearchBox()
            onEnd()
        }
    }

    private fun updateSearchBox() {
        // Enabling here lets queryWatcher react to text changes again.
        binding.etSearchQuery.isEnabled = true
        if (bridge?.screen is SearchHomeFragment) { // 홈에서는 editText 활성화 즉시 자동으로 키패드 보여줌
            binding.etSearchQuery.isEnabled = true
            // Re-setting the same text fires the text watchers now that the field is enabled, so
            // the buttons match the current query.
            binding.etSearchQuery.setText(binding.etSearchQuery.text)
            post {
                KeyboardUtils.show(context, binding.etSearchQuery, null)
            }
        } else {
            // Off search home the field only acts as a tap target, so the cursor and movement
            // method are turned off and queryWatcher is called directly to sync the buttons
            // without changing the text.
            binding.etSearchQuery.isCursorVisible = false
            binding.etSearchQuery.movementMethod = null
            queryWatcher.onTextChanged(binding.etSearchQuery.text, 0, 0, binding.etSearchQuery.text?.length ?: 0)
        }
    }

    /**
     * Ignores every tag so the tag from init stays in place; debug builds also show a toast.
     */
    override fun setTag(tag: Any?) {
        if (AppConfig.DEBUG) {
            Toast.makeText(
                context,
                "GNBView는 Tag Setting이 불가능합니다. setTag(key)를 사용해주세요.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun getTag(): String {
        // The cast relies on the String tag set in init through super.setTag.
        return super.getTag() as String
    }

    override fun getObject(): Any = this

    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun onAttachedToWindow() {
        // Registration here is what lets the event bus deliver RESET_FILTER to onResetFilter.
        EventBus.get().register(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this)
        // Clearing the bridge makes displayMall fall back to the top mall and logData lose its
        // screen code.
        bridge = null
        KeyboardUtils.hide(context, binding.etSearchQuery, null)
        // Reading these lazy helpers here creates them if they were never used before.
        animHelper.release()
        keepFilterHelper.release()
        super.onDetachedFromWindow()
    }

    /**
     * Applies the same barrier margin rule as updateDeliveryLabel after the keep-filter row
     * changes.
     */
    fun onFilterChanged() {
        keepFilterHelper.onChanged()
        binding.brLabel.margin = (if (binding.lcDeliveryLabel.isGone) {
            if (binding.lyKeepFilter.isGone) {
                0
            } else {
                4
            }
        } else {
            4
        }).toPx().roundToInt()
    }
    fun onKeywordMoveTop() {
        binding.etSearchQuery.hint = ""
        // The clear button and icons stop following the text after this, because setupSearchBox is
        // the only place that adds queryWatcher.
        binding.etSearchQuery.removeTextChangedListener(queryWatcher)
    }
    fun setFilterManager(filterManager: FilterManager) {
        keepFilterHelper.setFilterManager(filterManager)
    }

    fun setProperties(
        bridgeCallback: ScreenContext,
        searchInfo: SearchInfo,
        callback: SearchQueryCallback?,
    ) {
        // All four refreshes below read this new searchInfo and the mall from this bridge, so the
        // fields must be stored first.
        bridge = bridgeCallback
        this.searchInfo = searchInfo
        this.callback = callback
        updateLensButton()
        updateCartButton()
        updateDeliveryLabel()
        applyTheme()
    }

    @JvmOverloads
    fun setQuery(
        sequence: CharSequence?,
        removeTextWatcher: Boolean = true,
        selectionStart: Int = -1,
    ) {
        val watcher = textWatcher
        // The external watcher is removed around setText so it does not see the programmatic
        // change, while queryWatcher stays attached and still updates the buttons.
        if (watcher != null && removeTextWatcher) {
            binding.etSearchQuery.run {
                removeTextChangedListener(watcher)
                setText(sequence)
                // The cursor is placed on the next layout pass, and the default of -1 puts it at
                // the end of the new text.
                placeCursor(this, selectionStart)
                addTextChangedListener(watcher)
            }
        } else {
            binding.etSearchQuery.run {
                setText(sequence)
                placeCursor(this, selectionStart)
            }
        }
    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
        // Each call adds another listener, and setQuery tracks only the most recent one.
        binding.etSearchQuery.addTextChangedListener(textWatcher)
    }

    fun sendImpression() {
        // Sends nothing while bridge is null.
        bridge?.let { enqueueImpression(it, logData) }
    }

    /**
     * Refreshes the keep-filter row when the bus posts this tag, but unlike onFilterChanged it
     * leaves the barrier margin as it is.
     */
    @EventTag(eventTag = "RESET_FILTER")
    fun onResetFilter() {
        keepFilterHelper.onChanged()
    }

    interface SearchQueryCallback {
        fun onDismiss(isAnimated: Boolean)
        /**
         * Has an empty default, so implementers that only need onDismiss can skip it.
         */
        fun onSearchQuery(query: String) {}
    }
}
