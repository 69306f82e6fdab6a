/*
 * Shows a list of pager items, one holder per item, with each holder's pager view set up once from
 * the property's callbacks and then refilled per item. setData replaces the whole backing list and
 * redraws every row. onBindHolder adds no work of its own.
 */
package unnamed

import android.view.ViewGroup

class ProdUnitMiniListAdapter(property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseAdvertAdapter<BaseUnitViewHolder, PagerItem<*>>(property) {

    private val items = arrayListOf<PagerItem<*>>()

    override fun getItemCount() = items.size

    class ItemViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
        BindingViewHolder2<ProdUnitMiniListBinding, PagerItem<*>>(
            ProdUnitMiniListBinding.inflate(parent.getInflater(), parent, false), property
        ) {
        init {
            binding.pvList.initView(
                bridgeCallback = property.bridgeCallback,
                videoListener = property.videoListener,
            )
        }

        override fun onDataChanged(data: PagerItem<*>, position: Int) {
            when (data) {
                is PagerItem.ProductListItem -> {
                    // Product lists drop the top and bottom padding but keep the side padding.
                    binding.pvList.setPadding(
                        binding.pvList.paddingLeft,
                        0,
                        binding.pvList.paddingRight,
                        0
                    )
                    binding.pvList.setData(data.pagerItem)
                }
                is PagerItem.ReviewListItem2 -> {
                    // A review list is resubmitted only when the tag check reports a change, and
                    // only if the pager's adapter is a RollingBannerAdapter3.
                    if (TagChangeChecker.isChanged(binding.pvList, data)) {
                        var adapter = binding.pvList.adapter as? RollingBannerAdapter3
                        adapter?.submitList(data.pagerItem)
                    }
                }
            }
            // Posting delays the height update to a later pass, after the pager has taken its new
            // content, so the dummy view matches the pager's size.
            binding.vDummy.post {
                binding.vDummy.updateHeight(binding.pvList)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(parent, property)

    override fun onBindHolder(holder: BaseUnitViewHolder, position: Int) = Unit

    override fun getCurrentList(): MutableList<PagerItem<*>> = items

    fun setData(pagerList: ArrayList<PagerItem<*>>) {
        items.clear()
        items.addAll(pagerList)
        notifyDataSetChanged()
    }
}
