package unnamed

import android.net.Uri
import com.melvetix.data.DisplayMall
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

/**
 * Adds only query parameters the URL lacks and keeps existing ones; other modes return the URL
 * re-serialized without changes.
 */
fun String.toDynamicUrl(searchInfo: SearchInfo, displayMall: DisplayMall): String {
    val uri = Uri.parse(this)
    val uriBuilder = uri.buildUpon()
    when (searchInfo.mode) {
        FilterMode.MODULE -> {
            // Null and empty both count as missing; an empty value stays in place and a second one
            // is appended.
            if (uri.getQueryParameter("target").isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("target", "module_all")
            }
            if (uri.getQueryParameter("modulePropId").isNullOrEmpty() && StringUtils2.isValid(searchInfo.moduleInfo?.modulePropId)) {
                uriBuilder.appendQueryParameter("modulePropId", searchInfo.moduleInfo?.modulePropId)
            }
        }

        FilterMode.SPCSHOP -> {
            if (uri.getQueryParameter("target").isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("target", "es_spcshop")
            }
            if (uri.getQueryParameter("spcshopId").isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("spcshopId", searchInfo.spcShopInfo?.spcShopId)
            }
        }

        else -> {}
    }

    val fr = uriBuilder.build().toString()
    return fr
}
