/*
 * Shows a list of brand entries, each with an image and a name, as an advertising RecyclerView
 * adapter. setData fills the adapter's own items list, which backs getItemCount, getCurrentList
 * and the log data lookup by position. Each view holder sets up its image hierarchy once when
 * created and fills the image and name in onDataChanged. A tap sends a reacting log and opens the
 * item's link.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

class BrandBannerAdapter(
    property: ViewHolderProperty
) : BaseAdvertAdapter<BrandBannerAdapter.BrandBannerViewHolder, BrandListItemUiData2>(property) {

    private val items = mutableListOf<BrandListItemUiData2>()

    override fun getCurrentList(): List<BrandListItemUiData2> = items // 광고 전시 아이템 list

    override fun getItemCount(): Int = items.size
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        items.safeGet(position)?.logData

    override fun onBindHolder(holder: BrandBannerViewHolder, position: Int) {

    }

    /**
     * Replaces the whole list rather than merging, and redraws every row. Later changes to
     * dataList are not seen because its elements are copied into items.
     */
    fun setData(dataList: ArrayList<BrandListItemUiData2>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BrandBannerViewHolder =
        BrandBannerViewHolder(parent, property)

    class BrandBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<BrandListItemBinding, BrandListItemUiData2>(
            vBinding = BrandListItemBinding.inflate(getInflater(parent), parent, false),
            property = property
        ) {
        init {
            binding.sdBrandImg.hierarchy =
                FrescoImageLoader.getHierarchy(binding.sdBrandImg)

            // Does nothing unless the item view's tag holds a BrandListItemUiData2, so no log is
            // sent and no link is opened for an untagged row.
            itemView.setOnClickListener { view ->
                (view.tag as? BrandListItemUiData2)?.let { brandItem ->
                    sendReacting("t00053")
                    UrlOpener.openUrl(brandItem.linkUrl)
                }
            }
        }

        override fun onDataChanged(data: BrandListItemUiData2, position: Int) {
            FrescoImageLoader.loadImage(
                700,
                binding.sdBrandImg,
                data.imgUrl.orEmpty(),
                null
            )

            binding.tvBrandNm.text = data.brandNm
        }
    }
}
