/*
 * Maps a product-unit style description onto label and button components, and applies icon,
 * text-size and color settings to those components, to a TextView or to a span range. The two
 * label setStyle overloads run the same steps: pick a label type from type and size, set colors,
 * corner shape, font weight and padding, then hand any icon option to IconOption.setTheme. The
 * button variant does the same with button types, adds underline, and only tells bold from normal
 * weight. A null receiver leaves the target untouched in each setStyle and LabelInfo.setTheme
 * overload.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.minolio.feature.product.unit.data.entity.IconOption
import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.data.entity.PUComponentStyle
import com.minolio.feature.product.unit.data.entity.PUCustomComponentStyle
import com.tool.component.ButtonComponent
import com.tool.component.LabelComponent
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.OutlineButtonType
import com.tool.component.constants.button.SolidButtonType
import com.tool.component.constants.button.TextButtonType
import com.tool.component.constants.label.LabelCornerType
import com.tool.component.constants.label.LabelTextStyle
import com.tool.component.constants.label.OutlineLabelType
import com.tool.component.constants.label.SolidLabelType
import kotlin.math.roundToInt

/**
 * 라벨 Size, Type, CornerType, ColorSet, TextStyle, Padding, IconOption 설정
 */
fun PUComponentStyle?.setStyle(component: LabelComponent) {
    // A null style returns before any property is touched, so the component keeps whatever it
    // already had.
    val style = this ?: return

    // Only the two label types set labelType; any other type leaves the current labelType in
    // place. Within a type, any size other than XS or XXXS falls back to XXS.
    when (style.type) {
        ComponentStyleType.LABEL_SOLID -> {
            when (style.size) {
                LabelSize2.LABEL_XS -> component.labelType = SolidLabelType.XS
                LabelSize2.LABEL_XXXS -> component.labelType = SolidLabelType.XXXS
                else -> component.labelType = SolidLabelType.XXS
            }
        }

        ComponentStyleType.LABEL_OUTLINE -> {
            when (style.size) {
                LabelSize2.LABEL_XS -> component.labelType = OutlineLabelType.XS
                LabelSize2.LABEL_XXXS -> component.labelType = OutlineLabelType.XXXS
                else -> component.labelType = OutlineLabelType.XXS
            }
        }

        else -> {

        }
    }
    // Colors come from a resource id here, unlike the custom overload, which builds them from
    // color strings.
    component.normalSetRes = style.colorSet.resId

    // Any corner shape other than RECT or OVAL becomes ROUND_RECT.
    val cornerType: LabelCornerType = when (style.cornerType) {
        CornerShape.RECT -> LabelCornerType.RECT
        CornerShape.OVAL -> LabelCornerType.OVAL
        else ->  LabelCornerType.ROUND_RECT
    }
    component.cornerType = cornerType

    // Weights other than the three listed leave the component's current text style unchanged.
    when (style.textStyle) {
        FontWeight2.BOLD -> {
            component.setTextStyle(LabelTextStyle.BOLD)
        }

        FontWeight2.MEDIUM -> {
            component.setTextStyle(LabelTextStyle.MEDIUM)
        }

        FontWeight2.REGULAR -> {
            component.setTextStyle(LabelTextStyle.REGULAR)
        }

        else -> {}
    }
    component.setPadding(style.padding)

    // A null iconOption skips setTheme entirely, so existing drawables stay; an empty but non-null
    // option goes through setTheme and clears them.
    style.iconOption?.let {
        it.setTheme(component)
    }
}

/**
 * 라벨 Size, Type, CornerType, TextStyle, Padding, IconOption 설정
 * colorSet의 first는 배경색(기본 흰색), second는 글자색(기본 검정)
 */
fun PUCustomComponentStyle?.setStyle(component: LabelComponent) {
    val style = this ?: return

    when (style.type) {
        ComponentStyleType.LABEL_SOLID -> {
            when (style.size) {
                LabelSize2.LABEL_XS -> component.labelType = SolidLabelType.XS
                LabelSize2.LABEL_XXXS -> component.labelType = SolidLabelType.XXXS
                else -> component.labelType = SolidLabelType.XXS
            }
        }

        ComponentStyleType.LABEL_OUTLINE -> {
            when (style.size) {
                LabelSize2.LABEL_XS -> component.labelType = OutlineLabelType.XS
                LabelSize2.LABEL_XXXS -> component.labelType = OutlineLabelType.XXXS
                else -> component.labelType = OutlineLabelType.XXS
            }
        }

        else -> {

        }
    }

    // The casts let a null entry reach toColorIntSafe, which receives WHITE for the background and
    // BLACK for the text as fallbacks.
    val normalColor = (style.colorSet.first as String?).toColorIntSafe(Color.WHITE)
    val normalTextColor = (style.colorSet.second as String?).toColorIntSafe(Color.BLACK)
    // Text color goes in the first slot and background in the third; the other two slots are null.
    component.normalSet =
        LabelColorSet(
            normalTextColor, null, normalColor, null
        )

    val cornerType: LabelCornerType = when (style.cornerType) {
        CornerShape.RECT -> LabelCornerType.RECT
        CornerShape.OVAL -> LabelCornerType.OVAL
        else ->  LabelCornerType.ROUND_RECT
    }
    component.cornerType = cornerType

    when (style.textStyle) {
        FontWeight2.BOLD -> {
            component.setTextStyle(LabelTextStyle.BOLD)
        }

        FontWeight2.MEDIUM -> {
            component.setTextStyle(LabelTextStyle.MEDIUM)
        }

        FontWeight2.REGULAR -> {
            component.setTextStyle(LabelTextStyle.REGULAR)
        }

        else -> {}
    }
    component.setPadding(style.padding)

    style.iconOption?.let {
        it.setTheme(component)
    }
}

/**
 * 버튼 Size, Type, CornerType, ColorSet, TextStyle, Padding, 밑줄, IconOption 설정
 */
fun PUComponentStyle?.setStyle(component: ButtonComponent) {
    val style = this ?: return

    when (style.type) {
        ComponentStyleType.BUTTON_SOLID -> {
            when (style.size) {
                LabelSize2.BUTTON_XS -> component.buttonType = SolidButtonType.XS
                else -> component.buttonType = SolidButtonType.XXS
            }
        }

        ComponentStyleType.BUTTON_OUTLINE -> {
            when (style.size) {
                LabelSize2.BUTTON_XS -> component.buttonType = OutlineButtonType.XS
                else -> component.buttonType = OutlineButtonType.XXS
            }
        }

        ComponentStyleType.BUTTON_TEXT -> {
            when (style.size) {
                LabelSize2.BUTTON_XS -> component.buttonType = TextButtonType.XS
                else -> component.buttonType = TextButtonType.XXS
            }
        }

        else -> {

        }
    }
    component.normalSetRes = style.colorSet.resId

    val cornerType: ButtonCornerType = when (style.cornerType) {
        CornerShape.RECT -> ButtonCornerType.RECT
        CornerShape.OVAL -> ButtonCornerType.OVAL
        else ->  ButtonCornerType.ROUND_RECT
    }
    component.cornerType = cornerType

    // Buttons only distinguish BOLD: MEDIUM, REGULAR or any other weight all become
    // Typeface.NORMAL.
    when (style.textStyle) {
        FontWeight2.BOLD -> {
            component.setTextStyle(Typeface.BOLD)
        }
        else -> {
            component.setTextStyle(Typeface.NORMAL)
        }
    }
    component.setPadding(style.padding)

    // Underline is applied on every call, so a false value can turn off an underline set earlier.
    component.setUnderLine(style.isUnderLine)

    style.iconOption?.let {
        it.setTheme(component)
    }
}


/**
 * 아이콘 설정: iconUrl이 있으면 이미지를 받아 적용하고, 없으면 리소스 id를 적용
 */
fun IconOption?.setTheme(component: LabelComponent) {
    val info = this
    // A null or empty option clears both the start and the end drawable.
    if (info == null || info.isEmpty()) {
        component.setCompoundDrawables(null, null)
        return
    }

    // A non-empty iconUrl takes precedence over iconResId. The drawable is then set later, from
    // the loader's callback, rather than before this function returns.
    if (!info.iconUrl.isNullOrEmpty()) {
        FrescoImageLoader.loadImage(700, info.iconUrl, component) {
            // RIGHT puts the icon at the end. Every other direction puts it at the start and
            // clears the opposite side.
            if (info.getIconDirection() == IconOption.IconDirection.RIGHT) {
                component.setCompoundDrawables(null, it)
            } else {
                component.setCompoundDrawables(it, null)
            }
        }
    } else {
        if (info.getIconDirection() == IconOption.IconDirection.RIGHT) {
            // Passing 0 for the other side removes any drawable there.
            component.setCompoundDrawables(0, info.iconResId)
        } else {
            component.setCompoundDrawables(info.iconResId, 0)
        }
        // Padding is only applied on the resource-id path and only when positive. For example, a
        // value of 4 goes through toPx, and a result such as 10.5 is rounded to 11.
        if (info.compoundDrawablePadding > 0) {
            component.compoundDrawablePadding =
                info.compoundDrawablePadding.toPx().roundToInt()
        }
    }
}


/**
 * 아이콘 설정: iconUrl이 있으면 이미지를 받아 적용하고, 없으면 리소스 id를 적용
 */
fun IconOption?.setTheme(component: ButtonComponent) {
    // Same flow as the label overload above, applied to a ButtonComponent.
    val info = this
    if (info == null || info.isEmpty()) {
        component.setCompoundDrawables(null, null)
        return
    }

    if (!info.iconUrl.isNullOrEmpty()) {
        FrescoImageLoader.loadImage(700, info.iconUrl, component) {
            if (info.getIconDirection() == IconOption.IconDirection.RIGHT) {
                component.setCompoundDrawables(null, it)
            } else {
                component.setCompoundDrawables(it, null)
            }
        }
    } else {
        if (info.getIconDirection() == IconOption.IconDirection.RIGHT) {
            component.setCompoundDrawables(0, info.iconResId)
        } else {
            component.setCompoundDrawables(info.iconResId, 0)
        }
        if (info.compoundDrawablePadding > 0) {
            component.compoundDrawablePadding =
                info.compoundDrawablePadding.toPx().roundToInt()
        }
    }
}

/**
 * 라벨
 * unit으로 fontsize 단위를 별도로 지정 가능
 */
fun LabelInfo.setTheme(textView: TextView?, unit: Int) {
    // A null view makes this a no-op.
    if (textView == null) return

    // Each property is optional; a null one leaves that attribute of the view as it was.
    fontSize?.let {
        // unit is a TypedValue unit such as COMPLEX_UNIT_SP, so the same fontSize can be read as
        // sp, dp or px.
        textView.setTextSize(unit, it.toFloat())
    }
    textColor?.let {
        textView.setTextColor(it.toColorIntSafe())
    }

    // ColorStateList.valueOf gives one tint for every state of the compound drawables.
    iconTintColor?.let {
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(iconTintColor.toColorIntSafe()))
    }
}

/**
 * Styles only the characters from startIndex to endIndex of the spannable, with sizes read as sp
 * unless another unit is given.
 */
fun LabelInfo.setTheme(spannable: Spannable, startIndex: Int, endIndex: Int, unit: Int = TypedValue.COMPLEX_UNIT_SP) {

    // With no fontSize, no size span is added.
    fontSize?.apply {
        spannable.applyAbsoluteSize(toFloat(), startIndex, endIndex, unit)
    }

    // The color span is added even when textColor is null; the color then depends on how
    // toColorIntSafe treats null.
    spannable.applyColor(textColor.toColorIntSafe(), startIndex, endIndex)
}
