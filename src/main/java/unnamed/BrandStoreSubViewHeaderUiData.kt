/*
 * Pairs a brand store menu header with its sub-template store data.
 */
package unnamed

import unnamed.BrandStoreMenuHeaderUiData as BrandStoreHeaderData

data class BrandStoreSubViewHeaderUiData(
    val header: BrandStoreHeaderData,
    val subStoreUiData: BrandStoreSubTemplateStoreData
)
