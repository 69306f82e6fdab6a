/*
 * Shows a list of site entries, each with an icon, two titles, an optional event badge and
 * accessibility text. Tapping an entry logs the click, opens its link and may close the enclosing
 * layer. setData replaces the whole backing list and redraws every row, and each holder fills its
 * views in onDataChanged.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * 사이트 목록 리스트 어댑터
 */
class SiteListAdapter(
    property: ViewHolderProperty,
) : BaseAdvertAdapter<SiteListAdapter.SiteViewHolder, ObsaNoContentUiData>(property = property) {

    private val items = ArrayList<ObsaNoContentUiData>()

    override fun getCurrentList(): List<ObsaNoContentUiData> = items

    override fun getItemCount(): Int = items.size

    /**
     * Returns the backing list itself, so changes made through it are not followed by any notify
     * call.
     */
    val list: ArrayList<ObsaNoContentUiData>
        get() = items

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SiteViewHolder {
        return SiteViewHolder(parent = parent, property = property)
    }

    override fun onBindHolder(holder: SiteViewHolder, position: Int) {

    }

    fun setData(contents: List<ObsaNoContentUiData>?) {
        // Clearing before adding means a null argument simply empties the list;
        // notifyDataSetChanged then rebinds every row.
        items.clear()
        contents?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    inner class SiteViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
    ) : BindingViewHolder2<ObsaNoMallListItemBinding, ObsaNoContentUiData>(
        ObsaNoMallListItemBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {
        init {
            // The listener is attached once per holder at creation and reads the current item from
            // the clicked view's tag at click time.
            itemView.setOnClickListener { onItemClicked(this@SiteListAdapter, property, it) }
        }

        private fun onItemClicked(adapter: SiteListAdapter, property: ViewHolderProperty, view: View) {
            (view.tag as? ObsaNoContentUiData)?.let {
                // Logs first, then opens the link, then closes the layer only when customProperty
                // is a ObsaNoHolderProperty.
                SiteClickLogger.sendReactingSiteClick(adapter.logData, it.mallTitleNm)
                UrlOpener.openUrl(url = it.linkUrl)
                property.customProperty?.let { customProperty ->
                    if (customProperty is ObsaNoHolderProperty) {
                        customProperty.finishAction()
                    }
                }
            }
        }

        override fun onDataChanged(data: ObsaNoContentUiData, position: Int) {
            // The row description joins the mall name looked up by mallSiteNo with a localized
            // move-to-mall string.
            AccessibilityUtils.setContentDescription(
                itemView,
                "${
                    MallManager.getMallName(
                        data.mallSiteNo,
                    )
                } ${itemView.context.getString(StringResourceIds.accessibility_gnb_move_mall)}",
            )
            FrescoImageLoader.loadImage(0, binding.sdIcon, data.mallImgNm, null)
            AccessibilityUtils.setContentDescription(binding.sdIcon, data.banrRplcText)

            binding.tvMainTitle1.text = data.mallTitleNm
            binding.tvMainTitle2.text = data.mallMaiTitleNm

            // The badge appears only when eventYn is true and its text is non-empty; otherwise
            // GONE also removes the space it takes.
            if (data.eventYn && data.badgeType.text.isNotEmpty()) {
                binding.btnEvent.visibility = View.VISIBLE
                binding.btnEvent.setText(data.badgeType.text)
            } else {
                binding.btnEvent.visibility = View.GONE
            }
        }
    }
}
