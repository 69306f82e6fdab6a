/*
 * A row that shows either a delivery icon or a mall name for one product. Each constructor
 * inflates the same layout and then sets the icon's scale type. setData stores the product and log
 * data, prefers the icon when its URL is non-empty, and falls back to the mall name only when
 * showMallName is true. The row is hidden when neither one appears.
 */
package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.FIT_CENTER_VERTICAL
import unnamed.FrescoImageLoader
import unnamed.LayoutIds
import unnamed.ProductUnit
import unnamed.ViewIds

class ProdUnitDeliveryAndMallView : LinearLayout {

    constructor(context: Context) : super(context) {
        inflate(getContext(), LayoutIds.unit_view_product_delivery_and_mall_info, this)
        sdMallIcon.hierarchy
            .apply {
                setActualImageScaleType(FIT_CENTER_VERTICAL)
            }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), LayoutIds.unit_view_product_delivery_and_mall_info, this)
        sdMallIcon.hierarchy
            .apply {
                setActualImageScaleType(FIT_CENTER_VERTICAL)
            }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(getContext(), LayoutIds.unit_view_product_delivery_and_mall_info, this)
        sdMallIcon.hierarchy
            .apply {
                setActualImageScaleType(FIT_CENTER_VERTICAL)
            }
    }

    /**
     * Both lookups run on first access, which happens after inflate in each constructor, so they
     * find the inflated children.
     */
    private val sdMallIcon: SimpleDraweeView by lazy { findViewById<SimpleDraweeView>(ViewIds.sdDeliveryIcon) }
    private val tvMallNm: TextView by lazy { findViewById<TextView>(ViewIds.tvMallNm) }

    var logData: ReactingLogData? = null

    fun setData(data: ProductUnit, logData: ReactingLogData?, showMallName: Boolean? = true) {
        // Stores the product on the view so code handling this view can read it back from the tag.
        tag = data

        this.logData = logData

        // 배송 및 몰 정보 처리
        val deliveryAndMallInfo = data.deliveryAndMallInfo

        // Without delivery-and-mall info the row is hidden and its children are left as they were.
        if (deliveryAndMallInfo == null) {
            visibility = GONE
        } else {
            contentDescription = deliveryAndMallInfo.viewRplcTxt

            // Stays false unless the icon or the name is actually shown; it decides the row's
            // final visibility.
            var isVisible = false

            // 배송 아이콘과 몰 이름은 exclusive 하게 출현합니다.
            // 배송 아이템 처리
            val deliveryIconUrl = deliveryAndMallInfo.deliveryIconUrl
            // A non-empty icon URL wins, and the mall name is hidden even if one exists.
            if (!deliveryIconUrl.isNullOrEmpty()) {
                isVisible = true

                sdMallIcon.contentDescription = deliveryAndMallInfo.viewRplcTxt
                sdMallIcon.visibility = VISIBLE
                FrescoImageLoader.loadImage(
                    700,
                    sdMallIcon,
                    deliveryAndMallInfo.deliveryIconUrl,
                    null,
                    object : BaseControllerListener<ImageInfo?>() {
                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            animatable: Animatable?
                        ) {
                            if (imageInfo != null) {
                                // Width over height sets the aspect ratio, so a 120×40 icon gives
                                // 3.0 and the view's width follows its height.
                                sdMallIcon.setAspectRatio(imageInfo.width.toFloat() / imageInfo.height)
                            }
                        }
                    }
                )

                tvMallNm.visibility = GONE
            } else {
                // 몰 이름 처리
                if(showMallName == true) {
                    val mallNm = deliveryAndMallInfo.mallNm
                    if (mallNm.isNullOrEmpty().not()) {
                        isVisible = true

                        sdMallIcon.visibility = GONE
                        tvMallNm.visibility = VISIBLE
                        tvMallNm.text = deliveryAndMallInfo.mallNm.orEmpty()
                    }
                }
            }

            // Child visibilities are set in the branches above; this applies the outcome to the
            // whole row.
            visibility = if (isVisible) VISIBLE else GONE
        }
    }
}
