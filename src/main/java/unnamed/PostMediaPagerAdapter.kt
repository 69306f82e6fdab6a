/*
 * Media pages of a premium post. setData copies the list into an ArrayList for the base adapter.
 * onCreateHolder makes a bare full-size image view per page, and onBindViewHolder fills it only
 * from TPMPostContentDiData entries, using the replacement text as its content description.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.template.data.entity.unit.premium.TPMPostContentDiData

/**
 * The images of a premium post's detail sheet, one page per image, fitted into the pager.
 */
class PostMediaPagerAdapter(property: ViewHolderProperty) :
    RollingViewPagerAdapter<PostMediaPagerAdapter.MediaViewHolder, Any>(property.bridgeCallback, property.videoListener) {

    fun setData(mediaList: List<Any>) {
        setData(ArrayList(mediaList))
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val image = SimpleDraweeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_CENTER scales the whole image to fit, leaving bars where its ratio differs from
            // the pager's.
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
        }
        return MediaViewHolder(image)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, data: Any?, position: Int) {
        // Entries of any other type leave the view as it is.
        val media = data as? TPMPostContentDiData ?: return
        holder.image.contentDescription = media.imgRplcTextNm
        FrescoImageLoader.loadImage(700, holder.image, media.imgFileNm, null)
    }

    class MediaViewHolder(val image: SimpleDraweeView) : RecyclerView.ViewHolder(image)
}
