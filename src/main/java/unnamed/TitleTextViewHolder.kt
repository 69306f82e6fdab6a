/*
 * View holder that binds sticker title data. Two main-title and two subtitle text views each get
 * their text and color, and the item view is tagged with the image URL.
 */
package unnamed

import android.view.ViewGroup
import unnamed.TStickerTitleUnitUiData as StickerTitleUnitUiData

/**
 * Title, SubTitle 영역
 */
class TitleTextViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ItemTStickerTitleBinding, StickerTitleUnitUiData>(
        ItemTStickerTitleBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    /**
     * Main titles come from getter methods and share mainTxtColor; subtitles are read as fields
     * and share subTxtColor.
     */
    override fun onDataChanged(data: StickerTitleUnitUiData, position: Int) {
        with(binding) {
            tvMainTitle1.setTextWithVisibility(data.getMainTitle1())
            tvMainTitle1.setTextColor(data.mainTxtColor)
            tvMainTitle2.setTextWithVisibility(data.getMainTitle2())
            tvMainTitle2.setTextColor(data.mainTxtColor)
            tvSubTitle1.setTextWithVisibility(data.subTitle1)
            tvSubTitle1.setTextColor(data.subTxtColor)
            tvSubTitle2.setTextWithVisibility(data.subTitle2)
            tvSubTitle2.setTextColor(data.subTxtColor)
        }
        // Stored as a view tag under R.id.t_sticker_tag and readable back with itemView.getTag
        // using the same id.
        itemView.setTag(R.id.t_sticker_tag, data.imageUrl)
    }

    /**
     * On duplicated data only the tag is refreshed; the texts and colors from the last full bind
     * stay as they are.
     */
    override fun onDataDuplicated(data: StickerTitleUnitUiData, position: Int) {
        itemView.setTag(R.id.t_sticker_tag, data.imageUrl)
    }
}
