/*
 * Lists the nine tabs of the filter detail front screen. Each tab is paired with the class of the
 * BaseFilterDetailContentFragment subtype that shows it.
 */
package unnamed

import com.minolio.feature.filter.detail.abcmm.presentation.fragment.BaseFilterDetailContentFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.benefit.screen.FDBenefitFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.brand.screen.FDBrandFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.category.screen.FDCategoryFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.common.screen.FDCommonFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.item.screen.FDItemFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.price.screen.FDPriceFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.shpp.screen.FDShppFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.size.screen.FDSizeFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.style.screen.FDStyleFragment

/**
 * The tabs of the filter detail front screen, in tab order. clazz is the fragment that shows the tab.
 */
enum class FilterDetailTabs(val clazz: Class<out BaseFilterDetailContentFragment>) {
    /**
     * Declaration order fixes each entry's ordinal and its position in values(). Inserting,
     * removing or moving an entry shifts the index of every tab after it.
     */
    CATEGORY(FDCategoryFragment::class.java),
    BRAND(FDBrandFragment::class.java),
    PRICE(FDPriceFragment::class.java),
    STYLE(FDStyleFragment::class.java),
    SHPP(FDShppFragment::class.java),
    BENEFIT(FDBenefitFragment::class.java),
    COMMON(FDCommonFragment::class.java),
    ITEM(FDItemFragment::class.java),
    /**
     * Kotlin allows the trailing comma, so a new tab can be appended below this entry without
     * editing it. Its fragment must extend BaseFilterDetailContentFragment to satisfy the
     * constructor's type.
     */
    SIZE(FDSizeFragment::class.java),
}
