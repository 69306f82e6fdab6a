/*
 * Shows a horizontal sub-tab strip that switches layout manager and adapter when the holder
 * attaches to or detaches from a sticky container. Detached, it uses a LinearLayoutManager with
 * spacing; attached, it uses CenterScrollLayoutManager. onDataChanged gives both adapters the same
 * list so either mode shows the same tabs. A tab click sends a reacting event, scrolls to the
 * selected tab, notifies the template handler and stores the sub-page id for the current mall.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.SubTabs as TSubTabUiItem
import unnamed.TSubTabUiData as SubTabUiData
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import com.tool.sticky.StickyLayout
import com.tool.viewgroup.ConfigureFrameLayout

class SubTabViewHolder2 (
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<SubTabDeliveryBinding, SubTabUiData<*>>(
    SubTabDeliveryBinding.inflate(getInflater(parent), parent, false),
    property
), ConfigureFrameLayout.ConfigurationCallback {

    /**
     * Two adapters over the same data let each sticky mode keep its own adapter. Both route clicks
     * to onSubTabClicked.
     */
    private val subTabAdapter = SubTabDeliveryAdapter(property) {
        onSubTabClicked()
    }

    private val subTabCenterAdapter = SubTabDeliveryAdapter(property) {
        onSubTabClicked()
    }

    private val edgeSpace = binding.root.resources.getRawDimension(R.dimen.unit_edge).toInt()
    /**
     * Passed unchanged as the gap between items, while edgeSpace comes from the unit_edge
     * dimension resource.
     */
    private val itemSpace = 8

    init {
        binding.flRoot.setCallback(this)

        binding.rvWidget.apply {
            isNestedScrollingEnabled = false
            itemAnimator = null

            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )

            // Clearing first keeps a single spacing decoration on the list.
            removeAllItemDecorations()
            addItemDecoration(
                SpacingItemDecoration2(
                    edgeSpace,
                    itemSpace
                )
            )

            adapter = subTabAdapter
        }
    }

    override fun onDataChanged(data: SubTabUiData<*>, position: Int) {
        subTabAdapter.setData(data.subTabList as ArrayList<TSubTabUiItem.GradationSubTab>)
        subTabCenterAdapter.setData(data.subTabList as ArrayList<TSubTabUiItem.GradationSubTab>)
    }

    override fun getStickyLayout(): StickyLayout? {
        return itemView as? StickyLayout
    }

    override fun getStickyOffset(): Int {
        return binding.root.height
    }

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()

        // Copies the sticky state into the item data, where the rest of the app can read it.
        getItemData()?.isAttachedSticky = isAttachedToStickyHolder

        binding.rvWidget.apply {
            // The list is hidden while its layout manager and adapter are swapped. It is shown
            // again from a posted message after the scroll to the selected tab. With no item data,
            // the post is never made and the list stays invisible.
            visibility = View.INVISIBLE
            isNestedScrollingEnabled = false
            itemAnimator = null

            layoutManager = CenterScrollLayoutManager(
                rootView.context,
                RecyclerView.HORIZONTAL,
                false
            )

            adapter = subTabCenterAdapter

            getItemData()?.let {
                scrollToPosition(it.getSelectedPosition())
                post {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()

        // Reverses onAttachedToStickyContainer by returning to the linear layout manager and the
        // non-centered adapter, with the same hide, scroll and show order.
        getItemData()?.isAttachedSticky = isAttachedToStickyHolder

        binding.rvWidget.apply {
            visibility = View.INVISIBLE
            isNestedScrollingEnabled = false
            itemAnimator = null

            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )

            adapter = subTabAdapter

            getItemData()?.let {
                scrollToPosition(it.getSelectedPosition())
                post {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    fun onSubTabClicked() {
        getItemData()?.let {
            // With no selected item, the event is sent with an empty name and an empty subPageId
            // is stored.
            val unitName = it.getSelectedItem()?.maiTitleNm1 ?: ""
            sendReacting(
                "t00014",
                UnitTextInfo("text", unitName)
            )

            binding.rvWidget.scrollToPosition(it.getSelectedPosition())
            templateEventHandler?.onClickSubTab(it, requireIndexInfo())

            val subPageId = it.getSelectedItem()?.subPageId ?: ""
            val store = property.bridgeCallback.displayMall
            // The mall's isEmartMall result decides which of the two SubTabDeliveryState setters
            // receives the id.
            if (store.isEmartMall()) {
                SubTabDeliveryState.setSubTabDeliverySubPageIdEM(subPageId)
            } else {
                SubTabDeliveryState.setSubTabDeliverySubPageIdSSG(subPageId)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Posted so the rebind and relayout run after the current layout pass. Every item is
        // notified so it rebinds for the new configuration.
        binding.rvWidget.post {
            binding.rvWidget.adapter?.notifyItemRangeChangedAll()
            binding.rvWidget.requestLayout()
        }
    }
}
