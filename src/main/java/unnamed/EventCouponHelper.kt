/*
 * Builds the event coupon UI data. It has two entries, available coupons and event apply, and each
 * entry has a localized label, a banner URL and an icon. It returns null when the callback, its
 * screen or that screen's context is null.
 */
package unnamed


object EventCouponHelper {

fun getEventCouponUiData(bridgeCallback: ScreenContext?): EventCouponUiData? {
    val context = bridgeCallback?.screen?.context ?: return null

    return EventCouponUiData(
        arrayListOf(
            CouponItem(
                context.getString(StringResources.available_coupon),
                BannerUrls.eventCouponAvailableUrl,
                DrawableRes2.icon_event_available_coupon
            ),
            CouponItem(
                context.getString(StringResources.event_apply),
                BannerUrls.eventCouponEventApplyUrl,
                DrawableRes2.icon_event_apply
            )
        )
    )
}
}
