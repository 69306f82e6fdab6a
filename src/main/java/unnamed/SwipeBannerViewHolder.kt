/*
 * Binds a recommendation banner: an image, an optional label, a title, a subtitle and an optional
 * swipeable product strip. The click listener set in init reads the bound data from itemView.tag
 * rather than from onDataChanged, so a click does nothing unless that tag holds
 * RecomContentsSetUiData with a non-empty linkUrl.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo

class SwipeBannerViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BindingViewHolder2<RecomContentsSetBinding, RecomContentsSetUiData>(
    RecomContentsSetBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    init {
        binding.pvSwipe.initView(property)
        itemView.setOnClickListener { openLink(it) }
    }

    override fun onDataChanged(data: RecomContentsSetUiData, position: Int) {
        with(binding.sdBanner) {
            FrescoImageLoader.loadImage(200, this, data.imgUrl, null)
        }
        binding.lcLabel?.run {
            // A null or empty typeNm hides the label, and the text is set only when the label is
            // shown.
            visibility = if (data.typeNm.isNullOrEmpty()) {
                View.GONE
            }
            else {
                setText(data.typeNm)
                View.VISIBLE
            }
        }

        binding.tvTitle.text = data.title
        binding.tvSubTitle.setTextWithVisibility(data.subTitle?.trim())
        bindSwipeProducts(data.swipeProductUnit)
    }

    private fun bindSwipeProducts(swipeProductUnit: SwipeProductUnit?) {
        // A null unit hides the strip, so a recycled holder does not keep showing the previous
        // item's products.
        if (swipeProductUnit != null) {
            binding.pvSwipe.setData(swipeProductUnit)
            binding.pvSwipe.visibility = View.VISIBLE

        }
        else {
            binding.pvSwipe.visibility = View.GONE
        }
    }

    private fun openLink(view: View) {
        (itemView.tag as? RecomContentsSetUiData)?.also {
            val targetUrl = it.linkUrl.takeIf { v -> !v.isNullOrEmpty() } ?: return
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "타이틀"))
            UrlOpener.openUrl(targetUrl)
        }
    }
}
