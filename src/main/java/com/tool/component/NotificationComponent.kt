/*
 * Draws a small notification badge: a fixed-size dot, or a pill holding short single-line text,
 * clipped to an oval or rounded outline. XML attributes are read once in init, which assigns
 * notificationType, cornerType, text and normalColor through their setters. Each setter then
 * reapplies padding, text size, colors or outline. The type's typeValues supply the size, padding,
 * text size and corner radius, and size drives onMeasure. Public background, padding and outline
 * setters are no-ops, so only the class itself changes them through super calls.
 */
package com.tool.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.tool.component.constants.notification.DotNotificationType
import com.tool.component.constants.notification.NotificationCornerType
import com.tool.component.constants.notification.NotificationTypeProvider
import com.tool.component.constants.notification.TextNotificationType
import com.tool.component.debug.ComponentDebugOverlay

import kotlin.math.roundToInt
import kotlin.reflect.full.companionObjectInstance

import unnamed.BuildConfig
import unnamed.TypeValuesProvider3 as NotificationType
import unnamed.toPx

@Suppress("MemberVisibilityCanBePrivate", "unused")
class NotificationComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The field keeps the caller's text even for dot types, whose label shows nothing;
     * applyTypeValues rereads it, so switching back to a text type restores it.
     */
    var text: CharSequence? = null
        set(value) {
            field = value
            setTextImpl(if (isDotType()) "" else value)
        }

    @JvmField var debugOverlay: ComponentDebugOverlay? = null

    /**
     * fillColor is mutable so normalColor can update it in place, while textColor stays at the
     * opaque white set in init.
     */
    data class ColorSet(
        @ColorInt var fillColor: Int, @ColorInt val textColor: Int
    ) {
        fun toDebugData(): Array<Pair<String, Int?>> {
            return arrayOf(
                "fillColor" to fillColor,
                "textColor" to textColor
            )
        }
    }
    val colors: ColorSet


    /**
     * A property initializer does not run the setter, so applyTypeValues first runs when
     * resolveNotificationType assigns this during init.
     */
    var notificationType: NotificationType = DotNotificationType.OS
        set(value) {
            field = value
            applyTypeValues()
        }

    /**
     * invalidateOutline makes the outline provider from init recompute the clip with the new
     * corner radius.
     */
    var cornerType: NotificationCornerType = NotificationCornerType.OVAL
        set(value) {
            field = value
            invalidateOutline()
        }



    val label: AppCompatTextView


    /**
     * Gives the badge height, and the width for dot types, in pixels: the type's size value is
     * converted by toPx and rounded to the nearest whole pixel.
     */
    @get:Px
    val size: Int
        get() {
            val sizeValue = notificationType.typeValues.notificationSize.size
            return sizeValue.toPx(context = context).roundToInt()
        }



    /**
     * This and the other empty overrides below drop external calls; padding, background and
     * outline are set only through super calls in this class, so the type values and outline
     * provider stay in charge of them.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun setBackground(background: Drawable?) {
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
    }

    override fun setBackgroundResource(resid: Int) {
    }

    override fun setClipToOutline(clipToOutline: Boolean) {
    }

    override fun setOutlineProvider(provider: ViewOutlineProvider?) {
    }

    /**
     * Writes into colors and repaints at once; applyAttributes always assigns it, so the fill is
     * applied during init even without an nc_fillColor attribute.
     */
    var normalColor: Int
        get() = colors.fillColor
        set(value) {
            colors.run { fillColor = value }
            applyColors()
        }

    /**
     * Captured in init before any text is set, so a description given by XML or style wins over
     * the generated ones in setTextImpl.
     */
    private var defaultContentDescription: CharSequence? = null

    init {
        colors = ColorSet(ContextCompat.getColor(context, R.color.primary), 0xFFFFFFFF.toInt())



        // The label must exist before applyAttributes runs, because the type, text and color
        // setters all write to it.
        label = AppCompatTextView(context).apply {
            typeface = ResourcesCompat.getFont(context, R.font.gothic_bold)
            gravity = Gravity.CENTER
            includeFontPadding = false
            isDuplicateParentStateEnabled = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // The label is hidden from accessibility; the parent's contentDescription speaks for
            // the badge.
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }.also {
            addView(
                it,
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            )
        }
        defaultContentDescription = contentDescription

        // A ColorDrawable background lets super.setBackgroundColor in applyColors recolor it, and
        // clipping to the outline then shapes that fill.
        super.setBackground(ColorDrawable())
        super.setClipToOutline(true)
        super.setOutlineProvider(object: ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline ?: return

                view.run {
                    val width = width
                    val height = height
                    // Dot types are clipped to an oval whatever cornerType is; other types use the
                    // radius their typeValues give for the current cornerType.
                    if (isDotType())
                        outline.setOval(0, 0, width, height)
                    else
                        outline.setRoundRect(
                            0, 0,
                            width, height,
                            notificationType.typeValues.getCornerRadius(view.context, cornerType)
                        )
                }
            }
        })
        // FrameLayout skips onDraw by default; this enables it so the debug overlay can draw.
        setWillNotDraw(false)

        applyAttributes(context, attrs)

        if (!isInEditMode)
            initDebug()
    }

    /**
     * A non-empty default description wins. Otherwise dot types use a fixed phrase, and digit-only
     * text such as "5" becomes "5" followed by a counting phrase. Any other text is used as is, so
     * the description may end up null or empty.
     */
    private fun setTextImpl(text: CharSequence?) {
        label.text = text
        contentDescription = (
            defaultContentDescription.takeIf { !it.isNullOrEmpty() }
            ?: if (isDotType())
                "새로운 컨텐츠"
            else text?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }
            ?.let { "$text"+"개의 새로운 컨텐츠" }
            ?: text
        )
    }

    /**
     * The type is resolved first so that the text setter below already knows whether to blank the
     * label.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.NotificationComponent,
            0, 0
        ).apply {
            // 기본 속성
            // 숫자형 알림과 점 형식 알림의 차이
            resolveNotificationType(this, notificationType)
            // 꼭지점형 (모서리 둥근형태, 원형)
            readCornerType(this, cornerType)

            text = getString(R.styleable.NotificationComponent_android_text)

            // 색상
            normalColor = getColor(R.styleable.NotificationComponent_nc_fillColor, colors.fillColor)

            recycle()
        }
    }
    fun isDotType() = notificationType is DotNotificationType
    private fun readCornerType(attr: TypedArray, defaultValue: NotificationCornerType) {
        // A missing attribute reads as -1 and, like any value other than 0 or 1, keeps the passed
        // default.
        cornerType = when(attr.getInteger(R.styleable.NotificationComponent_nc_cornerType, -1)) {
            0 -> NotificationCornerType.OVAL
            1 -> NotificationCornerType.ROUND_RECT
            else -> defaultValue
        }
    }

    /**
     * The overlay exists only in debug builds. Its lambdas are evaluated later, so it shows the
     * current type and colors; a type class named DotNotificationType would show as
     * DotNotification.
     */
    private fun initDebug() {
        run {
            if (BuildConfig.DEBUG)
                debugOverlay =
                    ComponentDebugOverlay()
        }
        debugOverlay?.setDebugColors(
            this@NotificationComponent,
            { notificationType::class.java.simpleName.removeSuffix("Type") },
            { colors.toDebugData() }
        )
    }
    /**
     * 알림 형식 적용용
     * attr.getInteger(R.styleable.NotificationComponent_nc_type, -1) 값이 1, 혹은 0인 경우,
     * 각각 [TextNotificationType], [DotNotificationType]으로 강제 적용
     *
     * 값이 존재하지 않는 경우.
     * 편집 모드에서는 [defValue]의 형식에 맞는 Builder를 사용하고,
     * 그 외에는 [NotificationType]의 클래스가
     * [NotificationTypeProvider] 컴패니언 객체를 가지고 있지 않거나
     * [NotificationTypeProvider.getType]에 null을 반환하는 경우
     * [defValue] 값을 그대로 가져옴
     */
    private fun resolveNotificationType(
            attr: TypedArray,
            defValue: NotificationType
    ) {
        val companionObjectInstance = defValue::class.companionObjectInstance
        val typeProviderImpl = companionObjectInstance as? NotificationTypeProvider<*>

        // 기본 타입의 크기 순번
        val sizeOrdinal = defValue.typeValues.notificationSize.ordinal

        // With the default DotNotificationType.OS, nc_type = 1 asks TextNotificationType.Builder
        // for a type at the same size ordinal as OS's size.
        val typeProvider: NotificationTypeProvider<*>? =
            when (attr.getInteger(R.styleable.NotificationComponent_nc_type, -1)) {
                0 -> DotNotificationType.Builder
                1 -> TextNotificationType.Builder
                else -> {
                    if (isInEditMode)
                        when (defValue) {
                            is TextNotificationType -> TextNotificationType.Builder
                            is DotNotificationType -> DotNotificationType.Builder
                            else -> DotNotificationType.Builder
                        }
                    else typeProviderImpl
                }
            }

        notificationType = typeProvider?.getType(sizeOrdinal) ?: defValue
    }

    /**
     * Height is always exactly size, and dot types are also exactly size wide. Text types get an
     * unspecified width, so the label plus horizontal padding sets it. The minimumWidth set in
     * applyTypeValues keeps narrower content at least size wide.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            if (isDotType())
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            else
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }

    private fun applyColors() {
        super.setBackgroundColor(normalColor)
        label.setTextColor(colors.textColor)
    }
    /**
     * Runs on every notificationType change. It refreshes the text and description for the new
     * type, then sets the label size in sp and the horizontal padding via super, since setPadding
     * is a no-op. Finally it requests layout, because size may have changed.
     */
    private fun applyTypeValues() {
        setTextImpl(if (isDotType()) "" else text)

        notificationType.typeValues.run {
            val intPadding = paddingHorizontal.toPx(context = context)
                .roundToInt()

            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            super.setPadding(intPadding, 0, intPadding, 0)
            minimumWidth = size

            requestLayout()
        }
    }

    /**
     * Within View.draw, onDraw runs before child views are drawn, so the label paints over
     * anything the overlay draws here.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        debugOverlay?.onDraw(canvas, this)
    }

}
