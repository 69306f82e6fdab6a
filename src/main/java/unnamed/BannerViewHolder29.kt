/*
 * Shows a paged banner of tagged image items in a list row: a ViewPager2 with arrow buttons, a
 * title, a subtitle and a page counter. onDataChanged gives the item list to the adapter, jumps to
 * the stored index and binds the texts. Later swipes or arrow taps go through the page-change
 * callback, which writes the new index back into the bound data and rebinds, so the counter and
 * titles follow the pager. Arrows and swiping are turned on only when there is more than one item.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.reacting.dao.UnitTextInfo
import java.util.Locale
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.UnitSetResolver as UnitDimensionUtil

@StabilityInferred(parameters = 0)
class BannerViewHolder29(
	parent: ViewGroup,
	property: ViewHolderProperty
) : BaseViewHolder7<BannerBinding2, TImgTagItemUiData>(BannerBinding2.inflate(getInflater(parent), parent, false), property) {

	/**
	 * Computed once at construction and rounded to whole dp; updateMargins converts it to pixels.
	 */
	private val marginDp = MathUtils3.roundToInt(UnitDimensionUtil.getUnitRawDimension(bridgeCallback))
	private val pagerAdapter = ReactingUnitAdapter(property)
	private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
		override fun onPageSelected(position: Int) {
			// Storing the position in the data lets onDataChanged reopen a rebound row on the same
			// page.
			p()?.let {
				it.selectedIndex = position
				bindData(it)
			}
		}
	}

	init {
		m().vpContent.apply {
			setRollingDuration(300)
			setAdapter(pagerAdapter, property.bridgeCallback)
			registerOnPageChangeCallback(pageChangeCallback)
		}
		m().ivArrowLeft.setOnClickListener {
			logArrowClick()
			m().vpContent.onClickPrev()
		}
		m().ivArrowRight.setOnClickListener {
			logArrowClick()
			m().vpContent.onClickNext()
		}

		AccessibilityUtil.setContentDescription(m().ivArrowLeft, m().ivArrowLeft.context.getString(R.string.accessibility_prev_button))
		AccessibilityUtil.setContentDescription(m().ivArrowRight, m().ivArrowRight.context.getString(R.string.accessibility_next_button))
	}

	private fun logArrowClick() {
		sendReacting(
			"t00060",
			logData,
			arrayOf(
				UnitTextInfo("tarea_addt_val", "좌우버튼")
			)
		)
	}

	private fun setGravity(view: View, gravity: Int) {
		val layoutParam = view.layoutParams as? FrameLayout.LayoutParams ?: return
		layoutParam.gravity = gravity
	}

	fun bindData(data: TImgTagItemUiData) {
		m().run {
			tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.mainTitleUiFontSize)
			tvMainTitle.text = data.selectedItem?.origin?.maiTitleNm1
			tvSubTitle.text = data.selectedItem?.origin?.subtitlNm1
			// With exactly two title lines the arrows are only centered horizontally; otherwise
			// CENTER_HORIZONTAL + CENTER_VERTICAL is used, whose separate bits add up to
			// Gravity.CENTER.
			if (tvMainTitle.lineCount == 2) {
				setGravity(ivArrowLeft, Gravity.CENTER_HORIZONTAL)
				setGravity(ivArrowRight, Gravity.CENTER_HORIZONTAL)
			} else {
				setGravity(ivArrowLeft, Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL)
				setGravity(ivArrowRight, Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL)
			}
			if (data.itemList.size > 1) {
				vpContent.apply {
					setUseInfiniteScroll(true)
					setUserInputEnabled(true)
				}
				ivArrowLeft.visibility = View.VISIBLE
				ivArrowRight.visibility = View.VISIBLE
			} else {
				vpContent.apply {
					setUseInfiniteScroll(false)
					setUserInputEnabled(false)
				}
				ivArrowLeft.visibility = View.GONE
				ivArrowRight.visibility = View.GONE
			}
			// The counter is one-based and zero-padded: selectedIndex 0 with 3 items shows "01"
			// and " / 03".
			tvPage.text = String.format(Locale.getDefault(), "%02d", data.selectedIndex + 1)
			tvTotal.text = String.format(Locale.getDefault(), " / %02d", data.itemList.size)
		}
	}

	/**
	 * With a margin, the view gets marginDp on both sides and the subtitle loses its left margin;
	 * without one, it is the reverse. Top and bottom margins are kept as they are.
	 */
	fun updateMargins(view: View, hasMargin: Boolean) {
		val context = view.context
		val marginPx = context.dpToPx(marginDp)
		val viewLayoutParam = view.layoutParams as MarginLayoutParams
		viewLayoutParam.setMargins(
			if (hasMargin) marginPx else 0,
			viewLayoutParam.topMargin,
			if (hasMargin) marginPx else 0,
			viewLayoutParam.bottomMargin
		)
		view.layoutParams = viewLayoutParam
		m().tvSubTitle.let {
			val subTitleLayoutParam = it.layoutParams as MarginLayoutParams
			subTitleLayoutParam.leftMargin = if (hasMargin) 0 else marginPx
			it.layoutParams = subTitleLayoutParam
		}
	}

	override fun onDataChanged(data: TImgTagItemUiData, position: Int) {
		pagerAdapter.setData(data.itemList)
		pagerAdapter.logData = logData
		// The adapter gets its items first so that the stored index exists; the jump is not
		// animated.
		m().vpContent.setCurrentItem(data.selectedIndex, false)
		bindData(data)
		updateMargins(itemView, data.hasMargin)
	}
}
