/*
 * Places the product-detail description into a section store, either as a natively rendered item
 * or as a web item. `putData` picks the path from the exposure type code and forwards only the
 * arguments that path needs. The native path is handled by `ItemPutHelper`.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemCInfo

@StabilityInferred(parameters = 1)
internal object DetailDataPutter {
    @JvmStatic
    fun <SECTION> putData(
        model: SectionItemStore<SECTION>,
        section: SECTION,
        itemDtlExpsrTypeCd: String?,
        nativeViewType: Int,
        itemCInfo: PDItemCInfo?,
        itemViewDescSize: String?,
        webViewType: Int,
        itemDescInfoUrl: String?,
        reactingData: ReactingLogData
    ) {
        // Only the exact code "20" takes the native path. A null code, or any other code, stores a
        // web item built from `itemDescInfoUrl`.
        if (itemDtlExpsrTypeCd == "20") {
            ItemPutHelper.putData(model, section, nativeViewType, itemCInfo, itemViewDescSize, reactingData)
        } else {
            putWebItem(model, section, webViewType, itemDescInfoUrl, reactingData)
        }
    }

    fun <SECTION> putWebItem(
        model: SectionItemStore<SECTION>,
        section: SECTION,
        webViewType: Int,
        itemDescInfoUrl: String?,
        reactingData: ReactingLogData
    ) {
        // The URL may be null, and it is handed to `ItemFactory.create` unchanged.
        model.putItem(section, ItemFactory.create(webViewType, itemDescInfoUrl, reactingData))
    }
}
