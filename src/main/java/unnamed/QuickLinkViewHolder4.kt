/*
 * Shows quick-link items in a nested recycler capped at a number of lines, with a button that
 * expands or folds the list. onDataChanged resets the inner list, then either shows every line
 * with the button hidden or applies data.lineCount as the cap. The expanded flag is kept on the
 * data object, so a rebind of the same data keeps its state. A button tap flips the flag,
 * reapplies the cap, updates the button and, when folding, asks the template handler to scroll.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo

class QuickLinkViewHolder4(parent: ViewGroup, property:ViewHolderProperty):
    BaseViewHolder8<QuickLinkBinding, Quick4ColumnBannerUiData2>(QuickLinkBinding.inflate(parent.getInflater(),parent,false),property) {

    /**
     * Used only until onDataChanged takes the line count from the data.
     */
    private var lineLimit = 3 // 기본 라인 제한량
    private val quickLinkAdapter = NestedRecyclerAdapter<ImageTitleItemBinding, Quick4ColumnBannerInnerUiData>(property
            ,ImageItemViewHolder::class.java)

    init {
        quickLinkAdapter.setHasStableIds(false)
        binding.rvQuickLink.adapter = quickLinkAdapter

        binding.bcExpand.setOnClickListener {
            // With no current data the tap does nothing.
            this.currentData?.let{ data ->
                sendReacting("t00060", arrayOf(UnitTextInfo("tarea_addt_val","더보기")))
                data.isExpanded = !data.isExpanded
                // 최대 펼침 적용
                val v = resolveMaxLine(data.isExpanded)
                binding.rvQuickLink.setMaxLine(v)
                updateExpandButton(v)

                // 접기일 때 스크롤 상단에서 버튼 까지 offset 체크
                if(!data.isExpanded) {
                    // With no template handler, folding happens without a scroll.
                    templateEventHandler?.onScrollToPositionWithOffSet(
                        requireIndexInfo()
                    )
                }
            }
        }
    }

    override fun getControlInnerRecycler(): RecyclerView = binding.rvQuickLink

    override fun onDataChanged(data: Quick4ColumnBannerUiData2, position: Int) {
        //펼쳐보기 대응 하기 위해 전체를 다시 세팅한다.
        quickLinkAdapter.setInnerData(data.bannerList)

        // This branch returns before lineLimit and the button text are updated, so a later toggle
        // would use the previous limit.
        if (data.hasExpandAll) {
            binding.bcExpand.visibility = View.GONE
            data.isExpanded = true
            binding.rvQuickLink.setMaxLine(Int.MAX_VALUE)
            return
        } else {
            lineLimit = data.lineCount  // 데이터에 맞춰서 제한량 세팅

            // For example, a line count of 2 with 9 items shows the button, while 8 items hides
            // it.
            binding.bcExpand.visibility = if (data.bannerList.size > (lineLimit * 4)) View.VISIBLE else View.GONE  // 한 줄에 4개 아이템이 나옴
            val v = resolveMaxLine(data.isExpanded)
            binding.rvQuickLink.setMaxLine(v)
            // The button update is queued on the recycler's message queue and runs after this bind
            // returns.
            binding.rvQuickLink.post {
                updateExpandButton(v)
            }
        }

    }

    /**
     * Int.MAX_VALUE stands for no cap, and updateExpandButton picks the fold text only for that
     * value.
     */
    fun resolveMaxLine(isExpanded: Boolean): Int {
        return if (isExpanded) Int.MAX_VALUE else lineLimit
    }

    /**
     * The parameter shadows the lineLimit field; any value other than Int.MAX_VALUE shows the
     * expand text and a down chevron.
     */
    private fun updateExpandButton(lineLimit: Int) {
        if (lineLimit == Int.MAX_VALUE) {
            binding.bcExpand.text = binding.bcExpand.context.getString(R.string.template_quick_link_fold)
            binding.bcExpand.setCompoundDrawables(0, R.drawable.svg_chevron_up_medium)
        } else {
            binding.bcExpand.text = binding.bcExpand.context.getString(R.string.template_quick_link_expand)
            binding.bcExpand.setCompoundDrawables(0, R.drawable.svg_chevron_down_medium)
        }
    }
}
