/*
 * Shows a fixed "more" button for a special plan shop list. All styling, the click handling and
 * the accessibility text are set once in init. onDataChanged leaves the view unchanged for each
 * bound item.
 */
package unnamed

import android.graphics.Color
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo

/** 특가 다양 쇼핑 더보기 */
internal class SpecialPlanMoreViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    ItemViewHolder3<SpecialPlanMoreBinding, TripSpecialPlanShopMoreUiData>(
        SpecialPlanMoreBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    init {
        binding.run {
            lyMore.setBackgroundResource(R.drawable.shape_round07_trip_more_eaeaea)
            tripMoreBg.setBackgroundColor(Color.parseColor("#ffffff"))
            // Clicks with no bound data are ignored. Otherwise a "t00060" event carrying the more
            // label is sent. After that, the view model gets the item and its index, but only if
            // it implements TripPlanShopListener.
            lyMore.setOnClickListener {
                getItemData()?.let {
                    sendReacting("t00060", UnitTextInfo("tarea_addt_val", lyMore.context.getString(StringResourceIds.more)))
                    (getIvm() as? TripPlanShopListener)?.onClickSpecialPlanShopMore(it, requireIndexInfo())
                }
            }
            lyMore.setContentDescription(lyMore.context.getString(StringResourceIds.accessibility_more))
        }
    }

    override fun onDataChanged(data: TripSpecialPlanShopMoreUiData, position: Int) {}
}
