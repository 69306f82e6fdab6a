/*
 * Builds web addresses on demand by putting a domain from AppConfig.instance into a fixed path
 * with String.format. Each property has a custom getter, so every read builds the address again
 * from the current config and nothing is stored. Most addresses take their domain from
 * getMobileWebDomain with a code. The rest use payDomain, tripWebDomain, flightWebDomain or
 * memberDomain. The functions also put a value from the caller into the query string.
 */
package unnamed

class AppUrls {
    companion object {
        /**
         * The query parameters here are fixed, so only the domain part changes between reads.
         */
        val appErrorReportUrl: String
            get() = "%s/myssg/activityMng/counselForm.ssg?priorWebCnslClsNo=Q126&webCnslClsNo=Q133".format(
                AppConfig.instance.getMobileWebDomain("6005")
            )
        val accessibilityQnaUrl: String
            get() = "%s/customer/faqList.ssg".format(
                AppConfig.instance.getMobileWebDomain(
                    "6005"
                )
            )
        val menuCommonMySSG: String
            get() = "%s/myssg/main.ssg".format(
                AppConfig.instance.getMobileWebDomain(
                    "6005"
                )
            )
        val menuCommonOrderList: String
            get() = "%s/m/myssg/orderInfo.ssg".format(AppConfig.instance.payDomain)
        val sPointUrl: String
            get() = "%s/myssg/moneyMng/spointMain.ssg?_mpop=new".format(
                AppConfig.instance.getMobileWebDomain("6005")
            )
        val baroQuickBasketUrl: String
            get() = "%s/m/cart/baroShpp.ssg".format(AppConfig.instance.payDomain)
        val basketUrl: String
            get() = "%s/m/cart/dmsShpp.ssg".format(AppConfig.instance.payDomain)
        val pushAlarmURL: String
            get() = "%s/myssg/activityMng/pushMsgList.ssg".format(
                AppConfig.instance.getMobileWebDomain(
                    "6005"
                )
            )
        val tripMyRsvUrl: String
            get() = "%s/hotel/myssg/rsvtList.ssg".format(AppConfig.instance.tripWebDomain)
        val tripFlightSearchFirstInit: String
            get() = "%s/air/b2c/airUnfySearch.jsp".format(AppConfig.instance.flightWebDomain)
        val tripHotelSearchFirstInit: String
            get() = "%s/hotel/common/layerPopup.ssg".format(
                AppConfig.instance.getMobileWebDomain(
                    "7013"
                )
            )

        /**
         * mall is used twice: it picks the domain and fills siteNo. A null mall is written as the
         * text null in siteNo.
         */
        fun getSsgDeliveryUrl(mall: String?): String {
            return "%s/common/showMEmallDelivery.ssg?siteNo=%s".format(
                AppConfig.instance.getMobileWebDomain(
                    mall
                ), mall
            )
        }

        /**
         * cartId goes into the query exactly as given, and a null is written as the text null.
         */
        fun getGnbSharedBasketUrl(cartId: String?): String {
            return "%s/m/cart/shareShpp.ssg?cartShareId=%s".format(
                AppConfig.instance.payDomain,
                cartId
            )
        }

        /**
         * getAppNo() is called on every read, so the app code always reflects its current result.
         */
        val unitedJoinSsgUrl: String
            get() = "%s/m/member/join/authMbrConversion.ssg?mobil_app_code=%s".format(
                AppConfig.instance.memberDomain,
                AppNumberResolver.getAppNo()
            )

        /**
         * query is the whole query string after the question mark, so the caller passes ready-made
         * pairs. For example, a=1&b=2 gives processMispAuthResultNew.ssg?a=1&b=2.
         */
        fun getProcessMispAuthResultUrl(query: String?): String {
            return "%s/m/order/processMispAuthResultNew.ssg?%s".format(
                AppConfig.instance.payDomain,
                query
            )
        }
    }
}
