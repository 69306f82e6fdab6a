/*
 * Turns frequently-bought-product response data into ordered HolderInfo rows for a list screen,
 * attaching reacting log data from reactProvider to each row. The header builders make an optional
 * category row and an optional filter row. They return those rows in a ProcResult with the
 * selected category and the filter, so the caller can keep that state. The item builders map each
 * product into a NarrowGridSpan row and add an empty-state row only in one case: on the initial
 * page, with no next page, when no row was built. Login and title rows come from passing three
 * builders with the display mall to StoreCommonUtil.invokeMethod.
 */
package unnamed

import unnamed.GridSpanItem.NarrowGridSpan
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyItemDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.EmptyViewHolder as DefaultEmptyHolderPlaceholder
import unnamed.EmptyViewHolder

/**
 * reactProvider defaults to a ReactingTareaProvider built from the same bridgeCallback, so both
 * share one ScreenContext unless a caller passes its own provider.
 */
class FrequentlyItemProcessor(
    private val bridgeCallback: ScreenContext,
    private val reactProvider: ReactingTareaProvider = ReactingTareaProvider(bridgeCallback)
) {

    /**
     * 로그인 체크 후,
     * 비로그인이면 login item 반환
     * 로그인 상태면 null 반환
     */
    fun getLoginHolder(): HolderInfo? =
        if (!LoginChecker.isLogin()) {
            // The three builders go to StoreCommonUtil.invokeMethod together with the display
            // mall, and whatever that call returns becomes the login row.
            StoreCommonUtil.invokeMethod(
                bridgeCallback.getDisplayMall(),
                { createMallLoginItem() },
                { createMallLogoutItem() },
                { createMallGuestItem() }
            )
        } else {
            // A logged-in user gets null, so callers must skip adding a login row in that case.
            null
        }

    /**
     * Rows are added in a fixed order, category first and then filter, and either may be missing.
     * For example, data that has categories but an empty shippingTypes list yields one category
     * row and a null filter.
     */
    fun procFrequentlyData(data: FrequentlyDataDiData?): ProcResult<ArrayList<HolderInfo>, FrequentlyCtgListItemUiData?, FrequentlyFilterUiData2?> {
        val holderList = ArrayList<HolderInfo>()
        var selectedCtg: FrequentlyCtgListItemUiData? = null
        var filter: FrequentlyFilterUiData2? = null

        // category
        FrequentCategoryUiFactory.getFrequentlyCtgListUiData(data?.categories)?.apply {
            // Each category entry gets its own log data carrying disp_ctg with its dispCtgId. The
            // row itself gets log data with the same code but no detail info.
            this.dataList.forEach { it.logData = reactProvider.getReactingBuilderData(reactProvider.categoryTareaCd(),
                ReactingLogData.DtlInfo("disp_ctg", it.origin.dispCtgId))
            }
            selectedCtg = selectedItem
            // Here the category row is sticky. In the Emart and grocery-style variants, the filter
            // row is sticky instead.
            holderList.add(with(ItemViewFactory) {
                create(CategoryListViewHolder::class.java, this@apply).setReacting(
                    reactProvider.getReactingBuilderData(reactProvider.categoryTareaCd())
                ).also { it.isSticky = true }
            })
        }

        // filter
        val shippingTypes = data?.shippingTypes ?: emptyList()
        // The filter is mapped only when shipping types exist. The mapper receives the whole data
        // object, not just the shippingTypes list.
        if (shippingTypes.isNotEmpty()) {
            filter = FrequentlyFilterUiMapper.getFrequentlyFilterUiData(data)
            holderList.add(with(ItemViewFactory) {
                create(FilterViewHolder::class.java, filter).setReacting(
                    reactProvider.getReactingBuilderData(reactProvider.categoryTareaCd())
                )
            })
        }

        return ProcResult(holderList, selectedCtg, filter)
    }

    /**
     * This follows the same flow as procFrequentlyData but uses the categoryTareaCdEm code,
     * different holder classes and a different filter mapper.
     */
    fun procFrequentlyEmartData(data: FrequentlyDataDiData?): ProcResult<ArrayList<HolderInfo>, FrequentlyCtgListItemUiData?, FrequentlyFilterEmartUiData?> {
        val holderList = ArrayList<HolderInfo>()
        var selectedCtg: FrequentlyCtgListItemUiData? = null
        var filter: FrequentlyFilterEmartUiData? = null

        // category
        FrequentCategoryUiFactory.getFrequentlyCtgListUiData(data?.categories)?.apply {
            this.dataList.forEach { it.logData = reactProvider.getReactingBuilderData(reactProvider.categoryTareaCdEm(),
                ReactingLogData.DtlInfo("disp_ctg", it.origin.dispCtgId))
            }
            selectedCtg = selectedItem
            holderList.add(with(ItemViewFactory) {
                create(FrequentlyCtgEmptySpec::class.java, this@apply).setReacting(
                    reactProvider.getReactingBuilderData(reactProvider.categoryTareaCdEm())
                )
            })
        }

        // filter
        val shippingTypes = data?.shippingTypes ?: emptyList()
        if (shippingTypes.isNotEmpty()) {
            filter = FrequentlyFilterUiMapper2.getFrequentlyFilterEmartUiData(data)
            holderList.add(with(ItemViewFactory) {
                create(FilterUnitViewHolder2::class.java, filter).setReacting(
                    reactProvider.getReactingBuilderData(reactProvider.categoryTareaCdEm())
                ).also { it.isSticky = true }
            })
        }

        // selectedCtg stays null when the category factory returns null, and filter stays null
        // when there are no shipping types.
        return ProcResult(holderList, selectedCtg, filter)
    }

    /**
     * data.categories is ignored here. A category row built from empty category data is always
     * added first, and the selected category returned is always null.
     */
    fun processFrequentlyBaroQuickData(data: FrequentlyDataDiData?): ProcResult<ArrayList<HolderInfo>, FrequentlyCtgListItemUiData?, FrequentlyFilterSimpleUiData?> {
        val holderList = ArrayList<HolderInfo>()

        // category
        holderList.add(ItemViewFactory.create(FrequentlyCtgEmptySpec::class.java, FrequentCategoryUiFactory.getEmptyFrequentlyCtgListUiData()))

        // filter
        val shippingTypes = data?.shippingTypes ?: emptyList()
        val filter = if (shippingTypes.isNotEmpty()) {
            // The false flag differs from processFrequentlyGroceryData, which passes true to the
            // same mapper.
            FrequentlyFilterSimpleMapper.getFrequentlyFilterSimpleUiData(data, false).apply {
                holderList.add(with(ItemViewFactory) {
                    // Inside apply, the filter row is added only on the non-empty branch, so the
                    // returned filter and the presence of its row always match.
                    create(FilterViewHolder2::class.java, this@apply).setReacting(
                        reactProvider.getReactingBuilderData(reactProvider.categoryTareaCdEm())
                    ).also { it.isSticky = true }
                })
            }
        } else {
            null
        }

        return ProcResult(holderList, null, filter)
    }

    /**
     * 자주사는상품 Best
     */
    fun processFrequentlyBest(data: FrequentlyBestDiData?, isInitial: Boolean, hasNext: Boolean): ArrayList<HolderInfo> {
        // The title row is added only on the initial page, so later pages append product rows
        // only. A null data value passes a null title.
        val bestList = ArrayList<HolderInfo>()
        if (isInitial) bestList.add(createBestTitleItem(data?.title, false))
        val itemList = ArrayList<HolderInfo>()
        // The index is the position in this response, not across pages. It still advances past
        // items that map to null. For example, items [a, b, c] where b maps to null give two rows,
        // logged with indexes 0 and 2.
        data?.items?.forEachIndexed { index, item ->
            ProductUnitHelper.getProductUnitData(item, bridgeCallback)?.let {
                val viewHolder = with(ItemViewFactory) {
                    create(getBasicImageItemViewHolder(bridgeCallback),
                        it, NarrowGridSpan())
                        .setReacting(reactProvider.getProductReactingBuilderData(reactProvider.bestTareaCd(), item, index))
                }
                itemList.add(viewHolder)
            }
        }
        bestList.addAll(itemList)
        // The empty row can appear even when raw items existed but all of them mapped to null. For
        // example, an initial page with hasNext false and two unmappable items yields the title
        // row plus the empty row.
        if (isInitial && !hasNext && itemList.isEmpty()) bestList.add(createEmptyBestItem())
        return bestList
    }

    /**
     * 장보기 자주사는상품 정보 parsing
     *      - 로그인 상태일 때만 카테고리, 필터 섹션 구성
     */
    fun processFrequentlyGroceryData(data: FrequentlyDataDiData?): ProcResult<ArrayList<HolderInfo>, FrequentlyCtgListItemUiData?, FrequentlyFilterSimpleUiData?> {
        // When logged out, this returns an empty list with a null category and a null filter. The
        // login prompt is built separately by getLoginHolder.
        val holderList = ArrayList<HolderInfo>()
        var selectedCtg: FrequentlyCtgListItemUiData? = null
        var filter: FrequentlyFilterSimpleUiData? = null

        // category + filter (loggedIn)
        if (LoginChecker.isLogin()) {
            // category
            FrequentCategoryUiFactory.getFrequentlyCtgListUiData(data?.categories)?.apply {
                this.dataList.forEach { it.logData = reactProvider.getReactingBuilderData(reactProvider.categoryTareaCdEm(),
                    ReactingLogData.DtlInfo("disp_ctg", it.origin.dispCtgId))
                }
                selectedCtg = selectedItem
                holderList.add(with(ItemViewFactory) {
                    create(CategoryTabViewHolder::class.java, this@apply).setReacting(
                        reactProvider.getReactingBuilderData(reactProvider.categoryTareaCdEm()))
                })
            }

            // filter
            val shippingTypes = data?.shippingTypes ?: emptyList()
            if (shippingTypes.isNotEmpty()) {
                filter = FrequentlyFilterSimpleMapper.getFrequentlyFilterSimpleUiData(data, true).apply {
                    holderList.add(with(ItemViewFactory) {
                        create(FilterViewHolder2::class.java, this@apply).setReacting(
                            reactProvider.getReactingBuilderData(reactProvider.categoryTareaCdEm()))
                            .also { it.isSticky = true }
                    })
                }
            }
        }

        return ProcResult(holderList, selectedCtg, filter)
    }

    /**
     * This works like processFrequentlyBest without a title row, logs with itemTareaCd, and uses
     * FrequentlyEmptyViewHolder for the empty state.
     */
    fun processFrequentlyItem(data: FrequentlyItemDiData?, isInitial: Boolean, hasNext: Boolean): ArrayList<HolderInfo> {
        val itemList = ArrayList<HolderInfo>()
        data?.resultList?.forEachIndexed { index, item ->
            ProductUnitHelper.getProductUnitData(item, bridgeCallback)?.let {
                val viewHolder = with(ItemViewFactory) {
                    create(getBasicImageItemViewHolder(bridgeCallback),
                        it, NarrowGridSpan()).setReacting(reactProvider.getProductReactingBuilderData(reactProvider.itemTareaCd(), item, index))
                }
                itemList.add(viewHolder)
            }
        }
        if (isInitial && !hasNext && itemList.isEmpty()) itemList.add(createEmptyItem())
        return itemList
    }

    /**
     * 리뷰 기반 Best 정보 set
     * 타이틀 + 3줄형 스와이프 영역, 상품이 없으면 빈 화면
     */
    fun processReviewBest(data: FrequentlyBestDiData?): ArrayList<HolderInfo> {
        val itemList = ArrayList<HolderInfo>()
        // The title is always added first, with isReviewBest true.
        itemList.add(createBestTitleItem(data?.title, true))
        // isNullOrEmpty on data?.items covers a null data value as well as a missing or empty
        // list.
        if (data?.items.isNullOrEmpty()) {
            itemList.add(createEmptyBestItem())
        } else {
            val unitList = data?.items
            // All items go into a single DeliveryPagerViewHolder row, and the lambda supplies
            // per-item log data. If the call returns null, the list ends with only the title and
            // no empty row.
            getFrequentlyTripleTrackSwipeUiData(unitList, bridgeCallback) { index: Int, itemUnit: ItemUnit ->
                buildReviewLogData(index, itemUnit)
            }?.let {
                val viewHolder = with(ItemViewFactory) {
                    create(DeliveryPagerViewHolder::class.java, it)
                        .setReacting(reactProvider.getReactingBuilderData(reactProvider.reviewBestTareaCdEm()))
                }
                itemList.add(viewHolder)
            }
        }
        return itemList
    }

    /**
     * This uses the same reviewBestTareaCdEm code as the pager row, so the row and its items share
     * one code.
     */
    private fun buildReviewLogData(index: Int, itemUnit: ItemUnit) =
        reactProvider.getProductReactingBuilderData(reactProvider.reviewBestTareaCdEm(), itemUnit, index)

    fun createEmptyBestItem(): HolderInfo {
        // DefaultEmptyHolderPlaceholder is an alias of EmptyViewHolder, so this builds the same
        // holder class as createBestEmptyItem.
        return ItemViewFactory.create(DefaultEmptyHolderPlaceholder::class.java)
    }

    fun createEmptyItem(): HolderInfo {
        return ItemViewFactory.create(FrequentlyEmptyViewHolder::class.java)
    }

    /**
     * 자주사는상품, 리뷰 기반 Best 타이틀
     *      - 전시 몰에 따라 다른 타이틀 ui 반환
     */
    fun createBestTitleItem(title: String?, isReviewBest: Boolean): HolderInfo {
        // title and isReviewBest reach only the middle builder. The other two builders ignore
        // both.
        return StoreCommonUtil.invokeMethod(
            bridgeCallback.getDisplayMall(),
            { createBestItem() },
            { createBestReviewItem(isReviewBest, title) },
            { createBestEmptyItem() }
        )
    }

    companion object {
        fun createMallLoginItem() = ItemViewFactory.create(LoginPromptViewHolder::class.java)
        fun createMallLogoutItem() = ItemViewFactory.create(LoginMessageViewHolder::class.java)
        fun createMallGuestItem() = ItemViewFactory.create(MallGuestFragmentSpec::class.java)

        fun createBestItem() = ItemViewFactory.create(PlaceholderViewHolder2::class.java)
        fun createBestReviewItem(isReviewBest: Boolean, title: String?): HolderInfo {
            // A null title becomes an empty string before it reaches the holder.
            return ItemViewFactory.create(if (isReviewBest) FreqTitleViewHolder2::class.java else FreqTitleViewHolder::class.java, title ?: "")
        }
        fun createBestEmptyItem() = ItemViewFactory.create(EmptyViewHolder::class.java)
    }

}
