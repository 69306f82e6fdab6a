/*
 * Holds compile-time constants in one singleton: mostly string event keys, which are inlined at
 * each use because they are const, plus two Int values and one Boolean flag. Keys are matched by
 * their string value, so a key whose value differs from its property name equals only that value.
 */
package unnamed

object AppEventKeys {
    @JvmField
    val LOG: String = AppEventKeys::class.java.simpleName
    const val BARO_QUICK_CHANGE_STORE = "BARO_QUICK_CHANGE_STORE" //바로매장 변경
    /**
     * The value differs from the property name, so any listener that compares strings must use
     * MALL_LAYER_OPEN.
     */
    const val MALLCHANGE_BOTTOM_SHEET_OPEN = "MALL_LAYER_OPEN"
    const val HIDE_GLOBAL_LOADING_VIEW = "HIDE_GLOBAL_LOADING_VIEW" //로딩뷰 숨김
    const val SHOW_GLOBAL_LOADING_VIEW = "SHOW_GLOBAL_LOADING_VIEW" //로딩뷰 표시

    const val ABORT_GLOBAL_LOADING_VIEW = "ABORT_GLOBAL_LOADING_VIEW"
    const val REFRESH_ALL_DATA = "REFRESH_ALL_DATA"
    /**
     * These are Int constants, not event keys like the rest, and the two values 0 and 1 are
     * distinct so the two refresh scopes can be told apart.
     */
    const val REFRESH_ALL_STACK = 0
    const val REFRESH_EXCEPT_CUR_WEBVIEW_IN_ALL_STACK = 1
    const val REFRESH_USER_INFO = "REFRESH_USER_INFO"
    const val REFRESH_WEB_PAGE = "REFRESH_WEB_PAGE"
    const val RESET_FILTER = "RESET_FILTER" //필터영역 초기화
    const val SUCCESS_AUTH_ADULT = "SUCCESS_AUTH_ADULT"
    const val UPDATE_PROGRESS_FLOATING_TOOLTIP = "UPDATE_PROGRESS_FLOATING_TOOLTIP"
    const val UPDATE_PROGRESS_FLOATING = "UPDATE_PROGRESS_FLOATING"
    const val UPDATE_MY_DELIVERY_COUNT = "UPDATE_MY_DELIVERY_COUNT"
    const val FLIGHT_SEND_SELECT_PAXSEAT_DATA = "FLIGHT_SEND_SELECT_PAXSEAT_DATA"
    const val FLIGHT_SEND_SELECT_CITY_DATA = "FLIGHT_SEND_SELECT_CITY_DATA"
    const val FLIGHT_SEND_SELECT_CALENDAR_DATA = "FLIGHT_SEND_SELECT_CALENDAR_DATA"
    const val UPDATE_WIDGET = "UPDATE_WIDGET"
    const val SHOW_PB_ACHV_BAR = "SHOW_PB_ACHV_BAR"
    const val LOGIN_COMPLETED = "LOGIN_COMPLETED"
    const val LOGOUT_COMPLETED = "LOGOUT_COMPLETED"
    const val CLOSE_LEFT_MENU = "CLOSE_LEFT_MENU" // 왼쪽드로어메뉴 닫기
    const val ADD_SCREEN = "ADD_SCREEN" // 해당화면 추가
    const val REMOVE_SCREEN = "REMOVE_SCREEN" // 해당화면 제거
    const val TRIP_RECENTLY_SEARCH_UPDATE = "TRIP_RECENTLY_SEARCH_UPDATE"
    const val REVIEW_UPDATE_STAR = "REVIEW_UPDATE_STAR" // 리뷰등록 별점
    const val REVIEW_REG_SUCCESS = "REVIEW_REG_SUCCESS" // 리뷰등록 액션
    const val UPDATE_MY_CART_COUNT = "UPDATE_MY_CART_COUNT"
    const val UPDATE_SHARED_CART_TYPE = "UPDATE_SHARED_CART_TYPE" // 공유장바구니
    const val UPDATE_PUSH_STATUS = "UPDATE_PUSH_STATUS"
    /**
     * As with the mall-change key, the stored value is CHECK_GNB_LIVE, not the property name.
     */
    const val CHECK_REFRESH_ANIM = "CHECK_GNB_LIVE" // 새로고침애니메이션
    const val UPDATE_APPBAR_CATEGORY_NEW = "UPDATE_APPBAR_CATEGORY_NEW" // 카테고리 신상태그
    const val MULTI_WINDOW_MODE_CHANGE = "MULTI_WINDOW_MODE_CHANGE" // 멀티윈도우 제어
    const val HEIGHT_DENSITY_CHANGE = "HEIGHT_DENSITY_CHANGE" // 세로 디스플레이 크기 제어
    const val WIDTH_DENSITY_CHANGE = "WIDTH_DENSITY_CHANGE" // 가로 디스플레이 크기 제어
    const val DENSITY_CHANGE = "DENSITY_CHANGE" // 가로세로 디스플레이 크기 제어
    const val UPDATE_FLOATING_BTN = "UPDATE_FLOATING_BTN" // 플로팅버튼 디자인제어
    /**
     * This is a const Boolean set to true, so the compiler inlines it and it cannot be switched at
     * runtime.
     */
    const val DEBUG_MODE = true

    const val MINIMIZE_SSG_LIVE = "MINIMIZE_SSG_LIVE"
    const val GO_MAIN_AND_RETURN_URL = "GO_MAIN_AND_RETURN_URL"
    const val SETTING_CARD_LIST_REFRESH_WEB_VIEW = "SETTING_CARD_LIST_REFRESH_WEB_VIEW"  // 결제 카드 관리 변경사항이 생겼을때, 재갱신 필요
    const val RELOAD_MALL_SWIPE_MENU_DATA = "RELOAD_MALL_SWIPE_MENU_DATA"
    const val UPDATE_SEARCH_LNB_RESET_BUTTON = "UPDATE_SEARCH_LNB_RESET_BUTTON"  // 초기화 버튼 변경
    const val UPDATE_HISTORY_THUMBNAIL = "UPDATE_HISTORY_THUMBNAIL"  // 업데이트 히스토리 썸네일
    const val SETTING_DEVICE_ALARM_UPDATE = "SETTING_DEVICE_ALARM_UPDATE"  // 설정 > 기기알람 처리
    const val UPDATE_MY_CLIP_LIST = "UPDATE_MY_CLIP_LIST"  // 마이클립 변경
}
