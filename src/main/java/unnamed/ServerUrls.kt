package unnamed

object ServerUrls {
    @JvmStatic
    val apiUrl: String
        get() = when (AuthPrefs.serverZone) {
            1 -> "https://stg-frontapi.shop.example"   // 스테이지
            2 -> "https://qa-frontapi.shop.example"    // QA
            3 -> "https://dev-frontapi.shop.example"   // 개발
            else -> "https://frontapi.shop.example"    // 운영
        }

    @JvmStatic
    val memberUrl: String
        get() = when (AuthPrefs.serverZone) {
            1 -> "https://stg-member.shop.example"   // 스테이지
            2 -> "https://qa-member.shop.example"    // QA
            3 -> "https://dev-member.shop.example"   // 개발
            else -> "https://member.shop.example"    // 운영
        }
}
