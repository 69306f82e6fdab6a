/*
 * Binds TripleImgItemProductUiData to a product card. The init block sets paddings, margins, cart
 * button visibility and the discount text color once, from the display mall flag. onDataChanged
 * redoes the price row constraints, loads the product and festa images, picks the adult overlay,
 * and sets texts, cart count and benefits. onDataDuplicated refreshes only the cart count. Both
 * click listeners read the item from itemView.tag when clicked, so they act on whatever item was
 * last tagged.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

open class ProductViewHolder2(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<ItemAbcmmTripleImgItemInnerProductBinding, TripleImgItemProductUiData>(ItemAbcmmTripleImgItemInnerProductBinding.inflate(parent.getInflater(), parent, false), property) {

    /**
     * This is built over the whole itemView and is fed only through bindPuBenefits.
     */
    private val puBenefitView: BottomBenefitBinder2 = BottomBenefitBinder2(itemView, property.bridgeCallback)

    init {
        // The flag is read once here, so every layout choice in init stays fixed for this holder's
        // lifetime.
        val isEmartMallOrGrocery = displayMall.isEmartMallOrGrocery

        // Top and bottom padding is 10 passed through toPx and rounded when the flag is set, and 0
        // otherwise.
        val itemViewVerticalPadding = if (isEmartMallOrGrocery) {
            MathUtils3.roundToInt(UiFormatUtils.toPx(10))
        } else {
            0
        }

        itemView.setPadding(0, itemViewVerticalPadding, 0, itemViewVerticalPadding)

        vBinding.sdvProduct.hierarchy = FrescoImageLoader.getHierarchy(vBinding.sdvProduct)
        vBinding.sdvFesta.hierarchy.setFadeDuration(0)

        val itemClickListener =  View.OnClickListener {
            // If the tag is not a TripleImgItemProductUiData, the click is ignored.
            val item = itemView.tag as? TripleImgItemProductUiData
            if (item != null) {
                ActionDispatcher.onActionClick(item, item.logData)
            }
        }

        itemView.setOnClickListener(itemClickListener)

        // The cart button is shown only when the flag is set, but its listener is always attached.
        vBinding.btnCart.visibility = if(isEmartMallOrGrocery) View.VISIBLE else View.GONE
        vBinding.btnCart.setOnClickListener {
            val item = itemView.tag as? TripleImgItemProductUiData
            if (item != null) {
                ActionDispatcher.onActionCart(item, item.logData, bridgeCallback, vBinding.btnCart)
            }
        }

        // With the flag set, the title's top margin is 8 and the right guideline end is 10;
        // without it the two values are swapped.
        vBinding.tvMainText.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = MathUtils3.roundToInt(UiFormatUtils.toPx(if(isEmartMallOrGrocery) 8 else 10))
        }

        vBinding.glRight.setGuidelineEnd(MathUtils3.roundToInt(UiFormatUtils.toPx(if(isEmartMallOrGrocery) 10 else 8)))

        // With the flag set, the discount text uses the primary color. Otherwise it uses the
        // theme's dcInfo text color, and primary is the fallback when that string doesn't parse.
        vBinding.tvDcRate.setTextColor(if (property.bridgeCallback.displayMall.isEmartMallOrGrocery) {
            ContextCompat.getColor(itemView.context, R.color.primary)
        } else {
            StringUtils2.toColorIntSafe(ProductThemeSelector.getProduct(bridgeCallback).priceSet.dcInfo.textColor, ContextCompat.getColor(itemView.context, R.color.primary))
        })

        vBinding.vAdIcon.let { vAdIcon ->
            vAdIcon.layoutParams = (vAdIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val margin = MathUtils3.roundToInt(UiFormatUtils.toPx(6))

                topMargin = if(isEmartMallOrGrocery) margin else 0
                rightMargin = if(isEmartMallOrGrocery) margin else 0
            }
        }
    }

    private fun bindPuBenefits(puBenefitList: ArrayList<BenefitViewItem>) {
        puBenefitView.setData(puBenefitList, false, logData)
    }

    /**
     * The aspect ratio is set before the image load, so the view is sized before the image
     * arrives.
     */
    private fun bindProduct(uiData: TripleImgItemProductUiData) {
        vBinding.sdvProduct.setAspectRatio(uiData.ratio.ratioValue)
        FrescoImageLoader.loadImage(101, vBinding.sdvProduct, uiData.imgUrl, null)

        // With the flag set, the overlay takes the product image's rounding params so it fits the
        // image shape.
        val adultDrawableType = BenefitMapper.getAdultDrawableType(uiData.itemUnit, bridgeCallback)
        vBinding.vAdultOverlay.background = if (property.bridgeCallback.displayMall.isEmartMallOrGrocery) {
            BenefitMapper.getEmAdultDrawable(
                itemView.context,
                adultDrawableType,
                vBinding.sdvProduct.hierarchy.roundingParams
            )
        } else {
            // An adult-drink item under the NON_FOOD unit set, with a non-null type, gets a dark
            // bottom-end overlay in place of the mapped type.
            val modifiedType = if (adultDrawableType != null && uiData.itemUnit.isAdultDrinkItem() && UnitSetResolver.getUnitSet(bridgeCallback) == GlobalUnitSet.NON_FOOD) {
                OnlyAdultDrawable.DarkType(OnlyAdultDrawable.Gravity.BottomEndGravity)
            } else {
                adultDrawableType
            }
            BenefitMapper.getAdultDrawable(itemView.context, modifiedType)
        }

        // The view is hidden when the URL is empty, but the load below still runs.
        vBinding.sdvFesta.visibility = if (uiData.festaImgUrl.isNotEmpty()) View.VISIBLE else View.GONE
        // Resetting the hierarchy keeps a recycled holder from showing the festa image of an
        // earlier bind.
        vBinding.sdvFesta.hierarchy.reset()
        FrescoImageLoader.loadImage(700, vBinding.sdvFesta, uiData.festaImgUrl, null, object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                if(imageInfo != null) {
                    val aspectRatio = try {
                        // The aspect ratio is width over height; for example, a 200×100 image
                        // gives 2.0. A null imageInfo leaves the ratio unchanged.
                        imageInfo.width.toFloat() / imageInfo.height.toFloat()
                    } catch (e: ArithmeticException) {
                        1f
                    }
                    vBinding.sdvFesta.setAspectRatio(aspectRatio)
                }
            }
        })

        vBinding.vAdIcon.visibility = if(uiData.isAdIcon) View.VISIBLE else View.GONE
    }

    /**
     * This switches the price row between two constraint sets. With useDeptUi, the discount rate
     * sits at the right guideline and the price is anchored to the parent's left, ending at the
     * discount rate. Otherwise the discount rate sits at the parent's left and the price starts
     * after it and ends at the guideline.
     */
    fun applyPriceLayout(useDeptUi: Boolean) {
        if (useDeptUi) {
            vBinding.tvDcRate.setPadding(MathUtils3.roundToInt(UiFormatUtils.toPx(6)), 0, 0, 0)
            vBinding.tvDcRate.layoutParams = (vBinding.tvDcRate.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToLeft = ConstraintLayout.LayoutParams.UNSET
                rightToRight = vBinding.glRight.id
            }

            // Each branch sets all four horizontal constraints, which clears anchors left over
            // from the other mode on a recycled holder.
            vBinding.tvPrice.layoutParams = (vBinding.tvPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = ConstraintLayout.LayoutParams.UNSET
                rightToLeft = vBinding.tvDcRate.id
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.UNSET
            }
        } else {
            vBinding.tvDcRate.setPadding(0, 0, MathUtils3.roundToInt(UiFormatUtils.toPx(4)), 0)

            vBinding.tvDcRate.layoutParams = (vBinding.tvDcRate.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.UNSET
            }

            vBinding.tvPrice.layoutParams = (vBinding.tvPrice.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = vBinding.tvDcRate.id
                rightToLeft = ConstraintLayout.LayoutParams.UNSET
                leftToLeft = ConstraintLayout.LayoutParams.UNSET
                rightToRight = vBinding.glRight.id
            }
        }
    }

    override fun onDataChanged(data: TripleImgItemProductUiData, position: Int) {
        // The layout is set before any text is bound, because one holder can show either mode from
        // bind to bind.
        applyPriceLayout(data.useDeptUi)
        bindProduct(data)
        with(vBinding) {
            tvMainText.text = data.itemNm
            tvPrice.text = data.priceData.dispPrice
            tvPrice.contentDescription = data.priceData.accessibility.dispPriceRplcTxt
            // setTextWithVisibility also sets visibility from the value, so the rate may be
            // hidden.
            tvDcRate.setTextWithVisibility(data.priceData.dcRate)
            tvDcRate.contentDescription = data.priceData.accessibility.dcRateRplcTxt

            CartActions.updateCartCount(btnCart, data)
        }
        bindPuBenefits(data.puBenefitList)
    }

    /**
     * When the same data is bound again, only the cart count can change.
     */
    override fun onDataDuplicated(data: TripleImgItemProductUiData, position: Int) {
        CartActions.updateCartCount(vBinding.btnCart, data)
    }
}
