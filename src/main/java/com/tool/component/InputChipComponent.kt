/*
 * A ConstraintLayout chip that holds three children: a single-line label with a trailing close
 * icon, an optional divider below it, and a borderless button placed over the icon that reports
 * deletes. The constructor reads styled attributes for type, corner, text, ellipsize, font and
 * color-set style. updateView takes corner radius, text size, icon size, padding and the delete
 * button's width from the chip type's values, and applyColorSet paints fill, stroke, text, icon
 * and divider. The public background and padding setters have empty bodies, so the internal
 * GradientDrawable and the label padding control the look. onMeasure forces the chip's height to
 * the type's size.
 */
package com.tool.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.tool.component.constants.inputchip.InputChipCornerType
import com.tool.component.constants.inputchip.InputChipTextStyle
import com.tool.component.constants.inputchip.InputChipTypeProvider
import com.tool.component.constants.inputchip.OutlineInputChipType
import com.tool.component.constants.inputchip.SolidInputChipType
import com.tool.component.constants.inputchip.TextInputChipType
import com.tool.component.debug.ComponentDebugOverlay
import kotlin.math.roundToInt
import kotlin.reflect.full.companionObjectInstance
import unnamed.AppConfig
import unnamed.InputChipColorSet as ChipColorSet
import unnamed.ColorSetResolver
import unnamed.InputChipColorSetGenerator
import unnamed.InputChipType
import unnamed.toAlphaColor
import unnamed.toColorStateList
import unnamed.toPx

class InputChipComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface ActionListener {
        fun onClick(v: InputChipComponent)
        fun onDelete(v: InputChipComponent)
    }

    /**
     * A nonzero style resource is resolved through colorSetProvider and assigned to normalSet,
     * which repaints the chip. Zero is only stored.
     */
    @StyleRes
    var normalSetRes: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                normalSet = colorSetProvider.getColorSet(context, field)
            }
        }

    var normalSet: ChipColorSet = ChipColorSet()
        set(value) {
            field = value
            // If a set is assigned directly and differs from what normalSetRes resolves to, the
            // resource id is reset to 0 so the two never disagree. A set that came from
            // normalSetRes compares equal, so its id is kept. Assigning 0 back does not recurse,
            // because the normalSetRes setter skips 0.
            if (value != colorSetProvider.getColorSet(context, normalSetRes)) {
                normalSetRes = 0
            }
            applyColorSet()
        }

    /**
     * Only sizing and layout are refreshed here. Colors, including the type-dependent fill and
     * outline, are applied only when applyColorSet runs.
     */
    var inputChipType: InputChipType = SolidInputChipType.MD
        set(value) {
            field = value
            updateView()
        }

    var cornerType = InputChipCornerType.ROUND_RECT
        set(value) {
            field = value
            updateView()
        }

    /**
     * Generated ids let the children's constraints refer to each other.
     */
    private val label: AppCompatTextView = AppCompatTextView(context).apply { id = View.generateViewId() }
    private val divider: View = View(context).apply { id = View.generateViewId() }
    private val deleteButton: Button = Button(context).apply { id = View.generateViewId() }
    private val backgroundDrawable = GradientDrawable()
    /**
     * Resolves style resources into color sets. The debug overlay is given the same instance.
     */
    private val colorSetProvider = ColorSetResolver(InputChipColorSetGenerator)
    private var debugHelper: ComponentDebugOverlay? = null
    /**
     * Holds the content description present at construction. When it is non-empty, setText keeps
     * it instead of the label text.
     */
    private var contentDescriptionOverride: CharSequence? = null

    init {
        // Control View Creation
        addView(
            label.apply {
                gravity = Gravity.LEFT
                includeFontPadding = false
                // Pressed and selected states of the chip flow down to the label, so state-based
                // tints on the label follow the chip.
                isDuplicateParentStateEnabled = true
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // The label is hidden from accessibility because the chip itself exposes the text
                // as its content description.
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

                // Right drawable should be the "x" asset for deleting
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_close, 0)
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftToLeft = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                // Together with the divider's topToBottom, this chains label and divider
                // vertically. While the divider is GONE, the label fills the chip.
                bottomToTop = divider.id
            },
        )
        addView(
            divider.apply {
                visibility = View.GONE
                setBackgroundColor(Color.BLACK)
            },
            LayoutParams(LayoutParams.MATCH_CONSTRAINT, 1.toPx(context = context).roundToInt()).apply {
                leftToLeft = label.id
                topToBottom = label.id
                rightToRight = label.id
                bottomToBottom = LayoutParams.PARENT_ID
            },
        )
        addView(
            deleteButton.apply {
                // Reset the view styling to defaults
                background = null
                minWidth = 0
                minHeight = 0
                contentDescription = context.getString(R.string.accessibility_delete)
                // A long press on the delete area is forwarded to the chip, so it behaves the same
                // as a long press anywhere on the chip.
                setOnLongClickListener {
                    this@InputChipComponent.performLongClick()
                }
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                // Only the right edge is constrained. updateView sets the width so the button
                // covers the close icon and the label's trailing padding.
                rightToRight = label.id
            },
        )

        // At this point contentDescription holds only what the ViewGroup constructor read from the
        // attributes, before setText changes it.
        contentDescriptionOverride = contentDescription

        // Attribute values
        context.obtainStyledAttributes(
            attrs,
            R.styleable.InputChipComponent,
            0,
            0,
        ).apply {
            // Each of these assignments triggers updateView, so the order matters only for which
            // values are in place when the final refresh runs.
            getInputChipType(inputChipType)
            getCornerType(cornerType)
            setText(getString(R.styleable.InputChipComponent_android_text))

            getTextStyle(InputChipTextStyle.MEDIUM)

            // android:ellipsize
            getInt(R.styleable.InputChipComponent_android_ellipsize, -1).let {
                when (it) {
                    1 -> TextUtils.TruncateAt.START
                    2 -> TextUtils.TruncateAt.MIDDLE
                    3 -> TextUtils.TruncateAt.END
                    4 -> TextUtils.TruncateAt.MARQUEE
                    else -> null
                }
            }?.also { setEllipsize(it) }

            // icc_normalSetStyle
            R.styleable.InputChipComponent_icc_normalSetStyle.also { setRes ->
                if (hasValue(setRes)) {
                    // Assigning this resolves and applies the style's color set before the
                    // explicit refresh below.
                    normalSetRes = getResourceIdOrThrow(setRes)
                }
            }
        }.recycle()

        // Refresh Styling
        setWillNotDraw(false)
        // setWillNotDraw(false) above makes onDraw run for this layout. Colors are applied after
        // updateView because the fill and outline choices depend on the current type.
        updateView()
        applyColorSet()

        // Set Background after all other styling
        super.setBackground(backgroundDrawable)

        // The overlay exists only outside the layout editor and when AppConfig.DEBUG is set.
        // Otherwise debugHelper stays null and every debug call is skipped.
        if (!isInEditMode) {
            if (AppConfig.DEBUG) {
                debugHelper = ComponentDebugOverlay(colorSetProvider)
            }
            debugHelper?.setDebugColorSet(
                this,
                { debugLabel() },
                this::normalSetRes,
            )
        }
    }

    /**
     * Example: with no content description in the attributes, setText("Tag") also sets the
     * description to "Tag". Passing null clears both.
     */
    fun setText(text: CharSequence?) {
        label.text = text
        contentDescription =
            contentDescriptionOverride?.takeIf { it.isNotEmpty() }
                ?: text
    }

    fun setEllipsize(where: TextUtils.TruncateAt) {
        label.ellipsize = where
    }

    fun applyColorSet() {
        // An empty set leaves the previously applied colors in place.
        if (!normalSet.isEmpty()) {
            setColorSetStyle(normalSet)
        }
    }

    fun setText(@StringRes resId: Int) {
        setText(context.getString(resId))
    }

    internal fun setTextStyle(textStyle: InputChipTextStyle) {
        label.typeface =
            // Fall back to the default typeface if the font cannot be loaded
            try {
                // A null typeface makes the label use the default font.
                ResourcesCompat.getFont(context, textStyle.fontFamilyRes)
            } catch (e: Exception) {
                null
            }
    }

    @Deprecated(
        message = "Not Supporting",
        replaceWith = ReplaceWith("Use setOnClickListener(listener: OnClickListener) instead."),
    )
    /**
     * Plain View click listeners are ignored. Clicks are reported only through ActionListener.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
    }

    fun setOnClickListener(listener: ActionListener?) {
        // Even a null listener installs handlers, which makes the chip clickable. They then report
        // nothing.
        super.setOnClickListener { v ->
            listener?.onClick(this)
        }
        deleteButton.setOnClickListener { v ->
            listener?.onDelete(this)
        }
    }

    /**
     * The type's size converted by toPx and rounded. onMeasure uses it as the exact height.
     */
    @get:Px
    val size: Int
        get() = inputChipType.typeValues.inputChipSize.size.toPx(context = context).roundToInt()

    fun isTextType(): Boolean = inputChipType is TextInputChipType

    // region Stylings
    private fun updateView() {
        // Reuses the label's existing right drawable (index 2) and only rescales its bounds.
        // setCompoundDrawables then draws it at those bounds rather than at its intrinsic size.
        inputChipType.typeValues.apply {
            // Background/Corners
            backgroundDrawable.cornerRadius = getCornerRadius(context, cornerType)

            // Text
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)

            // Drawables
            label.setCompoundDrawables(
                null,
                null,
                label.compoundDrawables[2].scaleIconDrawable(iconSize.size.toPx(context = context).roundToInt()),
                null,
            )

            // Padding
            setPadding(paddingHorizontal.toPx(context = context).roundToInt())
            setCompoundDrawablePadding(drawablePadding.toPx(context = context).roundToInt())

            // Attached Button
            deleteButton.layoutParams =
                (deleteButton.layoutParams as ViewGroup.LayoutParams)
                    .apply {
                        // Example: drawable padding 4 px, icon 16 px and label right padding 12 px
                        // give a 32 px button, covering the icon and the space after it.
                        width =
                            label.compoundDrawablePadding + iconSize.size.toPx(context = context).roundToInt() +
                            label.paddingRight
                    }

            // Divider
            divider.isVisible = isTextType()
        }
    }

    /**
     * This and the following setters are empty, so outside code cannot replace the chip's
     * background, tint or padding.
     */
    override fun setBackgroundTintList(tint: ColorStateList?) {
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
    }

    override fun setBackground(background: Drawable?) {
    }

    override fun setBackgroundResource(resid: Int) {
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
    }

    /**
     * Applies the same value to both sides of the label, not to the chip itself.
     */
    private fun setPadding(size: Int) {
        setHorizontalPadding(size, size)
    }

    /**
     * Sets the padding of the internal label, not including icons
     */
    fun setHorizontalPadding(
        @Px paddingStart: Int,
        @Px paddingEnd: Int,
    ) {
        label.setPadding(paddingStart, 0, paddingEnd, 0)
    }

    private fun setCompoundDrawablePadding(pad: Int) {
        label.compoundDrawablePadding = pad
    }

    /**
     * Keeps the aspect ratio with the height fixed to size. Example: a 48×24 icon scaled to 16
     * gets bounds 32×16.
     */
    fun Drawable?.scaleIconDrawable(size: Int): Drawable? {
        if (this != null) {
            setBounds(0, 0, (intrinsicWidth.toFloat() / intrinsicHeight * size).roundToInt(), size)
        }
        return this
    }

    private fun setFillColor(colors: ColorStateList?) {
        if (isTextType()) {
            // Text-type chips are drawn with no fill, whatever the set provides.
            backgroundDrawable.setColor(null as ColorStateList?)
        } else {
            backgroundDrawable.color = colors
        }
    }

    private fun setIconColor(tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(label, tint)
    }

    private fun setLineColor(color: ColorStateList?) {
        divider.backgroundTintList = color
    }

    private fun setOutlineColor(@ColorInt color: Int?) {
        when {
            isTextType() -> {
                // Text-type chips, and sets without an outline color, get a transparent stroke, so
                // no outline shows.
                backgroundDrawable.setStroke(ViewGroup.LayoutParams.MATCH_PARENT, Color.TRANSPARENT)
            }

            color != null -> {
                backgroundDrawable.setStroke(1.toPx(context = context).roundToInt(), color)
            }

            else -> {
                backgroundDrawable.setStroke(ViewGroup.LayoutParams.MATCH_PARENT, Color.TRANSPARENT)
            }
        }
    }

    private fun setTextColor(
        @ColorInt textColor: Int,
    ) {
        label.setTextColor(textColor)
    }

    private fun setColorSetStyle(colorSet: ChipColorSet?) {
        if (colorSet == null || colorSet.isEmpty()) {
            return
        }

        setFillColor(colorSet.fillColor?.let { it.toColorStateList() })
        setOutlineColor(colorSet.outlineColor)
        // A missing text color falls back to gray900. A missing fill, icon or line color clears
        // the corresponding tint instead.
        setTextColor(colorSet.textColor ?: context.getColor(R.color.gray900))
        setIconColor(colorSet.iconColor?.let { it.toColorStateList() })
        setLineColor(colorSet.lineColor?.let { it.toColorStateList() })
    }
    // endregion

    // region Input
    internal fun TypedArray.getTextStyle(defTextStyle: InputChipTextStyle) {
        // Attribute values 0 to 2 pick a font style. An absent attribute or any other value uses
        // the given default.
        setTextStyle(
            when (getInteger(R.styleable.InputChipComponent_icc_textStyle, -1)) {
                0 -> InputChipTextStyle.REGULAR
                1 -> InputChipTextStyle.MEDIUM
                2 -> InputChipTextStyle.BOLD
                else -> defTextStyle
            },
        )
    }

    fun TypedArray.getCornerType(defType: InputChipCornerType) {
        cornerType =
            when (getInteger(R.styleable.InputChipComponent_icc_cornerType, -1)) {
                0 -> InputChipCornerType.RECT
                1 -> InputChipCornerType.ROUND_RECT
                2 -> InputChipCornerType.OVAL
                else -> defType
            }
    }

    fun TypedArray.getInputChipType(defType: InputChipType) {
        // The default provider is found through the companion object of the default type's class.
        // If that companion is not an InputChipTypeProvider, the provider is null.
        var typeProvider = defType::class.companionObjectInstance as? InputChipTypeProvider<*>
        // If the default's class is an enum, its position among the enum constants becomes the
        // fallback size index. Otherwise the ordinal of its size is used.
        val defStyleValue =
            (
                defType::class.java.enumConstants?.indexOf(defType)
                    ?: defType.typeValues.inputChipSize.ordinal
            )

        // Example: icc_type=1 with no icc_size and default SolidInputChipType.MD asks
        // OutlineInputChipType.Builder for the type at MD's index.
        when (getInteger(R.styleable.InputChipComponent_icc_type, -1)) {
            0 -> typeProvider = SolidInputChipType.Builder
            1 -> typeProvider = OutlineInputChipType.Builder
            2 -> typeProvider = TextInputChipType.Builder
            else -> if (isInEditMode) {
                // Resolve the provider by class name in the layout editor
                typeProvider =
                    when (defType::class.java.simpleName) {
                        "SolidInputChipType" -> SolidInputChipType.Builder
                        "TextInputChipType" -> TextInputChipType.Builder
                        "OutlineInputChipType" -> OutlineInputChipType.Builder
                        else -> SolidInputChipType.Builder
                    }
            }
        }

        // If no provider could be found, the default type is kept unchanged.
        inputChipType =
            typeProvider?.getType(getInteger(R.styleable.InputChipComponent_icc_size, defStyleValue))
                ?: defType
    }
    // endregion Input

    // region UI
    public override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Enforce chip height
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
        )
    }

    // endregion

    // region Accessibility
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name
    // endregion

    // region Debug
    private fun debugLabel(): String {
        // For a type class named SolidInputChipType whose toString is "MD", the label reads
        // "SolidInput (md)".
        val chipType = inputChipType::class.java.simpleName.removeSuffix("Type")
        val sizeName = inputChipType.toString().lowercase()
        return "$chipType ($sizeName)"
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The debug overlay outlines the delete button's hit area in half-transparent red and
        // fills it with diagonal stripes clipped to that area.
        debugHelper?.onDraw(
            canvas,
            this,
            { normalSetRes != 0 },
            onDraw = { paint, path, rect ->
                paint.style = Paint.Style.STROKE
                paint.color = Color.RED.toAlphaColor(.5f)

                deleteButton.getHitRect(rect)
                canvas.drawRect(rect, paint)

                val save = canvas.save()
                canvas.clipRect(rect)

                val rectSize = rect.height().toFloat()
                val stripeSize = 5.toPx(context = context).roundToInt()
                var offset = -rectSize + rect.left
                try {
                    // Each stripe rises from the bottom edge at offset to the top edge one
                    // rect-height further right. Starting one height left of rect.left makes the
                    // stripes reach the left corner. Successive stripes are 5 units apart after
                    // toPx.
                    while (offset <= rect.right + rect.bottom) {
                        path.reset()
                        path.moveTo(offset, rect.bottom.toFloat())
                        path.lineTo(offset + rectSize, rect.top.toFloat())
                        canvas.drawPath(path, paint)
                        offset += stripeSize
                    }
                } finally {
                    // Runs in finally, so the clip is removed even if drawing throws.
                    canvas.restoreToCount(save)
                }
            },
        )
    }

    // endregion
}
