package unnamed

/**
 * 데이터 수집 상태 정보
 */
data class DataCollectionStatus(
    /**
     * 성능 모니터링 데이터 수집 상태
     */
    val performance: i54 = i54.COLLECTION_SDK_NOT_INSTALLED,
    /**
     * 크래시 리포팅 데이터 수집 상태
     */
    val crashlytics: i54 = i54.COLLECTION_SDK_NOT_INSTALLED,
    /**
     * 세션 샘플링 비율
     */
    val sessionSamplingRate: Double = 1.0,
)
