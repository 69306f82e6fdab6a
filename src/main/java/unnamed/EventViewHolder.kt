/*
 * Binds one event card in a collection layer: a thumbnail, the event type name, the date and the
 * title. The click listener and the image hierarchy are set once when the holder is created. Each
 * bind then only refreshes content. A tap logs the click and opens the event's origin link.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo

class EventViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<ItemCollectionLayerEventBinding, CollectionLayerEventUiData>(
        ItemCollectionLayerEventBinding.inflate(getInflater(parent), parent, false), property
    ) {

    init {
        binding.let { binding ->
            with(binding) {
                // Gives the drawee its Fresco hierarchy once per holder, so later binds reuse it
                // and only load a new image.
                sdImage.let { sdImage -> sdImage.hierarchy = FrescoImageLoader.getHierarchy(sdImage) }
                // The item is read from the row view's tag. If the tag is not a
                // CollectionLayerEventUiData, the tap is ignored.
                itemView.setOnClickListener {
                    (it.tag as? CollectionLayerEventUiData)?.run {
                        // 클릭 로깅
                        sendReacting("t00052", emptyArray<UnitTextInfo>())
                        // URL open
                        UrlOpener.openUrl(this.origin.linkUrl)
                    }
                }
            }
        }
    }

    override fun onDataChanged(data: CollectionLayerEventUiData, position: Int){
        binding.apply {
            // 썸네일 이미지 로딩
            FrescoImageLoader.loadImage(200, sdImage, data.origin.imgUrl ?: "", null)

            // 이벤트 유형명
            tvType.text = data.origin.evntTypeNm

            // 이벤트 날짜
            tvDate.text = data.eventDate

            // 이벤트 타이틀
            tvTitle.text = data.origin.promNm
        }
    }
}
