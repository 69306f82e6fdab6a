/*
 * Draws the category row from the RealTimeCategoryData in the HolderInfo and reports tab taps. The
 * constructor builds the view tree in code: a scroll view that wraps one horizontal LinearLayout.
 * setData clears and refills that layout on every bind. The shown tab is the data's selectedIndex,
 * and a tap writes its new index into that same data object before calling the view model.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder.ViewHolderProperty

/**
 * The category tabs of the real-time keyword layer, one text tab per category in a row that
 * scrolls sideways. Tapping another tab asks the view model to show that category's keywords.
 */
class RealTimeCategoryHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseUnitViewHolder(
    HorizontalScrollView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        isHorizontalScrollBarEnabled = false
        addView(LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
        })
    },
    property
) {
    // This is the only child added in the constructor, so the cast holds as long as itemView is
    // built as above.
    private val tabContainer = (itemView as HorizontalScrollView).getChildAt(0) as LinearLayout

    // Read on each use, not stored. It is null when the custom property is not a
    // ViewModelCustomProperty or its view model is not a RealTimeKeywordContract. Taps then only
    // change selectedIndex.
    private val contract: RealTimeKeywordContract?
        get() = (property.customProperty as? ViewModelCustomProperty)?.viewModel as? RealTimeKeywordContract

    // Data of another type returns early and leaves the tabs of the last bind in place.
    override fun setData(holderInfo: HolderInfo, position: Int) {
        val data = holderInfo.data as? RealTimeCategoryData ?: return
        // 12 dp in pixels, rounded; for example 36 px at density 3.
        val padding = 12.toPx().roundToInt()
        // Clearing first keeps a rebind from adding a second set of tabs.
        tabContainer.removeAllViews()
        data.ctgList.forEachIndexed { index, cateList ->
            val selected = index == data.selectedIndex
            val tab = TextView(itemView.context).apply {
                text = cateList.title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setPadding(padding, padding, padding, padding)
                isSelected = selected
                TextViewUtils.setBold(this, selected)
                setOnClickListener {
                    // A tap on the tab that is already selected does nothing.
                    if (index != data.selectedIndex) {
                        // Read before selectedIndex changes. orEmpty gives "" when the old index
                        // is out of range, for example -1.
                        val previousCtgId = data.ctgList.getOrNull(data.selectedIndex)?.value.orEmpty()
                        data.selectedIndex = index
                        contract?.onCategoryClicked(cateList, cateList.value, previousCtgId, holderInfo.indexInfo)
                    }
                }
            }
            tabContainer.addView(tab, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }
    }
}
