package unnamed

/**
 * The service areas of the menu screen. The response's service key is matched against these names.
 */
enum class MenuServiceType {
    DeliveryServiceBanner,
    AllServiceBanner,
    AllServiceBannerSplit,
    AllServiceRecomm,
    NewServiceBanner,
    ThemeServiceBanner,
    FavoredServiceBanner,
}
