/*
 * Fills a RecyclerView of menu subcategories that mixes text rows and image banners, chosen per
 * row by each item's category type. setData swaps in a new list and parent name, then redraws
 * every row. getItemViewType then picks both the holder that onCreateHolder builds and the setData
 * that onBindHolder calls. Each holder keeps its bound item in the row's tag, which its click
 * listener reads.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.ImageLoader as StoreImageHelper

class CategoryAdapter4(
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseAdvertAdapter<RecyclerView.ViewHolder, MenuCategoryInnerUiData>(property)
{
    /**
     * Filled only by setData; getCurrentList returns this same list, not a copy.
     */
    private val items = ArrayList<MenuCategoryInnerUiData>()
    private var parentCtgName = ""

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData?{
        return items.safeGet(position)?.logData
    }

    override fun getCurrentList(): List<MenuCategoryInnerUiData>{
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun getItemViewType(position: Int): Int {
        // A position with no item falls back to the plain item type, so a stale index still yields
        // a valid view type.
        return (items.safeGet(position)?.categoryType ?: DisplayCategoryType.ChildItemType).viewType
    }

    fun isBannerType(position: Int): Boolean {
        return items.safeGet(position)?.categoryType?.ctgCd == DisplayCategoryType.ChildBannerType.ctgCd
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == DisplayCategoryType.ChildItemType.viewType){
            // Safe casts mean a holder of the other kind is left unbound instead of crashing.
            items.safeGet(position)?.let{ (holder as? CategoryViewHolder)?.setData(it)}
        }else if(getItemViewType(position) == DisplayCategoryType.ChildBannerType.viewType){
            items.safeGet(position)?.let{ (holder as? BannerViewHolder)?.setData(it)}
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            DisplayCategoryType.ChildItemType.viewType ->
                CategoryViewHolder(MenuCategoryItemBinding.inflate(parent.inflater, parent, false))
            DisplayCategoryType.ChildBannerType.viewType ->
                BannerViewHolder(MenuCategoryBannerBinding.inflate(parent.inflater, parent, false))
            else -> BlankSpaceViewHolder(parent, property)
        }
    }

    fun setData(parentCtgName: String, dataList: ArrayList<MenuCategoryInnerUiData>) {
        this.parentCtgName = parentCtgName
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Inner so the click handler can read the adapter's current parentCtgName.
     */
    inner class CategoryViewHolder(private val binding: MenuCategoryItemBinding)
        :BaseViewHolder5(binding.root)
    {

        init {
            // Registered once per holder; the tag set in setData tells it which item is currently
            // bound after the row is recycled.
            itemView.setOnClickListener{
                (itemView.tag as? MenuCategoryInnerUiData)?.let{
                    // When the guard reports a repeated click, nothing is logged or opened.
                    if(ClickGuard.checkDoubleClick()){ return@setOnClickListener}
                    // The Braze label is parent then child, e.g. Fashion and Shoes give
                    // Fashion(Shoes).
                    sendReacting("t00054", it.logData, emptyArray(), brazeLogData = BrazeLogData("${parentCtgName}(${it.categoryName})"))
                    UrlOpener.openUrl(it.linkUrl)
                }
            }
        }

        fun setData(data: MenuCategoryInnerUiData){

            itemView.tag = data

            binding.tvCategory.setBold(data.isBoldText)
            binding.tvCategory.setTextColor(data.textColor.toColorIntOrNull() ?: ColorPalette.gray900)
            binding.tvCategory.text = data.categoryName
        }
    }


    /**
     * Not inner, so it has no access to the adapter, and its log call carries only the event code.
     */
    class BannerViewHolder(
        private val binding: MenuCategoryBannerBinding
    ): BaseViewHolder5(binding.root)

    {

        init {
            itemView.setOnClickListener{
                (itemView.tag as? MenuCategoryInnerUiData)?.let{
                    if(ClickGuard.checkDoubleClick()){ return@setOnClickListener}
                    sendReacting("t00001")
                    UrlOpener.openUrl(it.linkUrl)
                }
            }
        }

        fun setData(data: MenuCategoryInnerUiData) {
            itemView.tag = data

            StoreImageHelper.setStoreImageData(binding.sdvBanner, data.imageData, 700)

            AccessibilityUtils .setContentDescription(binding.ivBg, data.categoryName)
        }
    }
}
