/*
 * A mall badge made of an icon and an optional name, inflated from a layout. At construction,
 * displayType and the text color come from XML attributes. displayType 0 shows the name, and any
 * other value keeps it hidden. setData loads the icon, sizes it to the image's aspect ratio, fills
 * the name when allowed and non-empty, and sets the whole view's accessibility text.
 */
package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.AccessibilityUtils
import unnamed.FrescoImageLoader
import unnamed.LayoutIds
import unnamed.PUMallInfo as PuMallInfo
import kr.co.minolio.R
import unnamed.ViewIds

class ProdUnitMallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val sdMallIcon: SimpleDraweeView by lazy { findViewById<SimpleDraweeView>(ViewIds.sdMallIcon) }
    private val tvMallNm: TextView by lazy { findViewById<TextView>(ViewIds.tvMallNm) }

    // 노출 타입 (몰 이름 노출을 하지 않는다거나. 0 = default)
    var displayType: Int
        private set

    init {
        // Set to the default before init(attrs), because applyAttributes may overwrite it.
        displayType = 0
        init(attrs)
    }

    /**
     * xml 기본 속성 값들 적용
     *
     * @param attrs
     */
    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ProductMallInfoView)

            // 노출 타입 적용
            var tempId: Int? = ta.getInteger(R.styleable.ProductMallInfoView_piv_displayType, 0)
            // Any non-zero integer collapses to 1; for example, 2 becomes 1.
            displayType = if (tempId == 0) 0 else 1

            // 텍스트뷰 텍스트 컬러 적용
            tempId = ta.getColor(R.styleable.ProductMallInfoView_piv_textColor, -1)
            // -1 is the default passed to getColor and stands for no color attribute, which leaves
            // the layout's text color unchanged.
            if (tempId == -1) {
                tempId = null
            }
            if (tempId != null) {
                tvMallNm.setTextColor(tempId)
            }
            ta.recycle()
        }
    }

    fun init(attrs: AttributeSet?) {
        // Inflation has to come first, because applyAttributes and the lines below reach tvMallNm
        // through a lazy findViewById that finds nothing before the layout exists.
        inflate(context, LayoutIds.unit_view_product_mall_info, this)

        applyAttributes(attrs)

        // FIT_CENTER keeps the whole icon visible inside its bounds without cropping.
        sdMallIcon.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)

        // 몰명 노출
        tvMallNm.visibility = if (displayType == 0) View.VISIBLE else View.GONE
    }

    fun setData(mallInfoData: PuMallInfo) {

        // 몰 아이콘
        FrescoImageLoader.loadImage(
            700,
            sdMallIcon,
            mallInfoData.mallIconUrl,
            null,
            object : BaseControllerListener<ImageInfo?>() {
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    if (imageInfo != null) {
                        // Width over height becomes the aspect ratio; a 100×50 icon gives 2.0.
                        sdMallIcon.setAspectRatio(imageInfo.width.toFloat() / imageInfo.height)
                    }
                }
            }
        )

        // 몰이름
        if (displayType == 0) {
            val mallNm = mallInfoData.mallNm
            if (mallNm.isNullOrEmpty()) {
                tvMallNm.visibility = GONE
            } else {
                tvMallNm.visibility = View.VISIBLE
                tvMallNm.text = mallNm
            }
        } else {
            tvMallNm.visibility = GONE
        }
        // The description is set on the whole view rather than on the icon or the name.
        AccessibilityUtils.setContentDescription(this, mallInfoData.viewRplcTxt)
    }
}
