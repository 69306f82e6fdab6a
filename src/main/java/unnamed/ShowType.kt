package unnamed

/**
 * The login screens and alerts whose showing is logged; ReactingCatalog.showMap gives each its
 * area code.
 */
enum class ShowType {
    SNS,
    SSGID,
    BIO_LOGIN_ALERT,
    AUTO_LOGIN_ALERT,
    BIO_LOGIN,
    ONETOUCH
}
