package unnamed

/**
 * How the banner collection screen shows its banners, with the row holder of each type.
 * IMG_TXT and IMG_ONLY have their own row data; the STORE_ types show StoreCollectionUiData.
 */
enum class BannerListType(val holderClazz: Class<out BaseUnitViewHolder>) {
    IMG_TXT(BannerItemHolder2::class.java),
    IMG_ONLY(BannerImgOnlyHolder::class.java),
    STORE_IMAGE(BannerViewHolder22::class.java),
    STORE_IMAGE_WITH_TITLE(StoreCollectionViewHolder::class.java),
    STORE_SIMPLE(BannerViewHolder22::class.java),
    STORE_LIST(BannerViewHolder24::class.java),
    STORE_DEPT(MainBannerViewHolder::class.java),
    STORE_LIST_EM(BannerViewHolder27::class.java),
    STORE_EM(BannerViewHolder27::class.java),
}
