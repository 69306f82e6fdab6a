/*
 * Shows TogetherLinkInnerUiData items as cards in a rolling pager, filling each card's image, two
 * titles and tag. Binding stores the item and its position as view tags. The click listener, set
 * once per holder, reads the item back to send a reacting log and open its link.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseViewHolder5 as BaseViewHolder
import unnamed.TPMTogetherLinkInnerUiData as TogetherLinkInnerUiData

class CardListAdapter(property: ViewHolderProperty) :
    RollingViewPagerAdapter<CardListAdapter.CardViewHolder, TogetherLinkInnerUiData>(
        property.bridgeCallback,
        property.videoListener
    ) {

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, pos: Int): ReactingLogData? {
        // The pager position goes through getRealPosition before lookup, so the log data belongs
        // to the card actually shown; a missing item gives null.
        val realPosition = getRealPosition(pos)
        val currentItemData = getCurrentItemData(realPosition)

        return currentItemData?.logData
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            ItemTPmTogetherLinkInnerBinding.inflate(parent.inflater, parent, false)
        )
    }

    inner class CardViewHolder(val binding: ItemTPmTogetherLinkInnerBinding) : BaseViewHolder(binding.root) {
        fun setData(data: TogetherLinkInnerUiData, position: Int) {
            // 뷰홀더에서 데이터 클릭처리를 하기 위해 태그 설정
            itemView.tag = data
            itemView.setTag(R.id.t_pager_position, position)

            ProductImageBinder.setStoreImageData(binding.sdvImage, data.imageData, 200)

            binding.tvTitle1.setTextWithVisibility(data.title1)
            binding.tvTitle2.setTextWithVisibility(data.title2)
            binding.tvTag.setTextWithVisibility(data.tagInfo)
        }

        override fun tryChangeRecyclable(): Boolean = false

        init {
            // Reading the tag at click time rather than capturing data here makes the click act on
            // whichever item was bound most recently.
            itemView.setOnClickListener {
                // 카드 클릭 시 링크 url 열기
                val data = itemView.tag as? TogetherLinkInnerUiData
                data?.also {
                    sendReacting("t00001")

                    UrlOpener.openUrl(data.linkUrl)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, item: TogetherLinkInnerUiData?, pos: Int) {
        // A null item leaves the holder's previous views and tags unchanged.
        item?.also {
            holder.setData(it, pos)
        }
    }
}
