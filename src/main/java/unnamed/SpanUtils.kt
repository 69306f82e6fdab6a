/*
 * Builds styled SpannableStrings: one with a smaller last character, and one with a background
 * highlight in a faded primary color.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.environs.SsgApplication
import kotlin.math.roundToInt

fun getAttrPercentage(originalText: String?): SpannableString? {
    // Null or empty text yields null. For "30%", only the "%" is set to 13, measured in dip.
    return (originalText?.takeIf { it.isNotEmpty() })?.let {
        SpannableString(it).apply {
            setSpan(AbsoluteSizeSpan(13, true), it.length-1, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

@ColorInt fun getHighLightColor(): Int {
    val primaryColor = ContextCompat.getColor(SsgApplication.getContext(), R.color.primary)
    // 255 * 0.15 = 38.25, which rounds to an alpha of 38, about 15% opacity.
    return ColorUtils.setAlphaComponent(primaryColor, (255 * 0.15).roundToInt())
}

fun getHighLightString(content: String, highLightText: String?): SpannableString {
    val spannable = SpannableString(content)

    try {
        if (highLightText?.isNotEmpty() == true) {
            highLightText.let { text ->
                spannable.indexOf(text).takeIf { it >= 0 }?.let {
                    spannable.setSpan(
                        BackgroundColorSpan(getHighLightColor()),
                        it, it + text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    } catch (e: Exception) { }

    return spannable
}
