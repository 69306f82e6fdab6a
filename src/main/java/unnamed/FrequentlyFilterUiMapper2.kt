/*
 * Turns a nullable filter data object into the UI model for three filters: a type filter, a list
 * of shipping-type image choices and a list of sort items. Each shipping entry gets two icon URLs
 * built from the same value and name, differing only in the last flag, and both images are
 * prefetched while the list is built. Null entries and a null source are skipped, and a filter
 * whose list ends up empty becomes null rather than an empty filter.
 */
package unnamed

import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataFilterItemDiData
import unnamed.FrequentlyFilterOnSaleFilterUiData as FrequentlyFilterTypeUiData
import unnamed.CdnImageUrls as FrequentlyUrlProvider

object FrequentlyFilterUiMapper2 {

fun getFrequentlyFilterEmartUiData(data: FrequentlyDataDiData?): FrequentlyFilterEmartUiData {
    // Built with true whatever the input, so the type filter exists even when data is null.
    val typeUiData = FrequentlyFilterTypeUiData(true)

    val shippingFilterUiData =
        arrayListOf<FilterImageChoice<FrequentlyDataFilterItemDiData>>().apply {
            data?.shippingTypes?.forEach {
                // Null shipping entries are dropped; a null value or name becomes an empty string
                // for the URL but the name is passed as is.
                it?.let {
                    val choice = FilterImageChoice(
                        it.name,
                        ImageUiData.createBuilder(
                            FrequentlyUrlProvider.getFrequentlyShppIconUrl(
                                it.value.orEmpty(),
                                it.name.orEmpty(),
                                false
                            )
                        )
                            .setReplaceText(it.name)
                            .build(),
                        ImageUiData.createBuilder(
                            FrequentlyUrlProvider.getFrequentlyShppIconUrl(
                                it.value.orEmpty(),
                                it.name.orEmpty(),
                                true
                            )
                        )
                            .setReplaceText(it.name)
                            .build(),
                        it
                    )
                    // Both images are requested as each choice is made, before the list is
                    // returned.
                    FrescoImageLoader.prefetch(choice.onImage.imageUrl)
                    FrescoImageLoader.prefetch(choice.offImage.imageUrl)
                    add(choice)
                }
            }
        }
    // Example: shippingTypes of [null, null] adds nothing, so shippingFilter is null.
    val shippingFilter =
        if (shippingFilterUiData.isNotEmpty()) FrequentlyFilterUiData(shippingFilterUiData) else null

    val sortFilterUiData = arrayListOf<FilterItemUiData2>().apply {
        data?.sortingTypes?.forEach {
            it?.let {
                // Each non-null sorting type is wrapped as is, keeping the source order.
                add(FilterItemUiData2(it))
            }
        }
    }
    val sortFilter =
        if (sortFilterUiData.isNotEmpty()) FrequentlyFilterSortFilterUiData(sortFilterUiData) else null
    // Any mix of null and non-null filters is possible here; only typeUiData is always set.
    return FrequentlyFilterEmartUiData(typeUiData, shippingFilter, sortFilter)
}
}
