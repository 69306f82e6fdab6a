/*
 * Binds one category group row. The title area takes its background and text colours from the
 * data, with white and black passed as the defaults. An emoji image loads at size 700 and reshapes
 * to its own proportions. The nested vertical list gets its category entries through one adapter.
 * The adapter and layout manager are set once in init, so each rebind only swaps data.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.StringUtils as ColorUtils

class CategoryViewHolder7(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BindingViewHolder2<CategoryGroupItemBinding, BaroQuickLnbCategoryUiData>(
        CategoryGroupItemBinding.inflate(parent.inflater, parent, false), property
    ) {

    /**
     * One adapter per holder, reused across rebinds so that only its data changes.
     */
    private val categoryAdapter = CategoryListAdapter4(property)

    init {
        vBinding.rvCategoryList.apply {
            // With no animator, lists replaced through setData are not animated.
            itemAnimator = null
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    override fun onDataChanged(data: BaroQuickLnbCategoryUiData, position: Int) {
        vBinding.vTitleBackground.setBackgroundColor(ColorUtils.toColorIntSafe(data.backgroundColor, Color.WHITE))
        vBinding.tvCategoryTitle.setTextColor(ColorUtils.toColorIntSafe(data.textColor, Color.BLACK))
        vBinding.tvCategoryTitle.text = data.title
        with(ProductImageBinder) {
            vBinding.sdvEmoji.setStoreImageData(data.emojiData, 700,
                controllerListener = object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        // A failed load hides the emoji view instead of leaving an empty slot.
                        vBinding.sdvEmoji.visibility = View.GONE
                    }

                    // Keeps the emoji's own proportions once it is loaded
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        if (imageInfo != null) {
                            // The ratio is width over height: a 200 by 100 image gives 2.0.
                            vBinding.sdvEmoji.setAspectRatio(imageInfo.width.toFloat() / imageInfo.height)
                        }
                    }
                })
        }

        categoryAdapter.setData(data.categoryList)
    }
}
