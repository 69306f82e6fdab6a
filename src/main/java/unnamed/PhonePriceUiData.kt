/*
 * Holds nullable, mutable price strings for display, each defaulting to null.
 */
package unnamed

data class PhonePriceUiData(
    var factPrc: String? = null,
    var pubSuppFnd: String? = null, // 휴대폰지원금
    var addSuppFnd: String? = null, // 추가지원금
    var insPrc: String? = null,
    var sellPrc: String? = null // 판매가
) {
}
