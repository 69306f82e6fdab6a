package unnamed

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment

/**
 * Rows of a sibling-category sheet. A tap closes the sheet; a category other than the selected one
 * is posted to [unitAction] as [UnitAction.CategorySelected] with the id [ctgIdOf] reads.
 */
abstract class SiblingsCtgAdapter<T : DescribedSheetButtonItem>(
    private val dataList: List<T>,
    private val fragment: BaseFragment,
    private val unitAction: MutableLiveData<UnitAction>?
) : RecyclerView.Adapter<SiblingsCtgAdapter.ViewHolder>() {

    class ViewHolder(val binding: TabItemSwipeMoreItemBinding) : RecyclerView.ViewHolder(binding.root)

    protected abstract fun ctgIdOf(data: T): String?

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TabItemSwipeMoreItemBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.binding.rbCtg.text = data.dispTxt
        holder.binding.rbCtg.setBold(data.isSelected)
        holder.binding.rbCtg.isChecked = data.isSelected
        holder.binding.rbCtg.setOnClickListener {
            fragment.onBackPressed()
            if (!data.isSelected) {
                unitAction?.value = UnitAction.CategorySelected(ctgIdOf(data))
            }
        }
    }
}
