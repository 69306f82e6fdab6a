package unnamed

/**
 * What a benefit button's additional-info click opens: shipping cost details, the mart pickup
 * notice, the today-delivery notice, or nothing (the button is then disabled).
 */
enum class AdditionalInfoUiType {
    NONE,
    SHPP_CST,
    M_PICKUP,
    DELI_TODAY,
}
