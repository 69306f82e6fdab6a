package unnamed

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment

/**
 * Rows of the sibling-category list drawer sheet. A tap closes the sheet; a category other than the
 * selected one is posted to [unitAction] as [UnitAction.CategorySelected].
 */
class SiblingsCtgListAdapter(
    private val dataList: List<SiblingsCtgListDrawerItemUiData>,
    private val fragment: BaseFragment,
    private val unitAction: MutableLiveData<UnitAction>?
) : RecyclerView.Adapter<SiblingsCtgListAdapter.ViewHolder>() {

    class ViewHolder(val binding: TabItemSwipeMoreItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TabItemSwipeMoreItemBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.binding.rbCtg.text = data.dispCtgNm
        holder.binding.rbCtg.setBold(data.isSelected)
        holder.binding.rbCtg.isChecked = data.isSelected
        holder.binding.rbCtg.setOnClickListener {
            fragment.onBackPressed()
            if (!data.isSelected) {
                unitAction?.value = UnitAction.CategorySelected(data.dispCtgId)
            }
        }
    }
}
