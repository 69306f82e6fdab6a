/*
 * Draws a radio button whose circle is a bitmap built in code, sized by radioButtonType and
 * coloured from four ColorSets chosen by checked and enabled state. Attributes are read once in
 * the constructor, and later changes to type, colour, padding, touch space or text call
 * updateAppearance. updateAppearance rebuilds the state drawable, then sets the view padding. Left
 * padding, text spacing and vertical touch space are drawn into each circle bitmap, so only right
 * padding reaches the view. Public padding, drawable and tint setters are overridden so outside
 * callers cannot change that layout.
 */
package com.tool.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.graphics.drawable.toDrawable
import androidx.core.widget.CompoundButtonCompat
import com.tool.component.constants.radio.RadioButtonType
import com.tool.component.constants.radio.RadioButtonTypeProvider
import com.tool.component.debug.ComponentDebugOverlay
import kotlin.math.roundToInt
import kotlin.reflect.full.companionObjectInstance
import unnamed.AppConfig
import unnamed.TypeValuesProvider2 as TypeValuesProvider
import unnamed.toPx

class RadioButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    /**
     * Holds the colours for one button state. circleColor is null in the unchecked sets and is
     * read only when the checked drawable is built.
     */
    data class ColorSet(
        @ColorInt val bgColor: Int,
        @ColorInt var borderColor: Int,
        @ColorInt var circleColor: Int?
    ) {
        fun toDebugData() = arrayOf(
            "fillColor" to bgColor,
            "outlineColor" to borderColor,
            "circleColor" to circleColor
        )
    }

    var debugOverlay: ComponentDebugOverlay? = null

    /**
     * These four sets map to the four StateListDrawable entries in buildButtonDrawable. The fields
     * are vals, but borderColor and circleColor are vars, so selectedColor can change
     * checkedColors in place.
     */
    val uncheckedColors =
        ColorSet(
            ContextCompat.getColor(context, R.color.white),
            ContextCompat.getColor(context, R.color.gray400),
            null
        )
    val checkedColors = ColorSet(
        ContextCompat.getColor(context, R.color.white),
        ContextCompat.getColor(context, R.color.primary),
        ContextCompat.getColor(context, R.color.primary)
    )
    val disabledUncheckedColors =
        ColorSet(
            ContextCompat.getColor(context, R.color.gray100),
            ContextCompat.getColor(context, R.color.gray300),
            null
        )
    val disabledCheckedColors =
        ColorSet(
            ContextCompat.getColor(context, R.color.white),
            ContextCompat.getColor(context, R.color.gray300),
            ContextCompat.getColor(context, R.color.gray300)
        )

    /**
     * Each setter below stores the value first and then calls updateAppearance, because the
     * drawable code reads the stored field.
     */
    var radioButtonType: TypeValuesProvider = RadioButtonType.XXS
        set(value) {
            field = value
            updateAppearance()
        }

    var isAddTouchSpace: Boolean = true
        set(value) {
            field = value
            updateAppearance()
        }

    var drawablePadding: Int = 4.toPx(context = context).roundToInt()
        set(value) {
            field = value
            updateAppearance()
        }

    /**
     * Added above and below the circle when isAddTouchSpace is true, so the bitmap grows by twice
     * this value.
     */
    val touchSpace: Int = 4.toPx(context = context).roundToInt()

    /**
     * -1 means unset in all three forced padding fields, so an explicit value of -1 cannot be
     * stored.
     */
    private var forcedPadding = -1

    private var forcedPaddingLeft = -1

    private var forcedPaddingRight = -1

    /**
     * Sets both the outline and the dot of the enabled checked state. disabledCheckedColors is not
     * changed.
     */
    var selectedColor: Int
        get() = checkedColors.borderColor
        set(value) {
            checkedColors.borderColor = value
            checkedColors.circleColor = value
            updateAppearance()
        }

    init {
        applyAttributes(context, attrs)

        includeFontPadding = false
        background = null

        // The overlay lambdas read the fields each time they run, so later colour or type changes
        // appear in the debug output.
        if (!isInEditMode) {
            debugOverlay = if (AppConfig.DEBUG) ComponentDebugOverlay() else null
            debugOverlay?.setDebugColors(
                view = this,
                getTitle = { "${radioButtonType.javaClass.simpleName.removeSuffix("Type")} (${radioButtonType.toString().lowercase()})" },
                getNormalColor = { uncheckedColors.toDebugData() },
                getSelectedColor = { checkedColors.toDebugData() },
                getDisabledColor = { disabledUncheckedColors.toDebugData() },
                getDisabledSelectedColor = { disabledCheckedColors.toDebugData() }
            )
        }
    }

    /**
     * The property setters used here each call updateAppearance, so the drawable can be rebuilt
     * several times while attributes are read. The last updateAppearance call makes sure one build
     * still happens when no attribute is set.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.RadioButtonComponent,
            0,
            0
        )

        // The type is read first because the default text size below and every drawable size come
        // from radioButtonType.
        readRadioButtonType(array, radioButtonType)
        // The forced padding fields are assigned directly with no setter, so they must be set
        // before the next setter call builds a drawable.
        setForcePadding(array)

        if (array.hasValue(R.styleable.RadioButtonComponent_rbc_drawablePadding)) {
            drawablePadding =
                array.getDimensionPixelSizeOrThrow(R.styleable.RadioButtonComponent_rbc_drawablePadding)
        }

        if (array.hasValue(R.styleable.RadioButtonComponent_rbc_selectedColor)) {
            selectedColor =
                array.getColorOrThrow(R.styleable.RadioButtonComponent_rbc_selectedColor)
        }

        if (array.hasValue(R.styleable.RadioButtonComponent_rbc_addTouchSpace)) {
            isAddTouchSpace =
                array.getBooleanOrThrow(R.styleable.RadioButtonComponent_rbc_addTouchSpace)
        }

        // The type's default size is used only when the layout gives no textSize, and it is
        // applied in dp.
        if (!array.hasValue(R.styleable.RadioButtonComponent_android_textSize)) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, radioButtonType.typeValues.defaultTextSize)
        }

        if (!array.hasValue(R.styleable.RadioButtonComponent_android_gravity)) {
            gravity = android.view.Gravity.CENTER_VERTICAL
        }

        array.recycle()

        updateAppearance()

        // Without this, a view with no background can skip onDraw, and the debug overlay would not
        // be drawn.
        setWillNotDraw(false)
    }

    /**
     * A side-specific value wins; otherwise the shared padding is used, and otherwise 0. For
     * example, forcedPadding 8 with forcedPaddingLeft -1 gives 8, and with forcedPaddingLeft 2 it
     * gives 2.
     */
    private fun getRadioButtonPaddingLeft(): Int {
        return when (forcedPaddingLeft) {
            -1 -> 0 + (forcedPadding.takeIf { it != -1 } ?: 0)
            else -> forcedPaddingLeft
        }
    }

    private fun getRadioButtonPaddingRight(): Int {
        return when (forcedPaddingRight) {
            -1 -> 0 + (forcedPadding.takeIf { it != -1 } ?: 0)
            else -> forcedPaddingRight
        }
    }

    private fun updateAppearance() {
        buildButtonDrawable()
        updatePadding()
    }

    /**
     * StateListDrawable returns the first entry that matches, so the order matters. A checked,
     * disabled button skips the first entry and uses the second. Any unchecked, disabled button
     * uses the third. Everything else falls through to the wildcard.
     */
    private fun buildButtonDrawable() {
        super.setButtonDrawable(
            StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                    createRadioDrawable(isChecked = true, colorSet = checkedColors)
                )

                addState(
                    intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled),
                    createRadioDrawable(isChecked = true, colorSet = disabledCheckedColors)
                )

                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    createRadioDrawable(isChecked = false, colorSet = disabledUncheckedColors)
                )

                addState(
                    StateSet.WILD_CARD,
                    createRadioDrawable(isChecked = false, colorSet = uncheckedColors)
                )
            }
        )
    }

    /**
     * Left, top and bottom are zero because left padding and touch space are already part of the
     * button bitmap. Calling super skips this class's setPadding override, which ignores its
     * arguments.
     */
    private fun updatePadding() {
        super.setPadding(0, 0, getRadioButtonPaddingRight(), 0)
    }

    override fun setPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // External padding is ignored; see updatePadding()
    }

    /**
     * The value is converted to pixels here. The attribute path in setForcePadding stores values
     * that are already in pixels.
     */
    fun setPadding(padding: Int) {
        forcedPadding = padding.toPx().roundToInt()
        updateAppearance()
    }

    fun setPaddingLeft(padding: Int) {
        forcedPaddingLeft = padding.toPx().roundToInt()
        updateAppearance()
    }

    fun setPaddingRight(padding: Int) {
        forcedPaddingRight = padding.toPx().roundToInt()
        updateAppearance()
    }

    private fun setForcePadding(array: TypedArray) {
        forcedPadding =
            array.getDimensionPixelSize(R.styleable.RadioButtonComponent_rbc_padding, -1)
        forcedPaddingLeft =
            array.getDimensionPixelSize(R.styleable.RadioButtonComponent_rbc_paddingLeft, -1)
        forcedPaddingRight =
            array.getDimensionPixelSize(R.styleable.RadioButtonComponent_rbc_paddingRight, -1)
    }

    /**
     * Builds one state's bitmap: the circle is drawn at sizePx, then placed on a larger
     * transparent canvas. This function reads the current text, padding and touch-space fields, so
     * it must run again whenever they change.
     */
    fun createRadioDrawable(
        isChecked: Boolean,
        colorSet: ColorSet
    ): Drawable {
        val size = radioButtonType.typeValues.radioButtonSize.size
        val sizePx = size.toPx(context = context).roundToInt()

        val circleSize = radioButtonType.typeValues.radioButtonCircleSize.size.toPx(context = context).roundToInt()
        // This is half the space between the outer size and the dot. For example, 20 px outer and
        // 8 px dot give 6.
        val circleInnerPadding = ((sizePx - circleSize) / 2f).roundToInt()

        val drawable = if (isChecked) {
            LayerDrawable(
                arrayOf(

                    GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(colorSet.bgColor)
                        setStroke(1.toPx(context = context).roundToInt(), colorSet.borderColor)
                        setSize(sizePx, sizePx)
                    },

                    GradientDrawable().apply {
                        // A transparent stroke of circleInnerPadding width surrounds this layer.
                        // Only its fill shows, as the dot over the outlined circle.
                        cornerRadius = sizePx / 2f
                        setColor(colorSet.circleColor ?: 0)
                        setStroke(circleInnerPadding, 0)
                        setSize(sizePx, sizePx)
                    }
                )
            )
        } else {
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(colorSet.bgColor)
                setStroke(1.toPx(context = context).roundToInt(), colorSet.borderColor)
                setSize(sizePx, sizePx)
            }
        }

        // If no bitmap can be made, the plain drawable is returned without padding or touch space.
        val source = drawable.toBitmapOrNull(sizePx, sizePx) ?: return drawable

        // Extend the bitmap with the left padding, the text spacing and the touch space
        val bmpDrawablePadding = if (text.isNotEmpty()) drawablePadding else 0
        // Example: a 16 px circle, left padding 8, text present and drawablePadding 4 gives a
        // width of 28. With touchSpace 4 the height is 24, and the circle is drawn at (8, 4).
        val width = source.width + getRadioButtonPaddingLeft() + bmpDrawablePadding
        val height = source.height + if (isAddTouchSpace) touchSpace * 2 else 0

        val left = getRadioButtonPaddingLeft()
        val top = if (isAddTouchSpace) touchSpace else 0

        val bitmap =
            if (source.width != width || source.height != height) {
                // If the source bitmap has no config, the unpadded source is used.
                source.config?.let { config ->
                    val newBitmap = Bitmap.createBitmap(width, height, config)
                    val page = Canvas(newBitmap).also {
                        it.drawColor(Color.TRANSPARENT)
                    }
                    page.drawBitmap(source, left.toFloat(), top.toFloat(), null)
                    newBitmap
                } ?: source
            } else {
                source
            }

        return bitmap.toDrawable(resources)
    }

    /**
     * The type provider is the companion object of the default's class when it is a
     * RadioButtonTypeProvider, and RadioButtonType.Builder otherwise. The fallback index is the
     * default's position among its enum constants, so a missing rbc_size attribute keeps the
     * default.
     */
    fun readRadioButtonType(array: TypedArray, default: TypeValuesProvider) {
        val builder = default::class.companionObjectInstance as? RadioButtonTypeProvider<*>
            ?: RadioButtonType.Builder
        val type = array.getInteger(
            R.styleable.RadioButtonComponent_rbc_size,
            default.javaClass.enumConstants.indexOf(default)
        )
        radioButtonType = builder.getType(type)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        debugOverlay?.onDraw(canvas, this)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // The bitmap width depends on whether text is empty, so new text rebuilds the drawable.
        // The rebuild is skipped while the button drawable is not a StateListDrawable.
        if (CompoundButtonCompat.getButtonDrawable(this) is StateListDrawable) {
            updateAppearance()
        }
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        // The button is clickable only while there is a checked-change listener or a click
        // listener. Clearing the listener with no click listener makes it not clickable.
        isClickable = listener != null || hasOnClickListeners()
    }

    /**
     * These overrides ignore outside changes to the button drawable, tint, compound drawables and
     * drawable padding. The layout and colours then come only from buildButtonDrawable.
     */
    override fun setButtonDrawable(buttonDrawable: Drawable?) = Unit
    override fun setButtonTintList(tint: ColorStateList?) = Unit
    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) = Unit
    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) = Unit
    override fun setCompoundDrawablePadding(pad: Int) = Unit
}
