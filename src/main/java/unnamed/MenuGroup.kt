package unnamed

/**
 * Groups of the admin debug menu, in the order their category tabs are listed.
 */
enum class MenuGroup(val key: String, val title: String) {
    API_URL("api_url", "API 요청 URL"),
    UI_INFO("ui_info", "화면 정보"),
    SEARCH("search", "검색 정보"),
    PRODUCT_DETAIL("product_detail", "상품상세 테스트"),
    PRODUCT_UNIT("product_unit", "상품유닛 테스트"),
    LOGGING("logging", "로깅"),
    PERFORMANCE("performance", "성능"),
    FRONT_MODULE("front_module", "모듈 테스트"),
    DATA_INIT("data_init", "데이터 초기화"),
    WEBVIEW("webview", "웹뷰"),
    IMAGE("image", "화면 이미지"),
    ETC("etc", "기타");

    companion object {
        /**
         * Position of the group with this key, or 0 (the first group) when no group has it.
         */
        @JvmStatic
        fun getIndexByKey(key: String?): Int = entries.indexOfFirst { it.key == key }.coerceAtLeast(0)
    }
}
