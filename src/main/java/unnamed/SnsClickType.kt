package unnamed

/**
 * The login screens' clicks that are logged (SNS buttons, ID login, the bio and auto login alerts,
 * bio login and one-touch login); ReactingCatalog.clickMap gives each its area code and label.
 */
enum class SnsClickType {
    SNS_NAVER,
    SNS_KAKAO,
    SNS_TOSS,
    SNS_MOBILE,
    SNS_SSGID,
    SNS_JOIN,
    SNS_NONMEMBER,

    SSGID_LOGIN,
    SSGID_FIND_ID,
    SSGID_FIND_PW,
    SSGID_JOIN,
    SSGID_OTHER_WAY,

    BIO_LOGIN_CANCEL,
    BIO_LOGIN_USE,

    AUTO_LOGIN_CANCEL,
    AUTO_LOGIN_USE,

    BIO_LOGIN_OTHER_WAY,

    ONETOUCH_LOGIN,
    ONETOUCH_DELETE,
    ONETOUCH_OTHER_ID
}
