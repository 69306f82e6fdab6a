package unnamed

/***
 * 줄바꿈을 포함한 모든 공백 문자를 제거한다.
 */
internal fun String.refine() =
    replace("\\s".toRegex(), "")
