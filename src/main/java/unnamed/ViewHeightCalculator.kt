/*
 * Estimates the total height of a set of views before layout, or the tallest one, and hands the
 * result to a callback. Each view's height comes from its own rule. Text views use a fixed layout
 * height or an estimate built from text, drawables and padding. Tagged benefit views use a size
 * mapped from their tag, and other views use the first positive value among layout height,
 * measured height and minimum height. Top and bottom margins are then added for every view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView
import com.tool.component.constants.button.ButtonSize
import com.tool.component.constants.label.LabelSize

import kotlin.math.max
import kotlin.math.roundToInt

class ViewHeightCalculator(
	val showLog: Boolean = false,
	/** With true the result is the tallest view's height instead of the sum of all heights. */
	val isMaxHeight: Boolean = false
) {

	private fun accumulateHeight(heightSum: Int, height: Int, desc: String): Int {
		if (showLog) {
			LogUtil.i("StoreViewCalculator", "height: $height [$desc]")
		}
		// Sum mode turns 10 and 20 into 30, and max mode turns them into 20.
		return if (isMaxHeight) max(heightSum, height) else heightSum + height
	}

	fun calculateViewHeight(views: Array<View>, onFinished: (Int) -> Unit) {
		var heightSum = 0
		views.forEach {
			val prevHeight = heightSum
			if (isMaxHeight) heightSum = 0
			if (it is TextView) {
				// layoutParams.height, else estimated text height with compound drawables and padding
				if (it.layoutParams.height > 0) {
					// A fixed layout height is taken as is, with no padding or drawables added.
					heightSum = accumulateHeight(heightSum, it.layoutParams.height, "${it.javaClass.simpleName} layoutParams.height ${it.id}")
				} else {
					val estimateHeight = it.getEstimateHeight()

					var drawableHeight = 0
					val drawables = it.compoundDrawablesRelative
					// drawables : start, top, end, bottom

					// drawable가 text 보다 큰 경우를 처리한다.
					drawables[0]?.let { draw -> drawableHeight = max(0, draw.bounds.height()) } // start
					drawables[2]?.let { draw -> drawableHeight = max(drawableHeight, draw.bounds.height()) } // end

					// Start and end drawables sit beside the text, so only the tallest of the
					// three counts. For example, text 40 and start drawable 48 give 48, a top
					// drawable of 24 with padding 4 gives 76, and padding of 8 and 8 gives 92.
					var finalHeight = max(estimateHeight, drawableHeight) // text와 start, end drawable의 size 중 큰 값 추출

					drawables[1]?.let { draw -> finalHeight += draw.bounds.height() + it.compoundDrawablePadding } // top
					drawables[3]?.let { draw -> finalHeight += draw.bounds.height() + it.compoundDrawablePadding } // bottom

					finalHeight += it.paddingTop + it.paddingBottom

					heightSum = accumulateHeight(heightSum, finalHeight, "${it.javaClass.simpleName} estimateHeight ${it.id}")
				}
			} else {
				// Only ProdUnitBottomBenefitView has its tag read, and every other view falls
				// through to the layout checks.
				val puComponentSize = (it as? ProdUnitBottomBenefitView)?.getTag(ViewIds.t_item_height) as? LabelSize2
				if (puComponentSize != null) {
					val height = when (puComponentSize) {
						LabelSize2.BUTTON_XXS -> DimensionUtils.toPx(ButtonSize.XXS.size).roundToInt()
						LabelSize2.LABEL_XXS -> DimensionUtils.toPx(LabelSize.XXS.size).roundToInt()
						LabelSize2.LABEL_XS -> DimensionUtils.toPx(LabelSize.XS.size).roundToInt()
						else -> (it as ProdUnitBottomBenefitView).minimumHeight
					}
					heightSum = accumulateHeight(heightSum, height, "${it.javaClass.simpleName} puComponentSize $puComponentSize ${it.id}")
				} else {
					// exception, use layout param, height, minimum height
					if (it.layoutParams.height > 0) {
						heightSum = accumulateHeight(heightSum, it.layoutParams.height, "${it.javaClass.simpleName} layoutParams.height ${it.id}")
					} else if (it.height > 0) {
						heightSum = accumulateHeight(heightSum, it.height, "${it.javaClass.simpleName} height ${it.id}")
					} else if (it.minimumHeight > 0) {
						heightSum = accumulateHeight(heightSum, it.minimumHeight, "${it.javaClass.simpleName} mininumHeight ${it.id}")
					}
				}
			}
			val margin = ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
			// In max mode the view's height plus its margins competes with the previous maximum.
			// For example, a previous 50 against 40 plus 16 gives 56.
			heightSum = if (isMaxHeight) max(prevHeight, heightSum + margin) else accumulateHeight(heightSum, margin, "${it.javaClass.simpleName} margin ${it.id}")
		}
		if (showLog)
			LogUtil.i("StoreViewCalculator", "heightSum:     $heightSum")
		// The callback runs synchronously, and an empty array yields 0.
		onFinished(heightSum)
	}
}
