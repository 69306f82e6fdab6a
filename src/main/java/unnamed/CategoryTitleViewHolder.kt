/*
 * Binds a category section header. It colours a title bar, loads an emoji image and fills a
 * two-column grid of category rows through a CategoryListAdapter4 created once per holder.
 * toColorIntSafe is given white and black as fallbacks for the background and the text. The emoji
 * view takes the loaded image's proportions, or is hidden if loading fails.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.BaroQuickLnbCategoryUiData as BaroQuickLnbUiData
import unnamed.CategoryListAdapter4 as QuickLnbCategoryAdapter

class CategoryTitleViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<CategoryTitleBinding, BaroQuickLnbUiData>(
    CategoryTitleBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    private val categoryAdapter: QuickLnbCategoryAdapter = QuickLnbCategoryAdapter(property)

    init {
        vBinding.rvCategoryList.run {
            // With no item animator, rows change without animation when setData calls
            // notifyDataSetChanged.
            itemAnimator = null
            adapter = categoryAdapter
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    horizontalSpacing = DensityUtils.dpToPx(context, 9),
                    verticalSpacing = 0,
                    edgeSpacing = 0
                ))
        }
    }

    override fun onDataChanged(data: BaroQuickLnbUiData, position: Int) {
        vBinding.run {
            vTitleBackground.setBackgroundColor(data.backgroundColor.toColorIntSafe(Color.WHITE))
            tvCategoryTitle.setTextColor(data.textColor.toColorIntSafe(Color.BLACK))
            tvCategoryTitle.text = data.title
        }

        with(ProductImageBinder) {
            vBinding.sdvEmoji.setStoreImageData(data.emojiData, imageViewType = 700,
                controllerListener = object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        if (imageInfo != null) {
                            // The ratio is width over height of the loaded image, so 120×60 gives
                            // 2.0 and the view's free dimension follows the image.
                            vBinding.sdvEmoji.setAspectRatio(imageInfo.width.toFloat() / imageInfo.height.toFloat())
                        }
                    }

                    override fun onFailure(id: String?, throwable: Throwable?) {
                        // Hiding the view collapses its space when the emoji cannot be loaded.
                        vBinding.sdvEmoji.visibility = View.GONE
                    }
                })
        }

        // The inner adapter copies this list and redraws all rows on every bind.
        categoryAdapter.setData(data.categoryList)
    }
}
