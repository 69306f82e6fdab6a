/*
 * Binds one question-and-answer post into a list row and handles the row's modify and delete
 * buttons. onDataChanged fills in the question text. It shows the edit group only for editable
 * posts and the answer group only when an answer exists. The two click handlers read the post from
 * itemView.tag rather than from the bound data, so they act on whatever post that tag holds when
 * the click happens. If the tag is not a QnaPostUiData, a click does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication

class QnaItemViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder<QnaQuestionAnswerBinding, QnaPostUiData, WebPageHost, QnAStateHandler>(
        QnaQuestionAnswerBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

    init {
        binding.bcModify.setOnClickListener { onModifyRequested() }
        binding.bcDelete.setOnClickListener { showDeleteDialog() }
    }

    override fun onDataChanged(data: QnaPostUiData, position: Int) {
        bindQuestion(data)
        bindAnswer(data)

    }

    fun bindQuestion(data: QnaPostUiData) {
        binding.tvQuestionTitle.text = data.question.title
        binding.tvQuestionContent.text = data.question.body
        // GONE collapses the group out of the layout, so a non-editable post takes no space for
        // the edit controls.
        binding.gEdit.visibility = if (data.isEditable) View.VISIBLE else View.GONE
    }

    fun bindAnswer(data: QnaPostUiData) {
        val answer = data.answer
        if (answer != null) {
            binding.tvAnswerContent.text = answer.body
            binding.tvAnswerDate.text = answer.dateWritten
            binding.gAnswer.visibility = View.VISIBLE
        } else {
            // With no answer, only the group is collapsed, and the answer text views keep whatever
            // an earlier bound post left in them.
            binding.gAnswer.visibility = View.GONE
        }
    }

    fun showDeleteDialog() {
        (itemView.tag as? QnaPostUiData)?.let { post ->
            CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                .setMessage(
                    if (post.isAnswered) {
                        // An answered post gets a different delete warning from an unanswered one.
                        StringResourceIds.qna_delete_alert1_2
                    } else {
                        StringResourceIds.qna_delete_alert1_1
                    }
                )
                .setPositiveButton(StringResourceIds.ok) { dialog, _ ->
                    dialog.dismiss()
                    sendReacting("t00060", UnitTextInfo("tarea_addt_val", "문의_삭제"))
                    // Deletion is requested only after the user confirms, and when modelHandle is
                    // null the event is still sent but no state change is requested.
                    modelHandle?.onQnAStateChange("DELETE", post.question.postId)
                }
                .setNegativeButton(StringResourceIds.cancel)
                .show()
        }
    }

    fun onModifyRequested() {
        (itemView.tag as? QnaPostUiData)?.let { post ->
            if (post.isAnswered) {
                // An answered post is never edited. A secret one only gets an information dialog,
                // while a public one is offered a switch to secret instead.
                if (post.isSecretQnA) {
                    CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                        .setMessage(StringResourceIds.qna_delete_alert2)
                        .setPositiveButton(StringResourceIds.ok)
                        .show()
                } else {
                    CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                        .setMessage(StringResourceIds.qna_delete_alert3)
                        .setPositiveButton(StringResourceIds.set) { dialog, _ ->
                            dialog.dismiss()
                            modelHandle?.onQnAStateChange("SET_AS_SECRET", post.question.postId)
                        }
                        .setNegativeButton(StringResourceIds.cancel)
                        .show()
                }
            } else {
                // Only unanswered posts reach this branch, which opens the post's modifyUrl in a
                // layer web view.
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", "문의_수정"))
                openLayerWebView(
                    post.question.modifyUrl,
                    displayMall,
                    webPageHost?.getWebViewActionCallback()
                )
            }
        }
    }


}
