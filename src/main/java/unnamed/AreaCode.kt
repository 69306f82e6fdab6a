package unnamed

/**
 * The old-style tracking area of a reacting log: up to three depths, from the screen down to the
 * clicked element (e.g. "검색홈" / "GNB"). The code is the non-empty depths joined by "|", as in
 * "항공_메인|국내선탭|검색조건"; a depth may already hold several "|"-joined parts.
 */
class AreaCode @JvmOverloads constructor(
    val depth1: String?,
    val depth2: String? = null
) {
    private var thirdDepth: String? = null

    /** Adds the third depth and returns this code, for chaining. */
    fun setDepth3(depth3: String?): AreaCode {
        thirdDepth = depth3
        return this
    }

    val code: String
        get() = listOf(depth1, depth2, thirdDepth).filterNot { it.isNullOrEmpty() }.joinToString("|")

    override fun toString(): String = code

    override fun equals(other: Any?): Boolean = other is AreaCode && other.code == code

    override fun hashCode(): Int = code.hashCode()
}
