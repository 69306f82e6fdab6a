package unnamed

/**
 * [BaseApiRequest] of the front-domain requests, with the site names they are sent with.
 */
abstract class SsgFrontRequest<T> : BaseApiRequest<T>() {

    /** True for a front API served by the reactive (WebFlux) front servers. */
    open fun isWebFluxFrontApi(): Boolean = false

    class SiteParams(siteNo: String?) : BaseApiRequest.ViewSiteParam(siteNo)

    class SiteInfo(siteNo: String?) : BaseApiRequest.ViewSiteParam(siteNo)
}
