package unnamed

/**
 * serialName 목록을 제공하는 클래스가 구현하는 인터페이스.
 */
interface SerialNamesProvider {
    /**
     * A Set, so each serial name appears at most once.
     */
    val serialNames: Set<String>
}
