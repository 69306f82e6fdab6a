/*
 * RecyclerView adapter for review thumbnails. setDataList copies the given list and refreshes
 * every row, and getItemViewType marks video entries 1 and all others 0, which onCreateViewHolder
 * uses to pick the image or video holder. Both holders share one layout and image loader and
 * differ only in the overlay drawn over the image. Clicks pass the holder's adapter position to
 * the action given to setClickAction.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView

class ReviewThumbnailAdapter2 : RecyclerView.Adapter<ReviewThumbnailAdapter2.ThumbnailViewHolder>() {
    private val dataList = ArrayList<PUThumbnailInfo>()
    private var clickAction: ParamFunction<in Int, Unit>? = null

    override fun getItemCount(): Int = dataList.size
    /**
     * onCreateViewHolder treats any non-zero type as video, so only 0 yields the plain image
     * holder.
     */
    override fun getItemViewType(position: Int): Int = if(dataList[position].isVideo) 1 else 0

    fun setClickAction(action: ParamFunction<in Int, Unit>) {
        clickAction = action
    }

    fun setDataList(dataList: ArrayList<PUThumbnailInfo>) {
        // Copies into the owned list, so later changes to the caller's list do not reach the
        // adapter until this is called again.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val holder = when(viewType) {
            0 -> { // 이미지 썸네일
                ThumbnailViewHolder(parent)
            }
            else -> { // 비디오 썸네일
                VideoThumbnailViewHolder(parent)
            }
        }

        // clickAction is read at click time, so setting it after holders exist still works;
        // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
        // removed.
        holder.itemView.setOnClickListener { clickAction?.invoke(holder.bindingAdapterPosition) }

        return holder
    }

    open class ThumbnailViewHolder(parent: ViewGroup) : BaseViewHolder5(
        LayoutInflater.from(parent.context).inflate(
            R.layout.unit_view_product_review_thumbnail,
            parent,
            false
        )
    ) {
        private val thumbnail: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.sdThumbnail)

        override fun tryChangeRecyclable(): Boolean = true

        init {
            with(itemView) {
                setBackgroundResource(R.drawable.cmm_img_shadow_reviwunit_35_b)
                // createOverlay is open and called from this base init, so any override runs
                // during base construction and must not depend on subclass fields.
                thumbnail.hierarchy.setOverlayImage(createOverlay())
                contentDescription = parent.resources.getString(R.string.accessibility_product_review)
            }
        }

        open fun createOverlay(): Drawable? {
            // Null when the resource is not a GradientDrawable, which leaves no overlay; otherwise
            // its shape is forced to a rectangle.
            return (ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.unit_shape_review_thumbnail_image_overlay, null) as? GradientDrawable)?.apply {
                this.shape = GradientDrawable.RECTANGLE
            }
        }

        fun setData(data: PUThumbnailInfo) {
            FrescoImageLoader.loadImage(
                700,
                thumbnail,
                data.url,
                null
            )
        }
    }

    class VideoThumbnailViewHolder(parent: ViewGroup) : ThumbnailViewHolder(parent) {
        override fun createOverlay(): Drawable? {
            return (ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.unit_shape_review_thumbnail_video_overlay, null) as? LayerDrawable)?.apply {
                // Each GradientDrawable layer is set to a rectangle, and the other layers are left
                // as they are.
                repeat(this.numberOfLayers) {
                    val d = this.getDrawable(it)
                    if(d is GradientDrawable)
                        d.shape = GradientDrawable.RECTANGLE
                }
            }
        }
    }
}
