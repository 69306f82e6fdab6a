/*
 * Builds a single-line chip view: a FrameLayout holding a centered AppCompatTextView, painted with
 * a GradientDrawable whose corners, text size, icon size and height come from chipType and
 * cornerType. Colors come from three color sets (normal, selected and disabled), which can be set
 * one by one, as a group, or through style resource IDs. The property setters keep these forms in
 * step and call updateColorSets, which picks the set matching the enabled and selected state.
 * Construction reads XML attributes, applies type values and colors, then installs the background.
 * In debug builds an overlay draws which sets came from resources.
 */
package com.tool.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.widget.TextViewCompat
import com.tool.component.constants.chip.ChipCornerType
import com.tool.component.constants.chip.ChipTextStyle
import com.tool.component.constants.chip.ChipTypeProvider
import com.tool.component.constants.chip.OutlineChipType
import com.tool.component.constants.chip.SolidChipType
import com.tool.component.debug.ComponentDebugOverlay
import kotlin.math.roundToInt
import kotlin.reflect.full.companionObjectInstance
import unnamed.AppConfig
import unnamed.ChipColorSetGenerator
import unnamed.ChipColorSetGroup
import unnamed.InputChipColorSet as ColorSet
import unnamed.ColorSetResolver
import unnamed.FontResourceIds
import unnamed.TypeValuesProvider
import unnamed.toColorStateList
import unnamed.toPx

class ChipComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only child of the chip. It takes its pressed, selected and enabled state from this view and
     * is hidden from accessibility, so the chip itself carries the description.
     */
    private val textView: AppCompatTextView = AppCompatTextView(context)
    /**
     * The only background. It is set in init through super.setBackground, because the public
     * background setters below are overridden to do nothing.
     */
    private val backgroundDrawable: GradientDrawable = GradientDrawable()
    private val colorSetResolver = ColorSetResolver(ChipColorSetGenerator)
    private var debugOverlay: ComponentDebugOverlay? = null

    /**
     * Each change re-applies corner radius, text size and icon bounds through applyTypeValues.
     */
    var chipType: TypeValuesProvider = SolidChipType.MD
        set(value) {
            field = value
            applyTypeValues()
        }

    var cornerType: ChipCornerType = ChipCornerType.ROUND_RECT
        set(value) {
            field = value
            applyTypeValues()
        }

    /**
     * Assigning a group pushes its three sets into the private set properties, which may clear
     * their resource IDs, and then recolors the view.
     */
    var colorSetGroup = ChipColorSetGroup()
        set(value) {
            field = value
            normalSet = value.normalSet
            selectedSet = value.selectedSet
            disabledSet = value.disabledSet

            updateColorSets()
        }

    /**
     * Resolves one style resource ID per state from the group style. Each nonzero result loads its
     * set through the matching Res setter, which in turn updates the group.
     */
    @StyleRes
    var colorSetGroupRes: Int = 0
        set(value) {
            field = value

            normalSetRes = colorSetResolver.getColorSetResId(context, value, ChipColorSetGenerator.normalSetStyleableRes)
            selectedSetRes = colorSetResolver.getColorSetResId(context, value, ChipColorSetGenerator.selectedSetStyleableRes)
            disabledSetRes = colorSetResolver.getColorSetResId(context, value, ChipColorSetGenerator.disabledSetStyleableRes)

            updateColorSets()
        }

    /**
     * This setter and its two siblings keep one rule: normalSetRes stays nonzero only while the
     * set equals what that ID resolves to, so a set assigned in code clears the ID. The group is
     * copied only when it holds a different set, which stops the group setter from looping back
     * here.
     */
    private var normalSet = ColorSet()
        set(value) {
            field = value

            if (value != colorSetResolver.getColorSet(context, normalSetRes)) {
                normalSetRes = 0
            }

            if (value != colorSetGroup.normalSet) {
                colorSetGroup = colorSetGroup.copy(normalSet = value)
            }
        }

    /**
     * Zero means the set was not taken from a resource. A nonzero ID loads its set at once, and
     * the debug overlay reads this value.
     */
    @StyleRes
    private var normalSetRes: Int = 0
        set(value) {
            field = value

            if (value != 0) {
                normalSet = colorSetResolver.getColorSet(context, value)
            }
        }

    /**
     * Same rules as normalSet, for the selected state.
     */
    private var selectedSet = ColorSet()
        set(value) {
            field = value

            if (value != colorSetResolver.getColorSet(context, selectedSetRes)) {
                selectedSetRes = 0
            }

            if (value != colorSetGroup.selectedSet) {
                colorSetGroup = colorSetGroup.copy(selectedSet = value)
            }
        }

    @StyleRes
    private var selectedSetRes: Int = 0
        set(value) {
            field = value

            if (value != 0) {
                selectedSet = colorSetResolver.getColorSet(context, value)
            }
        }

    /**
     * Same rules as normalSet, for the disabled state.
     */
    private var disabledSet = ColorSet()
        set(value) {
            field = value

            if (value != colorSetResolver.getColorSet(context, disabledSetRes)) {
                disabledSetRes = 0
            }

            if (value != colorSetGroup.disabledSet) {
                colorSetGroup = colorSetGroup.copy(disabledSet = value)
            }
        }

    @StyleRes
    private var disabledSetRes: Int = 0
        set(value) {
            field = value

            if (value != 0) {
                disabledSet = colorSetResolver.getColorSet(context, value)
            }
        }

    /**
     * Reported as a Button, so accessibility services announce the chip as one.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    /**
     * Recolors, because the disabled set wins over the others whenever the view is disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateColorSets()
    }

    /**
     * Recolors, so the selected set is used while the chip is selected and enabled.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateColorSets()
    }

    /**
     * Chip height in pixels: the type's chipSize dimension, converted and rounded. onMeasure
     * forces the height to this value.
     */
    @Px
    fun getSize(): Int {
        val sizeValue = chipType.typeValues.chipSize.size
        return sizeValue.toPx(context = context).roundToInt()
    }

    fun setCompoundDrawables(@DrawableRes left: Int, @DrawableRes right: Int) {
        var leftDrawable: Drawable? = null
        var rightDrawable: Drawable? = null

        // A missing or zero resource ID throws here. The error is swallowed and that side gets a
        // null drawable, which removes any icon already there.
        try {
            leftDrawable = ContextCompat.getDrawable(context, left)
        } catch (e: Exception) {
            // no op
        }

        try {
            rightDrawable = ContextCompat.getDrawable(context, right)
        } catch (e: Exception) {
            // no op
        }

        setCompoundDrawables(leftDrawable, rightDrawable)
    }

    // FrameLayoutove

    override fun setBackgroundResource(resid: Int) {
    }

    /**
     * This and the other background overrides ignore their input, so the GradientDrawable
     * installed in init stays the background and the color sets alone decide its look.
     */
    override fun setBackground(background: Drawable?) {
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
    }

    /**
     * Top and bottom are always replaced by zero, because onMeasure fixes the height; left and
     * right pass through.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, 0, right, 0)
    }

    /**
     * Ignored entirely, so relative padding has no effect on the chip.
     */
    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
    }

    // TextView delegate

    fun setCompoundDrawablePadding(pad: Int) {
        // Gap in pixels between the text and each icon.
        textView.compoundDrawablePadding = pad
    }

    fun setCompoundDrawables(left: Drawable?, right: Drawable?) {
        // Both icons are scaled to the type's iconSize, and resizeDrawable keeps each width in
        // proportion. The top and bottom slots are always cleared.
        val iconSizeValue = chipType.typeValues.iconSize.size
        val iconSize = iconSizeValue.toPx(context = context).roundToInt()
        textView.setCompoundDrawables(
            resizeDrawable(left, iconSize),
            null,
            resizeDrawable(right, iconSize),
            null
        )
    }

    // region 외부에서 핸들링하는 속성

    fun setEllipsize(where: TextUtils.TruncateAt?) {
        textView.ellipsize = where
    }

    fun setText(@StringRes resId: Int) {
        // Resolves the string and goes through setText(CharSequence), so the content description
        // follows the text.
        setText(context.getString(resId))
    }

    // endregion

    // region 재정의 및 변경하여 사용하는 속성

    fun setText(text: CharSequence?) {
        textView.text = text

        // The text becomes the accessibility description unless the view already had one when init
        // ran. An empty original counts as none.
        contentDescription = if (originalContentDescription.isNullOrEmpty()) {
            text
        } else {
            originalContentDescription
        }
    }

    internal fun setTextStyle(textStyle: ChipTextStyle) {
        // If the font cannot be loaded, the typeface becomes null, which the text view treats as
        // its default face.
        val typeface = try {
            ResourcesCompat.getFont(context, textStyle.fontFamilyRes)
        } catch (e: Exception) {
            null
        }

        textView.typeface = typeface
    }

    fun setPadding(left: Int, right: Int) {
        // Top and bottom are zero here and would be dropped by the override anyway.
        setPadding(left, 0, right, 0)
    }

    fun setPadding(padding: Int) {
        // Only left and right take effect, because the override zeroes top and bottom.
        setPadding(padding, padding, padding, padding)
    }

    // endregion // 속성

    // region initialization

    private var originalContentDescription: CharSequence? = null

    /**
     * Order matters here. The text view is added and the initial content description captured
     * before attributes are read, since readAttributes calls setText and resizes compound
     * drawables. applyTypeValues and updateColorSets then run once more with the final state
     * before the background is attached.
     */
    init {
        textView.typeface = ResourcesCompat.getFont(context, FontResourceIds.gothic_bold)
        textView.gravity = Gravity.CENTER
        textView.includeFontPadding = false
        textView.isDuplicateParentStateEnabled = true
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
        // Matching the parent's height with centered gravity keeps the text vertically centered
        // inside the fixed chip height.
        addView(textView, layoutParams)

        originalContentDescription = contentDescription

        readAttributes(context, attrs)
        // A FrameLayout skips onDraw by default, and the debug overlay draws from onDraw, so
        // drawing is turned on.
        setWillNotDraw(false)
        applyTypeValues()
        updateColorSets()

        /* 배경 핸들링 */
        super.setBackground(backgroundDrawable)

        if (!isInEditMode) {
            initDebugOverlay()
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // The chip type is resolved before drawables are read, so the icons are sized with the
        // final type's iconSize.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChipComponent, 0, 0)

        /* 기본 디자인 타입 표시 */

        resolveChipType(array, chipType)

        /* 코너 타입 설정 */

        resolveCornerType(array, cornerType)

        /* 기본 텍스트 속성 */

        val text = array.getString(R.styleable.ChipComponent_android_text)
        setText(text)

        val textStyle = ChipTextStyle.MEDIUM
        // MEDIUM is the fallback when cc_textStyle is absent or out of range.
        resolveTextStyle(array, textStyle)

        /* 컴파운드 드로어블 */

        setCompoundDrawables(
            left = array.getDrawable(R.styleable.ChipComponent_android_drawableLeft),
            right = array.getDrawable(R.styleable.ChipComponent_android_drawableRight)
        )
        setCompoundDrawablePadding(
            array.getDimensionPixelSize(R.styleable.ChipComponent_android_drawablePadding, 0)
        )

        /* 패딩 */

        if (array.hasValue(R.styleable.ChipComponent_cc_padding)) {
            // A single cc_padding overrides the separate left and right values. Either way, only
            // horizontal padding is kept.
            val padding = array.getDimensionPixelSize(R.styleable.ChipComponent_cc_padding, 0)
            setPadding(padding)
        } else {
            val paddingLeft = array.getDimensionPixelSize(R.styleable.ChipComponent_cc_paddingLeft, 0)
            val paddingRight = array.getDimensionPixelSize(R.styleable.ChipComponent_cc_paddingRight, 0)
            setPadding(paddingLeft, paddingRight)
        }

        /* 부가 속성 */

        val ellipsize = array.getInt(R.styleable.ChipComponent_android_ellipsize, -1)
        // Maps 1 to start, 2 to middle, 3 to end and 4 to marquee. An absent attribute or any
        // other value leaves the END set in init.
        when (ellipsize) {
            1 -> setEllipsize(TextUtils.TruncateAt.START)
            2 -> setEllipsize(TextUtils.TruncateAt.MIDDLE)
            3 -> setEllipsize(TextUtils.TruncateAt.END)
            4 -> setEllipsize(TextUtils.TruncateAt.MARQUEE)
        }

        if (array.hasValue(R.styleable.ChipComponent_cc_colorSetGroupStyle)) {
            // Guarded by hasValue, so the throwing getter runs only when the attribute exists.
            // Setting the ID loads all three sets.
            colorSetGroupRes = array.getResourceIdOrThrow(R.styleable.ChipComponent_cc_colorSetGroupStyle)
        }

        // Must stay after every read from the array.
        array.recycle()
    }

    private fun applyTypeValues() {
        // Runs from the chipType and cornerType setters, so it can run during readAttributes
        // before the colors are set.
        val typeValues = chipType.typeValues

        backgroundDrawable.cornerRadius = typeValues.getCornerRadius(context, cornerType)

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, typeValues.textSize)

        // Index 0 is left and 2 is right. Reapplying them rescales existing icons to the new icon
        // size.
        val compoundDrawables = textView.compoundDrawables
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[2])
    }

    private fun initDebugOverlay() {
        // The overlay exists only when AppConfig.DEBUG is set; otherwise debugOverlay stays null
        // and the call below is skipped.
        if (AppConfig.DEBUG) {
            debugOverlay = ComponentDebugOverlay(colorSetResolver)
        }

        // Property references let the overlay read the current resource IDs each time, not the
        // values at init.
        debugOverlay?.setDebugColorSet(
            view = this,
            getTitle = { describeChipType(this) },
            getNormalSet = this::normalSetRes,
            getSelectedSet = this::selectedSetRes,
            getDisabledSet = this::disabledSetRes,
        )
    }

    // endregion

    // region value update

    private fun updateColorSets() {
        // Disabled takes precedence over selected, so a disabled, selected chip uses disabledSet.
        if (!isEnabled) {
            setColorSetStyle(disabledSet)
        } else{
            if (isSelected) {
                setColorSetStyle(selectedSet)
            } else {
                setColorSetStyle(normalSet)
            }
        }
    }

    private fun resolveChipType(array: TypedArray, default: TypeValuesProvider) {
        // When a type's companion object is a ChipTypeProvider, it becomes the fallback builder
        // that rebuilds the same kind of type at another size.
        val companionObjectInstance = default::class.companionObjectInstance

        val typeBuilderProvider = if (companionObjectInstance is ChipTypeProvider<*>) companionObjectInstance else null
        val defaultSize = default.typeValues.chipSize.ordinal

        val chipType = array.getInteger(R.styleable.ChipComponent_cc_type, -1)
        // cc_type 0 chooses solid and 1 chooses outline. Otherwise, edit mode matches the
        // default's class name, and at runtime the companion provider is used.
        val selectedBuilder: ChipTypeProvider<*>? = when (chipType) {
            0 -> SolidChipType.Builder
            1 -> OutlineChipType.Builder
            else -> {
                if (isInEditMode) {
                    /* In edit mode, pick the builder by the default type's class name */
                    when (default::class.java.simpleName) {
                        "SolidChipType" -> SolidChipType.Builder
                        "OutlineChipType" -> OutlineChipType.Builder
                        else -> SolidChipType.Builder
                    }
                } else {
                    typeBuilderProvider
                }
            }
        }

        // The size attribute is an index passed to getType. Without it, the default's own chipSize
        // ordinal is used, so only the kind changes. If no builder was found, the default is kept
        // whole.
        val sizeValue = array.getInteger(R.styleable.ChipComponent_cc_size, defaultSize)
        this.chipType = selectedBuilder?.getType(sizeValue) ?: default
    }

    private fun resolveCornerType(array: TypedArray, default: ChipCornerType) {
        val cornerTypeInt = array.getInteger(R.styleable.ChipComponent_cc_cornerType, -1)
        // Absent or unknown values keep the passed default, which is the current cornerType.
        cornerType = when (cornerTypeInt) {
            0 -> ChipCornerType.RECT
            1 -> ChipCornerType.ROUND_RECT
            2 -> ChipCornerType.OVAL
            else -> default
        }
    }

    private fun resolveTextStyle(array: TypedArray, default: ChipTextStyle) {
        val textStyleInt = array.getInteger(R.styleable.ChipComponent_cc_textStyle, -1)
        val textStyle = when (textStyleInt) {
            0 -> ChipTextStyle.REGULAR
            1 -> ChipTextStyle.MEDIUM
            2 -> ChipTextStyle.BOLD
            else -> default
        }
        setTextStyle(textStyle)
    }

    private fun setColorSetStyle(colorSet: ColorSet?) {
        // A null or empty set leaves the previous colors in place instead of clearing them.
        if (colorSet == null || colorSet.isEmpty()) return
        setFillColor(colorSet.fillColor?.toColorStateList())
        setOutlineColor(colorSet.outlineColor)
        // A set without a text color falls back to the gray900 resource.
        setTextColor(colorSet.textColor ?: context.getColor(R.color.gray900))
        setIconColor(colorSet.iconColor?.toColorStateList())
    }

    private fun setFillColor(colorStateList: ColorStateList?) {
        backgroundDrawable.setColor(colorStateList)
    }

    private fun setOutlineColor(@ColorInt outlineColor: Int?) {
        if (outlineColor != null) {
            // The stroke is 1 dp converted to pixels. A null outline color removes the stroke by
            // setting its width to 0.
            backgroundDrawable.setStroke(1.toPx(context = context).roundToInt(), outlineColor)
        } else {
            backgroundDrawable.setStroke(0, 0)
        }
    }

    private fun setTextColor(@ColorInt textColor: Int) {
        textView.setTextColor(textColor)
    }

    private fun setIconColor(colorStateList: ColorStateList?) {
        // The tint list is applied to both icons; null clears the tint.
        TextViewCompat.setCompoundDrawableTintList(textView, colorStateList)
    }

    private fun resizeDrawable(drawable: Drawable?, size: Int): Drawable? {
        // The width keeps the intrinsic aspect ratio: a 48×24 drawable with size 20 gets bounds
        // 0,0 to 40,20. A null drawable passes through unchanged.
        drawable?.setBounds(0, 0,
            ((drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight) * size).roundToInt(),
            size
        )
        return drawable
    }

    // endregion

    // region onDraw

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always exactly getSize(), whatever the parent asks. Width measurement is
        // left to FrameLayout.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSize(), MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The predicates report which states currently take their colors from a resource ID.
        debugOverlay?.onDraw(
            canvas = canvas,
            view = this,
            isNormalSetApplied = { normalSetRes != 0 },
            isSelectedSetApplied = { selectedSetRes != 0 },
            isDisabledSetApplied = { disabledSetRes != 0 }
        )
    }

    // endregion

    // region companion object

    companion object {
        private fun describeChipType(component: ChipComponent): String {
            // For a class named SolidChipType whose toString gives MD, this returns "Solid (md)".
            val typeName = component.chipType.javaClass.simpleName.removeSuffix("Type")
            val sizeName = component.chipType.toString().lowercase()
            return "$typeName ($sizeName)"
        }
    }

    // endregion
}
