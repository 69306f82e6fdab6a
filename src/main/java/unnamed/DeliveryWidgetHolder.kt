/*
 * Binds delivery widget data into two title texts, an icon and a list of widget items. Tapping the
 * title sends a reacting event carrying the delivery name and opens the item's link. Tapping the
 * icon just delegates to the title click. Each bind picks a horizontal LinearLayoutManager for
 * more than four items, or a TEmDeliveryWidgetLayoutManager sized from the edge and spacing values
 * otherwise. It then resets decorations and hands the list to the one shared adapter. The root
 * layout reports configuration changes back here so the adapter can be reattached.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.template.presentation.unit.delivery.ui.TEmDeliveryWidgetLayoutManager
import com.tool.viewgroup.ConfigureConstraintLayout
import unnamed.TEmDeliveryWidget02UiData as DeliveryWidgetUiData

class DeliveryWidgetHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseTEmViewHolder<WidgetBinding, DeliveryWidgetUiData>(
    WidgetBinding.inflate(parent.inflater, parent, false),
    property,
), ConfigureConstraintLayout.OnConfigurationChangedListener {

    private val adapter = ReactingBannerAdapter(property)

    private val edgeSize = binding.root.resources.getRawDimension(DimensionIds.unit_edge).toInt()
    private val itemSpacing = 8

    init {
        binding.root.setCallback(this)
        binding.rvWidget.itemAnimator = null
        binding.tvTitle.setOnClickListener(::onTitleClicked)
        binding.ivIcon.setOnClickListener(::onIconClicked)
    }

    private fun onTitleClicked(view: View) {
        // Does nothing while item is null.
        item?.let { item ->
            sendReacting("t00060", arrayOf(UnitTextInfo("text", item.deliveryName)))
            UrlOpener.openUrl(item.linkUrl)
        }
    }

    private fun onIconClicked(view: View) {
        binding.tvTitle.performClick()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // configuration 이 변경되면 어뎁터 갱신을 해줘야 한다.
        binding.rvWidget.adapter = adapter
    }

    override fun onDataChanged(data: DeliveryWidgetUiData, position: Int) {
        binding.tvTitle.setTextWithVisibility(data.title)
        binding.tvTitle2.setTextWithVisibility(data.title2)
        // Both titles are joined into a single description set on the second title.
        AccessibilityUtils.setContentDescription(binding.tvTitle2, (data.title + data.title2))
        binding.ivIcon.visibility =
            if (binding.tvTitle.isVisible || binding.tvTitle2.isVisible) View.VISIBLE else View.GONE
        binding.rvWidget.run {
            isNestedScrollingEnabled = false
            layoutManager =
                if (data.widgetList.size > 4) LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                else TEmDeliveryWidgetLayoutManager(
                    context,
                    DensityUtils.dpToPxInFloat(context, edgeSize),
                    DensityUtils.dpToPxInFloat(context, itemSpacing),
                    data.widgetList.size
                )
            // Clearing first keeps repeated binds from stacking spacing decorations.
            removeAllItemDecorations()
            addItemDecoration(SpacingItemDecoration(edgeSize, itemSpacing))
            adapter = this@DeliveryWidgetHolder.adapter
            this@DeliveryWidgetHolder.adapter.setData(data.widgetList)
        }
    }
}
