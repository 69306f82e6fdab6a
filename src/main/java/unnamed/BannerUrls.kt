package unnamed

/**
 * Pages that the event screen's banners and coupon shortcuts open.
 */
object BannerUrls {
    private val mobileHost: String
        get() = "https://" + AppConfig.getInstance().sub + "m.shop.example"

    val eventCouponAvailableUrl: String
        get() = "$mobileHost/myssg/coupon/list.page"

    val eventCouponEventApplyUrl: String
        get() = "$mobileHost/myssg/event/applyList.page"

    val eventBirthdayBannerUrl: String
        get() = "$mobileHost/event/birthday.page"
}
