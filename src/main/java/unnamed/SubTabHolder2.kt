/*
 * Binds a sticky bar of ad sub-tabs in a horizontal, centre-scrolling list, with a translucent
 * background when useBlurEffect is set. A sub-tab tap logs the selected title, scrolls to the
 * selected position and forwards the data to templateEventHandler. On attach to or detach from the
 * sticky container, the holder copies isAttachedToStickyHolder into the bound data.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.SubTabs as TSubTabUiItem
import kotlin.math.roundToInt
import unnamed.TSubTabUiData as SubTabUiData
import unnamed.UnitSetResolver as UnitDimensionHelper

class SubTabHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder7<SubTabLayoutBinding, SubTabUiData<*>>(
    SubTabLayoutBinding.inflate(getInflater(parent), parent, false), property
) {

    /**
     * Computed once per holder from bridgeCallback. Both fields are declared above the init block,
     * so they are set before init uses them.
     */
    private val spacing = UnitDimensionHelper.getUnitRawDimension(bridgeCallback).roundToInt()
    /**
     * The adapter's callback ignores what the adapter passes. The selection is read from the bound
     * data at click time.
     */
    private val subTabAdapter = SubTabAdapter3(property) { onSubTabClick() }

    private fun onSubTabClick() {
        // Does nothing when no data is bound. With no selected item, the log gets an empty title.
        getItemData()?.let { data ->
            sendReacting("t00014", UnitTextInfo("text", data.getSelectedItem()?.maiTitleNm1.orEmpty()))
            binding.rvSubTab.scrollToPosition(data.getSelectedPosition())
            templateEventHandler?.onClickSubTab(data, requireIndexInfo())
        }
    }

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()
        // Copied after super runs, so the data gets the flag as it stands after the base class
        // handles the attach.
        getItemData()?.let { data ->
            data.isAttachedSticky = isAttachedToStickyHolder
        }
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        getItemData()?.let { data ->
            data.isAttachedSticky = isAttachedToStickyHolder
        }
    }

    override fun onDataChanged(data: SubTabUiData<*>, position: Int) {
        binding.layoutBg.setBackgroundResource(if (data.useBlurEffect) R.color.white_alpha60 else R.color.white)

        binding.rvSubTab.scrollToPosition(data.getSelectedPosition())
        // This cast is unchecked, because of type erasure. Elements that are not TSubTabUiItem.AdSubTab
        // fail only when they are read.
        @Suppress("UNCHECKED_CAST")
        subTabAdapter.setData(data.subTabList as ArrayList<TSubTabUiItem.AdSubTab>)
    }

    override fun getStickyLayout(): StickyLayout? {
        return itemView as? StickyLayout
    }

    init {
        // Stops a touch from splitting across tabs, so two tabs cannot be pressed at the same
        // time.
        binding.rvSubTab.setMotionEventSplittingEnabled(false)
        // Without an item animator, selection changes redraw at once.
        binding.rvSubTab.itemAnimator = null
        binding.rvSubTab.layoutManager = CenterScrollLayoutManager(binding.rvSubTab.context, RecyclerView.HORIZONTAL, false)
        binding.rvSubTab.addItemDecoration(SpacingItemDecoration2(spacing, 1 * 8))
        binding.rvSubTab.adapter = subTabAdapter
        binding.rvSubTab.setStoreAccessibilityDelegateAsTab()
    }
}
