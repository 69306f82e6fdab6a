package unnamed

import java.io.Serializable

/**
 * Pair - first, second를 value 형태로 갖는 객체
 */
data class Pair2<A, B>(
    val first: A,
    val second: B
): Serializable {
    /**
     * Prints "(a, b)" without field names, unlike the data-class default.
     */
    override fun toString(): String = "($first, $second)"
}
