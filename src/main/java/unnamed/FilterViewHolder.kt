/*
 * A list view holder for a filter bar with three controls: an on-sale toggle, a shipping filter
 * that works both as a check control and as a selectable list, and a sort selector. Each user
 * change sends a tracking event through sendReacting, posts ScrollToTop to the shared action
 * LiveData, and then asks the action handler to reload with the new choice and this holder's index
 * info. The listeners are kept as fields. They are attached to the filter data objects on bind and
 * on duplicate data, and cleared from whatever data object the item view's tag holds on detach.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.filter.GlobalFilterView
import com.tool.spinner.CheckableSpinner

class FilterViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BindingViewHolder2<FrequentlyFilterBinding, FrequentlyFilterUiData2>(
        FrequentlyFilterBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    /**
     * Both are null unless the custom property is a FrequentlyProperty. In that case the listeners
     * still send tracking events but skip the scroll and the reload.
     */
    val actionLiveData = (property.customProperty as? FrequentlyProperty)?.unitAction
    val actionHandler = (property.customProperty as? FrequentlyProperty)?.iVM

    private val onSaleFilter: GlobalFilterView.CheckChangedListener =
        GlobalFilterView.CheckChangedListener { container, isChecked, data, position ->
            sendReacting(
                "t00060",
                UnitTextInfo("tarea_addt_val", if (isChecked) "판매중_선택" else "판매중_해제")
            )

            // The scroll event is posted before the reload request.
            actionLiveData?.value = ListEvent.ScrollToTop
            actionHandler?.loadOnToggleOnSale(isChecked, requireIndexInfo())
        }
    /**
     * One instance serves as both the check-change and item-selected listener for the shipping
     * filter.
     */
    private val shppFilter = ShppFilterListener()
    private val sortFilter: GlobalFilterView.ItemSelectedListener =
        GlobalFilterView.ItemSelectedListener { isChecked, data, position ->
            if (data is FrequentlyFilterSortItemUiData) {
                sendReacting(
                    "t00012",
                    UnitTextInfo("text", data.origin.name)
                )

                actionLiveData?.value = ListEvent.ScrollToTop
                actionHandler?.loadOnClickSortFilter(data.origin, requireIndexInfo())
            }
        }

    private inner class ShppFilterListener :
        GlobalFilterView.CheckChangedListener, GlobalFilterView.ItemSelectedListener {

        override fun onCheckChanged(
            container: CheckableSpinner,
            isChecked: Boolean,
            data: Any?,
            position: Int
        ) {

            // Checking with data that is not a shipping item does nothing. Unchecking always
            // scrolls and reloads with null, which clears the shipping choice, and sends no
            // tracking event.
            if (isChecked) {
                (data as? FrequentlyFilterItemUiData)?.also {
                    sendReacting(
                        "t00027",
                        UnitTextInfo("text", it.origin.name)
                    )

                    actionLiveData?.value = ListEvent.ScrollToTop
                    actionHandler?.loadOnClickShppFilter(it.origin, requireIndexInfo())
                }
            } else {
                actionLiveData?.value = ListEvent.ScrollToTop
                actionHandler?.loadOnClickShppFilter(null, requireIndexInfo())
            }
        }

        /**
         * This behaves like a checked change and ignores isChecked.
         */
        override fun onItemSelected(isChecked: Boolean, data: Any?, position: Int) {
            (data as? FrequentlyFilterItemUiData)?.also {
                sendReacting(
                    "t00027",
                    UnitTextInfo("text", it.origin.name)
                )
                actionLiveData?.value = ListEvent.ScrollToTop
                actionHandler?.loadOnClickShppFilter(it.origin, requireIndexInfo())
            }
        }
    }

    /**
     * Nulling the listeners means the data object no longer references this holder's listeners
     * after the view detaches.
     */
    private fun clearListeners(data: FrequentlyFilterUiData2) {
        data.onSaleFilter.checkChangedListener = null
        data.shppFilter?.checkChangedListener = null
        data.shppFilter?.itemSelectedListener = null
        data.sortFilter?.itemSelectedListener = null
    }

    private fun bindListeners(data: FrequentlyFilterUiData2) {
        data.onSaleFilter.checkChangedListener = onSaleFilter
        data.shppFilter?.checkChangedListener = shppFilter
        data.shppFilter?.itemSelectedListener = shppFilter
        data.sortFilter?.itemSelectedListener = sortFilter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (itemView.tag as? FrequentlyFilterUiData2)?.also {
            clearListeners(it)
        }
    }

    /**
     * The listeners are attached before the filter view receives data.filterData.
     */
    override fun onDataChanged(data: FrequentlyFilterUiData2, position: Int) {
        bindListeners(data)
        binding.vFilter.setData(data.filterData)
    }

    /**
     * For duplicate data only the listeners are rebound, and the filter view keeps its current
     * content.
     */
    override fun onDataDuplicated(data: FrequentlyFilterUiData2, position: Int) {
        bindListeners(data)
    }
}
