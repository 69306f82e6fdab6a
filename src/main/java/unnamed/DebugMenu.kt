package unnamed

import com.environs.SsgApplication
import unnamed.AppConfig as ServerConfig

/**
 * Holds the debug menu entries and their group categories. The item list is built once, when an
 * instance is constructed. Tips and input values read from prefs, flags or server config are
 * captured at that moment, so a fresh instance is needed to see later changes.
 */
class DebugMenu {

    /**
     * Must stay declared above the init block. Kotlin runs property initializers and init blocks
     * in source order. If this moved below init, the ids assigned during init would be followed by
     * a reset to 0. Each instance numbers its items from 1.
     */
    private var nextId = 0

    /**
     * Also must precede init, or addAll would run against a list that has not been created yet. It
     * is public and mutable, so callers can change the entries after construction.
     */
    val menuItems = mutableListOf<MenuItem>()

    /**
     * This getter is recomputed on every access. Categories follow MenuGroup declaration order,
     * one per entry. A group is listed even when no item carries its key, for example after the
     * adult certification item is removed.
     */
    val categories get() = MenuGroup.entries.map { Category(it.key, it.title) }

    init {
        // Every id is assigned inside this call, before any filtering. Removing items afterwards
        // never renumbers the rest.
        menuItems.addAll(createMenuItems())

        // 성인 인증 초기화 메뉴는 SEVER_MODE 2 에서만 노출
        if (ServerConfig.SEVER_MODE != 2) {
            // This string must match the key given to itemInfoAdultCertification in
            // createMenuItems. If either side is renamed alone, nothing matches and the item stays
            // visible in every server mode.
            val isAdultCertification: (MenuItem) -> Boolean = { item -> item.key == "AdultCertification" }

            // Removes every item with that key, not just the first one. Because the item is last
            // in the list, the remaining ids stay contiguous from 1.
            menuItems.removeIf(isAdultCertification)
        }
    }

    /**
     * Ids come from ++nextId in declaration order, so item N gets id N. Reordering the
     * declarations, or adding one, shifts every id after it. SEVER_MODE is used directly as an
     * index into server_zone_list. A mode outside that array's bounds throws here and fails
     * construction. Construction also needs SsgApplication.getContext() to return a usable
     * context. The Redirect tip reads the REDIRECT_URL_ENCODE flag only once: "인코딩 Y" when set,
     * "인코딩 N" otherwise. For ModuleUrl, the stored date fills the input. When that date is empty,
     * the format hint is shown instead. Its inputTextFn maps empty input to "초기화" and anything
     * else to "세팅". AppBuildNoChange uses the same mapping, but its initial tip is "세팅" even when
     * the stored build number is empty.
     */
    private fun createMenuItems(): List<MenuItem> {
        // These are local shorthands for the ViewType constants and add no behaviour.
        val VIEW_TYPE_DETAIL: ViewType = ViewType.VIEW_TYPE_DETAIL
        val VIEW_TYPE_TOGGLE: ViewType = ViewType.VIEW_TYPE_TOGGLE
        val VIEW_TYPE_CHECKER: ViewType = ViewType.VIEW_TYPE_CHECKER
        val VIEW_TYPE_INPUT: ViewType = ViewType.VIEW_TYPE_INPUT

        // API 요청 URL
        val MENU_API_URL = MenuGroup.API_URL

        // a. 서버(zone) 설정
        val itemApiServerSetting = MenuItem(id = ++nextId, key = "ServerSetting", groupKey = MENU_API_URL.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "서버(zone) 설정"
                , tip = SsgApplication.getContext().resources.getTextArray(R.array.server_zone_list)[ServerConfig.SEVER_MODE].toString()
                , buttonIcon = ButtonIcon.BTN_TEXT
            )
        )

        // b. URL 랜딩
        val itemApiUrlLanding = MenuItem(id = ++nextId, key = "UrlLanding", groupKey = MENU_API_URL.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "URL 랜딩"
                , tip = "상세"
            )
        )

        // c. 공유 테스트 링크
        val itemApiTestUrlCase = MenuItem(id = ++nextId, key = "TestUrlCase", groupKey = MENU_API_URL.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "공유 테스트 링크"
                , tip = "상세"
            )
        )

        // d. Server API History
        val itemApiApiHistory = MenuItem(id = ++nextId, key = "ApiHistory", groupKey = MENU_API_URL.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "Server API History"
            )
        )

        // e. Redirect 강제 실행(인코딩 여부)
        val itemApiRedirectUrl = MenuItem(id = ++nextId, key = "REDIRECT_URL", groupKey = MENU_API_URL.key, viewType = VIEW_TYPE_CHECKER
            , ui = UiData(
                title = "Redirect 강제 실행"
                , tip = if (FeatureFlags.getFlag("REDIRECT_URL_ENCODE")) "인코딩 Y" else "인코딩 N"
            )
        )

        // 화면 정보
        val MENU_UI_INFO = MenuGroup.UI_INFO

        // a. 단위 유닛 데이터 조회 및 수정
        val itemDisplayUnitData = MenuItem(id = ++nextId, key = "DisplayUnitData", groupKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "단위 유닛 데이터 조회 및 수정"
            )
        )

        // b. 단위 유닛 CLASS 이름 표시
        val itemDisplayUnitName = MenuItem(id = ++nextId, key = "DisplayUnitName", groupKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "단위 유닛 CLASS 이름 표시"
            )
        )

        // c. 공통 UI 확인
        val itemDisplayCommonUi = MenuItem(id = ++nextId, key = "DisplayCommonUi", groupKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "[공통] UI 확인하기"
            )
        )

        // d. UI Checker
        val itemUiChecker = MenuItem(id = ++nextId, key = "UI_CHECKER", groupKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "UI Checker"
            )
        )

        // e. UI 테스트
        val itemUiTest = MenuItem(id = ++nextId, key = "UiTest", groupKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "UI 테스트"
                , tip = "상세"
            )
        )

        // f. 목업 데이터 확인
        val itemDisplayMockUp = MenuItem(id = ++nextId, key = "DisplayMockUp", groupKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "목업 데이터 확인"
            )
        )

        // g. 지정영역 테스트 데이터로 치환
        val itemReplaceTestData = MenuItem(id = ++nextId, key = "ReplaceTestData", groupKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "지정영역 테스트 데이터로 치환"
            )
        )

        // h. Section 정보 표시
        val itemDisplaySectionInfo = MenuItem(id = ++nextId, key = "DisplaySectionInfo", groupKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "Section 정보 표시"
            )
        )

        // i. 빈화면 스택 쌓기
        val itemEmptyScreenStack = MenuItem(id = ++nextId, key = "EmptyScreenStack", groupKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "빈화면 스택 쌓기"
            )
        )

        // 검색 정보
        val MENU_SEARCH = MenuGroup.SEARCH

        // a. 검색유닛 정보보기
        val itemClientModuleUnit = MenuItem(id = ++nextId, key = "ClientModuleUnit", groupKey = MENU_SEARCH.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "검색유닛 정보보기"
            )
        )

        // b. Client Module 로컬 저장 데이터 추가
        val itemClientModuleLocalData = MenuItem(id = ++nextId, key = "ClientModuleLocalData", groupKey = MENU_SEARCH.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "Client Module 로컬 저장 데이터 추가"
            )
        )

        // c. 검색 결과 메타 데이터 보기
        val itemSearchMetaData = MenuItem(id = ++nextId, key = "SearchMetaData", groupKey = MENU_SEARCH.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "검색 결과 메타 데이터 보기"
            )
        )

        // d. 모듈 검색 테스트 데이터 생성
        val itemModuleSearchTestData = MenuItem(id = ++nextId, key = "ModuleSearchTestData", groupKey = MENU_SEARCH.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "모듈 검색 테스트 데이터 생성"
            )
        )

        // 상품상세 테스트
        val MENU_PRODUCT_DETAIL = MenuGroup.PRODUCT_DETAIL

        // a. 상품 ID 입력
        val itemProductDetailUrl = MenuItem(id = ++nextId, key = "ProductDetailUrl", groupKey = MENU_PRODUCT_DETAIL.key, viewType = VIEW_TYPE_INPUT
            , ui = UiData(
                inputMessage = "상품 ID 입력"
                , tip = "이동"
            )
        )

        // b. 상품상세 유형별 테스트 모음
        val itemProductDetailTest = MenuItem(id = ++nextId, key = "ProductDetailTest", groupKey = MENU_PRODUCT_DETAIL.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "상품상세 유형별 테스트 모음"
                , tip = "이동"
            )
        )

        // 상품유닛 테스트
        val MENU_PRODUCT_UNIT = MenuGroup.PRODUCT_UNIT

        // a. 상품유닛 UI 테스트
        val itemProductUnitUiTest = MenuItem(id = ++nextId, key = "ProductUnitUiTest", groupKey = MENU_PRODUCT_UNIT.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "상품유닛 UI 테스트"
            )
        )

        // b. 가격영역 강제 미노출 하기
        val itemProductUnitDisplayPriceYn = MenuItem(id = ++nextId, key = "ProductUnitDisplayPriceYn", groupKey = MENU_PRODUCT_UNIT.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "가격영역 강제 미노출 하기"
            )
        )

        // c. PriceInfo 가격 데이터 미사용 영역 확인
        val itemProductUnitPriceInfoChecker = MenuItem(id = ++nextId, key = "ProductUnitPriceInfoChecker", groupKey = MENU_PRODUCT_UNIT.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "PriceInfo 가격 데이터 미사용 영역 확인"
            )
        )

        // 로깅
        val MENU_LOGGING = MenuGroup.LOGGING

        // a. 트래킹 로그 데이터 표시
        val itemTrackingLog = MenuItem(id = ++nextId, key = "TrackingLog", groupKey = MENU_LOGGING.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "트래킹 로그 데이터 표시"
            )
        )

        // b. 리액팅2.0 데이터 표시
        val itemReacting2Data = MenuItem(id = ++nextId, key = "Reacting2Data", groupKey = MENU_LOGGING.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "리액팅2.0 데이터 표시"
            )
        )

        // c. 광고 로그(AdPay) 데이터 표시
        val itemAdpayLog = MenuItem(id = ++nextId, key = "AdpayLog", groupKey = MENU_LOGGING.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "광고 로그(AdPay) 데이터 표시"
            )
        )

        // d. 외부 SDK 데이터 표시
        val itemExternalSdkData = MenuItem(id = ++nextId, key = "ExternalSdkData", groupKey = MENU_LOGGING.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "외부 SDK 데이터 표시"
            )
        )

        // e. 앱 구동 시 기본 설정 값 체크
        val itemActiveChecker = MenuItem(id = ++nextId, key = "ActiveChecker", groupKey = MENU_LOGGING.key, viewType = VIEW_TYPE_CHECKER
            , ui = UiData(
                title = "앱 구동 시 기본 설정 값 체크"
                , tip = "보기"
            )
        )

        // f. Memory, CPU 상태, UI 성능(FPS) 확인
        val MENU_PERFORMANCE = MenuGroup.PERFORMANCE

        // Although this item sits with the logging entries and carries the label "f.", its
        // groupKey is PERFORMANCE, not LOGGING. Anything that groups by groupKey places it in its
        // own category.
        val itemPerformance = MenuItem(id = ++nextId, key = "Performance", groupKey = MENU_PERFORMANCE.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "Memory, CPU 상태, UI 성능(FPS) 확인"
            )
        )

        // 모듈 테스트
        val MENU_FRONT_MODULE = MenuGroup.FRONT_MODULE

        // a. 매장 테스트 링크
        val itemModuleTestList = MenuItem(id = ++nextId, key = "ModuleTestList", groupKey = MENU_FRONT_MODULE.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "매장 테스트 링크"
                , tip = "이동"
            )
        )

        // b. 모듈 유닛 정보보기
        val itemModuleUnitInfo = MenuItem(id = ++nextId, key = "ModuleUnitInfo", groupKey = MENU_FRONT_MODULE.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "모듈 유닛 정보보기"
            )
        )

        // c. 모듈 유닛 API 정보보기
        val itemModuleApiInfo = MenuItem(id = ++nextId, key = "ModuleApiInfo", groupKey = MENU_FRONT_MODULE.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "모듈 유닛 API 정보보기"
            )
        )

        // d. 모듈 전시기간 입력
        val itemModuleUrl = MenuItem(id = ++nextId, key = "ModuleUrl", groupKey = MENU_FRONT_MODULE.key, viewType = VIEW_TYPE_INPUT
            , ui = UiData(
                inputText = AdminMenuPrefs.getModuleCurDate()
                , inputMessage = AdminMenuPrefs.getModuleCurDate().ifEmpty { "전시기간 yyyyMMddHHmm" }
                , tip = "초기화"
            )
            , state = StateData(
                inputTextFn = { inputText: String -> if (inputText.isEmpty()) "초기화" else "세팅" }
            )
        )

        // 데이터 초기화
        val MENU_DATA_INIT = MenuGroup.DATA_INIT

        // a. 최초 설치 모드로 초기화
        val itemDataInitFirstInstall = MenuItem(id = ++nextId, key = "FirstInstall", groupKey = MENU_DATA_INIT.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "최초 설치 모드로 초기화"
                , buttonIcon = ButtonIcon.BTN_ICON_REFRESH
            )
        )

        // b. SNS 세션 초기화(웹)
        val itemDataInitRemoveSnsSession = MenuItem(id = ++nextId, key = "RemoveSnsSession", groupKey = MENU_DATA_INIT.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "SNS 세션 초기화(웹)"
            )
        )

        // 웹뷰
        val MENU_WEBVIEW = MenuGroup.WEBVIEW

        // a. LinkManager 테스트
        val itemWebviewLinkManagerTest = MenuItem(id = ++nextId, key = "LinkManagerTest", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "LinkManager 테스트"
            )
        )

        // b. App Static 보기
        val itemWebviewAppStatic = MenuItem(id = ++nextId, key = "AppStatic", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "App Static 보기"
            )
        )

        // c. App Custom URL 랜딩 실험하기
        val itemWebviewAppCustomUrl = MenuItem(id = ++nextId, key = "AppCustomUrl", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "App Custom URL 랜딩 실험하기"
                , tip = "상세"
            )
        )

        // d. 로컬 웹뷰 테스트하기(App 개발 전용)
        val itemWebviewLocalWebView = MenuItem(id = ++nextId, key = "LocalWebView", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "로컬 웹뷰 테스트하기(App 개발 전용)"
                , tip = "상세"
            )
        )

        // e. Chrome을 사용해서 웹뷰 Debug
        val itemWebviewChromeDebug = MenuItem(id = ++nextId, key = "ChromeDebug", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "Chrome을 사용해서 웹뷰 Debug"
            )
        )

        // f. 웹뷰 Javascript 호출 시 평문 표시
        val itemWebviewJavascriptPlainText = MenuItem(id = ++nextId, key = "JavascriptPlainText", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "웹뷰 Javascript 호출 시 평문 표시"
            )
        )

        // g. 웹뷰 Javascript 오류 디버깅
        val itemWebviewJavascriptError = MenuItem(id = ++nextId, key = "JavascriptError", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "웹뷰 Javascript 오류 디버깅"
            )
        )

        // h. 웹뷰 Web Message 호출 시 노출
        val itemWebviewWebMessage = MenuItem(id = ++nextId, key = "WebMessage", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "웹뷰 Web Message 호출 시 노출"
            )
        )

        // i. 앱저장소 데이터 표시
        val itemWebviewAppStorageData = MenuItem(id = ++nextId, key = "AppStorageData", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "앱저장소 데이터 표시"
            )
        )

        // j. Web 히스토리
        val itemWebviewWebHistory = MenuItem(id = ++nextId, key = "WebHistory", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "Web 히스토리"
            )
        )

        // k. 앱개발 테스트 목적 Html 페이지
        val itemWebviewTestHtmlPage = MenuItem(id = ++nextId, key = "TestHtmlPage", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "앱개발 테스트 목적 Html 페이지"
                , tip = "상세"
            )
        )

        // l. 앱개발 웹 메시지 테스트 목적 Html 페이지
        val itemWebviewTestWebMessageHtmlPage = MenuItem(id = ++nextId, key = "TestWebMessageHtmlPage", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "앱개발 웹 메시지 테스트 목적 Html 페이지"
                , tip = "상세"
            )
        )

        // m. APP_BUILD_NO 변경
        val itemWebviewAppBuildNoChange = MenuItem(id = ++nextId, key = "AppBuildNoChange", groupKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_INPUT
            , ui = UiData(
                inputText = AdminMenuPrefs.getCurAppBuildNo()
                , inputMessage = StringUtils2.ifNullOrEmpty(AdminMenuPrefs.getCurAppBuildNo(), { describeBuildNo() })
                , tip = "세팅"
            )
            , state = StateData(
                inputTextFn = { inputText: String -> if (inputText.isEmpty()) "초기화" else "세팅" }
            )
        )

        // 화면 이미지
        val MENU_IMAGE = MenuGroup.IMAGE

        // a. Image Load History
        val itemImageHistory = MenuItem(id = ++nextId, key = "ImageHistory", groupKey = MENU_IMAGE.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "Image Load History"
            )
        )

        // b. 이미지 분류 기능 작동
        val itemImageClassification = MenuItem(id = ++nextId, key = "ImageClassification", groupKey = MENU_IMAGE.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "이미지 분류 기능 작동"
                , tip = "상세"
            )
        )

        // 기타
        val MENU_ETC = MenuGroup.ETC

        // a. HTTP 쿠키 정보 표시
        val itemInfoHttpCookie = MenuItem(id = ++nextId, key = "HttpCookie", groupKey = MENU_ETC.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "HTTP 쿠키 정보 표시"
            )
        )

        // b. 앱 공통 정보 확인 및 복사
        val itemInfoAppCommonInfo = MenuItem(id = ++nextId, key = "AppCommonInfo", groupKey = MENU_ETC.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "앱 공통 정보 확인 및 복사"
                , buttonIcon = ButtonIcon.BTN_ICON_COPY
            )
        )

        // c. Push Notifications 보기
        val itemInfoPushData = MenuItem(id = ++nextId, key = "PushData", groupKey = MENU_ETC.key, viewType = VIEW_TYPE_TOGGLE
            , ui = UiData(
                title = "Push Notifications 보기"
            )
        )

        // d. 성인 인증 초기화
        val itemInfoAdultCertification = MenuItem(id = ++nextId, key = "AdultCertification", groupKey = MENU_ETC.key, viewType = VIEW_TYPE_DETAIL
            , ui = UiData(
                title = "성인 인증 초기화"
                , buttonIcon = ButtonIcon.BTN_ICON_REFRESH
            )
        )

        // This list order is the order of menuItems. Here it matches declaration order, so ids
        // increase down the list. An item declared above but left out of this list would still
        // consume an id.
        return listOf(
            // API 요청 URL
            // a. 서버(zone) 설정
            itemApiServerSetting
            // b. URL 랜딩
            , itemApiUrlLanding
            // c. 공유 테스트 링크
            , itemApiTestUrlCase
            // d. Server API History
            , itemApiApiHistory
            // e. Redirect 강제 실행(인코딩 여부)
            , itemApiRedirectUrl

            // 화면 정보
            // a. 단위 유닛 데이터 조회 및 수정
            , itemDisplayUnitData
            // b. 단위 유닛 CLASS 이름 표시
            , itemDisplayUnitName
            // c. 공통 UI 확인
            , itemDisplayCommonUi
            // d. UI Checker
            , itemUiChecker
            // e. UI 테스트
            , itemUiTest
            // f. 목업 데이터 확인
            , itemDisplayMockUp
            // g. 지정영역 테스트 데이터로 치환
            , itemReplaceTestData
            // h. Section 정보 표시
            , itemDisplaySectionInfo
            // i. 빈화면 스택 쌓기
            , itemEmptyScreenStack

            // 검색 정보
            // a. 검색유닛 정보보기
            , itemClientModuleUnit
            // b. Client Module 로컬 저장 데이터 추가
            , itemClientModuleLocalData
            // c. 검색 결과 메타 데이터 보기
            , itemSearchMetaData
            // d. 모듈 검색 테스트 데이터 생성
            , itemModuleSearchTestData

            // 상품상세 테스트
            // a. 상품 ID 입력
            , itemProductDetailUrl
            // b. 상품상세 유형별 테스트 모음
            , itemProductDetailTest

            // 상품유닛 테스트
            // a. 상품유닛 UI 테스트
            , itemProductUnitUiTest
            // b. 가격영역 강제 미노출 하기
            , itemProductUnitDisplayPriceYn
            // c. PriceInfo 가격 데이터 미사용 영역 확인
            , itemProductUnitPriceInfoChecker

            // 로깅
            // a. 트래킹 로그 데이터 표시
            , itemTrackingLog
            // b. 리액팅2.0 데이터 표시
            , itemReacting2Data
            // c. 광고 로그(AdPay) 데이터 표시
            , itemAdpayLog
            // d. 외부 SDK 데이터 표시
            , itemExternalSdkData
            // e. 앱 구동 시 기본 설정 값 체크
            , itemActiveChecker
            // f. Memory, CPU 상태, UI 성능(FPS) 확인
            , itemPerformance

            // 모듈 테스트
            // a. 매장 테스트 링크
            , itemModuleTestList
            // b. 모듈 유닛 정보보기
            , itemModuleUnitInfo
            // c. 모듈 유닛 API 정보보기
            , itemModuleApiInfo
            // d. 모듈 전시기간 입력
            , itemModuleUrl

            // 데이터 초기화
            // a. 최초 설치 모드로 초기화
            , itemDataInitFirstInstall
            // b. SNS 세션 초기화(웹)
            , itemDataInitRemoveSnsSession

            // 웹뷰
            // a. LinkManager 테스트
            , itemWebviewLinkManagerTest
            // b. App Static 보기
            , itemWebviewAppStatic
            // c. App Custom URL 랜딩 실험하기
            , itemWebviewAppCustomUrl
            // d. 로컬 웹뷰 테스트하기(App 개발 전용)
            , itemWebviewLocalWebView
            // e. Chrome을 사용해서 웹뷰 Debug
            , itemWebviewChromeDebug
            // f. 웹뷰 Javascript 호출 시 평문 표시
            , itemWebviewJavascriptPlainText
            // g. 웹뷰 Javascript 오류 디버깅
            , itemWebviewJavascriptError
            // h. 웹뷰 Web Message 호출 시 노출
            , itemWebviewWebMessage
            // i. 앱저장소 데이터 표시
            , itemWebviewAppStorageData
            // j. Web 히스토리
            , itemWebviewWebHistory
            // k. 앱개발 테스트 목적 Html 페이지
            , itemWebviewTestHtmlPage
            // l. 앱개발 웹 메시지 테스트 목적 Html 페이지
            , itemWebviewTestWebMessageHtmlPage
            // m. APP_BUILD_NO 변경
            , itemWebviewAppBuildNoChange

            // 화면 이미지
            // a. Image Load History
            , itemImageHistory
            // b. 이미지 분류 기능 작동
            , itemImageClassification

            // 기타
            // a. HTTP 쿠키 정보 표시
            , itemInfoHttpCookie
            // b. 앱 공통 정보 확인 및 복사
            , itemInfoAppCommonInfo
            // c. Push Notifications 보기
            , itemInfoPushData
            // d. 성인 인증 초기화
            , itemInfoAdultCertification
        )
    }

    /**
     * This is evaluated only when the stored build number is null or empty, because it is passed
     * as a lambda. If the context is not an SsgApplication, or buildNo is null, the parentheses
     * come out empty: "APP_BUILD_NO 변경()". With buildNo "1234" the text reads "APP_BUILD_NO
     * 변경(1234)".
     */
    private fun describeBuildNo(): String {
        return "APP_BUILD_NO 변경(${(SsgApplication.getContext() as? SsgApplication)?.buildNo ?: ""})"
    }
}
