/*
 * Shows a list of brand entries, each with an image and a name, and opens the entry's link when a
 * row is tapped. The adapter keeps its own copy of the entries, filled by setData, and answers
 * count, current list and log data from it. Each BrandViewHolder draws one entry in onDataChanged
 * and reads the entry for clicks from its itemView tag.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BrandListItemUiData2 as BrandListItemUiData

class BrandListAdapter2(
    property: ViewHolderProperty,
) : BaseAdvertAdapter<BrandListAdapter2.BrandViewHolder, BrandListItemUiData>(property) {

    private val items = ArrayList<BrandListItemUiData>()

    override fun getLogDataAt(
        holder: RecyclerView.ViewHolder,
        position: Int
    ): ReactingLogData? {
        // Log data comes from the adapter's own items at the same position, not from the holder.
        return items.safeGet(position)?.logData
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder(parent, property)
    }

    override fun onBindHolder(holder: BrandViewHolder, position: Int) {

    }

    override fun getCurrentList(): List<BrandListItemUiData> {
        // Returns the backing list itself, so a later setData changes what callers hold.
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(dataList: ArrayList<BrandListItemUiData>) {
        // The elements are copied in, so later changes to dataList don't reach the adapter.
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }


    class BrandViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder<ItemCategoryBrandListInnerBinding, BrandListItemUiData>(ItemCategoryBrandListInnerBinding.inflate(getInflater(parent), parent, false), property) {

        init {
            binding.sdBrandImg.setHierarchy(
                FrescoImageLoader.getHierarchy(
                    binding.sdBrandImg
                )
            )
            // SRC_ATOP draws the translucent colour only over the image's opaque parts.
            binding.sdBrandImg.setColorFilter(ResourceUtil.getColor(R.color.black_alpha3), PorterDuff.Mode.SRC_ATOP)
            itemView.setOnClickListener {
                // The entry is read from the view tag at click time; any other tag, or none, makes
                // the tap do nothing.
                val item = when (val tag = it.tag) {
                    is BrandListItemUiData -> tag
                    else -> null
                }
                item?.let {
                    sendReacting("t00053", *emptyArray<UnitTextInfo>())
                    UrlOpener.openUrl(it.linkUrl)
                }
            }
        }
        override fun onDataChanged(data: BrandListItemUiData, position: Int) {
            // A null image URL is passed as an empty string.
            FrescoImageLoader.loadImage(700, binding.sdBrandImg, data.imgUrl ?: "", null)
            binding.tvBrandNm.text = data.brandNm
        }
    }
}
