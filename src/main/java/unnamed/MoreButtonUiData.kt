/*
 * Carries a more button's title and layer data, and either may be null.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData

data class MoreButtonUiData(
    val title: String?,
    val moreData: CollectionLayerDiData?,
)
