package unnamed

/**
 * How a web view loads its WebUrlInfo: NORMAL loads the url, POST posts postData to it, HTML
 * treats the url field as the markup itself. The constant name is written into parcels.
 */
enum class UrlType {
    NORMAL,
    POST,
    HTML
}
