/*
 * Binds one Q&A question row, showing item name, an answered or stand-by label, the title, the
 * author label, the date and a top divider. The title is replaced by a placeholder when the
 * question is secret and not the viewer's own. Clicking the row reads the bound QnaPostUiData from
 * the view tag and asks answerUiHandle to insert or remove that question's answer data. It also
 * sends a reacting event and flips isOpen. onDataChanged and onDataDuplicated both store the
 * adapter position in the data, which the click later passes to the listener.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.talmetec.reacting.dao.UnitTextInfo

import kotlin.math.roundToInt

internal class QnaQuestionViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<QnaItemBinding, QnaPostUiData, WebPageHost, QnAStateHandler>(
        QnaItemBinding.inflate(parent.inflater, parent, false), property
    ) {

    /**
     * While this is null, clicks still send the event and flip isOpen, but no answer rows change.
     */
    var answerUiHandle: AnswerDataListener? = null
    /**
     * The drawable is built once per holder, on the first secret title, at 16 converted with toPx
     * and rounded.
     */
    private val passwordDrawable by lazy { createPasswordDrawable() }

    init {
        itemView.setOnClickListener { toggleAnswer() }
    }

    private fun toggleAnswer() {
        // If the tag holds no QnaPostUiData, the click does nothing.
        val item = itemView.tag as? QnaPostUiData ?: return
        // Secret questions written by someone else cannot be expanded
        if (!item.isEditable && item.isSecretQnA) return

        // Closed items ask the listener to insert answer data and open ones to remove it. isOpen
        // flips only afterwards, so this branch sees the state from before the click.
        if (item.isOpen.not()) {
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "펼쳐보기"))

            answerUiHandle?.onInsertAnswerData(section, item.position, bindingAdapterPosition, item)
        } else {
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "접기"))

            answerUiHandle?.onRemoveAnswerData(section, item.position, bindingAdapterPosition)
        }
        item.isOpen = !item.isOpen
    }

    private fun createPasswordDrawable() = getDrawable(
        itemView.resources,
        DrawableRes2.svg_password,
        16.toPx().roundToInt()
    )

    override fun onDataChanged(data: QnaPostUiData, position: Int) {
        binding.run {
            tvItemNm.setTextWithVisibility(data.itemNm)
            updateStateLabel(data.isAnswered)
            updateTitle(data)
            // The position is stored so that a later click passes the current position to
            // answerUiHandle.
            data.position = position
            // Own questions show a fixed label, while others show the masked member id.
            if (data.isEditable) tvType.setText(itemView.context.getString(StringResourceIds.pd_qna_written_by_me))
            else tvType.text = data.question.maskedMbrId
            tvDateWritten.text = data.question.dateWritten
            vTopLine.setVisibility(if (data.isFirstItem) View.GONE else View.VISIBLE)
        }

    }

    override fun onDataDuplicated(data: QnaPostUiData, position: Int) {
        super.onDataDuplicated(data, position)
        // This keeps position current when the same data is rebound at a new position, since
        // toggleAnswer reads it.
        data.position = position
    }

    private fun updateStateLabel(isAnswered: Boolean) {
        binding.lcState.run {
            if (isAnswered) {
                normalSetRes = R.style.label_solid_positive_01
                setText(StringResourceIds.pd_qna_answered)
            } else {
                normalSetRes = R.style.label_solid_gray_03
                setText(StringResourceIds.pd_qna_stand_by)
            }
        }

    }

    /**
     * There are three cases: a public question shows its title in gray900 with no icon, an own
     * secret question shows the password drawable and title tinted gray900, and anyone else's
     * secret question shows a gray500 placeholder instead of the title.
     */
    private fun updateTitle(data: QnaPostUiData) = binding.run {
        tvTitle.run {
            if (!data.isSecretQnA) {
                // Drawables are cleared because a holder bound earlier to a secret question would
                // otherwise keep the password drawable.
                setCompoundDrawables(null, null, null, null)
                setTextColor(ContextCompat.getColor(itemView.context, R.color.gray900))
                text = data.question.title
            } else {
                setCompoundDrawables(passwordDrawable, null, null, null)
                if (data.isEditable) {
                    applyTitleColor(R.color.gray900)
                    text = data.question.title
                } else {
                    applyTitleColor(R.color.gray500)
                    text = itemView.context.getString(StringResourceIds.pd_qna_secret_question)
                }
            }
        }

    }

    /**
     * Text and compound drawable tint share one color, so the password drawable matches the title.
     */
    private fun TextView.applyTitleColor(colorRes: Int) {
        val color = ContextCompat.getColor(itemView.context, colorRes)

        setTextColor(color)

        TextViewCompat.setCompoundDrawableTintList(
            this, ColorStateList.valueOf(color)
        )
    }

}
