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
    val menuItems = mutableListOf<MenuItem2>()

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
            val isAdultCertification: (MenuItem2) -> Boolean = { item -> item.key == "AdultCertification" }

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
     * the format hint is shown instead. Its condition maps empty input to "초기화" and anything
     * else to "세팅". AppBuildNoChange uses the same mapping, but its initial tip is "세팅" even when
     * the stored build number is empty.
     */
    private fun createMenuItems(): List<MenuItem2> {
        // These are local shorthands for the ViewType constants and add no behaviour.
        val VIEW_TYPE_DETAIL: ViewType2 = ViewType2.VIEW_TYPE_DETAIL
        val VIEW_TYPE_TOGGLE: ViewType2 = ViewType2.VIEW_TYPE_TOGGLE
        val VIEW_TYPE_CHECKER: ViewType2 = ViewType2.VIEW_TYPE_CHECKER
        val VIEW_TYPE_INPUT: ViewType2 = ViewType2.VIEW_TYPE_INPUT

        // API 요청 URL
        val MENU_API_URL = MenuGroup.API_URL

        // a. 서버(zone) 설정
        val itemApiServerSetting = MenuItem2(id = ++nextId, key = "ServerSetting", categoryKey = MENU_API_URL.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "서버(zone) 설정"
                , buttonName = SsgApplication.getContext().resources.getTextArray(R.array.server_zone_list)[ServerConfig.SEVER_MODE].toString()
                , buttonType = ButtonIcon.BTN_TEXT
            )
        )

        // b. URL 랜딩
        val itemApiUrlLanding = MenuItem2(id = ++nextId, key = "UrlLanding", categoryKey = MENU_API_URL.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "URL 랜딩"
                , buttonName = "상세"
            )
        )

        // c. 공유 테스트 링크
        val itemApiTestUrlCase = MenuItem2(id = ++nextId, key = "TestUrlCase", categoryKey = MENU_API_URL.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "공유 테스트 링크"
                , buttonName = "상세"
            )
        )

        // d. Server API History
        val itemApiApiHistory = MenuItem2(id = ++nextId, key = "ApiHistory", categoryKey = MENU_API_URL.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "Server API History"
            )
        )

        // e. Redirect 강제 실행(인코딩 여부)
        val itemApiRedirectUrl = MenuItem2(id = ++nextId, key = "REDIRECT_URL", categoryKey = MENU_API_URL.key, viewType = VIEW_TYPE_CHECKER
            , uiData = UiData(
                title = "Redirect 강제 실행"
                , buttonName = if (FeatureFlags.getFlag("REDIRECT_URL_ENCODE")) "인코딩 Y" else "인코딩 N"
            )
        )

        // 화면 정보
        val MENU_UI_INFO = MenuGroup.UI_INFO

        // a. 단위 유닛 데이터 조회 및 수정
        val itemDisplayUnitData = MenuItem2(id = ++nextId, key = "DisplayUnitData", categoryKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "단위 유닛 데이터 조회 및 수정"
            )
        )

        // b. 단위 유닛 CLASS 이름 표시
        val itemDisplayUnitName = MenuItem2(id = ++nextId, key = "DisplayUnitName", categoryKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "단위 유닛 CLASS 이름 표시"
            )
        )

        // c. 공통 UI 확인
        val itemDisplayCommonUi = MenuItem2(id = ++nextId, key = "DisplayCommonUi", categoryKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "[공통] UI 확인하기"
            )
        )

        // d. UI Checker
        val itemUiChecker = MenuItem2(id = ++nextId, key = "UI_CHECKER", categoryKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "UI Checker"
            )
        )

        // e. UI 테스트
        val itemUiTest = MenuItem2(id = ++nextId, key = "UiTest", categoryKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "UI 테스트"
                , buttonName = "상세"
            )
        )

        // f. 목업 데이터 확인
        val itemDisplayMockUp = MenuItem2(id = ++nextId, key = "DisplayMockUp", categoryKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "목업 데이터 확인"
            )
        )

        // g. 지정영역 테스트 데이터로 치환
        val itemReplaceTestData = MenuItem2(id = ++nextId, key = "ReplaceTestData", categoryKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "지정영역 테스트 데이터로 치환"
            )
        )

        // h. Section 정보 표시
        val itemDisplaySectionInfo = MenuItem2(id = ++nextId, key = "DisplaySectionInfo", categoryKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "Section 정보 표시"
            )
        )

        // i. 빈화면 스택 쌓기
        val itemEmptyScreenStack = MenuItem2(id = ++nextId, key = "EmptyScreenStack", categoryKey = MENU_UI_INFO.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "빈화면 스택 쌓기"
            )
        )

        // 검색 정보
        val MENU_SEARCH = MenuGroup.SEARCH

        // a. 검색유닛 정보보기
        val itemClientModuleUnit = MenuItem2(id = ++nextId, key = "ClientModuleUnit", categoryKey = MENU_SEARCH.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "검색유닛 정보보기"
            )
        )

        // b. Client Module 로컬 저장 데이터 추가
        val itemClientModuleLocalData = MenuItem2(id = ++nextId, key = "ClientModuleLocalData", categoryKey = MENU_SEARCH.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "Client Module 로컬 저장 데이터 추가"
            )
        )

        // c. 검색 결과 메타 데이터 보기
        val itemSearchMetaData = MenuItem2(id = ++nextId, key = "SearchMetaData", categoryKey = MENU_SEARCH.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "검색 결과 메타 데이터 보기"
            )
        )

        // d. 모듈 검색 테스트 데이터 생성
        val itemModuleSearchTestData = MenuItem2(id = ++nextId, key = "ModuleSearchTestData", categoryKey = MENU_SEARCH.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "모듈 검색 테스트 데이터 생성"
            )
        )

        // 상품상세 테스트
        val MENU_PRODUCT_DETAIL = MenuGroup.PRODUCT_DETAIL

        // a. 상품 ID 입력
        val itemProductDetailUrl = MenuItem2(id = ++nextId, key = "ProductDetailUrl", categoryKey = MENU_PRODUCT_DETAIL.key, viewType = VIEW_TYPE_INPUT
            , uiData = UiData(
                editTextHint = "상품 ID 입력"
                , buttonName = "이동"
            )
        )

        // b. 상품상세 유형별 테스트 모음
        val itemProductDetailTest = MenuItem2(id = ++nextId, key = "ProductDetailTest", categoryKey = MENU_PRODUCT_DETAIL.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "상품상세 유형별 테스트 모음"
                , buttonName = "이동"
            )
        )

        // 상품유닛 테스트
        val MENU_PRODUCT_UNIT = MenuGroup.PRODUCT_UNIT

        // a. 상품유닛 UI 테스트
        val itemProductUnitUiTest = MenuItem2(id = ++nextId, key = "ProductUnitUiTest", categoryKey = MENU_PRODUCT_UNIT.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "상품유닛 UI 테스트"
            )
        )

        // b. 가격영역 강제 미노출 하기
        val itemProductUnitDisplayPriceYn = MenuItem2(id = ++nextId, key = "ProductUnitDisplayPriceYn", categoryKey = MENU_PRODUCT_UNIT.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "가격영역 강제 미노출 하기"
            )
        )

        // c. PriceInfo 가격 데이터 미사용 영역 확인
        val itemProductUnitPriceInfoChecker = MenuItem2(id = ++nextId, key = "ProductUnitPriceInfoChecker", categoryKey = MENU_PRODUCT_UNIT.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "PriceInfo 가격 데이터 미사용 영역 확인"
            )
        )

        // 로깅
        val MENU_LOGGING = MenuGroup.LOGGING

        // a. 트래킹 로그 데이터 표시
        val itemTrackingLog = MenuItem2(id = ++nextId, key = "TrackingLog", categoryKey = MENU_LOGGING.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "트래킹 로그 데이터 표시"
            )
        )

        // b. 리액팅2.0 데이터 표시
        val itemReacting2Data = MenuItem2(id = ++nextId, key = "Reacting2Data", categoryKey = MENU_LOGGING.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "리액팅2.0 데이터 표시"
            )
        )

        // c. 광고 로그(AdPay) 데이터 표시
        val itemAdpayLog = MenuItem2(id = ++nextId, key = "AdpayLog", categoryKey = MENU_LOGGING.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "광고 로그(AdPay) 데이터 표시"
            )
        )

        // d. 외부 SDK 데이터 표시
        val itemExternalSdkData = MenuItem2(id = ++nextId, key = "ExternalSdkData", categoryKey = MENU_LOGGING.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "외부 SDK 데이터 표시"
            )
        )

        // e. 앱 구동 시 기본 설정 값 체크
        val itemActiveChecker = MenuItem2(id = ++nextId, key = "ActiveChecker", categoryKey = MENU_LOGGING.key, viewType = VIEW_TYPE_CHECKER
            , uiData = UiData(
                title = "앱 구동 시 기본 설정 값 체크"
                , buttonName = "보기"
            )
        )

        // f. Memory, CPU 상태, UI 성능(FPS) 확인
        val MENU_PERFORMANCE = MenuGroup.PERFORMANCE

        // Although this item sits with the logging entries and carries the label "f.", its
        // categoryKey is PERFORMANCE, not LOGGING. Anything that groups by categoryKey places it in its
        // own category.
        val itemPerformance = MenuItem2(id = ++nextId, key = "Performance", categoryKey = MENU_PERFORMANCE.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "Memory, CPU 상태, UI 성능(FPS) 확인"
            )
        )

        // 모듈 테스트
        val MENU_FRONT_MODULE = MenuGroup.FRONT_MODULE

        // a. 매장 테스트 링크
        val itemModuleTestList = MenuItem2(id = ++nextId, key = "ModuleTestList", categoryKey = MENU_FRONT_MODULE.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "매장 테스트 링크"
                , buttonName = "이동"
            )
        )

        // b. 모듈 유닛 정보보기
        val itemModuleUnitInfo = MenuItem2(id = ++nextId, key = "ModuleUnitInfo", categoryKey = MENU_FRONT_MODULE.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "모듈 유닛 정보보기"
            )
        )

        // c. 모듈 유닛 API 정보보기
        val itemModuleApiInfo = MenuItem2(id = ++nextId, key = "ModuleApiInfo", categoryKey = MENU_FRONT_MODULE.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "모듈 유닛 API 정보보기"
            )
        )

        // d. 모듈 전시기간 입력
        val itemModuleUrl = MenuItem2(id = ++nextId, key = "ModuleUrl", categoryKey = MENU_FRONT_MODULE.key, viewType = VIEW_TYPE_INPUT
            , uiData = UiData(
                editText = AdminMenuPrefs.moduleCurDate
                , editTextHint = AdminMenuPrefs.moduleCurDate.ifEmpty { "전시기간 yyyyMMddHHmm" }
                , buttonName = if (AdminMenuPrefs.moduleCurDate.isEmpty()) "초기화" else "세팅"
            )
            , stateData = StateData(
                condition = ParamFunction { inputText: Any -> if (inputText.toString().isEmpty()) "초기화" else "세팅" }
            )
        )

        // 데이터 초기화
        val MENU_DATA_INIT = MenuGroup.DATA_INIT

        // a. 최초 설치 모드로 초기화
        val itemDataInitFirstInstall = MenuItem2(id = ++nextId, key = "FirstInstall", categoryKey = MENU_DATA_INIT.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "최초 설치 모드로 초기화"
                , buttonType = ButtonIcon.BTN_ICON_REFRESH
            )
        )

        // b. SNS 세션 초기화(웹)
        val itemDataInitRemoveSnsSession = MenuItem2(id = ++nextId, key = "RemoveSnsSession", categoryKey = MENU_DATA_INIT.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "SNS 세션 초기화(웹)"
            )
        )

        // 웹뷰
        val MENU_WEBVIEW = MenuGroup.WEBVIEW

        // a. LinkManager 테스트
        val itemWebviewLinkManagerTest = MenuItem2(id = ++nextId, key = "LinkManagerTest", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "LinkManager 테스트"
            )
        )

        // b. App Static 보기
        val itemWebviewAppStatic = MenuItem2(id = ++nextId, key = "AppStatic", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "App Static 보기"
            )
        )

        // c. App Custom URL 랜딩 실험하기
        val itemWebviewAppCustomUrl = MenuItem2(id = ++nextId, key = "AppCustomUrl", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "App Custom URL 랜딩 실험하기"
                , buttonName = "상세"
            )
        )

        // d. 로컬 웹뷰 테스트하기(App 개발 전용)
        val itemWebviewLocalWebView = MenuItem2(id = ++nextId, key = "LocalWebView", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "로컬 웹뷰 테스트하기(App 개발 전용)"
                , buttonName = "상세"
            )
        )

        // e. Chrome을 사용해서 웹뷰 Debug
        val itemWebviewChromeDebug = MenuItem2(id = ++nextId, key = "ChromeDebug", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "Chrome을 사용해서 웹뷰 Debug"
            )
        )

        // f. 웹뷰 Javascript 호출 시 평문 표시
        val itemWebviewJavascriptPlainText = MenuItem2(id = ++nextId, key = "JavascriptPlainText", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "웹뷰 Javascript 호출 시 평문 표시"
            )
        )

        // g. 웹뷰 Javascript 오류 디버깅
        val itemWebviewJavascriptError = MenuItem2(id = ++nextId, key = "JavascriptError", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "웹뷰 Javascript 오류 디버깅"
            )
        )

        // h. 웹뷰 Web Message 호출 시 노출
        val itemWebviewWebMessage = MenuItem2(id = ++nextId, key = "WebMessage", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "웹뷰 Web Message 호출 시 노출"
            )
        )

        // i. 앱저장소 데이터 표시
        val itemWebviewAppStorageData = MenuItem2(id = ++nextId, key = "AppStorageData", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "앱저장소 데이터 표시"
            )
        )

        // j. Web 히스토리
        val itemWebviewWebHistory = MenuItem2(id = ++nextId, key = "WebHistory", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "Web 히스토리"
            )
        )

        // k. 앱개발 테스트 목적 Html 페이지
        val itemWebviewTestHtmlPage = MenuItem2(id = ++nextId, key = "TestHtmlPage", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "앱개발 테스트 목적 Html 페이지"
                , buttonName = "상세"
            )
        )

        // l. 앱개발 웹 메시지 테스트 목적 Html 페이지
        val itemWebviewTestWebMessageHtmlPage = MenuItem2(id = ++nextId, key = "TestWebMessageHtmlPage", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "앱개발 웹 메시지 테스트 목적 Html 페이지"
                , buttonName = "상세"
            )
        )

        // m. APP_BUILD_NO 변경
        val itemWebviewAppBuildNoChange = MenuItem2(id = ++nextId, key = "AppBuildNoChange", categoryKey = MENU_WEBVIEW.key, viewType = VIEW_TYPE_INPUT
            , uiData = UiData(
                editText = AdminMenuPrefs.curAppBuildNo
                , editTextHint = StringUtils2.ifNullOrEmpty(AdminMenuPrefs.curAppBuildNo, { describeBuildNo() })
                , buttonName = "세팅"
            )
            , stateData = StateData(
                condition = ParamFunction { inputText: Any -> if (inputText.toString().isEmpty()) "초기화" else "세팅" }
            )
        )

        // 화면 이미지
        val MENU_IMAGE = MenuGroup.IMAGE

        // a. Image Load History
        val itemImageHistory = MenuItem2(id = ++nextId, key = "ImageHistory", categoryKey = MENU_IMAGE.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "Image Load History"
            )
        )

        // b. 이미지 분류 기능 작동
        val itemImageClassification = MenuItem2(id = ++nextId, key = "ImageClassification", categoryKey = MENU_IMAGE.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "이미지 분류 기능 작동"
                , buttonName = "상세"
            )
        )

        // 기타
        val MENU_ETC = MenuGroup.ETC

        // a. HTTP 쿠키 정보 표시
        val itemInfoHttpCookie = MenuItem2(id = ++nextId, key = "HttpCookie", categoryKey = MENU_ETC.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "HTTP 쿠키 정보 표시"
            )
        )

        // b. 앱 공통 정보 확인 및 복사
        val itemInfoAppCommonInfo = MenuItem2(id = ++nextId, key = "AppCommonInfo", categoryKey = MENU_ETC.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "앱 공통 정보 확인 및 복사"
                , buttonType = ButtonIcon.BTN_ICON_COPY
            )
        )

        // c. Push Notifications 보기
        val itemInfoPushData = MenuItem2(id = ++nextId, key = "PushData", categoryKey = MENU_ETC.key, viewType = VIEW_TYPE_TOGGLE
            , uiData = UiData(
                title = "Push Notifications 보기"
            )
        )

        // d. 성인 인증 초기화
        val itemInfoAdultCertification = MenuItem2(id = ++nextId, key = "AdultCertification", categoryKey = MENU_ETC.key, viewType = VIEW_TYPE_DETAIL
            , uiData = UiData(
                title = "성인 인증 초기화"
                , buttonType = ButtonIcon.BTN_ICON_REFRESH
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
