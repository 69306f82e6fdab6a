/*
 * Builds grocery info UI data from brief item infos: a null or empty list yields null, and a null
 * title, message or report URL becomes an empty string.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.ItemBriefInfo

fun getInfoGroceryUiData(data: ArrayList<ItemBriefInfo>?, reportUrl: String?) =
    data?.takeIf { it.size > 0 }?.let { safeData ->
        InfoGroceryUiData(
            reportUrl = reportUrl.orEmpty(),
            contentList = ArrayList(safeData.map {
                InfoGroceryContentUiData(title = it.title.orEmpty(), msg = it.msg.orEmpty())
            })
        )
    }
