/*
 * Shows review statistics as an expandable nested list, with a more/less button and an optional
 * summary line. The init block wraps the stat adapter with an expandable item manager whose groups
 * start collapsed, and it wires the button. On each click the button checks whether all groups are
 * expanded, logs a reacting event and then collapses or expands. The summary is shown only while
 * expanded and non-empty. onDataChanged sets its text but leaves its visibility alone unless the
 * text is empty. reset returns the holder to the collapsed state.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.UnitTextInfo
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class StatInfoViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) :
    BaseViewHolder<StatInfoBinding, ReviewStatisticUiData, WebViewHost, ItemListener>(
        binding = StatInfoBinding.inflate(getInflater(parent), parent, false),
        property = property
    ) {
    private val statAdapter = ReviewStatAdapter()
    /**
     * Passing null means no saved expansion state is restored, so groups begin from the default
     * state.
     */
    private val expandManager = RecyclerViewExpandableItemManager(null)

    init {
        binding.rvStatInfo.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        expandManager.apply {
            defaultGroupsExpandedState = false
        }
        // The RecyclerView shows the wrapped adapter rather than statAdapter itself. The manager
        // is attached right after this, so it can drive expand and collapse.
        binding.rvStatInfo.adapter = expandManager.createWrappedAdapter(statAdapter)
        // With the item animator removed, expanding and collapsing groups runs with no item
        // animations.
        binding.rvStatInfo.itemAnimator = null
        expandManager.attachRecyclerView(binding.rvStatInfo)
        applyCollapsedState()
        binding.btnMore.setOnClickListener(this::onClick)
    }


    fun applyCollapsedState() {
        with(binding) {
            btnMore.isSelected = false
            btnMore.setText(R.string.pd_expand)
            tvSummary.visibility = View.GONE  // collapsed 시에는 항상 GONE
        }
    }

    override fun onDataChanged(data: ReviewStatisticUiData, position: Int) {
        data.statisticData.let {
            // When the list is null or empty, the group is hidden and statAdapter keeps whatever
            // data it had before.
            if (it != null && it.size > 0) {
                binding.gpStat.visibility = View.VISIBLE
                statAdapter.setData(it)
            } else {
                binding.gpStat.visibility = View.GONE
            }
        }

        data.summary.let {
            // A non-empty summary gets its text here but stays hidden until expand makes it
            // visible.
            if (!it.isNullOrEmpty()) {
                binding.tvSummary.text = data.summary
            } else {
                binding.tvSummary.text = ""
                binding.tvSummary.visibility = View.GONE
            }
        }
    }

    fun collapse() {
        with(binding) {
            // 1. 상태값을 먼저 collapsed로 설정
            statAdapter.isExpandMode = false

            // 2. Adapter 리프레시
            expandManager.collapseAll()

            // 3. UI 상태 즉시 반영
            btnMore.isSelected = false
            btnMore.setText(R.string.pd_expand)
            tvSummary.visibility = View.GONE  // 즉시 GONE으로 설정

            // 4. 레이아웃 조정
            maintainPosition(btnMore, absoluteAdapterPosition, uiHandle)
        }
    }

    fun expand() {
        with(binding) {
            // 1. 상태값을 먼저 expanded로 설정
            statAdapter.isExpandMode = true

            // 2. Adapter 리프레시
            expandManager.expandAll()

            // 3. UI 상태 반영
            btnMore.isSelected = true
            btnMore.setText(R.string.pd_collapse)

            // 4. summary 표시 여부 결정
            if (tvSummary.text.toString().length > 0) {
                tvSummary.visibility = View.VISIBLE
            }
        }
    }

    fun onClick(v: View) {
        // The direction depends only on whether every group is expanded. If only some groups are
        // open, a click expands all of them.
        if (expandManager.isAllGroupsExpanded) {
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "접기"))
            collapse()
        } else {
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "펼쳐보기"))
            expand()
        }
    }

    fun reset() {
        // Resetting always goes through the full collapse path, including the button text and the
        // summary visibility.
        collapse()
    }
}
