/*
 * Builds and drives a title bar made of a back button, a logo or title, and up to two right-hand
 * buttons. initSetting inflates the binding, reads style attributes, applies theme colors, wires
 * the click handlers and keeps the middle spacer balanced on every layout. setData then stores a
 * GlobalTitleBarUiData as barData, rebuilds the buttons, chooses logo or title and repaints
 * colors. putRightButton and removeButton edit barData.rightBtnMap and show its first two entries
 * through ActionButtonBar. Clicks go to CallbackDispatcher listeners and to a reacting log. Until
 * initSetting runs, binding and buttonBar are null, so view updates are skipped and only barData
 * and titleText change.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.melvetix.data.DisplayMall
import com.tool.component.ButtonComponent
import com.tool.titlebar.widget.TitleBarCartButton
import kotlin.math.abs
import kotlin.math.roundToInt

// --- constants ---
private const val LOGO_RATIO = 0.5f

/**
 * Page id given to ScreenLogBuilder when initSetting creates the page tracker.
 */
private const val LOG_PAGE_ID = "00013_000000498"

// --- outer classes ---
class TitleBarView {
    /**
     * Created over lyBtnContainer in initSetting; null before that.
     */
    private var buttonBar: ActionButtonBar? = null
    private var pageTracker: ScreenLogBuilder? = null

    private var commType: CommType? = null
    private var commId: String? = null
    /**
     * Resolved from pageTracker once the root is laid out; its displayMall is compared with this
     * bar's to decide whether to repaint theme colors.
     */
    private var bridgeInfo: ScreenContext? = null
    private var binding: TitleBarBinding? = null
    private val callbacks: CallbackDispatcher = CallbackDispatcher()
    /**
     * Remembers the last non-empty title so setData can reuse it when new data carries no title.
     */
    private var titleText: String? = ""
    /**
     * Current UI state: replaced by setData and mutated by putRightButton, removeButton, setTitle
     * and applyThemeColors.
     */
    private var barData: GlobalTitleBarUiData = GlobalTitleBarUiData.Builder().build()

    /**
     * Read from MallManager on first access and kept for the life of this object.
     */
    val displayMall: DisplayMall by lazy { MallManager.topDisplayMall }

    val btnBackId: Int?
        get() = binding?.bcBtnBack?.id

    val btnContainerId: Int?
        get() = binding?.lyBtnContainer?.id

    val title: String?
        get() = binding?.tvTitle?.text?.toString()

    fun addCallback(callback: ButtonClickListener) {
        callbacks.addCallback(callback)
    }

    // An explicitly set value wins; otherwise a fresh entry is built from the page log builder.
    var logData: ReactingLogData? = null
        get() = field ?: pageTracker?.logBuilder
            ?.setDtlInfo(ReactingLogData.DtlInfo("text"))
            ?.get()?.apply {
                // Copied onto each freshly built entry; an explicitly assigned logData is returned
                // without these fields being set.
                comm_type = this@TitleBarView.commType
                comm_id = this@TitleBarView.commId
            }

    fun removeCallback(callback: ButtonClickListener) {
        callbacks.removeCallback(callback)
    }

    fun initSetting(parent: ViewGroup, attrs: AttributeSet?) {
        val binding = TitleBarBinding.inflate(LayoutInflater.from(parent.context), parent)
        this.binding = binding

        val group = binding.root as ViewGroup
        group.also {
            // Lets child views, such as button badges, draw outside the root's bounds.
            it.clipChildren = false
            it.clipToPadding = false
            it.isClickable = true
            it.isFocusable = true
        }

        val context = group.context
        // Must follow the binding assignment, because setCornerMode and setTitle return or skip
        // views while binding is null.
        readStyleAttributes(context, attrs)
        applyThemeColors()
        // Runs after applyThemeColors so theme colors written into barData are the ones painted.
        applyColors(barData)

        pageTracker = ScreenLogBuilder(group, LOG_PAGE_ID)
        buttonBar = ActionButtonBar(binding.lyBtnContainer).also {
            it.setBridgeCallback(bridgeInfo)
            it.setCallback(callbacks)
        }

        binding.bcBtnBack.setOnClickListener { view ->
            callbacks.onClickButton("BACK")
            sendTitleReacting("뒤로가기", null, logData)
        }
        binding.tvTitle.setOnClickListener { view ->
            callbacks.onClickButton("TITLE", view.tag)
            sendTitleReacting("타이틀", null, logData)
        }
        // The tag holds data.linkUrl set by applyLogoOrTitle; a tag that is not a String is passed
        // on as null.
        binding.sdLogo.setOnClickListener { view ->
            UrlOpener.openUrl(view.tag as? String)
        }

        // Base margins are captured once, so each layout pass recomputes from them instead of
        // adding to the previous result.
        val leftMargin = (binding.sMiddle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        val rightMargin = (binding.sMiddle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        var recentGap = -1

        // Keeps the middle spacer clear of the back button and the right-hand button container.
        group.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val backToBtn = binding.bcBtnBack.right
            // Back button width minus the width the right container takes from the end. Example:
            // back right 48, width 360, container left 264 gives 48 - 96 = -48, so the spacer gets
            // 48 more start margin; a back edge at 120 gives +24, so the end margin grows by 24.
            val gap = backToBtn - (group.width - binding.lyBtnContainer.left)
            val approxGap = abs(gap)
            // Setting layoutParams below requests another layout, which re-enters this listener;
            // an unchanged magnitude returns early to end that cycle.
            if (recentGap == approxGap) return@addOnLayoutChangeListener
            recentGap = approxGap

            // Left-aligned content with no back button only needs a fixed 16dp start inset when
            // the start anchor is gone.
            if (barData.align == "left" && binding.bcBtnBack.visibility == View.GONE) {
                (binding.sMiddle.layoutParams as ConstraintLayout.LayoutParams).run {
                    goneStartMargin = 16.toPx(context = group.context).roundToInt()
                    binding.sMiddle.layoutParams = this
                }
            } else if (gap < 0) {
                (binding.sMiddle.layoutParams as ConstraintLayout.LayoutParams).run {
                    marginStart = leftMargin + approxGap
                    goneStartMargin = approxGap
                    binding.sMiddle.layoutParams = this
                }
            } else {
                (binding.sMiddle.layoutParams as ConstraintLayout.LayoutParams).run {
                    marginStart = leftMargin
                    marginEnd = rightMargin + approxGap
                    goneEndMargin = approxGap
                    binding.sMiddle.layoutParams = this
                }
            }
        }

        // Before the first layout, the bridge is resolved by a one-shot listener that removes
        // itself on its first call; otherwise it is resolved immediately.
        if (!group.isLaidOut || group.isLayoutRequested()) {
            group.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    bridgeInfo = pageTracker?.getBridgeCallback()
                    buttonBar?.setBridgeCallback(bridgeInfo)
                    bridgeInfo?.let {
                        // Repaints only when the screen's display mall differs from the one this
                        // bar captured.
                        if (displayMall != it.displayMall) {
                            applyThemeColors()
                            applyColors(barData)
                        }
                    }
                }
            })
        } else {
            bridgeInfo = pageTracker?.getBridgeCallback()
            buttonBar?.setBridgeCallback(bridgeInfo)
            bridgeInfo?.let {
                if (displayMall != it.displayMall) {
                    applyThemeColors()
                    applyColors(barData)
                }
            }
        }

        // ViewGroups skip drawing by default; clearing the flag lets draw callbacks run for the
        // root.
        group.setWillNotDraw(false)
    }

    /**
     * Type "X" also hides the back button. Raw data is wrapped in RightBtnUiData, while a ready
     * RightBtnUiData is stored as is, replacing any entry with the same key.
     */
    fun putRightButton(btnType: String, data: Any? = null, screenNm: String? = "") {
        if (btnType == "X") {
            removeButton("BACK")
        }
        val btnData = if (data is GlobalTitleBarUiData.RightBtnUiData) {
            data
        } else {
            GlobalTitleBarUiData.RightBtnUiData(data = data, screenNm = screenNm)
        }
        barData.rightBtnMap[btnType] = btnData

        // Hands the first two map entries to addButton again without clearing, so entries already
        // shown are passed once more.
        barData.rightBtnMap.toList().stream().limit(2L).forEach { pair ->
            buttonBar?.addButton(pair.first, pair.second?.data, logData, pair.second?.screenNm)
        }
    }

    private fun applyThemeColors() {
        // Returns in the layout editor preview before displayMall is read.
        if (this.binding?.root?.isInEditMode == true) return

        // Without theme data, barData keeps whatever bgColor and textColor it already had.
        displayMall.themeData?.let { themeData ->
            barData.also {
                it.bgColor = ResourceUtil.getColor(themeData.titleBgResId)
                it.textColor = ResourceUtil.getColor(themeData.titleColorResId)
            }
        }
    }

    fun onDraw(canvas: Canvas) {
        val root = binding?.root ?: return
        DebugOverlay.onDrawLine(canvas, root)
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs, R.styleable.GlobalTitleBarView
        ).also { typedArray ->
            val cornerMode = typedArray.getInteger(
                R.styleable.GlobalTitleBarView_tbv_cornerMode, 0
            )
            // Attribute value 1 selects ROUND_RECT; 0, the default, or any other value selects
            // RECT.
            setCornerMode(
                if (cornerMode == 1)
                    CornerMode.ROUND_RECT
                else CornerMode.RECT
            )
            setTitle(typedArray.getString(R.styleable.GlobalTitleBarView_android_text))
            typedArray.recycle()
        }
    }

    fun removeAllButtons() {
        removeButton("BACK")
        // Clears the bar's views only; barData.rightBtnMap keeps its entries.
        buttonBar?.removeAllButtons()
    }

    fun removeButton(btnType: String) {
        if ("BACK" == btnType) {
            binding?.bcBtnBack?.visibility = View.GONE
        } else {
            barData.rightBtnMap.remove(btnType)

            // With two or more entries left, the bar is rebuilt so a hidden entry moves up.
            // Example: A, B, C shows A and B; removing A leaves B and C, which are then shown.
            if (barData.rightBtnMap.size >= 2) {
                buttonBar?.removeAllButtons()

                barData.rightBtnMap.toList().stream().limit(2L).forEach { pair ->
                    buttonBar?.addButton(pair.first, pair.second?.data, logData, pair.second?.screenNm)
                }
            } else {
                buttonBar?.removeButton(btnType)
            }
        }
    }

    fun setButtonList(data: GlobalTitleBarUiData) {
        // Hides the back button before its visibility is reset from isBackBtn below.
        removeAllButtons()

        binding?.bcBtnBack?.visibility = if (data.isBackBtn) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Each entry goes through putRightButton, so a key "X" hides the back button again after
        // the line above.
        data.rightBtnMap.forEach { (key, value) ->
            putRightButton(key, value)
        }
    }

    fun setCornerMode(mode: CornerMode) {
        val binding = this@TitleBarView.binding ?: return

        when (mode) {
            CornerMode.RECT -> setRoundCorners(binding.root, 0f, Gravity.TOP)
            CornerMode.ROUND_RECT -> {
                // Only the top corners are rounded, with a 10dp radius.
                val radius = 10.toPx(context = binding.root.context)
                setRoundCorners(binding.root, radius, Gravity.TOP)
            }
        }
    }

    fun setData(data: GlobalTitleBarUiData) {
        binding?.root?.tag = data
        // The caller's object becomes barData, so later changes such as theme colors and titles
        // are written into it.
        barData = data

        // An empty incoming title takes the remembered one; a non-empty one becomes the remembered
        // title.
        if (data.title.isNullOrEmpty()) {
            barData.title = titleText
        } else {
            titleText = barData.title
        }
        // Theme colors are written into data before applyColors reads them, overriding the data's
        // own colors whenever theme data exists.
        applyThemeColors()
        setButtonList(data)
        applyLogoOrTitle(data)
        applyColors(data)
    }

    fun setReactingLogExtra(commType: CommType?, commId: String?) {
        this.commType = commType
        this.commId = commId
    }

    fun setTitle(title: CharSequence?) {
        titleText = title?.toString()
        barData.title = titleText
        binding?.tvTitle?.text = titleText

        // Shows the title only when no logo is set; this method never hides it.
        if (!titleText.isNullOrEmpty() && !hasLogo(barData)) {
            binding?.tvTitle?.visibility = View.VISIBLE
        }
    }

    private fun hasLogo(data: GlobalTitleBarUiData?): Boolean {
        // A non-empty URL or any resource id counts as a logo.
        return (!data?.logoImgUrl.isNullOrEmpty() || data?.logoImgResId != null)
    }

    private fun applyColors(data: GlobalTitleBarUiData) {
        val binding = this@TitleBarView.binding ?: return

        // Missing colors default to white background and gray900 text.
        val backgroundColor = data.bgColor ?: Color.WHITE
        val textColor = data.textColor ?: ContextCompat.getColor(binding.root.context, R.color.gray900)
        binding.root.setBackgroundColor(backgroundColor)
        binding.tvTitle.setTextColor(textColor)

        binding.bcBtnBack.normalSet = ButtonColorSet(iconColor = textColor)

        // Recolors right buttons already in the container; other child types keep their colors.
        binding.lyBtnContainer.also { container ->
            for (i in 0 until  container.childCount) {
                val button = container.getChildAt(i)
                when (button) {
                    is TitleBarCartButton -> button.setDrawableColor(textColor)
                    is ButtonComponent -> button.normalSet = ButtonColorSet(iconColor = textColor)
                }
            }
        }
    }

    private fun applyLogoOrTitle(data: GlobalTitleBarUiData) {
        // Both are hidden first so that at most one of them ends up visible.
        binding?.sdLogo?.visibility = View.GONE
        binding?.tvTitle?.visibility = View.GONE

        if (hasLogo(data)) {
            binding?.sdLogo?.apply {
                visibility = View.VISIBLE
                tag = data.linkUrl

                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Left alignment pins the logo to the start; otherwise LOGO_RATIO centers it.
                    horizontalBias = if (data.align == "left") 0.0f else LOGO_RATIO
                    layoutParams = this
                }

                hierarchy?.actualImageScaleType = if (data.align == "left") FIT_CENTER_VERTICAL else ScalingUtils.ScaleType.FIT_CENTER

                // A URL takes precedence over a resource id when both are set.
                if (!data.logoImgUrl.isNullOrEmpty()) {
                    FrescoImageLoader.loadImage(
                        700,
                        this,
                        data.logoImgUrl,
                        null,
                        LogoAspectRatioListener(this)
                    )
                } else if (data.logoImgResId != null) {
                    FrescoImageLoader.loadImageForAnimated(
                        this,
                        data.logoImgResId,
                        LogoResAspectRatioListener(
                            this
                        )
                    )
                }
            }
            // The logo gets the title as its content description only when the title passes
            // StringUtils2.isValid.
            if (StringUtils2.isValid(data.title)) {
                AccessibilityUtils.setContentDescription(binding?.sdLogo, data.title)
            }
        } else if (!data.title.isNullOrEmpty()) {
            binding?.tvTitle?.apply {
                visibility = View.VISIBLE
                tag = data.linkUrl
                text = data.title
            }
        } else {
            binding?.tvTitle?.visibility = View.GONE
        }
    }

    // --- nested classes ---
    class LogoAspectRatioListener(private val view: SimpleDraweeView) : BaseControllerListener<ImageInfo>() {
        /**
         * Sets the view's width-to-height ratio from the loaded image, e.g. 300x100 gives 3.0.
         */
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            imageInfo?.let { info ->
                view.setAspectRatio(info.getWidth().toFloat() / info.getHeight())
            }
        }
    }

    /**
     * Same ratio rule as LogoAspectRatioListener, attached to logos loaded from a resource id.
     */
    class LogoResAspectRatioListener(private val view: SimpleDraweeView) : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            imageInfo?.let { info ->
                view.setAspectRatio(info.getWidth().toFloat() / info.getHeight())
            }
        }
    }
}
