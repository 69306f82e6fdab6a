package unnamed

import android.view.ViewGroup

/**
 * An image row of the product contents ([ListTypeRegistry.LIST_TYPE_CONTENT_CMM_IMG]): the
 * entry's image at full row width, inside the margins and background of its header style.
 */
class ImageViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<ItemImageBinding, ContentImgUiData, WebPageHost, ItemListener>(
        ItemImageBinding.inflate(parent.getInflater(), parent, false), property) {

    init {
        binding.sdvImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onDataChanged(uiData: ContentImgUiData, position: Int) {
        // Reapplied on every bind because recycled holders keep the previous item's options.
        binding.root.setPadding(0, uiData.options.topMargin, 0, 0)
        (binding.sdvImage.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = uiData.options.leftMargin
            rightMargin = uiData.options.rightMargin
        }
        binding.root.setBackgroundColor(uiData.options.bgColor)

        // getContentImgUiData only builds rows with a valid image.
        val img = uiData.data.img.orEmpty()
        setContentDescription(binding.sdvImage, uiData.data.imgAlt)
        FrescoImageLoader.loadOriginalImage(400, binding.sdvImage, img, binding.sdvImage.getFrescoListener())
    }
}
