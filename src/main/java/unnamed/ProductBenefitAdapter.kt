/*
 * Shows a product's benefit entries as a list of images and text labels. Each BenefitViewItem
 * supplies a view type and data. The type picks the holder in onCreateViewHolder and the cast in
 * onBindViewHolder, so type 100 must carry ComponentImageData and types 400 and 402 must carry a
 * TextComponent. Any other type gets an empty zero-width view. Both holders skip rebinding when
 * TagChangeChecker reports the data unchanged, and subclasses that override create or bind must
 * call super.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.tool.component.LabelComponent
import com.tool.component.constants.label.LabelGravity
import kotlin.math.roundToInt

/**
 * 상품 혜택 표시 (글자, 이미지)
 */
abstract class ProductBenefitAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<BenefitViewItem>()

    /**
     * Returns the backing list itself, so callers fill it directly and must notify the adapter
     * themselves.
     */
    val getItems: ArrayList<BenefitViewItem>
        get() = items

    override fun getItemCount() = items.size

    /**
     * When safeGet finds no item, this falls back to RecyclerView's default type 0, which creates
     * the empty placeholder holder.
     */
    override fun getItemViewType(position: Int) = items.safeGet(position)?.viewType ?: super.getItemViewType(position)

    // 100: 이미지, 400: 라벨, 402: 왼쪽 정렬 라벨
    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        100 -> {
            ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.prod_unit_benefit_image_item, parent, false))
        }
        400,
        402 -> {
            LabelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.prod_unit_benefit_label_component_item, parent, false))
        }
        else -> {
            // Unknown types get a bare View with zero width, so the entry takes no horizontal
            // space.
            ItemViewHolder4(
                View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            )
        }
    }

    @CallSuper
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes items directly, so the position must be in range, and unknown view types bind
        // nothing.
        val data = items[position].data
        when (val viewType = getItemViewType(position)) {
            100 -> (holder as ImageViewHolder).setData(data as ComponentImageData)
            400,
            402 -> (holder as LabelViewHolder).setData(viewType, data as TextComponent)
        }
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val image: SimpleDraweeView = itemView as SimpleDraweeView

        init {
            image.hierarchy.apply {
                setActualImageScaleType(FIT_CENTER_VERTICAL)
            }
            // Records the inflated height as a size tag: a height of 16.toPx() rounded maps to
            // IMAGE_S, 24.toPx() to IMAGE_L, and anything else to IMAGE_M. setData compares
            // against this tag to avoid needless resizing.
            image.setTag(
                R.id.data,
                when (image.layoutParams.height) {
                    16.toPx().roundToInt() -> LabelSize2.IMAGE_S.toString()
                    24.toPx().roundToInt() -> LabelSize2.IMAGE_L.toString()
                    else -> LabelSize2.IMAGE_M.toString()
                }
            )
        }

        fun setData(data: ComponentImageData) {
            if (TagChangeChecker.isChanged(itemView, data)) {
                val tag = image.getTag(R.id.data)
                // The view resizes only when the tag differs from the data's size. For example, an
                // IMAGE_L item in a holder tagged IMAGE_M sets the height to 24.toPx(), and any
                // size other than S or L gets 20.toPx().
                if (tag != null && tag != data.componentOption.size.toString()) {
                    image.setTag(R.id.data, data.componentOption.size.toString())
                    image.layoutParams = image.layoutParams.apply {
                        height = when (data.componentOption.size) {
                            LabelSize2.IMAGE_S -> 16.toPx().roundToInt()
                            LabelSize2.IMAGE_L -> 24.toPx().roundToInt()
                            else -> 20.toPx().roundToInt()
                        }
                    }
                }
                FrescoImageLoader.loadImage(
                    700,
                    image,
                    data.dispImgUrl,
                    null,
                    object : BaseControllerListener<ImageInfo>() {
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            // Sets the aspect ratio from the decoded image so the width follows
                            // the fixed height, so a 200×100 image gives 2.0. The update is posted
                            // to the view's queue.
                            image.post {
                                imageInfo?.apply {
                                    image.aspectRatio = width.toFloat() / height
                                }
                            }
                        }
                    })
                AccessibilityUtils.setContentDescription(image, data.rplcTxt)
            }
        }
    }

    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val label: LabelComponent = itemView as LabelComponent

        /**
         * Applies the option's style first, then hides the label when the text is null or empty
         * and shows it otherwise.
         */
        fun setData(viewType: Int, data: TextComponent) {
            if (TagChangeChecker.isChanged(itemView, data)) {
                data.componentOption.setStyle(label)
                label.apply {
                    val dispTxt = data.dispTxt
                    if (dispTxt.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        setText(dispTxt)
                        visibility = View.VISIBLE
                    }
                    // Type 402 is the same label with left gravity, while type 400 keeps the
                    // gravity set by the style.
                    if (viewType == 402) {
                        setGravity(LabelGravity.LEFT)
                    }
                    setContentDescription("${data.dispTxt} 상품")
                }
            }
        }
    }
}
