/*
 * An image view that shows a product's delivery icon, fit-centered vertically, and sizes itself to
 * the image's aspect ratio. Each public setData overload stores its item as the tag and keeps the
 * log data. It then hands the delivery info to the private setData, which loads the icon or hides
 * the view.
 */
package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.AdvertItem
import unnamed.FIT_CENTER_VERTICAL
import unnamed.FrescoImageLoader
import unnamed.PUDeliveryInfo
import unnamed.ProductUnit

class ProdUnitDeliveryView : SimpleDraweeView {

    constructor(context: Context) : super(context) {
        hierarchy.apply {
            setActualImageScaleType(FIT_CENTER_VERTICAL)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        hierarchy.apply {
            setActualImageScaleType(FIT_CENTER_VERTICAL)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        hierarchy.apply {
            setActualImageScaleType(FIT_CENTER_VERTICAL)
        }
    }

    var logData: ReactingLogData? = null

    /**
     * Used with an AdvertItem, where the delivery info is passed in separately rather than read
     * from a ProductUnit.
     */
    fun setData(data: PUDeliveryInfo?, iProductUnit: AdvertItem, logData: ReactingLogData?) {
        tag = iProductUnit

        this.logData = logData

        setData(data)
    }

    fun setData(data: ProductUnit, logData: ReactingLogData?) {
        tag = data

        this.logData = logData

        setData(data.deliveryInfoData)
    }

    private fun setData(data: PUDeliveryInfo?) {

        // A null info or an empty icon URL skips loading and leaves isValid false, which hides the
        // view.
        val isValid = if (data == null || data.deliveryIconUrl.isEmpty())
            false
        else {
            FrescoImageLoader.loadImage(
                700,
                this, data.deliveryIconUrl, null,
                object : BaseControllerListener<ImageInfo?>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        animatable: Animatable?
                    ) {
                        if (imageInfo != null) {
                            // The aspect ratio is width over height; a 90×30 icon gives 3.0, so
                            // the view's width tracks its height.
                            setAspectRatio(imageInfo.width.toFloat() / imageInfo.height)
                        }
                    }
                }
            )

            // The accessibility text is set only on the valid path, alongside the image load.
            contentDescription = data.viewRplcTxt
            true
        }

        visibility = if (isValid) VISIBLE else GONE
    }
}
