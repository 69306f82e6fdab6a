package unnamed

/**
 * 포커스 유효 여부와 포커스 ID 일치 여부를 확인한다.
 */
internal interface FocusChecker {
    val focusValid: Boolean
    /**
     * Only reports whether the given id matches. It says nothing about whether the focus is valid.
     */
    fun matchesFocusId(id: String): Boolean
}
