package unnamed

/**
 * 키, 값으로 데이터 구분을 제공하는 인터페이스
 */

interface KeyValuePair {
    /**
     * Either field may be null.
     */
    val key: String?
    val value: String?
}
