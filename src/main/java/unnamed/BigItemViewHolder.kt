/*
 * Shows one special-deal item: a large product image that opens the item's link when tapped, a
 * name label, and a nested three-column grid of smaller items. The init block sets up the click
 * handler and the grid once for the holder's lifetime. onDataChanged rebinds everything for each
 * item. AspectRatioListener resizes the image to the loaded bitmap's proportions once loading
 * finishes.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import kotlin.math.roundToInt
import unnamed.ProductImageBinder as StoreImageBinder

internal class BigItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder8<CmptItemBinding, SpecialDealItemUiData>(CmptItemBinding.inflate(parent.inflater, parent, false), property) {
    private val itemAdapter: DealCmptAdapter = DealCmptAdapter(property)

    init {
        binding.sdvProdImg.setOnClickListener {
            // The tap is ignored while no item is bound; otherwise it sends the event code and
            // opens the bound item's link.
            currentData?.let {
                sendReacting("t00001")
                UrlOpener.openUrl(it.bigItemItemLnkd)
            }
        }
        binding.rvCmptItem.apply {
            layoutManager = GridLayoutManager(context, 3)
            // Spacing is the unit gap dimension rounded to whole pixels, so a gap of 7.6 becomes
            // 8.
            addItemDecoration(GridSpacingItemDecoration3(3, GroceryDimensions.getUnitGapDimension(bridgeCallback).roundToInt()))
        }
        binding.rvCmptItem.adapter = itemAdapter
    }

    override fun onDataChanged(data: SpecialDealItemUiData, position: Int) {
        setLogData(data.logData)
        // Both edge views are hidden for swipe items and shown otherwise.
        binding.vLeftEdge.isVisible = !data.isSwipe
        binding.vRightEdge.isVisible = !data.isSwipe

        with(StoreImageBinder) {
            // A new listener is attached on every bind, and it targets this holder's own binding.
            binding.sdvProdImg.setStoreImageData(data.imgData, 200, controllerListener = AspectRatioListener(binding))
        }

        binding.tvItemNm.setTextWithVisibility(data.bigItemItemNm)

        itemAdapter.setDataAndLogData(data.bigItemItemLnkd, data.tripleItemList, logData)
    }

    internal class AspectRatioListener(private val binding: CmptItemBinding) : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            // Posting defers the resize to the view's UI message queue.
            binding.sdvProdImg.post {
                imageInfo?.let {
                    // Height follows width, so a 400×200 image gives a ratio of 2.0.
                    binding.sdvProdImg.setAspectRatio(it.width.toFloat() / it.height)
                }
            }
        }
    }
}
