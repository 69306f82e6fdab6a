/*
 * Binds a quick-menu row made of a title, an emoji image and a horizontal category list. The
 * adapter and the list setup are created once per holder in init. Each bind sets the title, loads
 * the emoji through ProductImageBinder and passes the category list to the adapter.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.CategoryListAdapter4 as CategoryListAdapter

class QuickMenuViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder7<BaroQuickLnbContentsSetBinding, BaroQuickLnbCategoryUiData>(
    BaroQuickLnbContentsSetBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    private val categoryAdapter: CategoryListAdapter = CategoryListAdapter(property)

    init {
        with(vBinding.rvQuickMenu) {
            // Without an item animator, new category data appears without change animations.
            itemAnimator = null
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(16, 4))
        }
    }

    override fun onDataChanged(data: BaroQuickLnbCategoryUiData, position: Int) {
        vBinding.tvQuickMenuTitle.text = data.title
        // Reset to visible on every bind, because a failed load for an earlier item in this
        // recycled holder left the emoji GONE.
        vBinding.sdvEmoji.visibility = View.VISIBLE

        with(ProductImageBinder) {
            vBinding.sdvEmoji.setStoreImageData(
                imageData = data.emojiData,
                imageViewType = 700,
                controllerListener = object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        vBinding.sdvEmoji.visibility = View.GONE
                    }

                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        // The emoji view takes the loaded image's shape. For example, a 300x150
                        // image gives an aspect ratio of 2.0.
                        imageInfo?.let { vBinding.sdvEmoji.aspectRatio = (imageInfo.width.toFloat() / imageInfo.height) }
                    }
                },
            )
        }

        categoryAdapter.setData(data.categoryList)
    }
}
