/*
 * Turns a style filter response into a flat list of holder entries for the filter detail screen.
 * procInit walks each section and builds color-swatch or text-chip filter data from its children.
 * It tags every filter, and the section itself, with reaction log data from logProvider, then
 * appends an optional title holder followed by the filter holder.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

import com.minolio.feature.filter.detail.front.data.entity.unit.style.FilterDetailFrontStyleDiData

import kotlin.reflect.KProperty0
import unnamed.FilterUiMapper.getTextFilterUiData
import unnamed.TalkVoteFilterViewHolder as ColorFilterViewHolder
import unnamed.TitleUnitUiMapper.getTitleUnitUiData

@StabilityInferred(parameters = 0)
class FilterDetailFrontStyleMapper(
    val logProvider: KProperty0<ReactingBridgeHandler?>,
) {
    fun procInit(
        diData: FilterDetailFrontStyleDiData,
        holderList: ArrayList<HolderInfo>,
    ) {
        // Null sections are skipped, and holderList is only appended to and never cleared, so a
        // fresh result needs an empty list passed in.
        diData.dataList?.onEach { data ->
            if (data == null) return@onEach

            // Only an explicit true picks the color branch; null or false falls through to text
            // chips. A section whose UI data comes back null adds no holders, not even its title.
            if (data.isColorSection == true) {
                getColorFilterUiData(data.childList)?.also {
                    it.filterList.onEach {
                        it.logData = logProvider.get()?.getReactBuilder(it.origin)?.get()
                    }
                    getTitleUnitUiData(data.name)?.let {
                        holderList.add(ItemViewFactory.create(TitleViewHolder5::class.java, it))
                    }
                    holderList.add(ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            ColorFilterViewHolder::class.java, it
                        ), logProvider.get()?.getReactBuilder(data)?.get()
                    ))
                }
            } else {
                getTextFilterUiData(data.childList)?.also {
                    it.filterList.onEach {
                        it.logData = logProvider.get()?.getReactBuilder(it.origin)?.get()
                    }
                    getTitleUnitUiData(data.name)?.let {
                        holderList.add(ItemViewFactory.create(TitleViewHolder5::class.java, it))
                    }
                    holderList.add(ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            FilterChipViewHolder::class.java, it
                        ), logProvider.get()?.getReactBuilder(data)?.get()
                    ))
                }
            }

        }

    }

}
