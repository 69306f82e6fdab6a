package unnamed

/**
 * 해당 객체가 소스 상의 어디에 위치하는 지에 대한 위치 정보를 제공
 */
interface LocationProvider {
    /**
     * Nullable: an object may have no source location to report.
     */
    val location: SourceLocation?
}
