/*
 * Binds one talk-list row: a click listener set once at construction acts on whatever data is
 * bound at click time, while onDataChanged rewrites visibility and text of every view from the new
 * data on each rebind. Each optional field is shown when present and hidden when null or empty, so
 * a reused row drops the previous item's image, badge and counters. The flow container's
 * visibility reads the image visibility chosen earlier in the same call, so the image branch must
 * run first.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ItemCardHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder8<ItemTalkListBinding, TTalkListUiData>(
        ItemTalkListBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

    init {
        // The listener is registered once per holder, so it must read currentData when clicked
        // rather than capture the data of any single bind.
        itemView.setOnClickListener { onItemClick(this, it) }
    }

    override fun onDataChanged(data: TTalkListUiData, position: Int) {
        val binding = vBinding
        when {
            // A null or empty URL hides both the image and its more-icon, and skips the loader and
            // overlay entirely.
            data.itemImgUrl.isNullOrEmpty() -> {
                binding.sdvItemImg.visibility = View.GONE
                binding.icImgMore.visibility = View.GONE
            }
            else -> {
                AccessibilityUtils.setContentDescription(binding.sdvItemImg, data.itemImgAlt)
                binding.sdvItemImg.visibility = View.VISIBLE
                // The more-icon appears only for several images, e.g. a count of 1 hides it and 3
                // shows it.
                binding.icImgMore.visibility = if (data.itemImgCnt > 1) View.VISIBLE else View.GONE
                FrescoImageLoader.loadImage(102, binding.sdvItemImg, data.itemImgUrl, null)
                binding.sdvItemImg.hierarchy.setOverlayImage(BenefitMapper.getAdultDrawable(itemView.context, data.adultDrawableType))
                // A radius of 0f is set explicitly for square items so a reused view does not keep
                // rounded corners from an earlier item.
                binding.sdvItemImg.setRoundCorners(if (data.isCornerRound) GroceryDimensions.getGroceryRadius4(bridgeCallback) else 0f)
            }
        }

        binding.lcCustomBadge?.apply {
            data.customBadgeTxt.also {
                if (!it.isNullOrEmpty()) {
                    setText(it)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
        // The colour set is only assigned when present; with a null set the badge keeps whatever
        // set it already had.
        data.customBadgeLabelColorSet?.let { binding.lcCustomBadge.normalSet = it }

        binding.lcBadge?.apply {
            data.badgeTxt.also {
                if (!it.isNullOrEmpty()) {
                    setText(it)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
        binding.tvDate.visibility = if (data.hasRegDate) View.VISIBLE else View.GONE
        binding.tvDate.text = data.dateTxt
        binding.tvMainTitle.text = data.mainTitle
        // The container is shown if the image is visible or any of the three counters has text;
        // with no image and all counters empty it is hidden.
        binding.flowContainer.visibility = if (binding.sdvItemImg.visibility == View.VISIBLE
            || !data.likeCntTxt.isNullOrEmpty()
            || !data.replyCntTxt.isNullOrEmpty()
            || !data.voteCntTxt.isNullOrEmpty()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvContent.setTextWithVisibility(data.contentTxt)

        binding.bcLike?.apply {
            data.likeCntTxt.also {
                if (!it.isNullOrEmpty()) {
                    text = it
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
        binding.bcReply?.apply {
            data.replyCntTxt.also {
                if (!it.isNullOrEmpty()) {
                    text = it
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
        binding.bcVote?.apply {
            data.voteCntTxt.also {
                if (!it.isNullOrEmpty()) {
                    text = it
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    companion object {
        private fun onItemClick(fragment: ItemCardHolder, view: View) { // 아이템 클릭
            // Clicking before any data is bound does nothing, and the reacting event is sent
            // before the URL is opened.
            fragment.currentData?.let{
                fragment.sendReacting("t00169", *emptyArray())
                UrlOpener.openUrl(it.linkUrl)
            }
        }
    }


}
