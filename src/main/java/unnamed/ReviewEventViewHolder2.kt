/*
 * Binds a review event template item to a row view. onDataChanged sets the background colour, the
 * title and its optional drawable, the text fields and the icon. The title click handler,
 * registered once in init, takes its item from itemView.tag instead of from onDataChanged. On a
 * click it logs a reacting event with the title and opens the item's info layer URL.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.ReviewEventTemplateBinding as e6d
import unnamed.ProductWebLayerHelper as InfoLayerFragment

class ReviewEventViewHolder2(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<e6d, ReviewEventTemplateUiData, WebPageHost, ItemListener>(
    e6d.inflate(
        getInflater(parent),
        parent,
        false
    ), property
) {
    init {
        with(binding) {
            tvTitle.setOnClickListener {
                // The click does nothing unless itemView.tag holds a ReviewEventTemplateUiData,
                // and onDataChanged does not set the tag itself.
                val item = (itemView.tag as? ReviewEventTemplateUiData) ?: return@setOnClickListener
                val reacting = UnitTextInfo("text", item.reviewEventItem.title)
                sendReacting("t00020", reacting)

                InfoLayerFragment.addFragment(item.reviewEventItem.infoLayerUrl, displayMall)
            }
        }
    }

    override fun onDataChanged(data: ReviewEventTemplateUiData, position: Int) {
        with(data.reviewEventItem) {
            itemView.setBackgroundColor(
                try {
                    Color.parseColor(this.imgBgCol)
                } catch (e: Exception) {
                    ResourcesCompat.getColor(
                        itemView.context.resources,
                        R.color.gray150,
                        null
                    )
                }
            )

            binding.tvTitle.run {
                // The right-hand drawable appears only when infoLayerUrl is non-empty; a null URL
                // counts as empty and clears all drawables.
                when (TextUtils.isEmpty(infoLayerUrl)) {
                    true -> setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    false -> setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.itm_all_bt_what_b,
                        0
                    )
                }
            }

            binding.tvTitle.text = title

            binding.tvLimitCnt.setTextWithVisibility(limitCnt)
            binding.tvReward.setTextWithVisibility(reward)
            binding.tvCntt.setTextWithVisibility(cntt)
            binding.tvEventDate.setTextWithVisibility(data.eventDateTxt)
            binding.tvAnnounceDate.setTextWithVisibility(data.announceDateTxt)

            binding.sdIcon.contentDescription = addImgAlt
            FrescoImageLoader.loadImage(700, binding.sdIcon, addImgUrl, null)
        }
    }
}
