/*
 * Turns a product's item info into list rows and, when there are any, stores them in the given
 * section as one fold item that carries a height in pixels.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemCInfo

object ItemPutHelper {
    @JvmStatic
    fun <SECTION> putData(
        model: SectionItemStore<SECTION>,
        section: SECTION,
        nativeViewType: Int,
        itemCInfo: PDItemCInfo?,
        itemViewDescSize: String?,
        reactingData: ReactingLogData
    ) {
        val items: ArrayList<ListItemData> = ItemCInfoItemFactory.makeItems(itemCInfo)
        // An empty list puts nothing into the section.
        if (items.size > 0) {
            val foldButtonData = FoldNativeData(
                itemViewDescSize.toIntDef(1800).toPx().toInt(),
                items
            )
            model.putItem(section, ItemFactory.create(nativeViewType, foldButtonData, reactingData))
        }
    }
}
