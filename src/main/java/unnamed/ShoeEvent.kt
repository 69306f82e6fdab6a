package unnamed

/**
 * A sealed class lets when-expressions over events be exhaustive.
 */
sealed class ShoeEvent {
    /** 신발 사이즈 변경 */
    data object OnChangeShoeSize : ShoeEvent()
}
