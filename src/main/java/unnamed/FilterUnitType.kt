/*
 * Links each unit code of the front filter detail response to the data class that unit's JSON is
 * read into, so a parser can pick the class from the code it finds. For all nine units, the
 * unitType string is spelled exactly like the constant name, so looking up an entry by unitType or
 * by name finds the same entry.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.benefit.FilterDetailFrontBenefitDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.brand.FilterDetailFrontBrandDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.category.FilterDetailFrontCategoryDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.common.FilterDetailFrontCommonDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.item.FilterDetailFrontItemDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.price.FilterDetailFrontPriceDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.shpp.FilterDetailFrontShppDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.size.FilterDetailFrontSizeDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.style.FilterDetailFrontStyleDiData

/**
 * The units of the front filter detail screen. [unitType] is the code the response sends in each
 * unit's "unitType" field, and [diClass] is the class that unit is parsed into.
 */
enum class FilterUnitType(val unitType: String, val diClass: Class<out BaseFilterDetailFrontItemDiData>) {
    /**
     * The Class<out BaseFilterDetailFrontItemDiData> bound makes the compiler reject any diClass
     * that does not extend the shared base type.
     */
    CATEGORY_FILTER("CATEGORY_FILTER", FilterDetailFrontCategoryDiData::class.java),
    BRAND_FILTER("BRAND_FILTER", FilterDetailFrontBrandDiData::class.java),
    PRICE_FILTER("PRICE_FILTER", FilterDetailFrontPriceDiData::class.java),
    STYLE_FILTER("STYLE_FILTER", FilterDetailFrontStyleDiData::class.java),
    SHPP_FILTER("SHPP_FILTER", FilterDetailFrontShppDiData::class.java),
    BENEFIT_FILTER("BENEFIT_FILTER", FilterDetailFrontBenefitDiData::class.java),
    COMMON_FILTER("COMMON_FILTER", FilterDetailFrontCommonDiData::class.java),
    ITEM_FILTER("ITEM_FILTER", FilterDetailFrontItemDiData::class.java),
    /**
     * A new unit needs both its code and its class added here, because a code that is not listed
     * matches no constant.
     */
    SIZE_FILTER("SIZE_FILTER", FilterDetailFrontSizeDiData::class.java);
}
