/*
 * Maps each service banner type to the view holder class that renders it, as a closed set of
 * singleton objects.
 */
package unnamed

/**
 * Each name string is passed explicitly and matches its object's identifier.
 */
sealed class ServiceBannerType(val name: String, val holderClass: Class<out BaseUnitViewHolder>) {
    data object NEW_SERVICE_BANNER : ServiceBannerType("NEW_SERVICE_BANNER", AdBannerViewHolder::class.java)
    data object THEME_SERVICE_BANNER : ServiceBannerType("THEME_SERVICE_BANNER", BannerViewHolder25::class.java)
    data object DELIVERY_SERVICE_BANNER : ServiceBannerType("DELIVERY_SERVICE_BANNER", DeliveryWidgetHolder::class.java)
    data object ALLSERVICE_BANNER : ServiceBannerType("ALLSERVICE_BANNER", ServiceItemViewHolder::class.java)
    data object ALLSERVICE_RECOMM : ServiceBannerType("ALLSERVICE_RECOMM", MenuRecyclerViewHolder::class.java)
    /**
     * ALL_SERVICE_BANNER and ALLSERVICE_BANNER are distinct types with different names, but both
     * resolve to ServiceItemViewHolder.
     */
    data object ALL_SERVICE_BANNER : ServiceBannerType("ALL_SERVICE_BANNER", ServiceItemViewHolder::class.java)
    data object FAVORED_SERVICE_BANNER : ServiceBannerType("FAVORED_SERVICE_BANNER", MenuGridViewHolder::class.java)

}
