/*
 * Draws a checkbox whose box is a generated bitmap and installs it as the button drawable. For
 * each of the four checked/enabled combinations it builds a filled, stroked shape, adds a tinted
 * check icon when checked, and paints the result into a larger transparent bitmap that also holds
 * left padding, the gap before the text and optional top and bottom touch space. Size, corner
 * shape, colors and paddings come from styled attributes in init and from this class's setters,
 * and each of those setters rebuilds the drawables through updateDrawables. The platform setters
 * for padding, compound drawables, button drawable and tint are overridden to ignore callers, so
 * layout changes go only through this class's own properties. In debug builds an overlay draws
 * type and color data on top of the view.
 */
package com.tool.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.widget.CompoundButtonCompat

import com.tool.component.constants.checkbox.CheckBoxCornerType
import com.tool.component.constants.checkbox.CheckBoxType
import com.tool.component.constants.checkbox.CheckBoxTypeProvider
import com.tool.component.debug.ComponentDebugOverlay

import kotlin.math.roundToInt
import kotlin.reflect.full.companionObjectInstance

import unnamed.BuildConfig
import unnamed.TypeValuesOwner
import unnamed.toColorStateList
import unnamed.toPx

class CheckBoxComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    //default colors
    private val uncheckedColors = ColorSet(
        bgColor = ContextCompat.getColor(context, R.color.white),
        borderColor = ContextCompat.getColor(context, R.color.gray400),
        iconColor = null,
    )
    private val checkedColors = ColorSet(
        bgColor = ContextCompat.getColor(context, R.color.primary),
        borderColor = null,
        iconColor = Color.WHITE,
    )
    private val disabledUncheckedColors = ColorSet(
        bgColor = ContextCompat.getColor(context, R.color.gray100),
        borderColor = ContextCompat.getColor(context, R.color.gray300),
        iconColor = null,
    )
    /**
     * Differs from disabledUncheckedColors only by having an icon color, so a disabled checked box
     * still shows a grey check.
     */
    private val disabledCheckedColors = ColorSet(
        bgColor = ContextCompat.getColor(context, R.color.gray100),
        borderColor = ContextCompat.getColor(context, R.color.gray300),
        iconColor = ContextCompat.getColor(context, R.color.gray300),
    )

    /**
     * Only the enabled checked background follows this value; the disabled checked box keeps its
     * grey fill.
     */
    var selectedColor: Int
        get() = checkedColors.bgColor
        set(value) {
            checkedColors.bgColor = value
            updateDrawables()
        }

    var checkBoxType: TypeValuesOwner = CheckBoxType.XXS
        set(value) {
            field = value
            updateDrawables()
        }
    var cornerType: CheckBoxCornerType = CheckBoxCornerType.ROUND_RECT
        set(value) {
            field = value
            updateDrawables()
        }

    var isAddTouchSpace: Boolean = true
        set(value) {
            field = value
            updateDrawables()
        }
    /**
     * Leaves this many pixels between the box and the text, and only when the text is non-empty
     * (see createDrawable).
     */
    var drawablePadding: Int = 4.toPx(context = context).roundToInt()
        set(value) {
            field = value
            updateDrawables()
        }

    // touchSpace added at top and bottom(thus double of this)
    private val touchSpace: Int = 4.toPx(context = context).roundToInt()

    // -1 means not set
    private var padding = -1
    private var paddingLeft = -1
    private var paddingRight = -1
    /**
     * Precedence is specific side, then shared padding, then 0: with paddingLeft -1 and padding 12
     * the result is 12, and with both -1 it is 0.
     */
    private val checkBoxPaddingLeft get() = if ( paddingLeft != -1 ) paddingLeft else if ( padding != -1 ) padding else 0
    private val checkBoxPaddingRight get() = if ( paddingRight != -1 ) paddingRight else if ( padding != -1 ) padding else 0

    /**
     * Stays null outside debug builds, so onDraw skips the overlay.
     */
    private var debugOverlay: ComponentDebugOverlay? = null

    /**
     * The type is resolved first because the default text size below is read from it, and each
     * setter assigned here rebuilds the drawables with the values read so far.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.CheckBoxComponent, 0, 0).apply {
            applyCheckBoxType(this, checkBoxType)
            applyCornerType(this, cornerType)
            setForcePadding(this)
            if ( hasValue(R.styleable.CheckBoxComponent_cbc_drawablePadding) )
                drawablePadding = getDimensionPixelSizeOrThrow(R.styleable.CheckBoxComponent_cbc_drawablePadding)
            if ( hasValue(R.styleable.CheckBoxComponent_cbc_selectedColor) )
                selectedColor = getColorOrThrow(R.styleable.CheckBoxComponent_cbc_selectedColor)
            if ( hasValue(R.styleable.CheckBoxComponent_cbc_addTouchSpace) )
                isAddTouchSpace = getBooleanOrThrow(R.styleable.CheckBoxComponent_cbc_addTouchSpace)
            // Explicit XML text size and gravity win; the type's default size in dp and vertical
            // centering apply only when they are absent.
            if ( !hasValue(R.styleable.CheckBoxComponent_android_textSize) )
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, checkBoxType.typeValues.defaultTextSize)
            if ( !hasValue(R.styleable.CheckBoxComponent_android_gravity) )
                gravity = Gravity.CENTER_VERTICAL
            recycle()
        }
        updateDrawables()
        // Makes sure onDraw runs, so the debug overlay gets drawn.
        setWillNotDraw(false)
        setIncludeFontPadding(false)
        // Removes the inherited background so only the generated button drawable and the text are
        // visible.
        setBackground(null)
        if ( !isInEditMode )
            setupDebug()
    }

    private fun setupDebug() {
        // The overlay exists only in debug builds; otherwise debugOverlay stays null and the safe
        // call below does nothing.
        if ( BuildConfig.DEBUG ) {
            debugOverlay = ComponentDebugOverlay()
        }
        debugOverlay?.setDebugColors(this,
            { checkBoxType.javaClass.simpleName.removeSuffix("Type") + " (${ checkBoxType.toString().lowercase() })" },
            { uncheckedColors.toDebugData() },
            { checkedColors.toDebugData() },
            { disabledUncheckedColors.toDebugData() },
            { disabledCheckedColors.toDebugData() },
        )
    }

    private fun updateDrawables() {
        updateButtonDrawable()
        applyPadding()
    }

    private fun applyPadding() {
        // Left padding is already painted into the button bitmap, so only right padding becomes
        // real view padding; vertical space comes from touchSpace inside the bitmap. super
        // bypasses the no-op setPadding override.
        super.setPadding(0,0,checkBoxPaddingRight,0)
    }

    private fun setForcePadding(ta: TypedArray) {
        // A default of -1 keeps the "not set" marker when an attribute is absent, so the getters
        // fall back as described above.
        padding = ta.getDimensionPixelSize(R.styleable.CheckBoxComponent_cbc_padding, -1)
        paddingLeft = ta.getDimensionPixelSize(R.styleable.CheckBoxComponent_cbc_paddingLeft, -1)
        paddingRight = ta.getDimensionPixelSize(R.styleable.CheckBoxComponent_cbc_paddingRight, -1)
    }

    /**
     * Example: with a 32px box, left padding 0, a drawablePadding of 8, touchSpace 8 and non-empty
     * text, the output bitmap is 40 wide and 48 tall, and the box is drawn at (0, 8).
     */
    private fun createDrawable(isChecked: Boolean, colorSet: ColorSet): Drawable {
        val size = checkBoxType.typeValues.checkBoxSize.size
        val sizePx = size.toPx(context = context).roundToInt()
        val drawable = if (isChecked) {
            val grad = GradientDrawable().apply {
                cornerRadius = checkBoxType.typeValues.getCornerRadius(context, cornerType)
                setColor(colorSet.bgColor)
                // A null border color becomes 0, which is fully transparent, so the checked box
                // shows no visible outline.
                setStroke(1.toPx(context = context).roundToInt(), colorSet.borderColor ?: 0)
                setSize(sizePx, sizePx)
            }
            val check = BitmapDrawable(
                /* res = */ resources,
                /* bitmap = */AppCompatResources.getDrawable(context, R.drawable.svg_check_component)?.toBitmapOrNull()
            ).apply {
                setTintList(colorSet.iconColor?.toColorStateList())
            }
            // The check is the second layer, so it is drawn over the filled shape.
            LayerDrawable(arrayOf(grad, check))
        } else {
            GradientDrawable().apply {
                cornerRadius = checkBoxType.typeValues.getCornerRadius(context, cornerType)
                setColor(colorSet.bgColor)
                setStroke(1.toPx(context = context).roundToInt(), colorSet.borderColor ?: 0)
                setSize(sizePx, sizePx)
            }
        }
        // If the drawable cannot be rasterized, it is returned at its own size, without padding or
        // touch space.
        val checkBitmap = drawable.toBitmapOrNull(sizePx,sizePx) ?: return drawable
        // With empty text there is no gap after the box, which is why setText rebuilds the
        // drawables.
        val drawablePadding = if ( text.isNotEmpty() ) drawablePadding else 0
        val outPutBitmapWidth = checkBoxPaddingLeft + checkBitmap.width + drawablePadding
        val outPutBitmapHeight = checkBitmap.height + if ( isAddTouchSpace ) touchSpace * 2 else 0
        val checkLeftOffset = checkBoxPaddingLeft.toFloat()
        val checkTopOffset = if ( isAddTouchSpace ) touchSpace.toFloat() else 0f
        // A new bitmap is made only when padding or touch space changes the size; if the source
        // has no config, the unpadded bitmap is used instead.
        val resultBitmap = if ( checkBitmap.width != outPutBitmapWidth || checkBitmap.height != outPutBitmapHeight)
            checkBitmap.config?.let { config ->
                createBitmap(
                    width = outPutBitmapWidth,
                    height = outPutBitmapHeight,
                    config = config
                ).also { newbmp ->
                    Canvas(newbmp).apply {
                        drawColor( Color.TRANSPARENT )
                        drawBitmap(checkBitmap, checkLeftOffset, checkTopOffset, null)
                    }
                }
            } ?: checkBitmap
            else checkBitmap
        return BitmapDrawable(
            /* res = */ resources,
            /* bitmap = */ resultBitmap
        )
    }

    /**
     * The current type's position among its class's enum constants is the default index, so
     * without cbc_size the same type is looked up again through the companion provider, or through
     * CheckBoxType.Builder when the class has none.
     */
    private fun applyCheckBoxType(array: TypedArray, kw: TypeValuesOwner) {
        val companion = kw.javaClass.kotlin.companionObjectInstance as? CheckBoxTypeProvider<*>
            ?: CheckBoxType.Builder
        val id = kw.javaClass.enumConstants.indexOf(kw)
        val index = array.getInteger(R.styleable.CheckBoxComponent_cbc_size, id)
        checkBoxType = companion.getType(index)
    }

    private fun applyCornerType(
        array: TypedArray,
        type: CheckBoxCornerType
    ) {
        // Maps 0, 1 and 2 to RECT, ROUND_RECT and OVAL; an absent attribute (-1) or any other
        // number keeps the type passed in.
        cornerType = when(array.getInteger( R.styleable.CheckBoxComponent_cbc_cornerType, -1 )) {
            0 -> CheckBoxCornerType.RECT
            1 -> CheckBoxCornerType.ROUND_RECT
            2 -> CheckBoxCornerType.OVAL
            else -> type
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs after the normal drawing, so the overlay appears on top of the box and the text.
        debugOverlay?.onDraw(canvas,this)
    }

    /**
     * A StateListDrawable uses the first entry that matches, so the order matters. The bare
     * disabled entry must follow the checked-disabled one, or a disabled checked box would look
     * unchecked. The wildcard entry comes last and catches the enabled unchecked state.
     */
    private fun updateButtonDrawable() {
        val btnStates = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                createDrawable( true, checkedColors )
            )
            addState(
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled),
                createDrawable( true, disabledCheckedColors )
            )
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                createDrawable( false, disabledUncheckedColors )
            )
            addState(StateSet.WILD_CARD, createDrawable( false, uncheckedColors ))
        }
        // super is needed because the overridden setButtonDrawable ignores every call.
        super.setButtonDrawable(btnStates)
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        //do nothing
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        //do nothing
    }

    override fun setCompoundDrawablePadding(pad: Int) {
        //do nothing, use drawablePadding instead
    }

    /**
     * Any padding a caller passes is dropped; applyPadding sets the real padding through super.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        //do nothing, use paddingLeft and/or paddingRight instead
    }

    override fun setButtonDrawable(drawable: Drawable?) {
        //do nothing, use selectedColor instead
    }

    override fun setButtonTintList(tint: ColorStateList?) {
        //do nothing
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        // The view stays clickable only while a change listener or a click listener exists;
        // passing null with no click listener makes it non-clickable.
        isClickable = listener != null || hasOnClickListeners()
    }

    /**
     * bgColor is mutable so selectedColor can change the checked color in place; the other colors
     * are fixed.
     */
    data class ColorSet(
        var bgColor: Int,
        val borderColor: Int?,
        val iconColor: Int?
    ) {
        /**
         * Gives the overlay labeled colors; a null entry means the color is not drawn.
         */
        fun toDebugData(): Array<Pair<String, Int?>> =
            arrayOf(
                "fillColor" to bgColor,
                "outlineColor" to borderColor,
                "iconColor" to iconColor,
            )
    }

    /**
     * The argument goes through toPx, while the cbc_paddingLeft attribute is already read in
     * pixels.
     */
    fun setPaddingLeft(padding: Int) {
        paddingLeft = padding.toPx().roundToInt()
        updateDrawables()
    }

    fun setPaddingRight(padding: Int) {
        paddingRight = padding.toPx().roundToInt()
        updateDrawables()
    }

    /**
     * Acts as the fallback for any side that has no specific padding set.
     */
    fun setPadding(padding: Int) {
        this.padding = padding.toPx().roundToInt()
        updateDrawables()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Rebuilding is skipped until updateButtonDrawable has installed the state list. Because
        // setButtonDrawable is overridden to do nothing, the superclass never installs one of its
        // own.
        if ( CompoundButtonCompat.getButtonDrawable(this) is StateListDrawable )
            updateDrawables()
    }

}
