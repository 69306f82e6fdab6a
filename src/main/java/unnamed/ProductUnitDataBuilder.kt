/*
 * Turns lists of ItemUnit entries into MiniImageUnitData holder lists for mini image, double
 * swipe, review swipe and swipe product rows. Each builder converts items one by one into unit
 * data, adjusts their top benefits, wraps each unit in a HolderInfo through HolderFactory and
 * passes the new holder and its index to additionalLogic. The mini image and swipe product
 * builders then append a "more" holder whose markType comes from the site number and whose ratio
 * comes from the first product holder through getRatio. Every builder returns null when no holder
 * was made, and ProductUnitDataBuilder forwards to these same top-level functions.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import unnamed.BenefitViewItem as BenefitItem
import unnamed.SwipeProductUnit as MiniImageUnitData
import unnamed.ProductUnitHelper.getProductUnitData
import unnamed.LinkItem as MiniImageMoreData
import unnamed.LinkItem as ClickEventHandler
import unnamed.ProductThemeSelector as ProductThemeManager
import unnamed.UnitSetResolver as UnitSetManager
import unnamed.MiniImageViewHolder2 as ProductItemView
import unnamed.SwipeImageItemViewHolder as SwipeProductItemView
import unnamed.ReviewSwipeViewHolder2 as ReviewItemView
import unnamed.MiniImageMoreViewHolder as MiniImageMoreItemView
import unnamed.SwipeImageMoreViewHolder as SwipeMoreItemView

@JvmOverloads
inline fun <T: ItemUnit> getMiniImageUnitData(
        itemList: ArrayList<T>?,
        bridgeCallback: ScreenContext,
        markType: String = "DEFAULT",
        moreData: MiniImageMoreData? = null,
        crossinline additionalLogic: (HolderInfo, position: Int) -> Unit = { _, _ -> },
        isAdvertisePv: Boolean = false
): MiniImageUnitData? {
    // Holders are appended in item order. The position given to additionalLogic is list.size read
    // before the add, so it equals the holder's own index: the first holder gets 0 and the second
    // gets 1.
    val list = arrayListOf<HolderInfo>()

    itemList?.forEachIndexed { _, item ->
        getProductUnitData(
                item,
                bridgeCallback,
                theme = ProductThemeManager.getMiniImage(bridgeCallback)
        )?.also { productUnit ->
            productUnit.repMediaData.let {
                it.modifyAdRepMedia(bridgeCallback, productUnit.itemUnit)
            }
            // Called with the default flag, so both topBenefits and priceInfoBenefits are nulled
            // on every mini image unit.
            productUnit.clearTopBenefit()

            if (isAdvertisePv) {
                // With isAdvertisePv, the raw item is passed to HolderFactory.create along with
                // the unit.
                list.add(HolderFactory.create(ProductItemView::class.java, productUnit, item).also {
                    additionalLogic(it, list.size)
                })
            } else {
                list.add(HolderFactory.create(ProductItemView::class.java, productUnit).also {
                    additionalLogic(it, list.size)
                })
            }
        }
    }

    // The more holder depends on itemList being non-empty, not on list. If every item fails to
    // convert, list holds only the more holder and getRatio falls back to SQUARE.
    if (itemList?.isNotEmpty() == true) {
        moreData?.also {
            // A siteNo of "6005" forces COMPACT regardless of the markType argument. moreData is
            // changed in place, so the caller's object keeps these values.
            if (bridgeCallback.displayMall.siteNo == "6005") {
                it.markType = "COMPACT"
            } else {
                it.markType = markType
            }
            // The more tile takes the first product holder's ratio, so it matches the shape of the
            // product images.
            it.ratio = getRatio(list)

            list.add(HolderFactory.create(MiniImageMoreItemView::class.java, moreData).also {
                additionalLogic(it, list.size)
            })
        }
    }

    return if (list.isNotEmpty()) MiniImageUnitData(list) else null
}

/**
 * Returns the ratio of the first holder's repMediaData when that holder's data is a
 * ProductUnitData2. An empty list, another data type or a null ratio each give SQUARE.
 */
fun getRatio(list: ArrayList<HolderInfo>): MediaRatio {
    list.safeGet(0)?.also { firstItem ->
        (firstItem.data as? ProductUnitData2)?.also { productUnit ->
            return productUnit.repMediaData.ratio ?: MediaRatio.SQUARE
        }
    }
    return MediaRatio.SQUARE
}

/**
 * Does the same conversion as getMiniImageUnitData, but takes no markType and never appends a more
 * holder. Top benefits are always cleared.
 */
inline fun <T: ItemUnit> getSwipeDoubleProductUnitData(
        itemList: ArrayList<T>?,
        bridgeCallback: ScreenContext,
        crossinline additionalLogic: (HolderInfo, position: Int) -> Unit = { _,_->},
        isAdvertisePv: Boolean = false
): MiniImageUnitData? {
    val list = arrayListOf<HolderInfo>()
    itemList?.forEachIndexed { _, item ->
        getProductUnitData(
                item,
                bridgeCallback,
                theme = ProductThemeManager.getMiniImage(bridgeCallback)
        )?.also { productUnit ->
            productUnit.repMediaData.modifyAdRepMedia(bridgeCallback, productUnit.itemUnit)
            productUnit.clearTopBenefit()

            if (isAdvertisePv) {
                list.add(HolderFactory.create(ProductItemView::class.java, productUnit, item).also {
                    additionalLogic(it, list.size)
                })
            } else {
                list.add(HolderFactory.create(ProductItemView::class.java, productUnit).also {
                    additionalLogic(it, list.size)
                })
            }
        }
    }
    return if (list.isNotEmpty()) MiniImageUnitData(list) else null
}

/**
 * Review items go through getReviewUnitData, and applyNonFoodTopBenefit runs with isReviewUnitData
 * true, so a COMPACT mark type keeps priceInfoBenefits.
 */
@JvmOverloads
inline fun <T: ItemUnit> getSwipeReviewUnitData(
        itemList: ArrayList<T>?,
        bridgeCallback: ScreenContext,
        markType: String = "DEFAULT",
        crossinline additionalLogic: (HolderInfo, position: Int) -> Unit = { _,_ -> }
): MiniImageUnitData? {
    var list = arrayListOf<HolderInfo>()

    itemList?.forEach { item ->
        item.getReviewUnitData(bridgeCallback)?.also { reviewUnit ->
            reviewUnit.applyNonFoodTopBenefit(markType, bridgeCallback, true)
            list.add(HolderFactory.create(ReviewItemView::class.java, reviewUnit).also {
                additionalLogic(it, list.size)
            })
        }
    }
    return if (list.isNotEmpty()) MiniImageUnitData(list) else null
}

/**
 * Uses the swipe theme and SwipeProductItemView holders. Instead of always clearing benefits, it
 * applies the non-food rule, then appends a SwipeMoreItemView holder using the same site-number
 * and ratio logic as the mini image builder.
 */
@JvmOverloads
inline fun <T: ItemUnit> getSwipeProductUnitData(
        itemList: ArrayList<T>?,
        bridgeCallback: ScreenContext,
        markType: String = "DEFAULT",
        moreData: ClickEventHandler? = null,
        crossinline additionalLogic: (HolderInfo, position: Int) -> Unit = { _, _ -> },
        isAdvertisePv: Boolean = false

): MiniImageUnitData? {
    val list = arrayListOf<HolderInfo>()
    itemList?.forEach { item ->
        getProductUnitData(
                itemUnit = item,
                bridgeCallback = bridgeCallback,
                theme = ProductThemeManager.getSwipe(bridgeCallback)
        )?.also { productUnit ->
            productUnit.applyNonFoodTopBenefit(markType, bridgeCallback)

            if (isAdvertisePv) {
                list.add(HolderFactory.create(SwipeProductItemView::class.java, productUnit, item).also {
                    additionalLogic(it, list.size)
                })
            } else {
                list.add(HolderFactory.create(SwipeProductItemView::class.java, productUnit).also {
                    additionalLogic(it, list.size)
                })
            }
        }
    }

    if (itemList?.isNotEmpty() == true) {
        moreData?.also {
            if (bridgeCallback.displayMall.siteNo == "6005") {
                it.markType = "COMPACT"
            } else {
                it.markType = markType
            }
            it.ratio = getRatio(list)

            list.add(
                    HolderFactory.create(SwipeMoreItemView::class.java, moreData).also {
                        additionalLogic(it, list.size)
                    }
            )
        }
    }

    // swipeItemViewProperty is nulled on the returned unit. The other builders leave it untouched.
    return if (list.isNotEmpty()) MiniImageUnitData(list).also {
        it.swipeItemViewProperty = null
    } else null
}

/**
 * Drops the top benefit row. Units other than review units also drop their price-info benefits,
 * which share that row.
 */
fun ProductUnitData2.clearTopBenefit(isReviewUnitData: Boolean = false) {
    topBenefits = null
    if (!isReviewUnitData) {
        priceInfoBenefits = null
    }
}

/**
 * Changes benefits only when the resolved unit set is NON_FOOD. COMPACT clears them through
 * clearTopBenefit. Any other mark type makes a missing or empty topBenefits list hold one
 * BenefitItem(-1, null), and a list that already has entries is left as is. For example, DEFAULT
 * with topBenefits null ends as a one-element list.
 */
fun ProductUnitData2.applyNonFoodTopBenefit(markType: String, bridgeCallback: ScreenContext,
                                            isReviewUnitData: Boolean = false) {
    if (UnitSetManager.getUnitSet(bridgeCallback) == GlobalUnitSet.NON_FOOD) {
        if (markType == "COMPACT") {
            this.clearTopBenefit(isReviewUnitData)
        } else if (this.topBenefits.isNullOrEmpty()) {
            if (this.topBenefits == null) {
                this.topBenefits = arrayListOf()
            }
            this.topBenefits?.add(BenefitItem(-1, null))
        }
    }
}

/**
 * Lets callers reach the swipe and mini image builders as ProductUnitDataBuilder.getSwipeProductUnitData(...)
 * and so on, next to the top-level forms.
 */
object ProductUnitDataBuilder {
    /**
     * Each member passes every argument to the top-level function of the same name, wrapping
     * additionalLogic in a new lambda that calls it with the same holder and position.
     */
    inline fun <T: ItemUnit> getMiniImageUnitData(
            itemList: ArrayList<T>?,
            bridgeCallback: ScreenContext,
            markType: String = "DEFAULT",
            moreData: MiniImageMoreData? = null,
            crossinline additionalLogic: (HolderInfo, position: Int) -> Unit = { _, _ -> },
            isAdvertisePv: Boolean = false
    ): MiniImageUnitData? = unnamed.getMiniImageUnitData(itemList, bridgeCallback, markType, moreData, { holder, position -> additionalLogic(holder, position) }, isAdvertisePv)

    inline fun <T: ItemUnit> getSwipeDoubleProductUnitData(
            itemList: ArrayList<T>?,
            bridgeCallback: ScreenContext,
            crossinline additionalLogic: (HolderInfo, position: Int) -> Unit = { _, _ -> },
            isAdvertisePv: Boolean = false
    ): MiniImageUnitData? = unnamed.getSwipeDoubleProductUnitData(itemList, bridgeCallback, { holder, position -> additionalLogic(holder, position) }, isAdvertisePv)

    inline fun <T: ItemUnit> getSwipeReviewUnitData(
            itemList: ArrayList<T>?,
            bridgeCallback: ScreenContext,
            markType: String = "DEFAULT",
            crossinline additionalLogic: (HolderInfo, position: Int) -> Unit = { _, _ -> }
    ): MiniImageUnitData? = unnamed.getSwipeReviewUnitData(itemList, bridgeCallback, markType) { holder, position -> additionalLogic(holder, position) }

    inline fun <T: ItemUnit> getSwipeProductUnitData(
            itemList: ArrayList<T>?,
            bridgeCallback: ScreenContext,
            markType: String = "DEFAULT",
            moreData: ClickEventHandler? = null,
            crossinline additionalLogic: (HolderInfo, position: Int) -> Unit = { _, _ -> },
            isAdvertisePv: Boolean = false
    ): MiniImageUnitData? = unnamed.getSwipeProductUnitData(itemList, bridgeCallback, markType, moreData, { holder, position -> additionalLogic(holder, position) }, isAdvertisePv)
}
