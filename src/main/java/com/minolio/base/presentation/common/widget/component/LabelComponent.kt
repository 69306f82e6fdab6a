/*
 * A single-line label view with fixed size presets. It is a FrameLayout that holds one
 * GlobalComponent text view and paints its own GradientDrawable background. XML attributes are
 * read once in applyAttributes. Each change to size, backgroundType or cornerType runs
 * updateAppearance, which recomputes the corner radius, fill and stroke, text size, weight, icon
 * size, horizontal padding and icon gap. The height is forced by onMeasure, and the public
 * background and padding setters are blocked so that the label's own drawable and padding stay in
 * control.
 */
package com.minolio.base.presentation.common.widget.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getColorStateListOrThrow
import androidx.core.widget.TextViewCompat
import unnamed.AppConfig
import unnamed.BackgroundType
import unnamed.CornerType
import kr.co.minolio.R
import unnamed.ComponentIconSize as IconSize
import unnamed.LabelSize
import unnamed.applyMedium
import unnamed.toRippleDrawable
import kotlin.math.roundToInt

/**
 * 라벨 컴포넌트
 *
 * 3가지 사이즈
 * 2가지 타입: BackgroundType.Solid, BackgroundType.Outline
 * 3가지 Corner 타입
 */
class LabelComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Values map lc_gravity 0 to LEFT and 1 to RIGHT, with anything else giving CENTER. LEFT and
     * RIGHT also centre the text vertically, so one-line text stays centred in the fixed height.
     */
    enum class Gravity(val value: Int) {
        LEFT(android.view.Gravity.LEFT or android.view.Gravity.CENTER_VERTICAL),
        RIGHT(android.view.Gravity.RIGHT or android.view.Gravity.CENTER_VERTICAL),
        CENTER(android.view.Gravity.CENTER)
    }

    /** 라벨 크기 */
    var size: LabelSize = LabelSize.Medium
        set(value) {
            // The field is stored before updateAppearance runs, because every dimen lookup inside
            // it branches on the new size.
            field = value
            updateAppearance()
        }

    /** 배경 속성 */
    var backgroundType: BackgroundType = BackgroundType.Solid
        set(value) {
            // updateAppearance reaches setBackgroundColor through updateCornerRadius, so the fill
            // and stroke are rebuilt for the new type with the last stored color.
            field = value
            updateAppearance()
        }

    /** 코너라운드 설정 */
    var cornerType: CornerType = CornerType.RADIUS
        set(value) {
            field = value
            updateAppearance()
        }

    /**
     * This is the only child. All text, color, icon, gravity and ellipsize calls are forwarded to
     * it.
     */
    private val textView: GlobalComponent

    /** 배경 이미지 */
    private val backgroundDrawable = GradientDrawable()

    /** 배경색상 (마지막 설정된 값) */
    private var backgroundColor: ColorStateList? = null

    init {
        textView = GlobalComponent(context).apply {
            includeFontPadding = false
            // The text view takes its pressed and selected state from the label, so a
            // ColorStateList text color follows presses on the whole label.
            isDuplicateParentStateEnabled = true

            //// 텍스트가 1줄 이상 표시되지 않게 설정
            maxLines = 1
        }

        // The child fills the forced height and wraps its width, and it is centred inside the
        // horizontal padding set by updateTextStyle.
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        ).apply { gravity = android.view.Gravity.CENTER }
        // After this, textView is the only child. Every later addView reaches the three-argument
        // override below, which drops the child, or throws when AppConfig.DEBUG is set.
        super.addView(textView, params)

        // textView must already be assigned here, because the property setters called inside
        // applyAttributes run updateTextStyle on it.
        applyAttributes(context, attrs)
    }

    /**
     * Because this is a no-op, the drawable is attached only by the super.setBackground call in
     * applyAttributes.
     */
    override fun setBackground(background: Drawable?) {
        /// 배경 설정 외부에서 불가능
    }

    /**
     * An int color from code is wrapped into a ColorStateList, so it gets the same Solid or
     * Outline handling as the overload below.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        setBackgroundColor(ColorStateList.valueOf(color))
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        ///// 배경이미지 설정 불가
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        /// 사용위해 해당 함수를 이용하기보다 setBackgroundColor() 를 이용해야 합니다.
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The order matters. Size, type and corner are set first so that the background color,
        // default text color and padding use their final values.
        context.obtainStyledAttributes(attrs, R.styleable.LabelComponent).run {

            /** 라벨 사이즈 (100: S, 110: M, 그 외: L) */
            val labelSize = getInteger(R.styleable.LabelComponent_lc_size, 110)
            // Each assignment goes through the property setter, so updateAppearance runs three
            // times here and once more at the end.
            this@LabelComponent.size = when (labelSize) {
                100 -> LabelSize.Small
                110 -> LabelSize.Medium
                else -> LabelSize.Large
            }

            /** 라벨 배경 (200: Solid, 그 외: Outline) */
            val backgroundType = getInteger(R.styleable.LabelComponent_lc_backgroundType, 210)
            this@LabelComponent.backgroundType = when (backgroundType) {
                200 -> BackgroundType.Solid
                else -> BackgroundType.Outline
            }

            /** 라벨 코너효과 (300: Square, 310: Round, 그 외: Circle) */
            val cornerType = getInteger(R.styleable.LabelComponent_lc_cornerType, 310)
            this@LabelComponent.cornerType = when (cornerType) {
                300 -> CornerType.RECT
                310 -> CornerType.RADIUS
                else -> CornerType.OVAL
            }

            /** 라벨 배경 색상 */
            try {
                // The OrThrow getter throws when android:background is absent. The catch then uses
                // R.color.primary as the default.
                setBackgroundColor(getColorStateListOrThrow(R.styleable.LabelComponent_android_background))
            } catch (e: Exception) {
                setBackgroundColor(ResourcesCompat.getColor(this@LabelComponent.resources, R.color.primary, null))
            }

            /** 라벨 텍스트 */
            setText(getString(R.styleable.LabelComponent_android_text))

            /** 텍스트 색상 */
            setTextColor(getColor(R.styleable.LabelComponent_android_textColor, (if (this@LabelComponent.backgroundType == BackgroundType.Solid) Color.WHITE else Color.BLACK)))

            /** 왼쪽 아이콘 및 오른쪽 아이콘 */
            setCompoundDrawables(
                getDrawable(R.styleable.LabelComponent_android_drawableLeft),
                getDrawable(R.styleable.LabelComponent_android_drawableRight)
            )

            /** 아이콘들의 tintColor */
            setCompoundDrawableTintList(
                if (hasValue(R.styleable.LabelComponent_android_drawableTint)) {
                    // The tint is read as one color, so icons get no per-state tint from this
                    // attribute. When the attribute is absent, null clears any tint.
                    ColorStateList.valueOf(
                        getColor(
                            R.styleable.LabelComponent_android_drawableTint,
                            Color.BLACK
                        )
                    )
                } else null
            )

            /** 배경 애니션 사용 여부 */
            val isRipple = getBoolean(R.styleable.LabelComponent_lc_isRipple, false)
            // super is used because this class's setBackground ignores every call.
            super.setBackground(if (isRipple) backgroundDrawable.toRippleDrawable(context) else backgroundDrawable)

            /** 텍스트 gravity */
            val gravity = getInt(R.styleable.LabelComponent_lc_gravity, -1)
            textView.gravity = when (gravity) {
                0 -> Gravity.LEFT.value
                1 -> Gravity.RIGHT.value
                else -> Gravity.CENTER.value
            }

            /** 텍스트 흐림 처리 (Ellipsize)*/
            val ellipsize = getInt(R.styleable.LabelComponent_android_ellipsize, -1)
            // These numbers follow the platform ellipsize enum. 0 (none) and the -1 default leave
            // the text view's current setting unchanged.
            when (ellipsize) {
                1 -> setEllipsize(TextUtils.TruncateAt.START)
                2 -> setEllipsize(TextUtils.TruncateAt.MIDDLE)
                3 -> setEllipsize(TextUtils.TruncateAt.END)
                4 -> setEllipsize(TextUtils.TruncateAt.MARQUEE)
            }

            recycle()
        }

        updateAppearance()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        //// 첫번째 하나의 child만 추가 가능하다.
        if (childCount > 0) {
            if (AppConfig.DEBUG) {
                throw IllegalStateException("1개의 Child View만 허용됩니다.")
            }
        } else super.addView(child, index, params)
    }

    /**
     * The two-argument form is passed straight to super.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) = super.addView(child, params)

    fun updateAppearance() {
        updateCornerRadius()
        updateTextStyle()
        updateDrawablePadding()
    }

    /**
     * 코너수정
     */
    fun updateCornerRadius() {
        // RECT gives square corners, and RADIUS uses a per-size radius dimen.
        backgroundDrawable.cornerRadius = when (cornerType) {
            CornerType.RECT -> 0F

            // For OVAL, the radius is half the fixed height set in onMeasure, giving a pill
            // shape. For example, a 24px height gives a 12px radius.
            CornerType.RADIUS -> resources.getDimensionPixelSize(
                when (size) {
                    LabelSize.Small -> R.dimen.lc_radius_s
                    LabelSize.Medium -> R.dimen.lc_radius_m
                    else -> R.dimen.lc_radius_l
                }
            ).toFloat()

            else -> resources.getDimensionPixelSize(
                when (size) {
                    LabelSize.Small -> R.dimen.lc_size_s
                    LabelSize.Medium -> R.dimen.lc_size_m
                    else -> R.dimen.lc_size_l
                }
            ) / 2F
        }

        // The color is reapplied here so that a change of backgroundType also swaps the fill and
        // stroke. It reuses the stored color, which is null before the first color is set.
        setBackgroundColor(backgroundColor)
    }

    /**
     * 텍스트 스타일 수정
     */
    fun updateTextStyle() {
        /// textSize 수정
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            when (size) {
                // The sizes are applied as dip and not sp, so the user's font-scale setting does
                // not enlarge the text.
                LabelSize.Small -> ResourcesCompat.getFloat(resources, R.dimen.lc_font_size_s)
                LabelSize.Medium -> ResourcesCompat.getFloat(resources, R.dimen.lc_font_size_m)
                else -> ResourcesCompat.getFloat(resources, R.dimen.lc_font_size_l)
            }
        )

        /// textStyle 수정
        textView.setTypeface(
            null, if (size == LabelSize.Medium) Typeface.NORMAL else Typeface.BOLD
        )

        /// icon size 수정
        textView.setComponentIconSize(when (size) {
            // Small uses XXS icons. Medium and Large share XS.
            LabelSize.Small -> IconSize.XXS
            else -> IconSize.XS
        })

        /// 텍스트 패딩 수정
        super.setPadding(
            resources.getDimensionPixelSize(
                when (size) {
                    // super is needed because the public setPadding is a no-op. The same dimen is
                    // used on the left and right, and vertical padding is 0 because onMeasure
                    // fixes the height.
                    LabelSize.Small -> R.dimen.lc_padding_s
                    LabelSize.Medium -> R.dimen.lc_padding_m
                    else -> R.dimen.lc_padding_l
                }
            ), 0, resources.getDimensionPixelSize(
                when (size) {
                    LabelSize.Small -> R.dimen.lc_padding_s
                    LabelSize.Medium -> R.dimen.lc_padding_m
                    else -> R.dimen.lc_padding_l
                }
            ), 0
        )
    }

    /**
     * 드로어블 패딩 수정
     */
    fun updateDrawablePadding() {
        val text = textView.text
        val compoundDrawables = textView.compoundDrawables
        // An icon-only label, with no text but at least one drawable, gets a gap of 0. A label
        // with both text and an icon gets the per-size gap.
        if (text.isNullOrEmpty() && compoundDrawables.any { it != null }) {
            textView.compoundDrawablePadding = 0
        } else {
            textView.compoundDrawablePadding = resources.getDimensionPixelSize(
                when (size) {
                    LabelSize.Small -> R.dimen.lc_compound_drawable_padding_s
                    LabelSize.Medium -> R.dimen.lc_compound_drawable_padding_m
                    else -> R.dimen.lc_compound_drawable_padding_l
                }
            )
        }
    }

    /**
     * 레이아웃 사이즈 결정
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The same lc_size dimen is the basis of the OVAL radius, so the two must stay in step.
        // The width spec from the parent is passed through unchanged.
        val height = resources.getDimensionPixelSize(
            when (size) {
                LabelSize.Small -> R.dimen.lc_size_s
                LabelSize.Medium -> R.dimen.lc_size_m
                else -> R.dimen.lc_size_l
            }
        )

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////// APIs
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 라벨 텍스트 변경
     */
    fun setText(text: CharSequence?) {
        // Only Medium text is wrapped with applyMedium, and a null Medium text becomes an empty
        // SpannableString. The wrap is decided at call time, so a later size change does not add
        // or remove it.
        textView.text = if (size == LabelSize.Medium) {
            if (text is Spannable) text.applyMedium() else SpannableString(text ?: "").applyMedium()
        } else text

        // The icon gap depends on whether text is empty, so it is rechecked after every text
        // change.
        updateDrawablePadding()
    }

    /**
     * 라벨 텍스트 변경
     */
    fun setText(@StringRes textId: Int) {
        // The resource is resolved to a String first, then goes through the same Medium handling.
        setText(context.getString(textId))
    }

    /**
     * 라벨 텍스트 색상 변경
     */
    fun setTextColor(@ColorInt color: Int) {
        setTextColor(ColorStateList.valueOf(color))
    }

    fun setTextColor(colors: ColorStateList) {
        textView.setTextColor(colors)
    }

    /**
     * 라벨 icon 변경
     */
    fun setCompoundDrawables(@DrawableRes leftResId: Int, @DrawableRes rightResId: Int) {
        // Top and bottom drawables are always cleared. A resource id of 0 means no icon on that
        // side.
        textView.setCompoundDrawablesWithIntrinsicBounds(leftResId, 0, rightResId, 0)
        updateDrawablePadding()
    }

    /**
     * 라벨 icon 변경
     */
    fun setCompoundDrawables(left: Drawable?, right: Drawable?) {
        textView.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null)
        // The gap is recomputed because adding or removing icons can switch between the icon-only
        // case and the text case.
        updateDrawablePadding()
    }

    //// padding은 설정하지 않음.
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    }

    /**
     * compoundDrawable 틴트 리스트
     */
    fun setCompoundDrawableTintList(tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint)
    }

    /**
     * 텍스트 배경 색상 변경
     * - 기본 드로어블에 해당 색상을 전달.
     */
    fun setBackgroundColor(color: ColorStateList?) {
        // The color is stored so that updateCornerRadius can reapply it after a type, corner or
        // size change.
        backgroundColor = color
        if (backgroundType == BackgroundType.Solid) {
            // Solid fills with the color and sets a zero-width stroke, so no border remains from
            // an earlier Outline state.
            backgroundDrawable.color = color
            backgroundDrawable.setStroke(0, 0)
        } else {
            // Outline always fills white and draws a 1dp border in the color. For example, at
            // density 2.75 the width is 2.75, which rounds to 3px.
            backgroundDrawable.setColor(Color.WHITE)
            backgroundDrawable.setStroke(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    resources.displayMetrics
                ).roundToInt(),
                color
            )
        }
        // The drawable is changed in place, so the view is redrawn explicitly.
        invalidate()
    }

    /**
     * Text의 gravity 설정
     */
    fun setGravity(gravity: Gravity) {
        // This takes the nested Gravity enum, so only its three combined values can be set from
        // code.
        textView.gravity = gravity.value
    }

    /**
     * Text의 Ellipsize 설정
     */
    fun setEllipsize(ellipsize: TextUtils.TruncateAt) {
        // maxLines is 1, so ellipsizing happens on that single line.
        textView.ellipsize = ellipsize
    }
}
