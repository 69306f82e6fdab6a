/*
 * Wraps the search bar entity with two mode flags and mutable stroke color and page option fields.
 */
package unnamed

import androidx.annotation.ColorInt
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import com.minolio.feature.template.data.entity.unit.searchbar.TSearchBarDiData

data class TSearchBarUiData(
    val origin: TSearchBarDiData,
    val isSpcShopSearch: Boolean,
    val isBaroQuickMode: Boolean,
) {
    @ColorInt
    var strokeColor: Int = ResourceUtil.getColor(R.color.gray900)

    var pageOptn: TemplatePageOptionDiData? = null

    /**
     * As body properties, strokeColor and pageOptn stay out of equals and hashCode, and this
     * string omits them too.
     */
    override fun toString(): String {
        return "TEmSearchBarUiData(origin=$origin, isSpcShopSearch=$isSpcShopSearch, isBaroQuickMode=$isBaroQuickMode)"
    }
}
