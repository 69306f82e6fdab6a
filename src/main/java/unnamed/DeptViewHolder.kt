/*
 * Shows a horizontal strip of departments inside one list item. The holder is stored as tag 0 on
 * the inner adapter and implements DeptViewHolder2's click listener. New data replaces the inner
 * list and scrolls to the current position. A click scrolls, sends a tracking event and asks the
 * host to refresh with the chosen store number.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.reacting.dao.UnitTextInfo

class DeptViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<DeptListItemBinding, SellingDeptListUiData, WebViewHost2, ItemListener>(
    DeptListItemBinding.inflate(parent.inflater, parent, false), property
), DeptViewHolder2.DeptClickListener {

    /**
     * 9 dp in pixels, used as the gap between the list start and the scrolled-to item.
     */
    private val scrollOffset = itemView.context.dpToPx(9)

    init {
        binding.rvDept.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            DpUtils.getDp(context, R.dimen.pd_margin_left).let {
                addItemDecoration(SpacingItemDecoration2(it, 9))
            }

            adapter = BaseSectionAdapter<SellingDeptItemUiData>(property).also {
                it.setTag(0, this@DeptViewHolder)
                it.setAutoOnlyOne(DeptViewHolder2::class.java)
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        (binding.rvDept.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(position, scrollOffset)
    }

    override fun onDataChanged(data: SellingDeptListUiData, position: Int) {
        (binding.rvDept.adapter as? BaseSectionAdapter<SellingDeptItemUiData>)?.setData(data.dataList)
        scrollToPosition(data.currentPosition)
    }

    override fun onClickDept(position: Int, saleStrNo: String?) {
        scrollToPosition(position)
        sendReacting("t00060", UnitTextInfo("tarea_addt_val", "재고통합_점포_선택"))
        // If host is null, no refresh is requested. The value is sent under the key "salestrNo"
        // and may be null.
        host?.onActionRefreshPage(
            Pair.create(
                "salestrNo",
                saleStrNo
            )
        )
    }
}
