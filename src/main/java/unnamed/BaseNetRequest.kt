package unnamed

/**
 * [BaseApiRequest] under the name the community profile requests extend.
 */
abstract class BaseNetRequest<T> : BaseApiRequest<T>() {

    class ViewSiteParam(siteNo: String?) : BaseApiRequest.ViewSiteParam(siteNo)

    class SiteParams(siteNo: String?) : BaseApiRequest.ViewSiteParam(siteNo)

    class MallRequestParams(siteNo: String?) : BaseApiRequest.ViewSiteParam(siteNo)
}
