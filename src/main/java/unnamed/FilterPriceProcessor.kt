/*
 * Turns price filter data into view-holder entries. procInit appends one FilterViewHolder5 entry
 * for each option that yields price filter UI data, then one UserMadeFilterHolder entry if the
 * user-made filter maps to UI data. Each entry gets a reacting log from the handler that
 * logProvider returns at that moment.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemUnitTextDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.price.FilterDetailFrontPriceDiData
import java.util.ArrayList
import kotlin.reflect.KProperty0
import unnamed.UserMadeFilterUiMapper.getUserMadeFilterUiData

class FilterPriceProcessor(
    private val logProvider: KProperty0<ReactingBridgeHandler?>
) {
    /**
     * Adds to holderList in place. A null dataList adds nothing, and options whose
     * getPriceFilterUiData is null are skipped and keep their unitText.
     */
    fun procInit(diData: FilterDetailFrontPriceDiData, holderList: ArrayList<HolderInfo>) {
        // Price filter options
        diData.dataList?.forEach { data ->
            data.getPriceFilterUiData()?.let { priceFilterUiData ->
                data?.unitText = arrayListOf(BaseClientModuleItemUnitTextDiData("self_yn", "N"))

                holderList.add(
                    with(ItemViewFactory) {
                        // When logProvider yields null, setReacting is passed null.
                        create(
                            holderType = FilterViewHolder5::class.java,
                            data = priceFilterUiData
                        ).setReacting(logProvider.get()?.getReactBuilder(data)?.get())
                    }
                )
            }

        }
        // User-made price filter
        diData.userMadeFilter?.unitText = arrayListOf(BaseClientModuleItemUnitTextDiData("self_yn", "Y"))
        // The self_yn Y marker is written before this mapping, so it stays set even when no holder
        // is added.
        getUserMadeFilterUiData(diData.userMadeFilter)?.let { uiData ->

            holderList.add(
                with(ItemViewFactory) {
                    create(
                        holderType = UserMadeFilterHolder::class.java,
                        data = uiData
                    ).setReacting(logProvider.get()?.getReactBuilder(ReactingLogData.DtlInfo("text"))?.get())
                }
            )
        }
    }

}
