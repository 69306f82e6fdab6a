/*
 * View holder that shows an item's image and name. The image is loaded through Fresco only when a
 * URL is present, and the name falls back to empty.
 */
package unnamed

import android.view.ViewGroup
import unnamed.BaseUnitViewHolder as ReactingSender

class ItemImageViewHolder2(
    parent: ViewGroup,
    property: ReactingSender.ViewHolderProperty
) : BindingViewHolder2<ItemImageInfoBinding, ItemMarketInitUiData>(
    ItemImageInfoBinding.inflate(parent.inflater, parent, false),
    property
) {

    override fun onDataChanged(data: ItemMarketInitUiData, position: Int) {
        val binding = binding2

        // When itemImgUrl is null, this method does not touch the image view.
        data.itemImgUrl?.let { imgUrl ->
            binding.sdItemImg.let { simpleDraweeView ->
                FrescoImageLoader.loadImage(101, simpleDraweeView, imgUrl, null)
            }
        }
        binding.tvItemNm.text = data.itemNm ?: ""
    }
}
