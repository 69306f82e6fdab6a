/*
 * Builds more-button UI data by packing the more title, area code, URL and more list into a
 * collection layer.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData
import com.minolio.feature.abcmm.data.entity.module.unit.morebutton.MoreButtonDiData

fun getMoreButtonUiData(data: MoreButtonDiData): MoreButtonUiData {
    val title = data.title
    val data = CollectionLayerDiData(data.moreData?.moreTitle, data.tareaCd, data.moreUrl).apply {
        // A null productList keeps the items out of the layer, and a null moreList adds none.
        this.productList?.addAll(data.moreData?.moreList ?: emptyList())
    }
    return MoreButtonUiData(title, data)
}
