/*
 * Binds an InfoListItem to a banner image. Each bind sets the image's accessibility text, loads
 * the image through Fresco and resizes the view to the loaded image's proportions. A tap reads the
 * bound item back from itemView.tag, sends a reacting log event and opens the item's link URL.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.InfoListItem

class BannerViewHolder21(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder<EventBannerBinding, InfoListItem, WebPageHost?, ItemListener?>(
        EventBannerBinding.inflate(getInflater(parent), parent, false),
        property
    ) {
    init {
        // The listener is attached once in init, so it reads the current item from itemView.tag
        // rather than capturing the data passed to onDataChanged; if the tag is missing or is not
        // an InfoListItem, the tap does nothing.
        vBinding.sdBanr.setOnClickListener {
            val data = itemView.tag as? InfoListItem
            if (data != null) {
                // tarea is null when logData or its detail info is absent and is passed on as it
                // is.
                val tarea = logData?.tarea_dtl_info?.unit_inx
                val reactingEventParam = ReactingInfoHolder.UnitInfoHolder("banr","",tarea)
                sendReacting("t00001",ReactingInfoHolder(reactingEventParam))
                UrlOpener.openUrl(data.linkUrl)
            }
        }
    }

    override fun onDataChanged(
        data: InfoListItem,
        position: Int
    ) {
        AccessibilityUtils.setContentDescription(vBinding.sdBanr, data.rplcText)
        data.imgUrl?.let {
            // A null or blank URL skips loading, and the view keeps whatever image it already
            // holds.
            if (!it.isBlank()) {
                FrescoImageLoader.loadImage(400,
                    vBinding.sdBanr, data.imgUrl,
                    null, object : BaseControllerListener<ImageInfo?>() {
                        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?,
                                                     animatable: Animatable?
                        ) {
                            if (imageInfo != null) {
                                // Width divided by height: a 800x400 image gives 2.0, so the
                                // view's height becomes half its width.
                                vBinding.sdBanr.setAspectRatio(
                                    imageInfo.width.toFloat() / imageInfo.height)
                            }
                        }
                    })
            }
        }
    }
}
