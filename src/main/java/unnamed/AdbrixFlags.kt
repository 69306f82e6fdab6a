package unnamed

object AdbrixFlags {
    /**
     * 어드브릭스 적용 여부
     */
    val useAdbrix = true
}
