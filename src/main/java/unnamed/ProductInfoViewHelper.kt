/*
 * Lays out product info rows: it picks default span counts, turns top margins into pixels, fills a
 * message text and loads an icon. setCdnIcon hides the icon when there is no image. If the image
 * key is in cdnIconMap with known icon data, it takes its size from that data and loads the cdn
 * image. Otherwise it sizes the view from the loaded image. ProductInfoViewHelper offers the same
 * functions as static methods for Java.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoImgItem
import unnamed.CdnImageHelper as PrdInfoIconProvider
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem
import kotlin.math.roundToInt

fun getSpanCountForViewType(
    viewType: Int
): Int {
    return when (viewType) {
        // View type 215 gets 8 and every other type gets 4; getTopMarginByViewType uses this as
        // the fallback margin.
        215 -> 8
        else ->  4
    }
}

private fun applyCdnIconSize(
    view: SimpleDraweeView,
    cdnWidth: Int,
    cdnHeight: Int,
    verticalBias: Float = 0F,
) {
    (view.layoutParams as ConstraintLayout.LayoutParams)
        .also { layout ->
            layout.width = cdnWidth.div(4)
                .toPx()
                .toInt()
                .plus(view.paddingLeft + view.paddingRight)
            // Each side is a quarter of the icon size, using integer division, converted to px,
            // plus the view's padding. For example, a width of 82 becomes 20 before conversion.
            layout.height = cdnHeight.div(4)
                .toPx()
                .toInt()
                .plus(view.paddingTop + view.paddingBottom)
            layout.verticalBias = verticalBias
            view.layoutParams = layout
        }
}

fun getTopMargin(data: PrdInfoItem?, defaultValue: Int): Int {
    // topMargin, or defaultValue through toIntDef, is converted to px and then rounded.
    return data?.topMargin.toIntDef(defaultValue).toPx().roundToInt()
}

fun getTopMarginByViewType(
    data: PrdInfoItem?,
    viewType: Int = 115
): Int {
    val defSpan = getSpanCountForViewType(viewType)

    return getTopMargin(data, defSpan)
}

fun setCdnIcon(
    ivIcon: SimpleDraweeView,
    imgInfo: PrdInfoImgItem?,
    isUseAspectRatio: Boolean = false
) {
    if (imgInfo != null) {
        ivIcon.isClickable = imgInfo.urlType.isNullOrEmpty().not()
        // A null or empty img hides the view and returns before anything loads.
        var targetImg: String? = imgInfo.img?.takeIf { it.isNotEmpty() } ?: run {
            ivIcon.visibility = View.GONE
            return
        }

        // This is true only when img is a key in cdnIconMap and getPrdInfoIcon returns data. In
        // that case the view takes its size and description from that data, and the cdn name
        // replaces img.
        val isCdnIconApplied = cdnIconMap.contains(imgInfo.img) &&
                cdnIconMap[imgInfo.img]?.let { cdnInfo ->
                    PrdInfoIconProvider.getPrdInfoIcon(cdnInfo.cdn)?.let { iconData ->
                        if (isUseAspectRatio) {
                            ivIcon.aspectRatio =
                                iconData.width.toFloat().div(iconData.height)
                        } else {
                            applyCdnIconSize(
                                ivIcon,
                                iconData.width,
                                iconData.height,
                                cdnInfo.verticalBias
                            )
                        }
                        AccessibilityUtils.setContentDescription(
                            ivIcon,
                            cdnInfo.description
                        )

                        targetImg = cdnInfo.cdn
                    } != null
                } ?: false

        ivIcon.visibility = View.VISIBLE

        FrescoImageLoader.loadImage(
            700,
            ivIcon,
            PrdInfoIconProvider.getPrdInfoIconUrl(targetImg.orEmpty()),
            null,
            object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    // Without cdn data, the view is sized from the loaded image; for example, 120
                    // by 60 gives an aspect ratio of 2.0.
                    if (imageInfo != null && !isCdnIconApplied) {
                        if (isUseAspectRatio.not()) {
                            applyCdnIconSize(ivIcon, imageInfo.width, imageInfo.height)
                        }

                        ivIcon.aspectRatio =
                            imageInfo.width.toFloat().div(imageInfo.height)
                    }
                }
            },
        )
    } else {
        ivIcon.visibility = View.GONE
    }
}

fun setMessage(
    tvMsg: TextView,
    data: PrdInfoUiData?
) {
    // span is null when data, infoItem or the span itself is null; the text is then hidden.
    val span = data?.infoItem?.spanFullTxt(data.textUnit)

    if (data != null && span != null) {
        tvMsg.isVisible = true
        tvMsg.setTextSize(data.textUnit, 14F)
        tvMsg.text = span
        // The text is clickable only when the text list reports a link; a missing list gives
        // false.
        tvMsg.isClickable = data.infoItem?.txtInfoList?.checkIncludeLink() ?: false
    } else {
        tvMsg.isVisible = false
    }
}

fun setTopMargin(
    glTop: Guideline,
    uiData: PrdInfoUiData
) {
    // setGuidelineBegin reads the value as pixels from the parent's start edge.
    glTop.setGuidelineBegin(uiData.topMargin)
}

/**
 * Lets callers reach these view helpers as ProductInfoViewHelper.setMessage(...) and so on.
 */
object ProductInfoViewHelper {
    /**
     * JvmOverloads also produces a Java overload without viewType, which uses 115.
     */
    @JvmStatic
    @JvmOverloads
    fun getTopMarginByViewType(data: PrdInfoItem?, viewType: Int = 115): Int = unnamed.getTopMarginByViewType(data, viewType)

    @JvmStatic
    @JvmOverloads
    fun setCdnIcon(ivIcon: SimpleDraweeView, imgInfo: PrdInfoImgItem?, isUseAspectRatio: Boolean = false) =
        unnamed.setCdnIcon(ivIcon, imgInfo, isUseAspectRatio)

    @JvmStatic
    fun setMessage(tvMsg: TextView, data: PrdInfoUiData?) = unnamed.setMessage(tvMsg, data)

    @JvmStatic
    fun setTopMargin(glTop: Guideline, uiData: PrdInfoUiData) = unnamed.setTopMargin(glTop, uiData)
}
