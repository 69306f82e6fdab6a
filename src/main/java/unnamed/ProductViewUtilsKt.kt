/*
 * Shared helpers for the product detail screen: accessibility focus, a back-button callback,
 * drawable sizing, Fresco image sizing and preloading, layer web view opening, title bar heights,
 * and small visibility rules. Most rules turn nullable server flags and codes into a boolean or a
 * string. Mall names come from MainMenuRepository.specific.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.data.entity.detail.base.BottomEmblemList
import com.minolio.feature.product.detail.data.entity.detail.base.PDBadgeItem
import java.util.regex.Pattern
import unnamed.LayerWebViewFragmentManager as LayerManager

/**
 * Posts the focus request 300 ms later on the view's message queue rather than running it at once.
 */
internal fun View.actionFocusAccessibility() {
    postDelayed({ performAccessibilityFocus(this) }, 300)
}

internal fun performAccessibilityFocus(view: View) {
   with(view) {
       requestFocus()
       performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
   }
}

/**
 * Only the "BACK" button type invokes back; every other type and its data are ignored.
 */
internal fun getBackCallback(back: () -> Unit): ButtonClickListener {
    return object : ButtonClickListener {
        override fun onClickButton(buttonType: String, data: Any?) {
            when (buttonType) {
                "BACK" -> {
                    back.invoke()
                }
            }
        }
    }

}

/**
 * Returns null when the resource cannot be loaded; otherwise the bounds are a square of iconSizeDP
 * on each side, used as given.
 */
internal fun getDrawable(resources: Resources, @DrawableRes drawableRes: Int, iconSizeDP: Int) =
    ResourcesCompat.getDrawable(resources, drawableRes, null)?.apply {
        setBounds(0, 0, iconSizeDP, iconSizeDP)
    }

/**
 * When the final image arrives, the view's aspect ratio is set from the image, for example 400 by
 * 200 gives 2.0. Zero sizes are skipped so no division by zero happens.
 */
internal fun SimpleDraweeView.getFrescoListener() =
    object : BaseControllerListener<ImageInfo?>() {
        override fun onFinalImageSet(
            id: String?,
            imageInfo: ImageInfo?,
            animatable: Animatable?
        ) {
            imageInfo?.run {
                if (width > 0 && height > 0) {
                    this@getFrescoListener.aspectRatio = width.toFloat() / height.toFloat()
                }
            }
        }
    }

/**
 * Returns the first emblem only when its type is "ssgLense", otherwise null; isStyle below applies
 * the same test as a boolean.
 */
internal fun getStyleData(data: ArrayList<BottomEmblemList>?) =
    data?.getOrNull(0)?.takeIf { it.type == "ssgLense" }

/**
 * A null or empty code gives "" and never reaches the CDN helper.
 */
internal fun getFestaImageCdnUrl(festaCd: String?) = festaCd?.takeIf { it.isNotEmpty() }?.let {
    CdnImageHelper.getFestaImgUrl(it)
} ?: ""

/**
 * Decided by prefix, for example "00005123" gives "CMPT"; codes matching neither prefix give
 * "PROD".
 */
internal fun getInflowType(tareaCd: String) = if (tareaCd.startsWith("00004")) "DEAL"
else if (tareaCd.startsWith("00005")) "CMPT"
else "PROD"

internal fun openLayerWebView(
    linkUrl: String?,
    displayMall: DisplayMall,
    actionCallback: TripWebViewListener? = null
) {
    LayerManager.addLayerWebViewFragment(
        linkUrl, BaseFragment.createBundle(displayMall),
        LayerConfig.Builder().setLayerOption(
            SwipeBackConfig.Builder().setOffsetLeft(0).build().apply {
                closeBtnType = "BACK"
            }
        ).setActionCallback(actionCallback).build()
    )
}

/**
 * A request missing from the bitmap memory cache is fetched into it. One already in memory but not
 * on disk is fetched to disk only.
 */
internal fun preLoadImage(context: Context, imgUrl: String? = "") {
    val imagePipeline = Fresco.getImagePipeline()
    val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).build()

    if (!imagePipeline.isInBitmapMemoryCache(imageRequest)) {
        imagePipeline.prefetchToBitmapCache(imageRequest, context, null)
    } else if (!imagePipeline.isInDiskCacheSync(imageRequest)) {
        imagePipeline.prefetchToDiskCache(imageRequest, context)
    }
}

/**
 * The negative title bar height, for shifting a view up by exactly that bar.
 */
internal fun getTranslationY(resources: Resources) = -getTitleBarHeight(resources)
internal fun getTitleBarHeight(resources: Resources) =
    resources.getDimensionPixelSize(R.dimen.pd_title_h)

internal fun getTitleAndCmptHeaderHeight(resources: Resources) =
    getTitleBarHeight(resources) + resources.getDimensionPixelSize(R.dimen.cmpt_layer_selection_height)

/**
 * Case-insensitive: only "N" or "n" hides the price; null shows it.
 */
internal fun isPriceVisible(displayPrcYn: String?) = !"N".equals(displayPrcYn, true)

internal fun isSizeVisible(sizeInfoUrl: String?) = sizeInfoUrl.isNullOrEmpty().not()

/**
 * Hidden only for the codes "20" and "50"; null and every other code show it.
 */
internal fun isQnAVisible(itemRegDivCd: String?) =
    itemRegDivCd != "20" && itemRegDivCd != "50"

/**
 * Uses the first entry whose siteNo matches; "" when the menu data, the match or its text is
 * missing.
 */
internal fun getMallName(siteNo: String?) =
    MainMenuRepository.specific?.siteNmDispInfo?.find {
        it?.siteNo == siteNo
    }?.dispTxt ?: ""

/**
 * Scans in list order and returns the first badge typed A, B or C with "%" appended, for example
 * txt "15" gives "15%"; otherwise "".
 */
internal fun getPDDiscountRate(leftBadgeList: ArrayList<PDBadgeItem>?): String {
    leftBadgeList?.forEach {
        it.type?.let { type ->
           when(type) {
               "A", "B", "C" -> {
                   return it.txt + "%"
               }
           }
        }
    }
    return ""
}

/**
 * The default value means no limit and clears ellipsizing; any other limit truncates with an
 * ellipsis at the end.
 */
internal fun TextView.setMaxLine(maxLine: Int = Int.MAX_VALUE) {
    this.maxLines = maxLine
    this.ellipsize =
        if (maxLine == Int.MAX_VALUE) null else TextUtils.TruncateAt.END
}

internal fun TextView.setInitMallName(siteNo: String?, siteNm: String?) {
    // Site "7009" always hides the view; other sites defer to setTextWithVisibility with siteNm.
    if (siteNo != "7009") {
        setTextWithVisibility(siteNm)
    } else {
        visibility = View.GONE
    }
}

/**
 * After parsing the HTML, each plain space becomes a no-break space, so TextView cannot wrap lines
 * at those spaces.
 */
internal fun wordBreakHtmlText(text: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))

    try {
        val matcher = Pattern.compile(" ").matcher(builder)

        while (matcher.find()) {
            // The replacement is one character for one, so the builder's length and the matcher's
            // later positions stay valid.
            builder.replace(matcher.start(), matcher.end(), "\u00A0")
        }
    } catch (e: Exception) {
        return builder
    }
    return builder
}

/**
 * True only when iconFirstDispYn is "N" in any case; null gives false.
 */
fun BottomEmblemList.isShowAlwaysSsgLensIcon() = "N".equals(iconFirstDispYn, true)

fun BottomEmblemList.isShowSsgLensTooltip() = "Y".equals(tooltipDispYn, true)

internal fun isStyle(data: ArrayList<BottomEmblemList>?) = data?.getOrNull(0)?.type == "ssgLense"
