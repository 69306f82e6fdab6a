/*
 * Pages tab product lists: setData copies a new list in and redraws, getItemViewType picks a
 * holder type, and onCreateHolder builds either a TripleImgItemPagerHolder or a PagerViewHolder.
 * Only PagerViewHolder is bound here, where it shows the tab name through a wrapped
 * CategoryTabViewHolder2.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.minolio.feature.abcmm.presentation.unit.tripleimgitem.TripleImgItemPagerHolder

class TabPagerAdapter(property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseAdvertAdapter<BaseUnitViewHolder, TabProductListUiData>(property) {

    private val pagerList = ArrayList<TabProductListUiData>()
    override fun getCurrentList(): List<TabProductListUiData> = pagerList

    override fun getItemCount(): Int {
        return getCurrentList().size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is only for a lone tab with no products; a lone tab with 5 products, or any tab
        // among two, gets type 1.
        if (getItemCount() == 1 && pagerList[position].productList.size == 0) {
            return 0
        }

        return 1
    }

    fun setData(pagerList: ArrayList<TabProductListUiData>) {
        // Clearing first makes this a replace, not an append, and later changes to the caller's
        // list don't reach the adapter.
        this.pagerList.clear()
        this.pagerList.addAll(pagerList)

        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseUnitViewHolder {

        return when (viewType) {
            1 -> {
                TripleImgItemPagerHolder(parent, property)
            }

            else -> PagerViewHolder(parent, property)
        }
    }

    override fun onBindHolder(holder: BaseUnitViewHolder, position: Int) {
        // TripleImgItemPagerHolder gets no binding here; PagerViewHolder is set only when safeGet
        // returns data.
        if (holder is PagerViewHolder) {
            this@TabPagerAdapter.getCurrentList().safeGet(position)?.let { data ->
                holder.setData(data)
            }

            return
        }
    }

    class PagerViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
        BaseUnitViewHolder(FrameLayout(parent.context), property) {
        internal val pagerHolder: CategoryTabViewHolder2

        init {
            pagerHolder = CategoryTabViewHolder2(parent, property)

            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            (itemView as? ViewGroup)?.addView(pagerHolder.itemView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.CENTER
                }
            )
            pagerHolder.itemView.isClickable = true
        }

        /**
         * Left empty; binding comes through the TabProductListUiData overload called from
         * onBindHolder.
         */
        override fun setData(holderInfo: HolderInfo, position: Int) {

        }

        fun setData(data: TabProductListUiData) {
            pagerHolder.binding.tvCtgNm.text = data.tabNm

        }
    }
}
