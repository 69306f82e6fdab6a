/*
 * Computes one fixed pixel height for swipe items so that every card in a row shares it.
 * calculateSwipeItemViewHeight checks whether every product lacks a given part (benefits, prices,
 * reviews and so on) and passes those flags to updateSwipeItemHeight. That method starts from a
 * per-unit-set dp base, subtracts rows no product shows, and adds image-scale, rectangle-media,
 * bold-text and font-scale adjustments. It then converts the result to px, caches it in
 * swipeItemViewHeight and calls the callback only when the value changes.
 */
package unnamed

import unnamed.SsgPrefs as AppPrefs
import android.content.Context
import android.os.Build
import android.util.TypedValue

import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

import kotlin.math.roundToInt

class SwipeItemHeightCalculator {

    /**
     * Last computed height in px; 0 until the first differing result, so a computed 0 never fires
     * the callback.
     */
    var swipeItemViewHeight = 0


    /**
     * swipe item 높이를 결정한다.
     */
    fun updateSwipeItemHeight(
        context: Context,
        globalUnitSet: GlobalUnitSet,
        uiOptionImgScaleInfo: Pair<Boolean, Float>,
        bMediaViewRectangle: Boolean,
        bRemoveSmallTopBenefit: Boolean,
        bRemoveSmallMallNm: Boolean,
        bRemoveEmallDelivery: Boolean,
        bRemoveBrandCertifyMark: Boolean,
        bRemovePriceInfoBenefit: Boolean,
        bRemoveSsgMembership: Boolean,
        bRemoveStrikeOutPrice: Boolean,
        bRemoveDispPrice: Boolean,
        bRemoveReview: Boolean,
        bRemoveBottomBenefit: Boolean,
        onFixedHeight: ((Int) -> Unit)?
    ) {
        val fontScale = AppPrefs.fontScale
        // Sum in dp of the text rows that stay visible, so only shown text grows with font scale.
        val fontScaleValue = let {
            // Brand row counts only for NON_FOOD and only if some product has a site name.
            val brandHeight = 16f.takeIf { !bRemoveSmallMallNm && globalUnitSet == GlobalUnitSet.NON_FOOD } ?: 0f
            val certifyHeight = 16f.takeIf { !bRemoveBrandCertifyMark } ?: 0f
            val priceHeight = 16f
            val discountHeight = 16f
            val strikePriceHeight = 14f.takeIf { !bRemoveStrikeOutPrice } ?: 0f
            val dispPriceHeight = 21f.takeIf { !bRemoveDispPrice } ?: 0f

            brandHeight + priceHeight + discountHeight + certifyHeight + strikePriceHeight + dispPriceHeight
        }

        // Extra dp from font scaling: with fontScale 1.3 and nothing removed on NON_FOOD,
        // 16+16+16+16+14+21 = 99, giving 1.3*99-99 = 29.7, which rounds to 30 dp.
        val fontScaleDiffHeight = fontScale * fontScaleValue - fontScaleValue
        // Base card height in dp for each unit set, before any removal or adjustment.
        val defaultHeight = when (globalUnitSet) {
            GlobalUnitSet.FOOD -> 373f
            GlobalUnitSet.NON_FOOD -> 378f
            GlobalUnitSet.BASIC -> 373f
        }

        // media scale
        val (isImageScale, imgScale) = uiOptionImgScaleInfo
        val rawImgScale = context.resources.getRawDimension(R.dimen.unit_swipe_item_width)
        // With scaling on, the height shifts by how far imgScale differs from the raw swipe-item
        // width; otherwise there is no change.
        val deltaImgScaleHeight = if (isImageScale) imgScale - rawImgScale else 0f

        // Adds 2 dp when the system bold-text setting is active.
        val boldTextHeight = if (isBoldTextEnabled(context)) 2f else 0f
        val deltaHeight = defaultHeight + boldTextHeight

        val rectangleDiffHeight = if (bMediaViewRectangle) {
            val heightWidth = if (isImageScale) imgScale else rawImgScale
            // Rectangle media is width/ratioValue tall instead of width, so the difference is
            // added. The width used is the scaled width if scaling is on.
            val deltaRecHeight = (heightWidth / BannerImageType.RECTANGLE.ratioValue) - heightWidth
            deltaRecHeight
        } else 0f

        // Some removals depend on the unit set: small top benefit and mall name apply only to
        // NON_FOOD, and e-mall delivery only to FOOD.
        val smallItemNameHeight = 20f.takeIf { bRemoveSmallTopBenefit && globalUnitSet == GlobalUnitSet.NON_FOOD } ?: 0f
        val smallMallNmHeight = 16f.takeIf { bRemoveSmallMallNm && globalUnitSet == GlobalUnitSet.NON_FOOD } ?: 0f
        val emallDeliveryHeight = 28f.takeIf { bRemoveEmallDelivery && globalUnitSet == GlobalUnitSet.FOOD } ?: 0f
        val reviewTxtHeight = 20f.takeIf { bRemoveReview } ?: 0f


        // Removed price and benefit rows subtract fixed dp. The brand/certify removal uses 20,
        // while the font-scale sum counted it as 16.
        val removeStrikeOutPriceHeight = 14f.takeIf { bRemoveStrikeOutPrice } ?: 0f
        val removeDispPriceHeight = 21f.takeIf { bRemoveDispPrice } ?: 0f
        val removePriceInfoBenefitHeight = 16f.takeIf { bRemovePriceInfoBenefit } ?: 0f
        val removeSsgMembershipHeight = 23f.takeIf { bRemoveSsgMembership } ?: 0f
        val removeBottomBenefitHeight = 26f.takeIf { bRemoveBottomBenefit } ?: 0f
        val removeBrandCertifyMarkHeight = 20f.takeIf { bRemoveBrandCertifyMark } ?: 0f

        // 높이 차이는 dp 단위로 더한 뒤 px로 변환한다.
        val finalHeight = deltaHeight - smallMallNmHeight - smallItemNameHeight - emallDeliveryHeight + rectangleDiffHeight -
                removeStrikeOutPriceHeight - removeDispPriceHeight - removePriceInfoBenefitHeight - reviewTxtHeight -
                removeSsgMembershipHeight - removeBottomBenefitHeight + deltaImgScaleHeight - removeBrandCertifyMarkHeight +
                fontScaleDiffHeight.roundToInt()
        // Converts dp to px with the display density and rounds; for example 373 dp at density 3
        // gives 1119 px.
        val totalHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            finalHeight,
            context.resources.displayMetrics
        ).roundToInt()

        // Unchanged heights skip the callback, so repeated calls with the same data cause no
        // relayout.
        if (swipeItemViewHeight != totalHeight) {
            swipeItemViewHeight = totalHeight
            onFixedHeight?.invoke(swipeItemViewHeight)
        }
    }

    /**
    * productUnits모든 항목의 미디어가 직사각형인지 확인.
    *
    * @param productUnits 확인할 제품 유닛의 리스트 입니다.
    * @return 모든 항목의 미디어 비율이 RECTANGLE일 경우 true를 반환합니다.
    */
    fun isAllRectangleMedia(productUnits: List<ProductUnit>) =
        productUnits.all { it.repMediaData.ratio == BannerImageType.RECTANGLE }

    fun hasNoSiteName(productUnits: List<ProductUnit>) = productUnits.all { it.itemUnit.siteNm.isEmpty() }

    /**
     * A collapsed top benefit counts as absent even if topBenefits has entries.
     */
    fun hasNoTopBenefits(productUnits: List<ProductUnit>) =
        productUnits.all { it.isCollapseTopBenefit || it.topBenefits.isNullOrEmpty() }

    fun hasNoBottomBenefits(productUnits: List<ProductUnit>) =
        productUnits.all { it.isCollapseBottomBenefit || it.bottomBenefits.listWithoutTag.isNullOrEmpty() }

    fun hasNoBrandCertifyMark(productUnits: List<ProductUnit>) = productUnits.all {
        it.itemUnit.brandNm.isEmpty() && it.itemUnit.certifyMark?.txt.isNullOrEmpty()
    }

    fun hasNoDisplayPrice(productUnits: List<ProductUnit>) = productUnits.all {
        // Display price counts as absent when empty or when isDisplayPriceYn is false.
        it.priceData.dispPrice.isNullOrEmpty() || !it.priceData.isDisplayPriceYn
    }

    fun hasNoDeliveryIcon(productUnits: List<ProductUnit>) = productUnits.all {
        it.deliveryInfoData?.deliveryIconUrl == null || it.deliveryInfoData?.deliveryIconUrl.isNullOrEmpty()
    }

    fun hasNoPriceInfoBenefits(productUnits: List<ProductUnit>) =
        productUnits.all { it.priceInfoBenefits.isNullOrEmpty() }

    fun hasNoReviewInfo(productUnits: List<ProductUnit>) = productUnits.all { it.reviewInfo.isNullOrEmpty() }

    fun hasNoSsgMembership(productUnits: List<ProductUnit>) =
        productUnits.all { it.ssgMembership == null || it.ssgMembership?.label.isNullOrEmpty() }

    fun hasNoStrikeOutPrice(productUnits: List<ProductUnit>) =
        productUnits.all { it.priceData.strikeOutPrice.isNullOrEmpty() || !it.priceData.isDisplayPriceYn }

    /**
     * Calculates the height of a swipe item view based on provided product units and UI options.
     *
     * @param context The context in which the view operates.
     * @param globalUnitSet The set of global units to be used for calculating the height.
     * @param productUnits A list of [ProductUnit] objects used to calculate the view height.
     * @param uiOptionImgScaleInfo A pair consisting of a [Boolean] indicating whether the image is scaled and the scaled image size as a [Float].
     * @param onHeightCalculated An optional function to be executed with the calculated height.
     */
    fun calculateSwipeItemViewHeight(
        context: Context,
        globalUnitSet: GlobalUnitSet,
        productUnits: List<ProductUnit>,
        uiOptionImgScaleInfo: Pair<Boolean, Float>,
        onHeightCalculated: ((Int) -> Unit)? = null
    ) {
        // Each flag is true only if every product lacks that part. An empty list makes all flags
        // true, so every removal and the rectangle adjustment apply.
        val bRemoveSmallTopBenefit = hasNoTopBenefits(productUnits)
        val bRemoveSmallMallNm = hasNoSiteName(productUnits)
        val bRemoveEmallDelivery = hasNoDeliveryIcon(productUnits)
        // True only when every product's media ratio is RECTANGLE; passed as bMediaViewRectangle.
        val isAllMediaNonRectangle = isAllRectangleMedia(productUnits)

        val bRemoveBrandCertifyMark = hasNoBrandCertifyMark(productUnits)
        val bRemovePriceInfoBenefit = hasNoPriceInfoBenefits(productUnits)
        val bRemoveSsgMembership = hasNoSsgMembership(productUnits)
        val bRemoveStrikeOutPrice = hasNoStrikeOutPrice(productUnits)
        val bRemoveDispPrice = hasNoDisplayPrice(productUnits)
        val bRemoveReviews = hasNoReviewInfo(productUnits)
        val bRemoveBottomBenefit = hasNoBottomBenefits(productUnits)

        updateSwipeItemHeight(
            context,
            globalUnitSet,
            uiOptionImgScaleInfo,
            isAllMediaNonRectangle,
            bRemoveSmallTopBenefit,
            bRemoveSmallMallNm,
            bRemoveEmallDelivery,
            bRemoveBrandCertifyMark,
            bRemovePriceInfoBenefit,
            bRemoveSsgMembership,
            bRemoveStrikeOutPrice,
            bRemoveDispPrice,
            bRemoveReviews,
            bRemoveBottomBenefit,
            onHeightCalculated
        )
    }

    fun isBoldTextEnabled(context: Context): Boolean {
        val isBoldText: Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // fontWeightAdjustment exists from API 31 (S); a positive value means the user
                // asked for heavier text. Older versions always yield false.
                context.resources.configuration.fontWeightAdjustment > 0
            } else {
                false
            }
        return isBoldText
    }

    companion object
}
