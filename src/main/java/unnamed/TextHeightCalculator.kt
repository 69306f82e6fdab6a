/*
 * Estimates the combined pixel height of chosen child views of an item view and passes it, rounded
 * with roundToInt, to the constructor callback. For each id it looks up a view, and ids with no
 * match are skipped. A text view is measured with one scratch TextPaint whose font is picked by id
 * and whose size comes from the optional LabelInfo. Any other view adds its fixed layout height,
 * and every found view also adds its top and bottom margins.
 */
package unnamed

import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.product.unit.data.entity.LabelInfo
import kotlin.math.roundToInt

@StabilityInferred(parameters = 1)
class TextHeightCalculator(
    private val onFinishCalculate: ParamFunction<Int, Unit>
) {

    fun calculate(
        itemView: View,
        ids: IntArray,
        getTheme: ParamFunction<Int, LabelInfo?>?
    ) {
        // 계산용 TextPaint
        val calcPaint = TextPaint().apply {
            // Setting density lets the paint measure with this display's scale.
            density = itemView.context.resources.displayMetrics.density
        }

        var totalHeight = 0f

        // One paint serves every id, but typeface and textSize are both reassigned for each text
        // view, so neither carries over.
        ids.forEach { id ->
            val v = itemView.findViewById<View>(id) ?: return@forEach

            when (v) {
                is TextView -> {
                    // LabelInfo 조회
                    val themeInfo = getTheme?.invoke(id)

                    // 폰트 설정 (ViewIds 기반)
                    when (id) {
                        ViewIds.tvDisplayPrice -> {
                            calcPaint.typeface = getFontTypeface("gothic_semibold")
                        }
                        ViewIds.tvReviewContent, ViewIds.tvBrandNm, ViewIds.tvMallNm -> {
                            calcPaint.typeface = getFontTypeface("gothic_bold")
                        }
                        else -> {
                            calcPaint.typeface = getFontTypeface("gothic_base")
                        }
                    }

                    // fontSize
                    if (themeInfo != null && themeInfo.fontSize != null && themeInfo.fontSize?.toFloat() != 0f) {
                        // A non-zero theme fontSize is taken as sp and converted to pixels; for
                        // example, 14 sp at density 3 with font scale 1 gives 42 px. Otherwise the
                        // view's own textSize, already in pixels, is used.
                        calcPaint.textSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            themeInfo.fontSize?.toFloat() ?: 0f,
                            itemView.resources.displayMetrics
                        )
                    } else {
                        calcPaint.textSize = v.textSize
                    }

                    // 텍스트 높이 계산
                    val textLines = v.getEstimateHeight(calcPaint)
                    totalHeight += textLines.toFloat()
                }
                else -> {
                    // fixed height view
                    val fixedHeight = v.layoutParams.let { it.height }
                        .takeIf { it > 0 }?.toFloat() ?: 0f
                    totalHeight += fixedHeight
                }
            }

            // margin 포함
            val lp = v.layoutParams as? ViewGroup.MarginLayoutParams
            // Margins count only when the params are MarginLayoutParams; any other params add
            // nothing.
            val marginHeight = (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
            totalHeight += marginHeight.toFloat()
        }

        // 콜백 반환
        onFinishCalculate.invoke(totalHeight.roundToInt())
    }
}
