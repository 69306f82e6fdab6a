/*
 * Converts a store header's DI data into global title bar UI data, returning null when there is no
 * header; colors go through toColorIntSafe with white and black as defaults.
 */
package unnamed

import android.graphics.Color
import com.minolio.feature.search.result.data.entity.unit.storeheader.StoreHeaderDiData

fun getGlobalTitleBarUiData(data: StoreHeaderDiData): GlobalTitleBarUiData? {
    return data.header?.let {
        GlobalTitleBarUiData.Builder()
            .setRightBtnList(it.btnList, "", it.clipInfo, it.shareInfo)
            .setTitle(it.title)
            .setAlign(it.align ?: "")
            .setBgColor(it.bgColor.toColorIntSafe(Color.WHITE))
            .setTintColor(it.tintColor.toColorIntSafe(Color.BLACK))
            .setLogoImgUrl(it.logoImgUrl)
            .setLinkUrl(it.mainUrl)
            .build()
    }
}
