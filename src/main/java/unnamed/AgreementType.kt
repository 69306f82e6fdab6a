package unnamed

/**
 * 약관 타입
 * */
enum class AgreementType {
    /**
     * Privacy and service terms are the only agreement kinds distinguished.
     */
    PRIVACY,
    SERVICE
}
