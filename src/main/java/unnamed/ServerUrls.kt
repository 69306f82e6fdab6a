package unnamed

import com.environs.SsgApplication

object ServerUrls {
    @JvmStatic
    val apiUrl: String
        get() = when (AuthPrefs.serverZone) {
            1 -> "https://stg-frontapi.shop.example"   // 스테이지
            2 -> "https://qa-frontapi.shop.example"    // QA
            3 -> "https://dev-frontapi.shop.example"   // 개발
            else -> productionUrl                      // 운영
        }

    @JvmStatic
    val memberUrl: String
        get() = when (AuthPrefs.serverZone) {
            1 -> "https://stg-member.shop.example"   // 스테이지
            2 -> "https://qa-member.shop.example"    // QA
            3 -> "https://dev-member.shop.example"   // 개발
            else -> productionUrl                    // 운영
        }

    // The app's own API server (its api base URL) answers the login and member calls of the
    // production zone too.
    private val productionUrl: String
        get() = (SsgApplication.getContext() as SsgApplication).apiBaseUrl.trimEnd('/')
}
