/*
 * Draws a button as a FrameLayout holding one AppCompatTextView: the layout owns the background
 * GradientDrawable, the padding and the measured size, while the child shows the label and the
 * compound icons. The current buttonType supplies text size, icon size, corner radius and height,
 * and refreshAll reapplies all of these whenever the type, corner shape or background changes.
 * Four ButtonColorSet values (normal, selected, pressed, disabled), each of which can be loaded
 * from a style id, are picked by updateColorSet from the view state and pushed into the text,
 * border, icon tint and fill. Construction adds the child, then initAttributes reads XML in a
 * fixed order and ends with a color and layout refresh. Clicks pass through handleClick, which
 * plays an overlay or scale effect before calling the listener.
 */
package com.tool.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorStateListOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.widget.TextViewCompat

import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.ButtonGravity
import com.tool.component.constants.button.ButtonTypeProvider
import com.tool.component.constants.button.IconButtonType
import com.tool.component.constants.button.OutlineButtonType
import com.tool.component.constants.button.OutlineIconButtonType
import com.tool.component.constants.button.SolidButtonType
import com.tool.component.constants.button.SolidIconButtonType
import com.tool.component.constants.button.TextButtonType
import com.tool.component.debug.ComponentDebugOverlay

import kotlin.math.roundToInt
import kotlin.reflect.full.companionObjectInstance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AppConfig
import unnamed.ButtonColorSet
import unnamed.ButtonColorSetGenerator
import unnamed.ColorSetResolver
import unnamed.TypeValuesProvider5
import unnamed.applyUnderLine
import unnamed.getFontTypeface
import unnamed.isIconType
import unnamed.toColorStateList
import unnamed.toPx

/**
 * attrs and defStyleAttr go to FrameLayout, while initAttributes reads attrs again with zero
 * default style values, so ButtonComponent attributes come only from the layout tag.
 */
open class ButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Milliseconds for both the press overlay and the scale animation; while the effect is on,
         * the listener runs only after this time has passed.
         */
        const val CLICK_EFFECT_TIME: Long = 200
    }

    /**
     * A value of 0 means no id. Setting a nonzero id resolves it into normalSet, which repaints
     * through updateColorSet; setting 0 only stores the zero and leaves normalSet as it was.
     */
    @StyleRes
    var normalSetRes = 0
        set(@StyleRes value) {
            field = value
            if (value != 0) {
                normalSet =
                    colorSetProvider.getColorSet(context, field)
            }
        }

    /**
     * Same id rule as normalSetRes, for the selected state.
     */
    @StyleRes
    var selectedSetRes = 0
        set(@StyleRes value) {
            field = value
            if (value != 0) {
                selectedSet =
                    colorSetProvider.getColorSet(context, field)
            }
        }

    @StyleRes
    var pressedSetRes = 0
        set(@StyleRes value) {
            field = value
            if (value != 0) {
                pressedSet =
                    colorSetProvider.getColorSet(context, field)
            }
        }

    @StyleRes
    var disabledSetRes = 0
        set(@StyleRes value) {
            field = value
            if (value != 0) {
                disabledSet =
                    colorSetProvider.getColorSet(context, field)
            }
        }

    /**
     * A set whose value differs from what normalSetRes resolves to clears the id to 0, so the id
     * stays only while it still describes the set; the debug overlay reads that id. Clearing with
     * 0 does not loop back here, because the id setter skips the lookup for 0. Every assignment
     * repaints, but updateColorSet applies only the set for the current state.
     */
    var normalSet = ButtonColorSet()
        set(colorSet) {
            field = colorSet
            if (colorSet != colorSetProvider.getColorSet(context, normalSetRes)) {
                normalSetRes = 0
            }
            updateColorSet()
        }

    var selectedSet = ButtonColorSet()
        set(colorSet) {
            field = colorSet
            if (colorSet != colorSetProvider.getColorSet(context, selectedSetRes)) {
                selectedSetRes = 0
            }
            updateColorSet()
        }

    var pressedSet = ButtonColorSet()
        set(colorSet) {
            field = colorSet
            if (colorSet != colorSetProvider.getColorSet(context, pressedSetRes)) {
                pressedSetRes = 0
            }
            updateColorSet()
        }

    var disabledSet = ButtonColorSet()
        set(colorSet) {
            field = colorSet
            if (colorSet != colorSetProvider.getColorSet(context, disabledSetRes)) {
                disabledSetRes = 0
            }
            updateColorSet()
        }

    /**
     * The disabled style follows the new family only while disabledSet is empty or came from a
     * style id; a disabled set assigned directly (id 0, non-empty) is kept. Example: with
     * disabledSetRes = btn_disable_solid_button, switching to an OutlineButtonType value sets
     * btn_disable_outline_button, which loads disabledSet and repaints. refreshAll then reapplies
     * radius, text size, icon size and padding for the new type.
     */
    var buttonType: TypeValuesProvider5 = SolidButtonType.XL
        get() = field
        set(value) {
            field = value
            if (disabledSet.isEmpty() || disabledSetRes != 0) {
                val disableSetRes = when (value) {
                    is SolidButtonType -> R.style.btn_disable_solid_button
                    is OutlineButtonType -> R.style.btn_disable_outline_button
                    is TextButtonType -> R.style.btn_disable_text_button
                    is SolidIconButtonType -> R.style.btn_disable_solid_icon_button
                    is OutlineIconButtonType -> R.style.btn_disable_outline_icon_button
                    is IconButtonType -> R.style.btn_disable_icon_button
                    // A type outside these families keeps the current disabled style.
                    else -> disabledSetRes
                }

                // Assigning only on change avoids a second lookup and repaint when the family
                // stays the same.
                if (disableSetRes != disabledSetRes) {
                    disabledSetRes = disableSetRes
                }
            }

            refreshAll()
        }

    /**
     * Combined with the type's values to compute the background corner radius on each refreshAll;
     * the press overlay takes its radius from it only once, in setClickEffect.
     */
    var cornerType: ButtonCornerType = ButtonCornerType.ROUND_RECT
        /**
         * The setter gets a different JVM name so it does not clash with setCornerType below,
         * which Java callers use instead.
         */
        @JvmName("assignCornerType") set(value) {
            field = value
            refreshAll()
        }

    fun setCornerType(type: ButtonCornerType) { cornerType = type }

    /**
     * Only child of this layout; all text, icon, hint and gravity calls go to it, while this
     * layout keeps the background and padding.
     */
    private val textView = AppCompatTextView(context)
    /**
     * Pixel values where -1 means unset; paddingLeft and paddingRight win over padding, and with
     * none set the side padding is 0.
     */
    private var padding = -1
    private var paddingLeft = -1
    private var paddingRight = -1

    var compoundDrawablePadding: Int
        get() = textView.compoundDrawablePadding
        set(pad) {
            textView.compoundDrawablePadding = pad
        }

    /**
     * The inner text view itself; text size and icon bounds set on it directly are overwritten by
     * the next refreshAll or updatePadding.
     */
    val vComponent: View
        get() = textView
    /**
     * setText reads this to reapply the matching typeface each time the text changes.
     */
    private var textStyle = 0
    /**
     * Read only by setText, so changing it affects the next text set, not the text already shown.
     */
    private var underLine = false
    /**
     * Inside this class the name refers to this field rather than View's background; it reaches
     * View only through super.setBackground, and null means no background.
     */
    private var background: GradientDrawable? = null
    /**
     * When false, the listener runs at once with no overlay or animation.
     */
    var isEnabledClickEffect = true
    /**
     * A click while this job is active is dropped, so a quick double tap on a text button gives
     * one listener call.
     */
    private var clickEffectJob: Job? = null

    /**
     * Icon buttons get no text, no side padding and a width equal to their height.
     */
    val isTextButton: Boolean
        get() = !buttonType.isIconType()

    /**
     * One shared animation for every click; its listener is replaced on each click.
     */
    private val scaleAnimation = AnimationSet(false).apply {
        // The view grows from 80% to full size around its center.
        addAnimation(ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = CLICK_EFFECT_TIME
        })
    }

    /**
     * Its corner radius is set in setClickEffect so the overlay matches the background shape.
     */
    private val pressOverlay = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.black_alpha8))
    }

    /**
     * Turns style ids into ButtonColorSet values for the four state properties; the same resolver
     * is handed to the debug overlay.
     */
    private val colorSetProvider = ColorSetResolver<ButtonColorSet>(
        ButtonColorSetGenerator
    )

    val compoundDrawables: Array<Drawable?>
        get() = textView.compoundDrawables

    /**
     * Height of every button and width of icon buttons, forced exactly in onMeasure; it is the
     * type's buttonSize run through toPx and rounded.
     */
    @get:Px
    val size: Int
        get() = buttonType.typeValues.buttonSize.size.toPx(context = context).roundToInt()

    /**
     * Null unless AppConfig.DEBUG is true outside edit mode; onDraw then skips it.
     */
    private var debugHelper: ComponentDebugOverlay? = null

    /**
     * When this is empty, setText fills contentDescription from the label or from the icon string;
     * a non-empty value is always kept.
     */
    private var contentDescriptionText: CharSequence? = null

    init {
        textView.gravity = Gravity.CENTER
        // Drops the font's extra top and bottom spacing so the label sits in the middle of the
        // fixed height.
        textView.includeFontPadding = false
        // The child takes pressed and selected state from this layout, so color state lists on it
        // follow the button.
        textView.isDuplicateParentStateEnabled = true
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        // The child stays silent for accessibility; this layout speaks for it through
        // contentDescription and the Button class name.
        textView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // Wrap width lets the child be centered by layout gravity; match height fills the height
        // forced in onMeasure.
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })

        // Read before initAttributes, so the setText call there already sees the description
        // parsed by the View constructor.
        contentDescriptionText = contentDescription
        // Needs the child already added, since it sets text, icons and padding on it.
        initAttributes(context, attrs)

        if (!isInEditMode) {
            initDebugHelper()
        }
    }

    /**
     * Example: bc_padding=12px with bc_paddingLeft unset gives 12; bc_paddingLeft=4px gives 4
     * whatever padding is; with neither, 0. Icon buttons always get 0.
     */
    private val buttonPaddingLeft: Int
        get() {
            if (!isTextButton) {
                return 0
            }

            return when {
                paddingLeft != -1 -> {
                    paddingLeft
                }

                padding != -1 -> {
                    padding
                }

                else -> {
                    0
                }
            }
        }

    private val buttonPaddingRight: Int
        get() {
            if (!isTextButton) {
                return 0
            }

            return when {
                paddingRight != -1 -> {
                    paddingRight
                }

                padding != -1 -> {
                    padding
                }

                else -> {
                    0
                }
            }
        }

    /**
     * Height becomes size and width keeps the intrinsic aspect ratio: a 48x24 drawable with size
     * 20 gets bounds 0,0,40,20. The same instance is changed in place and returned.
     */
    private fun scaleDrawable(drawable: Drawable?, size: Int): Drawable? {
        if (drawable != null) {
            val topWidth = (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight * size)

            drawable.setBounds(
                0,
                0,
                topWidth.roundToInt(),
                size
            )
        }

        return drawable
    }

    /**
     * Order matters: the type is read first so corner type, background setters and text see the
     * final type; explicit colors come next, and the four state style ids last, so a non-empty set
     * for the current state overrides those colors. The array is recycled before the final
     * refresh.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ButtonComponent,
            0,
            0
        )

        // Assigning buttonType here may also pick the disabled style of the family through its
        // setter.
        readButtonType(typedArray, buttonType)
        readCornerType(typedArray, ButtonCornerType.ROUND_RECT)
        setForcePadding(typedArray)
        setUnderLine(
            typedArray.getBoolean(
                R.styleable.ButtonComponent_bc_isUnderLine,
                false
            )
        )
        // Runs after the type and underline flag are known, so icon buttons drop the text and
        // bc_isUnderLine applies.
        setText(typedArray.getString(R.styleable.ButtonComponent_android_text))
        setTextStyle(
            typedArray.getInt(
                R.styleable.ButtonComponent_android_textStyle,
                0
            )
        )
        // A missing drawable attribute leaves that side empty; with both empty, a TextButtonType
        // turns underline on, which shows only on text set after this, since setText already ran
        // above.
        setCompoundDrawables(
            typedArray.getDrawable(R.styleable.ButtonComponent_android_drawableLeft),
            typedArray.getDrawable(R.styleable.ButtonComponent_android_drawableRight)
        )
        compoundDrawablePadding =
            typedArray.getDimensionPixelSize(
                R.styleable.ButtonComponent_android_drawablePadding,
                0
            )

        // 0 and 1 map to left and right; anything else, including a missing attribute (-1),
        // centers.
        when (typedArray.getInt(R.styleable.ButtonComponent_lc_gravity, -1)) {
            0 -> setGravity(ButtonGravity.LEFT)
            1 -> setGravity(ButtonGravity.RIGHT)
            else -> setGravity(ButtonGravity.CENTER)
        }

        // A missing attribute (-1) keeps the END set in init; 0 turns ellipsizing off.
        when (typedArray.getInt(R.styleable.ButtonComponent_android_ellipsize, -1)) {
            0 -> setEllipsize(null)
            1 -> setEllipsize(TextUtils.TruncateAt.START)
            2 -> setEllipsize(TextUtils.TruncateAt.MIDDLE)
            3 -> setEllipsize(TextUtils.TruncateAt.END)
            4 -> setEllipsize(TextUtils.TruncateAt.MARQUEE)
        }

        // A gradient resource wins over a flat fill color when both are given.
        if (typedArray.hasValue(R.styleable.ButtonComponent_bc_fillColorGradient)) {
            setBackgroundColorGradient(
                typedArray.getResourceIdOrThrow(
                    R.styleable.ButtonComponent_bc_fillColorGradient
                )
            )
        } else if (typedArray.hasValue(R.styleable.ButtonComponent_bc_fillColor)) {
            setBackgroundColor(
                typedArray.getColorStateListOrThrow(
                    R.styleable.ButtonComponent_bc_fillColor
                )
            )
        }

        if (typedArray.hasValue(R.styleable.ButtonComponent_bc_outlineColor)) {
            setBorderColor(
                typedArray.getColorStateListOrThrow(
                    R.styleable.ButtonComponent_bc_outlineColor
                )
            )
        }

        try {
            setTextColor(
                typedArray.getColorStateListOrThrow(
                    R.styleable.ButtonComponent_android_textColor
                )
            )
        } catch (e: Exception) {
            // no text color given; keep the current one
        }

        // A missing bc_iconColor gives null, which clears any icon tint.
        val colorStateList = typedArray.getColorStateList(
            R.styleable.ButtonComponent_bc_iconColor
        )

        setCompoundDrawableTintList(colorStateList)
        // Pushes the drawable built so far, or null, to View, since the overriding setBackground
        // ignores calls.
        super.setBackground(background)

        // Each present id resolves at once, and the set for the current state replaces text,
        // border, icon and fill colors read above.
        if (typedArray.hasValue(R.styleable.ButtonComponent_bc_normalSetStyle)) {
            normalSetRes = typedArray.getResourceIdOrThrow(
                R.styleable.ButtonComponent_bc_normalSetStyle
            )
        }

        if (typedArray.hasValue(R.styleable.ButtonComponent_bc_selectedSetStyle)) {
            selectedSetRes = typedArray.getResourceIdOrThrow(
                R.styleable.ButtonComponent_bc_selectedSetStyle
            )
        }

        if (typedArray.hasValue(R.styleable.ButtonComponent_bc_pressedSetStyle)) {
            pressedSetRes = typedArray.getResourceIdOrThrow(
                R.styleable.ButtonComponent_bc_pressedSetStyle
            )
        }

        if (typedArray.hasValue(R.styleable.ButtonComponent_bc_disableSetStyle)) {
            disabledSetRes = typedArray.getResourceIdOrThrow(
                R.styleable.ButtonComponent_bc_disableSetStyle
            )
        }

        // The overlay radius is computed here once from the type and corner read above, so later
        // type or corner changes do not reshape it.
        if (!isInEditMode) {
            setClickEffect(typedArray)
        }

        typedArray.recycle()
        // Applies the set for the current state, then radius, text size, icon size and padding.
        updateColorSet()
        refreshAll()
        // ViewGroups skip onDraw by default; this lets onDraw run so the debug overlay can draw.
        setWillNotDraw(false)
    }

    /**
     * Property references are passed rather than values, so the overlay reads the current ids each
     * time; the label joins the type class name without its Type suffix and the lowercased
     * toString.
     */
    private fun initDebugHelper() {
        if (AppConfig.DEBUG) {
            debugHelper = ComponentDebugOverlay(colorSetProvider)
        }

        debugHelper?.setDebugColorSet(
            this,
            {
                val name = buttonType.javaClass.simpleName.removeSuffix("Type")
                val nameLabel = buttonType.toString().lowercase()
                "$name ($nameLabel)"
            },
            this::normalSetRes,
            this::selectedSetRes,
            this::disabledSetRes,
            this::pressedSetRes,
        )
    }

    /**
     * A null id returns at once. On success the new drawable replaces the old one, so fill and
     * stroke set on the old drawable are not carried over, and refreshAll applies the radius.
     */
    private fun setBackgroundColorGradient(@DrawableRes bgColorGradient: Int?) {
        if (bgColorGradient == null) {
            return
        }

        try {
            background =
                ContextCompat.getDrawable(context, bgColorGradient) as GradientDrawable
            refreshAll()
        } catch (e: Exception) {
            // the resource is missing or not a gradient; keep the current background
        }
    }

    /**
     * Only bordered types keep a background; for a TextButtonType any call, even with null,
     * removes the background through clearBackground.
     */
    private fun setBackgroundColor(colors: ColorStateList?) {
        if (hasBorderStyle()) {
            ensureBackgroundDrawable()
            background?.setColor(colors)
            refreshAll()
        } else {
            clearBackground()
        }
    }

    /**
     * Stroke width is 1 run through toPx and rounded; a null list sets width 0, removing the
     * stroke. Text buttons lose the whole background instead.
     */
    private fun setBorderColor(borderColors: ColorStateList?) {
        if (hasBorderStyle()) {
            ensureBackgroundDrawable()

            background?.let {
                if (borderColors == null) {
                    it.setStroke(0, 0.toColorStateList())
                } else {
                    it.setStroke(1.toPx(context = context).roundToInt(), borderColors)
                }
            }

            refreshAll()
        } else {
            clearBackground()
        }
    }

    /**
     * The attribute defaults to the current flag, so with the default of true only an explicit
     * false turns the effect off.
     */
    private fun setClickEffect(array: TypedArray) {
        isEnabledClickEffect = array.getBoolean(
            R.styleable.ButtonComponent_bc_enableClickEffect,
            isEnabledClickEffect
        )
        pressOverlay.cornerRadius = buttonType.typeValues.getCornerRadius(
            context,
            cornerType
        )
    }

    /**
     * An empty set changes nothing, so the button keeps the colors last applied. Text falls back
     * to gray900; a null outline, icon or fill color clears the stroke, tint or fill; a gradient,
     * applied last, replaces the background drawable.
     */
    private fun setColorSetStyle(styleAttrs: ButtonColorSet) {
        if (styleAttrs.isEmpty()) {
            return
        }

        setTextColor(
            (styleAttrs.textColor
                ?: context.getColor(R.color.gray900)).toColorStateList()
        )

        setBorderColor(styleAttrs.outlineColor?.toColorStateList())
        setCompoundDrawableTintList(styleAttrs.iconColor?.toColorStateList())
        setBackgroundColor(styleAttrs.fillColor?.toColorStateList())
        setBackgroundColorGradient(styleAttrs.fillColorGradient)
    }

    private fun setEllipsize(where: TextUtils.TruncateAt?) {
        textView.ellipsize = where
    }

    /**
     * getDimensionPixelSize already returns pixels, so these values are stored without toPx; -1
     * marks an absent attribute.
     */
    private fun setForcePadding(array: TypedArray) {
        padding = array.getDimensionPixelSize(
            R.styleable.ButtonComponent_bc_padding,
            -1
        )
        paddingLeft = array.getDimensionPixelSize(
            R.styleable.ButtonComponent_bc_paddingLeft,
            -1
        )
        paddingRight = array.getDimensionPixelSize(
            R.styleable.ButtonComponent_bc_paddingRight,
            -1
        )
    }

    private fun setTextColor(colors: ColorStateList?) {
        textView.setTextColor(colors)
    }

    /**
     * Text buttons show the overlay and call the listener after CLICK_EFFECT_TIME; icon buttons
     * start the scale animation only when the child has none attached and call the listener when
     * it ends; with the effect off the listener runs at once. The listener always receives this
     * layout.
     */
    private fun handleClick(listener: OnClickListener?, view: View) {
        if (isEnabledClickEffect) {
            if (isTextButton) {
                // Each click launches in a new Main scope not bound to the view, which is why
                // onDetachedFromWindow cancels the job and restores the background.
                if (clickEffectJob?.isActive != true) {
                    // briefly lay the press overlay over the background, then click
                    clickEffectJob = CoroutineScope(Dispatchers.Main).launch {
                        context ?: return@launch

                        val b = this@ButtonComponent.background

                        // super is needed because the overriding setBackground ignores calls; the
                        // overlay is stacked over the stored background or shown alone when there
                        // is none.
                        super@ButtonComponent.setBackground(
                            if (b != null) {
                                LayerDrawable(arrayOf(b, pressOverlay))
                            } else pressOverlay
                        )

                        delay(CLICK_EFFECT_TIME)

                        // Restores the drawable captured before the delay, then forwards the
                        // click.
                        super@ButtonComponent.setBackground(b)

                        listener?.onClick(this@ButtonComponent)
                    }
                }
            } else if (textView.animation == null) {
                textView.startAnimation(scaleAnimation.apply {
                    // The shared animation gets a new listener on each click, so the listener from
                    // the latest click is the one called.
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            listener?.onClick(this@ButtonComponent)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                })
            }
        } else if (listener != null) {
            listener.onClick(this)
        }
    }

    /**
     * updatePadding runs after updateTextSize, so getIconSize receives the text view with its new
     * text size already set.
     */
    private fun refreshAll() {
        updateBackground()
        updateTextSize()
        updatePadding()
    }

    /**
     * Precedence is disabled, pressed, selected, normal: a disabled and selected button uses
     * disabledSet. Each state setter and each set assignment calls this.
     */
    private fun updateColorSet() {
        if (!isEnabled) {
            setColorSetStyle(disabledSet)
        } else if (isPressed) {
            setColorSetStyle(pressedSet)
        } else if (isSelected) {
            setColorSetStyle(selectedSet)
        } else {
            setColorSetStyle(normalSet)
        }
    }

    /**
     * Later fill or border calls on a bordered type create a fresh drawable through
     * ensureBackgroundDrawable.
     */
    fun clearBackground() {
        super.setBackground(null)

        background = null

        refreshAll()
    }

    /**
     * Only a TextButtonType with no left or right drawable switches underline on; this never turns
     * it off, and it shows on the next setText.
     */
    fun updateUnderLine(isNoDrawable: Boolean) {
        if (buttonType is TextButtonType && isNoDrawable && !underLine) {
            setUnderLine(true)
        }
    }

    // The background is managed internally; outside changes are ignored.
    final override fun setBackground(b: Drawable?) {
    }

    final override fun setBackgroundColor(@ColorInt color: Int) {
    }

    final override fun setBackgroundResource(resid: Int) {
    }

    /**
     * Tinting is ignored too; colors come only from the state color sets and the private setters.
     */
    final override fun setBackgroundTintList(tint: ColorStateList?) {
    }

    /**
     * Reports the Button class so accessibility services treat this layout as a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    /**
     * Creates and attaches an empty drawable only when none exists; its radius is applied on the
     * next refreshAll.
     */
    fun ensureBackgroundDrawable() {
        if (background == null) {
            background = GradientDrawable().apply {
                super@ButtonComponent.setBackground(this)
            }
        }
    }

    /**
     * Every type except TextButtonType gets a fill and stroke, IconButtonType included.
     */
    fun hasBorderStyle(): Boolean {
        return buttonType !is TextButtonType
    }

    /**
     * A cancelled overlay never reaches its restore step, so the stored background is pushed here.
     */
    override fun onDetachedFromWindow() {
        if (clickEffectJob?.isActive == true) {
            clickEffectJob?.cancel()
            super.setBackground(background)
        }
        clickEffectJob = null
        super.onDetachedFromWindow()
    }

    /**
     * The predicates tell the overlay which states came from style ids.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        debugHelper?.onDraw(
            canvas,
            this,
            this::hasNormalSetRes,
            this::hasSelectedSetRes,
            this::hasDisabledSetRes,
            this::hasPressedSetRes,
        )
    }

    /**
     * Height is always exactly size; icon buttons are also exactly size wide, while text buttons
     * keep the parent's width spec. Example: size 48 px gives an icon button 48x48.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            if (!isTextButton) {
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            } else {
                widthMeasureSpec
            },
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }

    /**
     * 0 means no drawable on that side. The intrinsic bounds set here are replaced by
     * updatePadding, which rescales icons to the type's icon size.
     */
    fun setCompoundDrawables(@DrawableRes left: Int, @DrawableRes right: Int) {
        updateUnderLine(left == 0 && right == 0)

        textView.setCompoundDrawablesWithIntrinsicBounds(left, 0, right, 0)

        updatePadding()
    }

    /**
     * Sets the type's radius on the owned drawable, if any, and attaches it or null to View.
     */
    fun updateBackground() {
        background?.cornerRadius =
            buttonType.typeValues.getCornerRadius(context, cornerType)

        super.setBackground(background)
    }

    fun updateTextSize() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonType.typeValues.textSize)
    }

    /**
     * Top and bottom padding are always 0; the fixed height and gravity center the child
     * vertically.
     */
    fun updatePadding() {
        updateIconSize()

        super.setPadding(
            buttonPaddingLeft,
            0,
            buttonPaddingRight,
            0
        )
    }

    /**
     * Rescales all four compound slots to the type's icon height, keeping each drawable's aspect
     * ratio.
     */
    fun updateIconSize() {
        val iconSize = buttonType.typeValues.getIconSize(textView)

        // This local size hides the button's size property within the method.
        val size = iconSize.size.toPx(context = context).roundToInt()

        val drawables = compoundDrawables

        textView.setCompoundDrawables(
            scaleDrawable(drawables[0], size),
            scaleDrawable(drawables[1], size),
            scaleDrawable(drawables[2], size),
            scaleDrawable(drawables[3], size)
        )
    }

    /**
     * A null tint removes tinting from the icons.
     */
    fun setCompoundDrawableTintList(tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(
            textView,
            tint
        )
    }

    fun setCompoundDrawables(left: Drawable?, right: Drawable?) {
        updateUnderLine(left == null && right == null)

        textView.setCompoundDrawablesWithIntrinsicBounds(
            left,
            null,
            right,
            null
        )

        updatePadding()
    }

    /**
     * Disabled wins over every other state in updateColorSet, so disabledSet shows at once.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        updateColorSet()
    }

    /**
     * Sets the gravity of the text inside the child; the child itself stays centered.
     */
    internal fun setGravity(gravity: ButtonGravity) {
        textView.gravity = gravity.value
    }

    /**
     * Icon buttons always get an empty hint; text buttons get a black hint color.
     */
    fun setHint(text: CharSequence) {
        if (isTextButton) {
            textView.setHintTextColor(Color.BLACK)

            textView.hint = text
        } else {
            textView.hint = ""
        }
    }

    /**
     * Any listener, even null, is wrapped so the click effect runs first; since the wrapper is
     * never null, the view becomes clickable.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener { view -> handleClick(l, view) }
    }

    /**
     * Takes a value that is run through toPx before storing, unlike XML attributes, which arrive
     * as pixels.
     */
    fun setPaddingLeft(padding: Int) {
        paddingLeft = padding.toPx(context = context).roundToInt()

        updatePadding()
    }

    fun setPaddingRight(padding: Int) {
        paddingRight = padding.toPx(context = context).roundToInt()

        updatePadding()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        updateColorSet()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateColorSet()
    }

    fun setText(@StringRes resId: Int) {
        setText(context.getString(resId))
    }

    /**
     * The typeface is applied now and again by each setText, which reads the stored style.
     */
    fun setTextStyle(textStyle: Int) {
        this.textStyle = textStyle

        // Every value other than bold, including italic, falls back to medium normal.
        if (Typeface.BOLD == textStyle) {
            textView.setTypeface(getFontTypeface("gothic_bold"), Typeface.BOLD)
        } else {
            textView.setTypeface(getFontTypeface("gothic_medium"), Typeface.NORMAL)
        }
    }

    /**
     * The text already shown is not re-spanned until setText runs again.
     */
    fun setUnderLine(underLine: Boolean) {
        this.underLine = underLine
    }

    /**
     * Outside padding calls are ignored; padding comes only from updatePadding, which calls super.
     */
    final override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    }

    /**
     * Applies to both sides unless paddingLeft or paddingRight is set, which takes precedence.
     */
    fun setPadding(padding: Int) {
        this.padding = padding.toPx(context = context).roundToInt()

        updatePadding()
    }

    /**
     * The setter gets a different JVM name so it does not clash with setText(CharSequence?) below.
     */
    var text: CharSequence?
        get() = textView.text
        @JvmName("assignText") set(value) = setText(value)

    /**
     * Text buttons wrap plain or null text in a SpannableString, so the underline can be applied,
     * while a Spannable passed in is used as is. Icon buttons show no text whatever is passed.
     * Both paths refresh padding and set contentDescription.
     */
    fun setText(text: CharSequence?) {
        if (isTextButton) {
            val spannable = text as? Spannable ?: SpannableString(text ?: "")

            if (Typeface.BOLD == textStyle) {
                textView.setTypeface(getFontTypeface("gothic_bold"), Typeface.BOLD)
            } else {
                textView.setTypeface(getFontTypeface("gothic_medium"), Typeface.NORMAL)
            }

            if (underLine) {
                spannable.applyUnderLine()
            }

            textView.text = spannable

            updatePadding()

            contentDescription = if(contentDescriptionText.isNullOrEmpty()) {
                spannable.toString()
            } else {
                contentDescriptionText
            }

        } else {
            textView.text = ""

            updatePadding()

            contentDescription = if(contentDescriptionText.isNullOrEmpty()) {
                context.getString(R.string.icon)
            } else {
                contentDescriptionText
            }

        }
    }

    /**
     * bc_type picks the family and bc_size the value within it through getType; bc_size defaults
     * to the position of defaultType among its enum constants. Example: bc_type=1 with no bc_size
     * gives OutlineButtonType.getType at that position. Without bc_type the family of defaultType
     * is used, found by companion object or, in edit mode, by class name; a null from getType
     * falls back to defaultType.
     */
    fun readButtonType(array: TypedArray, defaultType: TypeValuesProvider5) {
        val companion = defaultType::class.companionObjectInstance
        var buttonTypeProvider = companion as? ButtonTypeProvider<*>
        val values = defaultType::class.java.enumConstants
        val defaultTypeIndex = values.indexOf(defaultType)
        val typeIndex = array.getInteger(R.styleable.ButtonComponent_bc_type, -1)

        buttonTypeProvider = when (typeIndex) {
            0 -> SolidButtonType
            1 -> OutlineButtonType
            2 -> TextButtonType
            3 -> SolidIconButtonType
            4 -> OutlineIconButtonType
            5 -> IconButtonType
            else -> {
                if (isInEditMode) {
                    when (defaultType::class.java.simpleName) {
                        "IconButtonType" -> IconButtonType
                        "SolidButtonType" -> SolidButtonType
                        "TextButtonType" -> TextButtonType
                        "OutlineIconButtonType" -> OutlineIconButtonType
                        "SolidIconButtonType" -> SolidIconButtonType
                        "OutlineButtonType" -> OutlineButtonType
                        else -> SolidButtonType
                    }
                } else buttonTypeProvider
            }
        }

        buttonType = buttonTypeProvider?.getType(
            array.getInteger(R.styleable.ButtonComponent_bc_size, defaultTypeIndex)
        ) ?: defaultType
    }

    /**
     * TextButtonType and IconButtonType are forced to RECT whatever bc_cornerType says; other
     * types map 0, 1, 2 to RECT, ROUND_RECT, OVAL and otherwise keep the given type. The
     * assignment triggers refreshAll.
     */
    fun readCornerType(array: TypedArray, type: ButtonCornerType) {
        var cornerType = type

        if (buttonType !is TextButtonType && buttonType !is IconButtonType) {
            val typeIndex = array.getInteger(R.styleable.ButtonComponent_bc_cornerType, -1)

            cornerType = when (typeIndex) {
                0 -> ButtonCornerType.RECT
                1 -> ButtonCornerType.ROUND_RECT
                2 -> ButtonCornerType.OVAL
                else -> type
            }
        } else {
            cornerType = ButtonCornerType.RECT
        }

        this.cornerType = cornerType
    }

    /**
     * Passed to the debug overlay; an id of 0 means the set was assigned directly or never given.
     */
    private fun hasNormalSetRes() = normalSetRes != 0

    private fun hasSelectedSetRes() = selectedSetRes != 0

    private fun hasDisabledSetRes() = disabledSetRes != 0

    private fun hasPressedSetRes() = pressedSetRes != 0
}
