package unnamed

/*
 * The holder tables of the product detail auto adapters: each maps the view types its presenter
 * puts into the adapter to the holder whose bind reads the UiData those rows carry. A type left out
 * is either built by the adapter's createViewHolder or falls back to the adapter's empty row.
 */

/**
 * Rows that ProdDetailPresenter and CmptDetailPresenter both put in, through the same mappers and
 * under the same view type values. Left out for want of a holder reading their data: the section
 * titles passed without data (review/QnA title intro rows, review no-support, specific vendor),
 * the delivery/notice/shop/membership/marketing/event banners, phone price, detail description,
 * the notice title/bottom rows, SSG TV, report, survey and the purchase guide (its text is passed
 * as a String, while PurchaseGuideViewHolder reads DealPurchGuideUiData). The ad unit, review title,
 * no-post and category rows are left out too: the holders that read their data (AdUnitViewHolder,
 * MarketReviewViewHolder, NoPostViewHolder, CategoryPathViewHolder) are unit-list holders
 * (BaseUnitViewHolder), which these adapters can't build.
 */
private fun AutoAdapterBase<*>.defineProductRows() {
    setAuto(ProdStickyConstants.TYPE_INTRO, ProductDetailViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_ITEM_INIT, ProductInfoHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_ITEM_PROMO_ALARM, AlarmViewHolder::class.java)
    // Membership coupons (type "02") show the join box; the others the download box.
    setAuto(ProdStickyConstants.TYPE_ITEM_COUPON, CouponViewHolder4::class.java)
    setAuto(ProdStickyConstants.TYPE_ITEM_COUPON_MEMBERSHIP, CouponViewHolder2::class.java)
    setAuto(ProdStickyConstants.TYPE_ITEM_COUPON_MOMKIDS, CouponViewHolder3::class.java)
    setAuto(ProdStickyConstants.TYPE_ITEM_COUPON_MOMKIDS_MULTI, CouponItemViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_ITEM_LIVE_MSG, LiveMessageViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_ITEM_RENTAL_INFO, InfoListViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_INFO_CARD, ProductInfoViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_INFO_OFFER, ProductInfoViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_INFO_DELIVERY, ProductInfoViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_INFO_DELIVERY_CARD_NEW, ShippingInfoViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_INFO_ADD_NOTI, AddNoticeViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_INFO_DEPT_SHOPPING_BAG, ShoppingBagItemViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_INFO_GIFT_PACK, GiftBannerViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_INFO_TAX, TaxRecoViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_INFO_THANKYOU_CARD, ThankYouCardViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_SSG_COLLECTION_LIST, MarketHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_OPTION_INFO, PDOptionInfoViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_DETAIL_DEF_STAT, ReservationLinkViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_DETAIL_DESC_INFO_LIST, ReservationLinkViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_DETAIL_NOTICE_TEXT, NoticeViewHolder2::class.java)
    setAuto(ProdStickyConstants.TYPE_DETAIL_NOTICE_IMAGE, NoticeViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_DETAIL_FREBIE_CAUTION, FrebieCautionViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_ITEM_FOLD_NATIVE, FoldViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_INFO_GROCERY_INFO, GroceryInfoViewHolder2::class.java)
    setAuto(ProdStickyConstants.TYPE_REVIEW_EVENTS, EventListHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_REVIEW_BASIC_INFO, ReviewViewHolder2::class.java)
    setAuto(ProdStickyConstants.TYPE_REVIEW_GPT, GptSummaryViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_REVIEW_STATISTIC, StatInfoViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_REVIEW_EXTRA_INFO, ReviewMediaThumbnailHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_REVIEW_NLP_FILTER, FilterExpandViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_REVIEW_POST, ReviewViewHolder4::class.java)
    setAuto(ProdStickyConstants.TYPE_REVIEW_LOADING, LoadingViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_REVIEW_REFRESH, RefreshMoreViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_QNA_TITLE, UnitTextViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_QNA_POST, QnaViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_QNA_LOADING, LoadingViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_QNA_REFRESH, RefreshMoreViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_ETC_INFO, EtcInfoHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_STORE_SUMMARY, StoreViewHolder::class.java)
    setAuto(ProdStickyConstants.TYPE_OFFICIAL_STORE_SUMMARY, OfficialStoreBannerViewHolder::class.java)
}

/**
 * ProdDetailPresenter's rows: the shared product rows plus the selling store list. The
 * recommendation rows and the selling store info have no holder here (RecomEventHolder is a
 * unit-list holder).
 */
fun ProdStickyConstants.defineAutoViewHolder(adapter: AutoAdapterBase<ProdStickyConstants.ProdSection>) {
    adapter.defineProductRows()
    // The representative media row, which the presenter puts in as view type 200.
    adapter.setAuto(200, MediaViewHolder::class.java)
    adapter.setAuto(TYPE_INFO_SELLING_DEPT_LIST, DeptViewHolder::class.java)
}

/**
 * CmptDetailPresenter's rows: the shared product rows (same values as in ProdStickyConstants).
 */
fun CmptViewTypes.defineAutoViewHolder(adapter: AutoAdapterBase<CmptViewTypes.Section>) {
    adapter.defineProductRows()
}

/**
 * DealDetailPresenter's rows. The item id text, the ad unit, the marketing banners, the no-post/no-support rows and the
 * recommendation rows have no holder here; the review component
 * list and view type 100 are built by the adapter.
 */
fun DealDetailViewType.defineAutoViewHolder(adapter: AutoAdapterBase<DealDetailViewType.Section>) {
    adapter.setAuto(TYPE_INTRO, DealItemViewHolder2::class.java)
        .setAuto(TYPE_ITEM_INIT, DealItemViewHolder2::class.java)
        .setAuto(TYPE_ITEM_LIVE_MSG, LiveMessageViewHolder::class.java)
        .setAuto(TYPE_PURCH_GUIDE, PurchaseGuideViewHolder::class.java)
        .setAuto(TYPE_DETAIL_CMPT_ITEM, CmptItemViewHolder::class.java)
        .setAuto(TYPE_REVIEW_EVENTS, EventListHolder::class.java)
        .setAuto(TYPE_REVIEW_BASIC_INFO, ReviewViewHolder2::class.java)
        .setAuto(TYPE_REVIEW_GPT, GptSummaryViewHolder::class.java)
        .setAuto(TYPE_REVIEW_STATISTIC, StatInfoViewHolder::class.java)
        .setAuto(TYPE_REVIEW_EXTRA_INFO, ReviewMediaThumbnailHolder::class.java)
        .setAuto(TYPE_REVIEW_NLP_FILTER, FilterExpandViewHolder::class.java)
        .setAuto(TYPE_REVIEW_POST, ReviewViewHolder4::class.java)
        .setAuto(TYPE_REVIEW_LOADING, LoadingViewHolder::class.java)
        .setAuto(TYPE_REVIEW_REFRESH, RefreshMoreViewHolder::class.java)
        .setAuto(TYPE_QNA_TITLE, DealQnaTitleViewHolder::class.java)
}

/**
 * ReviewCollectionPresenter's rows; the statistic and filter rows are built by the adapter. The
 * no-post, no-support, blank and space rows have no holder here (the space holders are unit-list
 * holders).
 */
fun ReviewSection.defineAutoViewHolder(adapter: AutoAdapterBase<ReviewSection.Section>) {
    adapter.setAuto(TYPE_BASIC_INFO, ReviewViewHolder2::class.java)
        .setAuto(TYPE_REVIEW_GPT, GptSummaryViewHolder::class.java)
        .setAuto(TYPE_MEDIA_LIST, ReviewMediaThumbnailHolder::class.java)
        .setAuto(TYPE_NLP_FILTER, FilterExpandViewHolder::class.java)
        .setAuto(TYPE_NLP_SUMMARY, TitleSummaryViewHolder::class.java)
        .setAuto(TYPE_POST, ReviewViewHolder5::class.java)
        .setAuto(TYPE_LOADING, LoadingViewHolder::class.java)
        .setAuto(TYPE_REFRESH, RefreshMoreViewHolder::class.java)
}
