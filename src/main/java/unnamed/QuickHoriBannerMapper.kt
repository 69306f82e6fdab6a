/*
 * Builds QuickHoriBannerUiData from the source list and drops null elements. Each literal
 * backslash-n in a name becomes a line break, so "A\\nB" shows on two lines, and a null name
 * becomes empty. Returns null when no items remain.
 */
package unnamed

import com.minolio.feature.search.aipick.data.entity.unit.quickhoribanner.QuickHoriBannerDiData
import com.minolio.feature.search.aipick.data.entity.unit.quickhoribanner.QuickHoriBannerItemDiData

fun getQuickHoriBannerUiData(data: QuickHoriBannerDiData): QuickHoriBannerUiData? {
    return ArrayList<QuickHoriBannerItemUiData>().apply {
        data.dataList?.forEach {
            it?.let { di: QuickHoriBannerItemDiData ->
                add(
                    QuickHoriBannerItemUiData(
                        (di.name ?: "").replace(
                            "\\n", "\n"
                        ), di
                    )
                )
            }
        }
    }.takeIf { it.isNotEmpty() }?.let {
        QuickHoriBannerUiData(it)
    }
}
