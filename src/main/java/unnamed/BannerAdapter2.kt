/*
 * Shows BannerList items as rolling pager pages, each built from an ItemBannerBinding with an
 * image, an ad icon and two titles. Clicking a page sends a reaction log and opens the linked URL.
 * getLogDataAt fills the adapter's logData with detail info for the item at the position given by
 * getRealPosition.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

class BannerAdapter2(property: BaseUnitViewHolder.ViewHolderProperty) : RollingViewPagerAdapter<BannerAdapter2.BannerViewHolder, BannerList>(
    bridgeCallback = property.bridgeCallback,
    videoEventListener = property.videoListener
) {
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // apply changes and returns the shared logData object itself, so the result is null when
        // logData is null, and tarea_dtl_info keeps its old value when no item exists at that
        // position.
        return logData?.apply {
            getCurrentItemData(getRealPosition(position))?.let {
                this.tarea_dtl_info = it.makeReactingDtlInfo(getRealPosition(position), null)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent, property)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, data: BannerList?, position: Int) {
    }

    inner class BannerViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BaseViewHolder7<ItemBannerBinding, BannerList>(
        ItemBannerBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

        init {
            // The click does nothing when no item is bound or lnkdUrl fails StringUtils.isValid;
            // the reaction is sent before the URL opens.
            itemView.setOnClickListener {
                getItemData()?.let { data ->
                    if (StringUtils.isValid(data.lnkdUrl)) {
                        sendReacting("t00001", arrayOf())
                        UrlOpener.openUrl(data.lnkdUrl)
                    }
                }
            }
        }

        override fun onDataChanged(data: BannerList, position: Int) {
            binding.apply {
                FrescoImageLoader.loadImage(200, sdBanner, data.imgFileNm ?: "", null)
                aivAdIcon.isVisible = StringUtils.isTrueY(data.advertYn)
                // Null titles become empty text, so a recycled view never keeps the previous
                // banner's titles.
                tvMainTitle.text = data.maiTitleNm1 ?: ""
                tvSubTitle.text = data.subtitlNm1 ?: ""
            }
        }
    }
}
