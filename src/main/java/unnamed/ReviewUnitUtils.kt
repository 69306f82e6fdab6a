/*
 * Builds the review-specific display data for a product unit. getReviewUnitData gets a
 * RecomItemUnit from ProductUnitHelper using the review theme, adjusts its media button flags, and
 * then attaches an attribute line and a thumbnail list made by the other two extension functions.
 * buildRecomAttrText joins group and name pairs with bars and swaps each bar for a drawable
 * divider, while buildThumbnailList puts the video thumbnail before the images.
 */
package unnamed

import android.text.SpannableString
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.abcmm.data.entity.ReviewInfo
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt

/**
 * A null receiver or missing URLs give an empty list, never null. For example, a video thumbnail
 * plus two images gives three entries, and only the first is flagged true.
 */
fun ReviewInfo?.buildThumbnailList(): ArrayList<PUThumbnailInfo> {
    val ret = arrayListOf<PUThumbnailInfo>()
    val rv = this

    rv?.vodThumbUrl.takeIf { !it.isNullOrEmpty() }?.let {
        ret.add(PUThumbnailInfo(true, it))
    }
    rv?.imgUrlList?.forEach {
        ret.add(PUThumbnailInfo(false, it))
    }

    return ret
}

/**
 * Returns null when the unit, its extra data or the attribute list is null; an empty list gives an
 * empty SpannableString.
 */
fun ItemUnit?.buildRecomAttrText(): SpannableString? {
    return this?.reviewAddtInfoData?.let {
        it.recomAttrList?.let {
            StringBuilder().apply {
                it.forEach {
                    // A bar goes only between entries, so ("Size","Large") and ("Fit","True") give
                    // "Size Large|Fit True"; a missing part becomes empty but its space stays.
                    if (isNotEmpty()) append("|")
                    append(if (it.recomAttrGrpNm.isNullOrEmpty()) "" else it.recomAttrGrpNm)
                    append(" ")
                    append(if (it.recomAttrNm.isNullOrEmpty()) "" else it.recomAttrNm)
                }
            }.run {
                SpannableString(toString())
            }
        }
    }?.also {
        val strVerticalLine = "|"
        // The bars are swapped for the divider only when an activity context and its resources
        // exist; otherwise the plain bars remain.
        SsgApplication.sActivityContext?.run {
            resources?.run {
                val lineSpanDrawable = ResourcesCompat.getDrawable(this, R.drawable.shape_unit_recom_attr_divider, null)?.apply {
                    // The width is in dp and the height in sp, so the divider's height follows the
                    // user's font scale.
                    val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, displayMetrics).roundToInt()
                    val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, displayMetrics).roundToInt()
                    setBounds(0, 0, width, height)
                }
                it.applyImageReplaceAll(strVerticalLine, lineSpanDrawable)
            }
        }
    }
}

fun <T : ItemUnit> T?.getReviewUnitData(
    bridgeCallback: ScreenContext,
    localRanking: Int = -1
): RecomItemUnit? {
    return ProductUnitHelper.getProductUnitData(RecomItemUnit::class.java, this, bridgeCallback, localRanking, theme = ProductThemeSelector.getReview(bridgeCallback))?.let {
        it.apply {
            repMediaData.apply {
                // The stock and replacement buttons are hidden for every unit set except FOOD.
                if (UnitSetResolver.getUnitSet(bridgeCallback) != GlobalUnitSet.FOOD) {
                    isInStockBtnDisplayable = false
                    isRplcBtnDisplayable = false
                }
                // Both helpers are skipped when the receiver is null.
                this@getReviewUnitData?.let { unit ->
                    ProductUnitHelper.setSelverelImpossible(this, unit)
                    ProductUnitHelper.setFestaImpossible(this)
                }
            }

            recomAttrLineText = this@getReviewUnitData.buildRecomAttrText()

            thumbnailList = this@getReviewUnitData?.reviewAddtInfoData.buildThumbnailList()
        }
    }
}

/**
 * Lets callers reach the review unit builder as ReviewUnitUtils.getReviewUnitData(unit, ...), the
 * way ActionDispatcher forwards the product actions.
 */
object ReviewUnitUtils {
    /**
     * JvmOverloads also generates a version without localRanking, which then defaults to -1.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : ItemUnit> getReviewUnitData(itemUnit: T?, bridgeCallback: ScreenContext, localRanking: Int = -1): RecomItemUnit? =
        itemUnit.getReviewUnitData(bridgeCallback, localRanking)
}
