/*
 * Shows a list of quick links in a line-limited RecyclerView with an expand/collapse button.
 * onDataChanged fills the adapter, caps the lines with computeLineLimit and, once layout has run,
 * decides whether the button shows. A click flips isExpanded on the data stored in the item view's
 * tag and reapplies the line limit and label. A limit of Int.MAX_VALUE also serves as the expanded
 * marker for the label.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo

@StabilityInferred(parameters = 0)
class QuickLinkViewHolder7(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BindingViewHolder2<QuickLinkBinding, QuickHoriBannerUiData>(
    QuickLinkBinding.inflate(parent.inflater, parent, false),
    property,
) {
    private val adapter = TitledImageAdapter(property)

    init {
        binding.rvQuickLink.adapter = adapter
        binding.flMore.setOnClickListener {
        onMoreClicked(this,it)
        }
    }

    override fun getControlInnerRecycler(): RecyclerView {
        return binding.rvQuickLink
    }

    /**
     * 확장 중일 경우 제한없음, 아닐 경우 설정한 라인 갯수
     */
    private fun QuickHoriBannerUiData.computeLineLimit(): Int {
        return if (isExpanded) Int.MAX_VALUE else maxLineCount
    }

    /**
     * 펼치기/접기 텍스트, 아이콘 변경
     */
    private fun updateMoreLabel(lineCount: Int) {
        // Int.MAX_VALUE comes from computeLineLimit only when isExpanded, so it selects the
        // collapse text and the up chevron.
        if (lineCount == Int.MAX_VALUE) {
            binding.tvMore.text = itemView.context.getString(R.string.aipick_quick_hori_banner_collapse)
            binding.tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_chevron_up_small, 0)
        } else {
            binding.tvMore.text = itemView.context.getString(R.string.aipick_quick_hori_banner_expand)
            binding.tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_chevron_down_small, 0)
        }
    }

    /**
     * 펼치기/접기 표시
     */
    private fun QuickHoriBannerUiData.updateMoreVisibility(lineCount: Int) {
        // Runs after layout via post, so the button shows only when lines were actually cut or the
        // list is already expanded, which keeps a way to collapse.
        if (this.isExpanded || binding.rvQuickLink.isLayoutLimitedByMax) {
            updateMoreLabel(lineCount)
            binding.flMore.visibility = View.VISIBLE
        } else {
            binding.flMore.visibility = View.GONE
        }
    }

    override fun onDataChanged(data: QuickHoriBannerUiData, position: Int): Unit = with(data) {
        adapter.setData(dataList)

        val lineLimit = computeLineLimit()
        // The limit is set before posting, so the posted check reads the layout produced under
        // this limit.
        binding.rvQuickLink.setMaxLine(lineLimit)

        // post 로 나중에 펼치기/접기 표시 갱신
        binding.rvQuickLink.post { updateMoreVisibility(lineLimit) }
    }

    companion object {
        /**
         * Does nothing unless itemView.tag holds a QuickHoriBannerUiData.
         */
        fun onMoreClicked(holder: QuickLinkViewHolder7,view: View) {
            (holder.itemView.tag as? QuickHoriBannerUiData)?.let { data ->
                holder.sendReacting(
                    "t00060",
                    arrayOf(
                        UnitTextInfo(
                            "tarea_addt_val", "더보기"
                        )
                    )
                )
                // Toggling first means the new state drives both setMaxLine and the label.
                data.isExpanded = !data.isExpanded

                val lineLimit = holder.run { data.computeLineLimit() }

                // fv lineLimit 조정
                holder.binding.rvQuickLink.setMaxLine(lineLimit)

                holder.updateMoreLabel(lineLimit)
            }
        }
    }
}
