/*
 * View holder that shows rental info items in a nested vertical RecyclerView. The section adapter
 * is built once, attached in init, and handed each new list in onDataChanged.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

class InfoListViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder<RentalInfoBinding, ArrayList<RentalInfoUiData>, WebPageHost, ItemListener>(
        RentalInfoBinding.inflate(parent.getInflater(), parent, false), property) {

    private val adapter = BaseSectionAdapter<RentalInfoUiData>(property).apply {
        setAutoOnlyOne(RentalViewHolder::class.java)
    }

    init {
        binding.rvInfo.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(5))
            // The qualified reference is needed because inside apply, a bare adapter resolves to
            // the RecyclerView's own property.
            adapter = this@InfoListViewHolder.adapter
        }
    }

    override fun onDataChanged(data: ArrayList<RentalInfoUiData>, position: Int) {
        adapter.setData(data)
    }
}
