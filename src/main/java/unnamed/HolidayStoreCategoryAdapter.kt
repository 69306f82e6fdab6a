package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.specialstore.CtgTree

/**
 * The holiday store's list of all categories (rows are ListItems holding [CtgTree]s): one name
 * per row, and a tap on it goes to [listener] with the reacting text of the tap.
 */
class HolidayStoreCategoryAdapter(
    // The mall the list belongs to; the rows themselves need nothing of it.
    displayMall: DisplayMall,
    private val listener: HolidayStoreEventListener
) : RecyclerAdapter() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CategoryHolder(HolidayCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val ctgTree = item.item as? CtgTree ?: return
        (holder as CategoryHolder).binding.tvCategoryItem.apply {
            text = ctgTree.dispCtgNm
            // "%s" is filled with the store's display name by the screen, as for its close log.
            setOnClickListener { listener.onCategoryClick(ctgTree, "%s_명절매장|전체카테고리_목록|${ctgTree.dispCtgNm}") }
        }
    }

    private class CategoryHolder(val binding: HolidayCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
