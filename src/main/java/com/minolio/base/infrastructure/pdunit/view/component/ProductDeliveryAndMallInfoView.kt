/*
 * Inflates a layout holding a delivery emblem image and a mall name text, and shows at most one of
 * them. setData stores the delivery data in the view's tag and the log data in a field. The
 * emblem's click handler in the companion object reads both back from the view and passes them to
 * DeliveryEmblemActions. A click before setData does nothing, because the tag is not yet
 * ProductDeliveryData.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.DeliveryEmblemActions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.controller.BaseControllerListener as ImageInfoListener
import unnamed.LoadTag as ImageLoadTag
import unnamed.ImageLoader
import unnamed.ProductDeliveryData
import unnamed.R
import unnamed.ScaleTypes
import unnamed.setBouncyClickListener

/**
 * 상품 배송/판매자 정보를 나타내는 레이아웃입니다.
 * @see setData
 */
class ProductDeliveryAndMallInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up lazily, so the first access must come after the inflate call in init, which it
     * does.
     */
    private val sdMallIcon by lazy { findViewById<SimpleDraweeView>(R.id.sdDeliveryIcon) }
    private val tvMallNm by lazy { findViewById<TextView>(R.id.tvMallNm) }

    /**
     * Written by setData and read by onDeliveryEmblemClick; it keeps the last value passed, null
     * included.
     */
    private var reactingLogData: ReactingLogData? = null

    init {
        inflate(context, R.layout.unit_view_product_delivery_and_mall_info, this)

        sdMallIcon.hierarchy.setActualImageScaleType(ScaleTypes.FIT_CENTER_VERTICAL)

        sdMallIcon.setBouncyClickListener {
            onDeliveryEmblemClick(this, it)
        }
    }

    /**
     * 배송 아이콘이 있으면 아이콘을, 없고 showMallName이 true이면 판매자명을 표시한다.
     * 둘 다 표시할 수 없으면 뷰를 숨긴다.
     *
     * @param data 판매자, 배송 정보 데이터
     * @param logData 배송 엠블럼 클릭 시 전달할 로그 데이터
     * @param showMallName 배송 아이콘이 없을 때 판매자명 표시 여부
     * @see ProductDeliveryData
     */
    fun setData(data: ProductDeliveryData, logData: ReactingLogData?, showMallName: Boolean? = true) {
        // The click handler reads the data back from this tag, and it is stored before the null
        // check, so a hidden view still holds it.
        tag = data
        reactingLogData = logData

        if (data.deliveryAndMallInfo == null) {
            visibility = GONE
            return

        }
        val deliveryInfo = data.deliveryAndMallInfo
        var isVisible = true
        contentDescription = deliveryInfo?.viewRplcTxt
        // The icon URL takes priority over the mall name: when both are present, only the icon is
        // shown.
        when {
            !deliveryInfo?.deliveryIconUrl.isNullOrEmpty() -> {
                sdMallIcon.contentDescription = deliveryInfo?.viewRplcTxt
                sdMallIcon.visibility = VISIBLE
                val tag = ImageLoadTag(sdMallIcon.javaClass, "ProductDeliveryAndMallInfoView")
                ImageLoader.loadImage(
                    tag,
                    700,
                    sdMallIcon,
                    deliveryInfo?.deliveryIconUrl,
                    null,
                    object : ImageInfoListener<ImageInfo>() {
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            imageInfo?.let {
                                // Width over height keeps the icon's own proportions, e.g. a
                                // 120x40 image gives an aspect ratio of 3.0.
                                sdMallIcon.aspectRatio = it.width.toFloat() / it.height
                            }
                        }
                    },
                )

                tvMallNm.visibility = GONE
            }

            // showMallName is nullable, so null is treated like false here.
            showMallName == true && !deliveryInfo?.mallNm.isNullOrEmpty() -> {
                sdMallIcon.visibility = GONE
                tvMallNm.visibility = VISIBLE
                tvMallNm.text = deliveryInfo?.mallNm ?: ""
            }

            else -> {
                isVisible = false
            }
        }

        visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    companion object {

        @JvmStatic
        fun onDeliveryEmblemClick(deliveryView: ProductDeliveryAndMallInfoView, view: View) {
            // Does nothing when the tag holds anything other than ProductDeliveryData, such as
            // before setData has run.
            val deliveryData = deliveryView.tag as? ProductDeliveryData?
            deliveryData?.let {
                DeliveryEmblemActions.onActionDeliveryEmblem(it, deliveryView.reactingLogData)
            }
        }
    }
}
