/*
 * Turns taps on product units (cart, click, gift, stock alarm, info layer, like, replacement,
 * review, store pick, tag) into logging followed by navigation or UI. Most actions do nothing when
 * the product is null. When it is present, they send a reacting log with a fixed code, but only if
 * log data is also present, then fire the ad and analytics trackers, and finally open a URL,
 * screen or layer. The ActionDispatcher object re-exposes most of these as Java static methods.
 * onActionCart needs onPreActionCart to run before the cart request, so the logs go out first.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.abcmm.result.PayResult
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.presentation.common.review.fullscreen.ReviewFullScreenFragment
import com.minolio.feature.product.unit.alternative.AlternativeProductsLayerFragment
import com.minolio.feature.product.unit.view.like.LikeButton
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import unnamed.AddToCartEventSender as FacebookEventTracker
import unnamed.AirbridgeAttrFactory as AirbridgeAttributes

@JvmOverloads
fun onActionCart(
    productUnit: AdvertItem?,
    logData: ReactingLogData?,
    bridgeCallback: ScreenContext,
    btnCart: CartButton.ProgressCapableButton? = null,
    uiCallback: ResultCallback5<PayResult>? = null,
    ordCnt: Int? = null,
    isEnableProgressBarAlert: Boolean = true
) {
    productUnit?.let {
        val timeStamp = TimestampHelper.timeStamp
        // This is set before onPreActionCart runs, because that method builds its logs from
        // logData.
        logData?.cart_mpng_dts = timeStamp
        onPreActionCart(productUnit, logData)
        
        // tarea_cd becomes null when logData is null, and the cart call still goes ahead.
        CartActions.onCartClick(
            productUnit.itemUnit,
            bridgeCallback, 
            btnCart,
            uiCallback,
            ordCnt,
            logData?.tarea_cd,
            timeStamp,
            isEnableProgressBarAlert
        )
    }
}


/**
 * This overload passes null as volatileInfo. The spread operator forwards the varargs as separate
 * elements rather than as one array.
 */
fun onActionClick(
    productUnit: AdvertItem?,
    logData: ReactingLogData?,
    vararg unitTextInfos: UnitTextInfo
) {
    onActionClick(productUnit, logData, null, *unitTextInfos)
}

/**
 * The reacting log needs both the product and the log data. The ad click and the URL opening need
 * only the product, so they run even when logData is null.
 */
fun onActionClick(
    productUnit: AdvertItem?,
    logData: ReactingLogData?,
    volatileInfo: ReactingInfoHolder?,
    vararg unitTextInfos: UnitTextInfo
) {
    productUnit?.let {
        logData?.let { data ->
            sendReacting(
                "t00001",
                data.addUnitTextMolocoClickTrackers(productUnit),
                volatileInfo,
                unitTextInfos,
                brazeLogData = BrazeLogData("\uc0c1\ud488\uc0c1\uc138\uc9c4\uc785", productUnit.itemUnit.brazeLogDataProperty)
            )
        }

        AdvertiseManager.sendClick(productUnit, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)

        // The link is opened last, so both click logs are sent before navigation.
        UrlOpener.openUrl(productUnit.itemLinkUrl, productUnit.linkExtra)
    }
}

/**
 * Unlike click and like, this sends no Braze data and no ad click, only the reacting log before
 * the gift flow starts.
 */
fun onActionGift(productUnit: AdvertItem?, bridgeCallback: ScreenContext, logData: ReactingLogData?) {
    productUnit?.let {
        logData?.let { data ->
            sendReacting("t00010", data)
        }
        GiftSendHelper.startGiftSendAction(productUnit.itemUnit, bridgeCallback)
    }
}

/**
 * Nothing is logged here. The product, callback and log data are handed to StockAlarmLoginHandler,
 * and the login screen opens on the application-wide activity context rather than on
 * bridgeCallback's activity.
 */
fun onActionInStockAlarm(productUnit: ProductUnit?, bridgeCallback: ScreenContext, logData: ReactingLogData?) {
    productUnit?.let {
        FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext, StockAlarmLoginHandler(productUnit, bridgeCallback, logData))
    }
}


/**
 * This needs no product. The log code comes from the caller's tareaDtlCd, and the layer is shown
 * whether or not logData is null.
 */
fun onActionLayerInfo(itemView: ViewGroup, anchorView: View, tareaDtlCd: String, dispTxt: String, logData: ReactingLogData?, hGap: Int = 0) {
    logData?.let { data ->
        sendReacting(tareaDtlCd, data)
    }
    showInfoLayer(itemView, anchorView, dispTxt, hGap)
}

/**
 * The order is: reacting log with Braze data, then Airbridge wishlist event, then CLIP ad click,
 * then the like toggle. Only the first step depends on logData being non-null.
 */
fun onActionLike(productUnit: AdvertItem?, logData: ReactingLogData?, bridgeCallback: ScreenContext, btnLike: LikeButton) {
    productUnit?.let {
        logData?.let { data ->
            sendReacting("t00003",
                data.addUnitTextMolocoClickTrackers(productUnit),
                emptyArray(),
                brazeLogData = BrazeLogData("\uc88b\uc544\uc694\ud074\ub9ad", productUnit.itemUnit.brazeLogDataProperty))
        }

        AirbridgeManager.event("airbridge.addToWishlist", AirbridgeAttributes.addToLikeAttrOf(productUnit.itemUnit))

        AdvertiseManager.sendClick(productUnit, ClickType.CLIP, MallManager.getTopDisplayMall(), logData)

        // falls back to the product itself when it carries no like info
        LikeHelper.onLikeClickNew(productUnit.likeInfo ?: productUnit, logData, bridgeCallback, btnLike)
    }
}

/**
 * A non-empty replacement URL is opened directly. Otherwise the alternative products layer opens,
 * taking the item id, site number and a copy of the current mall.
 */
fun onActionReplaceProduct(productUnit: ProductUnit?, bridgeCallback: ScreenContext, logData: ReactingLogData?) {
    productUnit?.let { unit ->
        logData?.let { data ->
            sendReacting("t00007", data)
        }

        val rplcProductUrl = unit.repMediaData.rplcProductUrl

        // Null and "" both go to the layer branch. For example, rplcProductUrl = "" opens
        // AlternativeProductsLayerFragment.
        if (!rplcProductUrl.isNullOrEmpty()) {
            UrlOpener.openUrl(rplcProductUrl)
        } else {
            val bundle = Bundle().apply {
                // itemId and siteNo are put into the bundle as they are, and may be null.
                putString("itemId", unit.itemUnit.itemId)
                putString("siteNo", unit.itemUnit.siteNo)
                // a fresh copy of the current mall, so the layer does not share the caller's instance
                val mall = DisplayMall(bridgeCallback.displayMall.siteNo)
                mall.isUsingSet = bridgeCallback.displayMall.isUsingSet
                putDisplayMall(mall)
            }

            FragmentStackManager2.addScreen(
                bridgeCallback.fragmentActivity,
                AlternativeProductsLayerFragment.newInstance(
                    bundle
                )
            )
        }
    }

}

/**
 * bridgeCallback is optional here. Without it, the review screen opens on the application-wide
 * activity and the top display mall.
 */
fun onActionReview(productUnit: ProductUnit?, index: Int, logData: ReactingLogData?, bridgeCallback: ScreenContext?, isThumbnail: Boolean = false) {
    productUnit?.let {
        
        // The ?: "" default means the fragment always receives a non-null posting id, even when
        // the item has no review info.
        val postngId = productUnit.itemUnit.reviewAddtInfoData?.postngId ?: ""
        
        logData?.let { data ->
            data.tarea_dtl_info?.unit_type = "text"
            // unit_type is set on the caller's logData object before sending, and the step is
            // skipped if tarea_dtl_info is null. The extra value's label depends on isThumbnail.
            sendReacting(
                "t00060", 
                data, 
                UnitTextInfo("tarea_addt_val", if (isThumbnail) "리뷰이미지" else "리뷰")
            )
        }

        val activity = bridgeCallback?.fragmentActivity ?: SsgApplication.sActivityContext
        val mall = bridgeCallback?.displayMall ?: MallManager.getTopDisplayMall()
        
        // index is passed unchanged to the fragment, and a missing itemId becomes "".
        FragmentStackManager2.addScreen(
            activity,
            ReviewFullScreenFragment.newInstance(
                mall,
                productUnit.itemUnit.itemId ?: "",
                postngId,
                index
            )
        )
    }
}

/**
 * The log is sent before the view is shown, and null siteNo or itemId are replaced with "".
 */
fun onActionStorePick(productUnit: ProductUnit?, itemView: ViewGroup, anchorView: View, logData: ReactingLogData?, hGap: Int = 0) {
    productUnit?.let {
        logData?.let { data ->
            sendReacting("t00005", data)
        }
        
        val siteNo = productUnit.itemUnit.siteNo ?: ""
        val itemId = productUnit.itemUnit.itemId ?: ""
        showStorePickInfoView(itemView, anchorView, siteNo, itemId, hGap)
    }
}

/**
 * The tag text is both logged as a "text" unit value and used as the search term in the callback's
 * current mall.
 */
fun onActionTag(productUnit: ProductUnit?, tagNm: String, bridgeCallback: ScreenContext, logData: ReactingLogData?) {
    productUnit?.let {
        logData?.let { data ->
            sendReacting("t00009", data, UnitTextInfo("text", tagNm))
        }
        SearchResultLauncher.addSearchResultFragment(bridgeCallback.displayMall, SearchInfo(tagNm), false)
    }
}


/**
 * Only the reacting log is guarded by the null checks. The ad click and the Facebook add-to-cart
 * event run on every call, even with a null productUnit.
 */
fun onPreActionCart(productUnit: AdvertItem?, logData: ReactingLogData?) {
    productUnit?.let {
        logData?.let { data ->
            val molocoData = data.addUnitTextMolocoClickTrackers(productUnit)
            
            // A single sub-order item is attached (display price, item id, uitem id, minimum order
            // quantity) to the log data returned by addUnitTextMolocoClickTrackers, before it is
            // sent as the cart log.
            val trscInfo = ReactingLogData.TrscInfo()
            trscInfo.setSubOrdrItemListItem(
                productUnit.itemUnit.displayPrc,
                productUnit.itemUnit.itemId,
                productUnit.itemUnit.uitemId,
                productUnit.itemUnit.minOnetOrdPsblQty
            )
            
            molocoData.trsc_info = trscInfo
            
            sendReacting(
                "t00002",
                molocoData,
                emptyArray(),
                brazeLogData = BrazeLogData("\uc7a5\ubc14\uad6c\ub2c8\ub2f4\uae30", productUnit.itemUnit.brazeLogDataProperty)
            )
        }
    }

    AdvertiseManager.sendClick(productUnit, ClickType.CART, MallManager.getTopDisplayMall(), logData)

    // Only a runtime ProductUnit reaches AnalyticsTracker; other AdvertItem objects skip this
    // step.
    if (productUnit is ProductUnit) {
        AnalyticsTracker.logAddToCart(productUnit)
    }
    FacebookEventTracker.sendEventAddedToCart(productUnit)
}

/**
 * The product unit actions above, called through one name (ActionDispatcher.onActionClick(...)).
 */
object ActionDispatcher {

    /**
     * Each method calls the top-level function through its qualified name unnamed.x. An
     * unqualified call with the same name would resolve to the object's own member and call
     * itself.
     */
    @JvmStatic
    @JvmOverloads
    fun onActionCart(
        productUnit: AdvertItem?,
        logData: ReactingLogData?,
        bridgeCallback: ScreenContext,
        btnCart: CartButton.ProgressCapableButton? = null,
        uiCallback: ResultCallback5<PayResult>? = null,
        ordCnt: Int? = null,
        isEnableProgressBarAlert: Boolean = true
    ) = unnamed.onActionCart(productUnit, logData, bridgeCallback, btnCart, uiCallback, ordCnt, isEnableProgressBarAlert)

    /**
     * The spread operator forwards the caller's varargs to the top-level overload without wrapping
     * them again.
     */
    @JvmStatic
    fun onActionClick(productUnit: AdvertItem?, logData: ReactingLogData?, vararg unitTextInfos: UnitTextInfo) =
        unnamed.onActionClick(productUnit, logData, *unitTextInfos)

    @JvmStatic
    fun onActionClick(
        productUnit: AdvertItem?,
        logData: ReactingLogData?,
        volatileInfo: ReactingInfoHolder?,
        vararg unitTextInfos: UnitTextInfo
    ) = unnamed.onActionClick(productUnit, logData, volatileInfo, *unitTextInfos)

    @JvmStatic
    fun onActionInStockAlarm(productUnit: ProductUnit?, bridgeCallback: ScreenContext, logData: ReactingLogData?) =
        unnamed.onActionInStockAlarm(productUnit, bridgeCallback, logData)

    @JvmStatic
    @JvmOverloads
    fun onActionLayerInfo(itemView: ViewGroup, anchorView: View, tareaDtlCd: String, dispTxt: String, logData: ReactingLogData?, hGap: Int = 0) =
        unnamed.onActionLayerInfo(itemView, anchorView, tareaDtlCd, dispTxt, logData, hGap)

    @JvmStatic
    fun onActionLike(productUnit: AdvertItem?, logData: ReactingLogData?, bridgeCallback: ScreenContext, btnLike: LikeButton) =
        unnamed.onActionLike(productUnit, logData, bridgeCallback, btnLike)

    @JvmStatic
    fun onActionReplaceProduct(productUnit: ProductUnit?, bridgeCallback: ScreenContext, logData: ReactingLogData?) =
        unnamed.onActionReplaceProduct(productUnit, bridgeCallback, logData)

    @JvmStatic
    @JvmOverloads
    fun onActionReview(productUnit: ProductUnit?, index: Int, logData: ReactingLogData?, bridgeCallback: ScreenContext?, isThumbnail: Boolean = false) =
        unnamed.onActionReview(productUnit, index, logData, bridgeCallback, isThumbnail)

    @JvmStatic
    @JvmOverloads
    fun onActionStorePick(productUnit: ProductUnit?, itemView: ViewGroup, anchorView: View, logData: ReactingLogData?, hGap: Int = 0) =
        unnamed.onActionStorePick(productUnit, itemView, anchorView, logData, hGap)

    @JvmStatic
    fun onActionTag(productUnit: ProductUnit?, tagNm: String, bridgeCallback: ScreenContext, logData: ReactingLogData?) =
        unnamed.onActionTag(productUnit, tagNm, bridgeCallback, logData)
}
