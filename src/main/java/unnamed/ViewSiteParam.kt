package unnamed

/**
 * Request code in this package names the site parameter of [BaseApiRequest] without its enclosing
 * class.
 */
typealias ViewSiteParam = BaseApiRequest.ViewSiteParam
