/*
 * Binds one DealItemData2 into the inflated DealItemBinding: mall name, delivery badge, festa
 * image, lens button, review stars, item name, price group and main image. The base class calls
 * onDataChanged, which hands the data to the private bind helpers. Each helper hides its view when
 * its data is missing, so a reused holder does not keep showing the previous item's badge or
 * image. Review stars get their one-time setup from the holder property in init, before any
 * binding.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

import kotlin.math.roundToInt
import unnamed.FrescoImageLoader.loadImage

class DealItemViewHolder3(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) :
    BaseViewHolder<DealItemBinding, DealItemData2, WebPageHost, ItemListener> (
        DealItemBinding.inflate(
            parent.getInflater(),
            parent,
            false
        ), property
    ) {

    init {
        // Runs once per holder, so later binds only push data through setReviewStarData.
        vBinding.vReviewStar.initReviewStar(property)
    }

    /**
     * A null badge hides the view. Otherwise the content description is set, the image load
     * starts, and then the view is shown.
     */
    private fun bindDelivery(item: BenefitBadgeUiData?) {
        with(vBinding) {
            if (item != null) {
                AccessibilityUtils.setContentDescription(
                    sdDelivery,
                    item.replaceText
                )

                loadImage(700, sdDelivery, item.imageUrl, null, sdDelivery.getFrescoListener())

                sdDelivery.visibility = View.VISIBLE
            } else {
                sdDelivery.visibility = View.GONE
            }
        }
    }

    private fun bindFesta(imgUrl: String?, replaceText: String?) {
        with(vBinding) {
            if (!imgUrl.isNullOrEmpty()) {
                sdvFesta.visibility = View.VISIBLE

                loadImage(
                    700,
                    sdvFesta,
                    imgUrl ?: "",
                    null,
                    object : BaseControllerListener<ImageInfo>() {
                        // Called only once an image has finished loading. If imageInfo is null,
                        // the view keeps whatever size it already had.
                        override fun onFinalImageSet(
                            id: String,
                            imageInfo: ImageInfo?,
                            animatable: Animatable?
                        ) {
                            // Resize the festa image to the scaled size of the loaded image
                            imageInfo?.let {
                                // Assigning layoutParams back through the setter, rather than only
                                // mutating it, makes the view request a new layout with the new
                                // width and height.
                                sdvFesta.layoutParams =
                                    (sdvFesta.layoutParams).apply {
                                        width = it.width.toScaledPx().roundToInt()
                                        height = it.height.toScaledPx().roundToInt()
                                    }
                            }
                        }
                    }
                )

                AccessibilityUtils.setContentDescription(
                    sdvFesta,
                    replaceText ?: ""
                )
            } else {
                sdvFesta.visibility = View.GONE
            }
        }
    }

    private fun bindPrice(data: DealItemData2) {
        with(vBinding) {
            if (!data.isPriceVisible) {
                gSellPrc.visibility = View.GONE
                tvBadgeCoupon.visibility = View.GONE

                // Leaves only the with block, which is the whole method, so the price texts keep
                // their previous values.
                return@with
            }

            // The coupon badge is bound from dcRate even when the sell price turns out to be empty
            // below.
            tvBadgeCoupon.setTextWithVisibility(data.dcRate)

            val sellPrc = data.sellPrc
            // TextUtils.isEmpty covers both null and an empty string and hides the whole price
            // group. In that case the sub-price text is left untouched.
            if (TextUtils.isEmpty(sellPrc)) {
                gSellPrc.visibility = View.GONE
            } else {
                gSellPrc.visibility = View.VISIBLE

                tvSellPrc.text = sellPrc
                tvSellPrcSub.text = data.sellPrcSub
            }
        }
    }

    private fun bindLens(isStyle: Boolean) {
        vBinding.btnLens.let {
            it.visibility = if (isStyle) View.VISIBLE else View.GONE
        }
    }

    override fun onDataChanged(data: DealItemData2, position: Int) {
        with(vBinding) {
            val dealItem = data.dealInfo.item
            // dealItem may be null, and then a null site number and name are passed on as they
            // are.
            tvMall.setInitMallName(dealItem?.siteNo, dealItem?.siteNm)

            bindDelivery(data.initData?.benefitBadge)
            bindFesta(data.festaImageUrl, data.festaReplaceText)
            bindLens(data.isStyle)

            vReviewStar.setReviewStarData(data.reviewStarData)

            // A null item name clears the text.
            tvItemNm.text = dealItem?.itemNm

            bindPrice(data)

            // The main image is loaded last and without a listener.
            loadImage(400, sdImage, data.imgUrl, null)
        }
    }

}
