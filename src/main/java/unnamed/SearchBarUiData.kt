/*
 * Holds search bar settings, the filter fields required by IFilterItemOutside, and the
 * special-shop fields and mode flags.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.IFilterItemOutside

data class SearchBarUiData(
    val searchKeyword: String,
    val searchBarColor: String?,
    val modulePropId: String,
    val autocmpUrl: String,
    val redirectUrl: String,
    val useUiMargin: Boolean,
    override val key: String?,
    override val value: String?,
    override val filterType: String?,
    override val colorCd: String?,
    override val keepFilterName: String?,
    val spcshopId: String?,
    val spcshopNm: String?,
    val isSpcShopSearch: Boolean,
    val isBaroQuickMode: Boolean,
) : IFilterItemOutside {

    // 문자열 표현은 TSearchBarUiData 이름을 사용한다
    override fun toString(): String {
        // Lists all fifteen constructor properties in declaration order. A newly added property
        // must also be added here, or it will be missing from this text.
        return "TSearchBarUiData(searchKeyword=$searchKeyword, searchBarColor=$searchBarColor, modulePropId=$modulePropId, autocmpUrl=$autocmpUrl, redirectUrl=$redirectUrl, useUiMargin=$useUiMargin, key=$key, value=$value, filterType=$filterType, colorCd=$colorCd, keepFilterName=$keepFilterName, spcshopId=$spcshopId, spcshopNm=$spcshopNm, isSpcShopSearch=$isSpcShopSearch, isBaroQuickMode=$isBaroQuickMode)"
    }
}
