/*
 * Launches the load on Dispatchers.Default in the given scope and collects the repository's flow
 * of Resource states, switching to the main thread only to call one of the three callbacks per
 * state. Successful data is mapped by procItem before that switch, so building the rows stays off
 * the main thread. Per section, procItem adds a title row when the section title maps to UI data,
 * then one image row for each product that maps to a product unit, each with a reacting log built
 * from the product's index in its section. Rows keep the server's section and item order.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.foryou.ForYouCollectionLayerDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.GridSpanHelper.getSpanCountFromViewType
import unnamed.ProductUnitHelper.getProductUnitData
import unnamed.ReactingBuilders.ItemUnitReactHelper.getDtlInfo

/**
 * Loads the ForYou collection layer of the category [dispCtgId] and turns it into its rows: per
 * section a title and the section's products, each product logging its impression.
 */
class ForYouCollectionApiWorker(
    private val repository: ForYouCollectionRepository,
    private val scope: CoroutineScope,
    private val dispCtgId: String?,
    private val logProvider: ReactBuilderHandler,
    private val bridgeCallback: BridgeCallback
) {

    /** The callbacks run on the main thread; a failed or empty answer calls onFail. */
    fun loadData(
        onSuccess: (ArrayList<HolderInfo>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onFail: () -> Unit
    ) {
        // Only the callbacks go back to the main thread; collecting and mapping run here.
        scope.launch(Dispatchers.Default) {
            // The category id is the only parameter added; it is put even when null.
            val params = RequestParams.create().apply { put("dispCtgId", dispCtgId) }
            repository.reqForYouCollection(bridgeCallback.displayMall, params).collect { result ->
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        // Null data ends in onFail, while data with no sections gives onSuccess an
                        // empty list.
                        val holders = result.data?.let { procItem(it) }
                        withContextMain { if (holders != null) onSuccess(holders) else onFail() }
                    }
                    // The repository sends Loading(true) at start and Loading(false) at finish; a
                    // null isLoading is passed on as false.
                    ResourceStatus.LOADING -> withContextMain { onLoading(result.isLoading == true) }
                    ResourceStatus.ERROR -> withContextMain { onFail() }
                }
            }
        }
    }

    private fun procItem(diData: ForYouCollectionLayerDiData): ArrayList<HolderInfo> {
        val holders = ArrayList<HolderInfo>()
        // A null section list yields no rows, not a failure.
        diData.forYouItem?.forEach { section ->
            TitleUnitUiMapper.getTitleUnitUiData(section.psnzDivTitle)?.let {
                holders.add(ItemViewFactory.create(TitleUnitHolder::class.java, it))
            }
            // index restarts at 0 in every section, so the first product of the second section is
            // also index 0 in its detail info.
            section.itemList?.forEachIndexed { index, unit ->
                val origin = getProductUnitData(unit, bridgeCallback) ?: return@forEachIndexed
                val holder = HolderFactory.create(getBasicImageItemViewHolder(bridgeCallback), origin, getSpanCountFromViewType(1))
                // With no builder from the provider, log stays null and the product row is still
                // added.
                val log = logProvider.getReactBuilder(unit.getDtlInfo(index))?.run {
                    ReactingBuilders.ItemUnitReactHelper.setReactBuilder(this, unit)
                    setImpression(isAlwaysSend = true)
                    get()
                }
                holders.add(ItemViewFactory.setReacting(holder, log))
            }
        }
        return holders
    }
}
