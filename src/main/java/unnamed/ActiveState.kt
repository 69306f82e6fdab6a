package unnamed

/** 활성화 상태 */
object ActiveState : Status {
    /**
     * Fixed label, so logs and string output show this state as Active.
     */
    override fun toString(): String = "Active"

}
