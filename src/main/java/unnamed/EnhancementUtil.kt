package unnamed

/**
 * Only fdk carries an enhancement; any other t3a gives null.
 */
val t3a.enhancement: t3a?
    get() = (this as? fdk)?.enhancement

/**
 * [origin] 타입의 enhancement 를 [transform] 으로 변형한 뒤 이 객체에 적용합니다.
 *
 * @see wrapEnhancement 또한 참조하십시오.
 */
inline fun jjk.inheritEnhancement(
    origin: t3a,
    transform: (t3a) -> t3a
): jjk {
    // If origin has no enhancement, transform is not called and any existing enhancement is
    // stripped.
    return wrapEnhancement(origin.enhancement?.let(transform))
}

/**
 * 이 타입에 주어진 [type] enhancement 를 적용합니다.
 *
 * ### 정책
 *
 * - 이 타입의 enhancement 가 존재하면, 기존의 enhancement 는 벗겨냅니다.
 * - 이후 [type] 이 null 이거나 host 와 동일하면 아무것도 하지 않습니다.
 * - 나머지 전부의 경우에는 [type] 으로 감싸줍니다.
 *
 * @see inheritEnhancement 또한 참조하십시오.
 */
fun jjk.wrapEnhancement(type: t3a?): jjk = when (this) {
    is fdk -> origin.wrapEnhancement(type)

    else -> when (type) {
        // Hosts other than h0h and gg6 throw v9c.
        null, this -> this

        else -> when (this) {
            is h0h -> l0h(this, type)
            is gg6 -> kg6(this, type)

            else -> throw v9c()
        }
    }
}

fun jjk.inheritEnhancement(origin: t3a): jjk {
    return wrapEnhancement(origin.enhancement)
}
