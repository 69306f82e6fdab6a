package unnamed

import android.net.Uri

/**
 * Builds the [GnbUiData] a display mall opens with, from a GNB type or from the "gnbType" query
 * parameter of a landing URL (the codes [parseGnbType] reads).
 */
object GnbUiDataHelper {

    /** A null type gives the [GnbType.NONE] data. */
    fun getGnbUiData(gnbType: GnbType?): GnbUiData = GnbUiData(gnbType ?: GnbType.NONE)

    /**
     * Null when the URL names no GNB type. A vertical store's "/main" page opens the main-page
     * form of its GNB, any other page the sub-page form.
     */
    fun getGnbUiDataFromUrl(landingUrl: String?): GnbUiData? {
        val landingUri = Uri.parse(landingUrl.orEmpty())
        val isMain = landingUri.path?.contains("/main") == true
        val gnbType = when (landingUri.getQueryParameter("gnbType")) {
            "SSG_LUXURY" -> if (isMain) GnbType.LUXURY_MAIN else GnbType.LUXURY
            "SSG_BEAUTY" -> if (isMain) GnbType.BEAUTY_MAIN else GnbType.BEAUTY
            "SSG_FOOD" -> if (isMain) GnbType.FOOD_MAIN else GnbType.FOOD
            "NONE" -> GnbType.NONE
            else -> return null
        }
        return GnbUiData(gnbType)
    }
}
