/*
 * Shows a list of quick-link banners in a three-column grid, with a button that switches between a
 * short list and the full list. onDataChanged chooses the list and the button state from the bound
 * data. A click toggles isExpanded on the current data object, so when the item is bound again it
 * comes back in the same state. The nested adapter is built once per holder and gets a new list on
 * each bind or toggle.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.TPMQuickTripleInnerUiData as TpmQuickTripleInnerUiData
import unnamed.BaseViewHolder8 as BaseViewHolder

class QuickLinkViewHolder3(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder<QuickLinkBinding, QuickTripleUiData>(
        QuickLinkBinding.inflate(parent.inflater, parent, false), property
    ) {

    /**
     * A single adapter per holder; setInnerData swaps its contents between showList and banrList
     * instead of creating a new adapter.
     */
    private val innerAdapter: NestedRecyclerAdapter<ContentLinkBinding, TpmQuickTripleInnerUiData> =
        NestedRecyclerAdapter(
            property,
            ContentLinkViewHolder::class.java
        )


    init {
        with(binding) {

            // The 4dp value is converted to pixels once and used for both spacings passed to the
            // decoration.
            val itemSpace = rvQuickBanr.context.dpToPx(4)
            rvQuickBanr.layoutManager = GridLayoutManager(rvQuickBanr.context, 3)
            rvQuickBanr.addItemDecoration(
                GridSpacingItemDecoration(
                    itemSpace,
                    itemSpace, 0
                )
            )

            rvQuickBanr.adapter = innerAdapter
            // Gives the grid a custom accessibility delegate in place of the default node info.
            ViewCompat.setAccessibilityDelegate(rvQuickBanr, QuickLinkAccessibilityDelegate())

            bcExpand.setOnClickListener {
                // Before any data is bound, currentData is null, so a click does nothing and sends
                // no event.
                currentData?.let {
                    sendReacting(
                        "t00060",
                        arrayOf(UnitTextInfo("tarea_addt_val", "더보기"))
                    )

                    // The flag is stored on the data object, not on the holder, so a recycled
                    // holder that binds this item again reads the toggled value in onDataChanged.
                    it.isExpanded = !it.isExpanded
                    updateExpandState(it.isExpanded)
                }
            }
        }
    }

    override fun getControlInnerRecycler(): RecyclerView {
        return binding.rvQuickBanr
    }

    private fun updateExpandState(isExpanded: Boolean) {
        with(binding) {
            currentData?.let {
                if (isExpanded) {
                    innerAdapter.setInnerData(it.banrList)
                    bcExpand.text = bcExpand.context.getString(R.string.template_quick_link_fold)
                    bcExpand.setCompoundDrawables(0, R.drawable.svg_chevron_up_medium)
                } else {
                    innerAdapter.setInnerData(it.showList)
                    bcExpand.text = bcExpand.context.getString(R.string.template_quick_link_expand)
                    bcExpand.setCompoundDrawables(0, R.drawable.svg_chevron_down_medium)
                }
            }
        }
    }

    override fun onDataChanged(data: QuickTripleUiData, position: Int) {
        with(binding) {
            // When the item starts expanded, the button is hidden and the full list is shown, so
            // it can never be folded.
            if (data.isInitiallyExpanded) {
                bcExpand.visibility = View.GONE
                innerAdapter.setInnerData(data.banrList)
            } else {
                // The button appears only when there is more to reveal: with 6 banners and 3 shown
                // it is visible, but with 3 and 3 it is gone.
                bcExpand.visibility = if (data.banrList.size > data.showList.size) View.VISIBLE else View.GONE
                if (data.isExpanded) {
                    innerAdapter.setInnerData(data.banrList)
                    bcExpand.text = bcExpand.context.getString(R.string.template_quick_link_fold)
                    bcExpand.setCompoundDrawables(0, R.drawable.svg_chevron_up_medium)
                } else {
                    innerAdapter.setInnerData(data.showList)
                    bcExpand.text = bcExpand.context.getString(R.string.template_quick_link_expand)
                    bcExpand.setCompoundDrawables(0, R.drawable.svg_chevron_down_medium)
                }
            }
        }
    }

    class QuickLinkAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // With collection and item info cleared, accessibility services get no grid row or
            // column data for this list.
            info.setCollectionInfo(null)
            info.setCollectionItemInfo(null)
        }
    }
}
