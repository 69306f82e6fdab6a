package unnamed

// 앱바 > Title 우측 버튼 순서 설정

// 최대 2개 노출 처리
const val rightContainerMaxSize = 2L

// 앱바 우측 아이콘 노출 순서
val rightBtnOrderList: ArrayList<String> = arrayListOf<String>(
    "SEARCH",
    "SELLERHOME_SEARCH",
    "SSGLENS",
    "CLIP",
    "SHARE",
    "HOME",
    "ALARM_TALK",
    "SETTING",
    "CART",
    "BARO_QUICK_CART",
    "PROFILE",
    "FOOD_COMMUNITY",
    "X",
)
