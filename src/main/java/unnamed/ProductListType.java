package unnamed;

/**
 * Area paths of the legacy analytics and reacting logs ("depth1|depth2|depth3"), grouped by the
 * screen part that sends them. Constants with a %s are String.format patterns that take the tab
 * name, title or city pair of the click; the "_MAIN" prefixes of {@link Reacting} end with the
 * depth separator because callers append the area to them. The flight search labels are the
 * ones the legacy flight search view writes out.
 */
public final class ProductListType {

    /** Reacting depth of the "more" paging of the SIV best and new item lists. */
    public static final String SIV_BEST_ITEM_PRODUCT_LIST = "SIV_BEST_ITEM_PRODUCT_LIST";
    public static final String SIV_NEW_ITEM_PRODUCT_LIST = "SIV_NEW_ITEM_PRODUCT_LIST";

    /** Starfield home store news banners; takes the store name. */
    public static final String SF_HOME_STORE_NEWS = "SF_HOME_STORE_NEWS|%s";

    private ProductListType() {
    }

    /** Live message popup of the product detail screens. */
    public static final class Depth {
        public static final String D1_PROD = "상품상세";
        public static final String D1_CMPT = "D1_CMPT";
        public static final String D1_DEAL = "D1_DEAL";
        public static final String D2_LIVE = "D2_LIVE";
        public static final String D3_CLOSE = "닫기";

        private Depth() {
        }
    }

    /** Tab menu of the legacy flight search view. */
    public static final class TareaCode {
        public static final String D2_TAB_MENU = "탭메뉴";
        public static final String D3_TAB = "%s탭_클릭";

        private TareaCode() {
        }
    }

    /** Tab menu of the flight search view. */
    public static final class TabDetail {
        public static final String D2_TAB_MENU = "탭메뉴";
        public static final String D3_TAB = "%s탭_클릭";

        private TabDetail() {
        }
    }

    /** Flight search: tab clicks, search conditions (tab name, condition) and the search button. */
    public static final class SearchLabels {
        public static final String TRIIP_MAIN_TAB_CLICK = "항공_메인|탭메뉴|%s탭_클릭";
        public static final String TRIIP_MAIN_SEARCH_CONDITION = "항공_메인|%s탭|검색조건|%s";
        public static final String TRIIP_MAIN_SEARCH_CONDITION_DEPARTURE_CITY = "출발지";
        public static final String TRIIP_MAIN_SEARCH_CONDITION_ARRIVAL_CITY = "도착지";
        public static final String TRIIP_MAIN_SEARCH_CONDITION_DEPARTURE_CALENDAR = "가는날";
        public static final String TRIIP_MAIN_SEARCH_CONDITION_ARRIVAL_CALENDAR = "오는날";
        public static final String TRIIP_MAIN_SEARCH_CONDITION_SEAT = "탑승객_좌석_적용";
        public static final String TRIIP_MAIN_SEARCH_CONDITION_DIRECT = "직항_선택";
        public static final String TRIIP_MAIN_SEARCH_FLIGHT = "항공_메인|%s탭|항공권_검색";

        private SearchLabels() {
        }
    }

    /** Hotel search view: tab clicks, search conditions (tab name, condition) and the search button. */
    public static final class LogCode {
        public static final String TRIIP_HOTEL_MAIN_TAB_CLICK = "TRIIP_HOTEL_MAIN_TAB_CLICK|%s";
        public static final String TRIIP_HOTEL_MAIN_SEARCH = "TRIIP_HOTEL_MAIN_SEARCH|%s";
        public static final String TRIIP_HOTEL_MAIN_SEARCH_CONDITION = "TRIIP_HOTEL_MAIN_SEARCH_CONDITION|%s|%s";
        public static final String TRIIP_HOTEL_MAIN_SEARCH_CONDITION_CITY = "TRIIP_HOTEL_MAIN_SEARCH_CONDITION_CITY";
        public static final String TRIIP_HOTEL_MAIN_SEARCH_CONDITION_DATE = "TRIIP_HOTEL_MAIN_SEARCH_CONDITION_DATE";
        public static final String TRIIP_HOTEL_MAIN_SEARCH_CONDITION_PAX = "TRIIP_HOTEL_MAIN_SEARCH_CONDITION_PAX";

        private LogCode() {
        }
    }

    /** "More" buttons of the shadowed trip boxes. */
    public static final class Kind {
        public static final String TRIIP_MAIN_BEST_MORE = "TRIIP_MAIN_BEST_MORE";
        public static final String TRIIP_HOTEL_MAIN_POPULAR_TRIP_MORE = "TRIIP_HOTEL_MAIN_POPULAR_TRIP_MORE";

        private Kind() {
        }
    }

    /** Areas of the hotel main screen; the banners take the banner title. */
    public static final class MainKey {
        public static final String TRIIP_HOTEL_MAIN_LINE_BANNER = "TRIIP_HOTEL_MAIN_LINE_BANNER";
        public static final String TRIIP_HOTEL_MAIN_PLANSHOP_MORE = "TRIIP_HOTEL_MAIN_PLANSHOP_MORE";
        public static final String TRIIP_HOTEL_MAIN_THEME_MORE = "TRIIP_HOTEL_MAIN_THEME_MORE";
        public static final String TRIIP_HOTEL_MAIN_QUICK_MENU_FAQ = "TRIIP_HOTEL_MAIN_QUICK_MENU_FAQ";
        public static final String TRIIP_HOTEL_MAIN_QUICK_MENU_NOTICE = "TRIIP_HOTEL_MAIN_QUICK_MENU_NOTICE";
        public static final String TRIIP_HOTEL_MAIN_POPULAR_MORE = "TRIIP_HOTEL_MAIN_POPULAR_MORE";
        public static final String TRIIP_HOTEL_MAIN_SPECIAL_PRICE_MORE = "TRIIP_HOTEL_MAIN_SPECIAL_PRICE_MORE";
        public static final String TRIIP_HOTEL_MAIN_POPULAR_CTG = "TRIIP_HOTEL_MAIN_POPULAR_CTG";
        public static final String TRIIP_HOTEL_MAIN_SPECIAL_PRICE_CTG = "TRIIP_HOTEL_MAIN_SPECIAL_PRICE_CTG";
        public static final String TRIIP_HOTEL_MAIN_THEME_SHOW_ALL = "TRIIP_HOTEL_MAIN_THEME_SHOW_ALL";
        public static final String TRIIP_HOTEL_MAIN_PLANSHOP_SHOW_ALL = "TRIIP_HOTEL_MAIN_PLANSHOP_SHOW_ALL";
        public static final String TRIIP_HOTEL_MAIN_THEME_BANNER = "TRIIP_HOTEL_MAIN_THEME_BANNER|%s";
        public static final String TRIIP_HOTEL_MAIN_PLANSHOP_BANNER = "TRIIP_HOTEL_MAIN_PLANSHOP_BANNER|%s";

        private MainKey() {
        }
    }

    /** Package and activity screens: a "_MAIN" prefix followed by the area. */
    public static final class Reacting {
        public static final String TRIIP_PACKAGE_MAIN = "TRIIP_PACKAGE_MAIN|";
        public static final String TRIIP_ACTIVITY_MAIN = "TRIIP_ACTIVITY_MAIN|";
        public static final String TRIIP_PACKAGE_ACTIVITY_TOP_BANNER = "TRIIP_PACKAGE_ACTIVITY_TOP_BANNER";
        public static final String TRIIP_PACKAGE_ACTIVITY_NAVI_CATEGORY = "TRIIP_PACKAGE_ACTIVITY_NAVI_CATEGORY";
        public static final String TRIIP_PACKAGE_ACTIVITY_NAVI_FILTER = "TRIIP_PACKAGE_ACTIVITY_NAVI_FILTER";
        public static final String TRIIP_PACKAGE_ACTIVITY_ITEM = "TRIIP_PACKAGE_ACTIVITY_ITEM";
        public static final String TRIIP_PACKAGE_ACTIVITY_ITEM_MORE = "TRIIP_PACKAGE_ACTIVITY_ITEM_MORE";
        public static final String TRIIP_PACKAGE_ACTIVITY_LINE_BANNER = "TRIIP_PACKAGE_ACTIVITY_LINE_BANNER";

        private Reacting() {
        }
    }

    /** Areas of the trip main, theme and popular screens; the banners and items take a name. */
    public static final class ReactingDepth {
        public static final String TRIIP_MAIN_BEST_SHOW_ALL = "TRIIP_MAIN_BEST_SHOW_ALL";
        public static final String TRIIP_MAIN_LOWPRICE_ITEM = "TRIIP_MAIN_LOWPRICE_ITEM|%s";
        public static final String TRIIP_MAIN_THEME_BANNER = "TRIIP_MAIN_THEME_BANNER|%s";
        public static final String TRIIP_MAIN_PLANSHOP_BANNER = "TRIIP_MAIN_PLANSHOP_BANNER|%s";
        public static final String TRIIP_MAIN_QUICK_MENU_MAP = "TRIIP_MAIN_QUICK_MENU_MAP";
        public static final String TRIIP_MAIN_QUICK_MENU_NOTICE = "TRIIP_MAIN_QUICK_MENU_NOTICE";
        public static final String TRIIP_MAIN_QUICK_MENU_FAQ = "TRIIP_MAIN_QUICK_MENU_FAQ";
        public static final String TRIIP_MAIN_LINE_BANNER = "TRIIP_MAIN_LINE_BANNER";
        public static final String TRIIP_MAIN_THEME_SHOW_ALL = "TRIIP_MAIN_THEME_SHOW_ALL";
        public static final String TRIIP_MAIN_PLANSHOP_SHOW_ALL = "TRIIP_MAIN_PLANSHOP_SHOW_ALL";
        public static final String TRIIP_MAIN_SUPPORT = "TRIIP_MAIN_SUPPORT";
        public static final String TRIIP_GUIDE_BANNER = "TRIIP_GUIDE_BANNER";
        public static final String TRIIP_THANG_ITEM = "TRIIP_THANG_ITEM";
        public static final String TRIIP_MAIN_PLANSHOP_MORE = "TRIIP_MAIN_PLANSHOP_MORE";
        public static final String TRIIP_MAIN_THEME_MORE = "TRIIP_MAIN_THEME_MORE";
        public static final String TRIIP_THEME_QUICK_MENU = "TRIIP_THEME_QUICK_MENU";
        public static final String TRIIP_THEME_BANNER = "TRIIP_THEME_BANNER";
        public static final String TRIIP_POPULAR_TAB = "TRIIP_POPULAR_TAB";
        public static final String TRIIP_POPULAR_CATEGOTY = "TRIIP_POPULAR_CATEGOTY";
        public static final String TRIIP_POPULAR_FILTER = "TRIIP_POPULAR_FILTER";

        private ReactingDepth() {
        }
    }
}
