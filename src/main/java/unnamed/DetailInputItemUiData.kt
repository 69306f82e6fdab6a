package unnamed

/**
 * @property [desc] 항목명
 * @property [hintText] 입력풀이
 */
data class DetailInputItemUiData(val desc: String, val hintText: String) {
    /**
     * 사용자 입력정보
     */
    var enteredText: String? = null
}
