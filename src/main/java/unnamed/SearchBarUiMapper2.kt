/*
 * Builds the search bar UI data in quick mode from the display data, or returns null for null
 * input.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.searchbar.TSearchBarDiData

fun getTEmSearchBarUiData(it: TSearchBarDiData?, isSpcShopSearch: Boolean): TSearchBarUiData? {
    return it?.let {
        TSearchBarUiData(it, isSpcShopSearch, isBaroQuickMode = true).apply {
            // If mainTitle1ColorCd doesn't parse, the constructor's strokeColor is kept.
            strokeColor =
                StringUtils2.toColorIntSafe(it.mainTitle1ColorCd, strokeColor)
        }
    }
}
