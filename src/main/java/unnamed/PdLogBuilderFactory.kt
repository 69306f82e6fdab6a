package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * 상품형 유닛 로깅 빌더 생성 팩토리 인터페이스
 */
interface PdLogBuilderFactory {

    /**
     * 상품형 유닛 로깅 빌더 생성 팩토리 메소드
     * @param bridgeCallback 브릿지 콜백
     * @param tareaCd 유닛 TAREA
     * @param commType 상품타입 공통코드
     * @param dtlInfo 유닛 상세정보 get 하기 위한 구성 정보
     */
    fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        commType: CommType?,
        dtlInfo: ReactingLogData.DtlInfo
    ): ReactingBuilders.ReactBuilder?

    /**
     * 상품형 유닛 로깅 빌더 생성 팩토리 메소드
     * @param bridgeCallback 브릿지 콜백
     * @param tareaCd 유닛 TAREA
     * @param commType 상품타입 공통코드
     */
    fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        commType: CommType?
    ): ReactingBuilders.ReactBuilder?

    /**
     * 상품형 유닛 로깅 빌더 생성 팩토리 메소드
     * @param bridgeCallback 브릿지 콜백
     * @param tareaCd 유닛 TAREA
     * @param dtlInfo 유닛 상세정보 get 하기 위한 구성 정보
     */
    fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        dtlInfo: ReactingLogData.DtlInfo,
    ): ReactingBuilders.ReactBuilder?

    /**
     * 상품형 유닛 로깅 빌더 생성 팩토리 메소드
     * @param bridgeCallback 브릿지 콜백
     * @param tareaCd 유닛 TAREA
     */
    fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?
    ): ReactingBuilders.ReactBuilder?

}
