package unnamed

import android.net.Uri
import com.melvetix.data.DisplayMall
import com.minolio.feature.legacy.presentation.constants.ModuleData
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
            if (uri.getQueryParameter("spcshopId").isNullOrEmpty() && StringUtils2.isValid(searchInfo.spcShopInfo?.spcShopId)) {
                uriBuilder.appendQueryParameter("spcshopId", searchInfo.spcShopInfo?.spcShopId)
            }
        }

        else -> {}
    }

    val fr = uriBuilder.build().toString()
    return fr
}

/**
 * The search API url for the module a search screen runs in, as String.toDynamicUrl does for a
 * SearchInfo: a module search (mode 2) gets target module_all and its id as modulePropId, a
 * special shop search (modes 3 to 5) gets target es_spcshop and its id as spcshopId. Only
 * parameters the url lacks (null or empty) are added; a missing siteNo is taken from the display
 * mall.
 */
fun UrlUtils.toDynamicUrl(url: String, moduleData: ModuleData, displayMall: DisplayMall): String {
    val uri = Uri.parse(url)
    val uriBuilder = uri.buildUpon()
    val id = (moduleData as? ModuleData.Search)?.id ?: moduleData.commonId
    when (moduleData.mode) {
        2 -> {
            if (uri.getQueryParameter("target").isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("target", "module_all")
            }
            if (uri.getQueryParameter("modulePropId").isNullOrEmpty() && !id.isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("modulePropId", id)
            }
        }

        3, 4, 5 -> {
            if (uri.getQueryParameter("target").isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("target", "es_spcshop")
            }
            if (uri.getQueryParameter("spcshopId").isNullOrEmpty() && !id.isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("spcshopId", id)
            }
        }

        else -> {}
    }
    if (uri.getQueryParameter("siteNo").isNullOrEmpty() && displayMall.siteNo.isNotEmpty()) {
        uriBuilder.appendQueryParameter("siteNo", displayMall.siteNo)
    }
    return uriBuilder.build().toString()
}
