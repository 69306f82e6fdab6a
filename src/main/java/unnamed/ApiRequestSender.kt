package unnamed

/**
 * [BaseApiRequest] under the name the replace, SNS, shipping and live-commerce requests extend.
 */
abstract class ApiRequestSender<T> : BaseApiRequest<T>() {

    class MallRequestParams(siteNo: String?) : BaseApiRequest.ViewSiteParam(siteNo)
}
