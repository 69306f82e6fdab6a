package unnamed

import com.minolio.base.data.entity.web.WebCSInfo

/**
 * Old area logs of the web view title bar buttons: page "웹뷰", area "헤더", the button's action,
 * and the page's share title as the value when the page gave one.
 */
object WebViewReactingHelper {

    @JvmStatic
    fun getWebViewHeaderBackReacting(csInfo: WebCSInfo?): OptionReacting = headerReacting(csInfo, "뒤로가기")

    @JvmStatic
    fun getWebViewHeaderLikeReacting(csInfo: WebCSInfo?): OptionReacting = headerReacting(csInfo, "클립")

    @JvmStatic
    fun getWebViewHeaderShareReacting(csInfo: WebCSInfo?): OptionReacting = headerReacting(csInfo, "공유하기")

    private fun headerReacting(csInfo: WebCSInfo?, action: String) = object : OptionReacting {
        override fun getReactingDepth1() = "웹뷰"
        override fun getReactingDepth2() = "헤더"
        override fun getReactingDepth3() = action
        override fun getReactingDepth4() = csInfo?.share_info?.snsTitle ?: ""
    }
}
