/*
 * Shows a Q&A summary card: a vertical nested list of answers fed through AnswerAdapter and a
 * show-all button that sends a reacting event and opens the full Q&A page. Each bind hands the
 * adapter the current log data and list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.reacting.dao.UnitTextInfo

class QnaViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<QnaPostBinding, QnaPostSummaryUiData, WebPageHost, ItemListener>(
    QnaPostBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    private val qnaAdapter: AnswerAdapter

    init {
        binding.rvQnA.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            qnaAdapter = AnswerAdapter(property)
            adapter = qnaAdapter
            // Disables item animations in the nested list.
            itemAnimator = null
        }
        binding.bcMore.setOnClickListener {
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "전체보기"))
            webPageHost?.onActionGoPage(ReviewNavTarget.AllQnAs(ReviewNavTarget.QnaArgs.DefaultQnaArgs))
        }
    }

    override fun onDataChanged(
        data: QnaPostSummaryUiData,
        position: Int,
    ) {
        // Set before setData so the adapter has this holder's current log data when rows bind.
        qnaAdapter.parentLogData = logData

        qnaAdapter.setData(data.qnaList)
        // Shown only above five posts; e.g. totalCount 12 shows the button with the count passed
        // through toCommaFormat, while 5 or fewer hides it.
        if (data.totalCount > 5) {
            binding.bcMore.text = itemView.context.getString(StringResourceIds.pd_qna_show_all, data.totalCount.toCommaFormat())
            binding.bcMore.visibility = View.VISIBLE
        } else {
            binding.bcMore.visibility = View.GONE
        }
    }
}
