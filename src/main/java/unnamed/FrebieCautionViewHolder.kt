/*
 * Shows a caution text in a list row with a button that expands or collapses it. The expanded
 * state is stored as a tag on the button view and is never reset in onDataChanged, so it stays
 * with the view across rebinds. onDataChanged sets the text and the button label, and shows the
 * button only for long text. onMoreClick flips the tag, changes the label and maxLines, and sends
 * a reacting event.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.talmetec.reacting.dao.UnitTextInfo

class FrebieCautionViewHolder(
    parent: ViewGroup, prop: ViewHolderProperty
) : BaseViewHolder<ViewBindingFrebieCaution, String, WebViewHost, ItemListener>(
    ViewBindingFrebieCaution.inflate(parent.inflater, parent, false), prop
) {
    private fun isExpanded(): Boolean {
        // A missing tag casts to null and reads as false, so a fresh button starts collapsed.
        return binding.btnMore.getTag(ViewIds.pd_frebie_caution_is_expanded) as Boolean? ?: false
    }

    fun setExpanded(isExpanded: Boolean) {
        binding.btnMore.setTag(ViewIds.pd_frebie_caution_is_expanded, isExpanded)
    }

    fun updateMoreText(isExpanded: Boolean) {
        val resId = if (isExpanded) StringResourceIds.pd_collapse else StringResourceIds.more
        binding.btnMore.setText(resId)
    }

    override fun onDataChanged(cautionTxt: String, position: Int) {
        with(binding) {
            tvFrebieCaution.text = cautionTxt

            isExpanded().let(::updateMoreText)

            // 줄 수가 4줄을 초과하는 경우에만 "더보기" 버튼을 표시
            val lineCount: Int = Measurement.getLineCount(
                tvFrebieCaution.context, cautionTxt, MARGIN_LEFT + MARGIN_RIGHT, TV_MSG_TEXTSIZE
            )
            // The width passed to the measurement is reduced by 20 + 20 margins. If 5 lines are
            // measured, 5 > 4 and the button shows; 4 or fewer lines hide it.
            btnMore.visibility = if (lineCount > FREBIE_CAUTION_DEFAUlT_MAX_LINE) View.VISIBLE else View.GONE

            btnMore.setOnClickListener { onMoreClick(it) }
        }
    }

    private fun onMoreClick(view: View) {
        val isExpandedState = isExpanded()

        val newExpandedState = !isExpandedState
        setExpanded(newExpandedState)
        updateMoreText(newExpandedState)

        // The check uses the state from before the toggle. A collapsed row expands to unlimited
        // lines.
        if (!isExpandedState) {
            binding.tvFrebieCaution.maxLines = Int.MAX_VALUE

            sendReacting(
                "t00060", UnitTextInfo(
                    type = "tarea_addt_val",
                    value = "사은품주의_더보기",
                )
            )
        } else {
            binding.tvFrebieCaution.maxLines = FREBIE_CAUTION_DEFAUlT_MAX_LINE

            sendReacting(
                "t00060", UnitTextInfo(
                    type = "tarea_addt_val",
                    value = "사은품주의_접기",
                )
            )

            // This runs only on collapse, after the text shrinks back to 4 lines.
            maintainPosition(view, absoluteAdapterPosition, uiHandle)
        }
    }

    companion object {
        const val TV_MSG_TEXTSIZE = 14
        const val MARGIN_LEFT = 20
        const val MARGIN_RIGHT = 20
        const val FREBIE_CAUTION_DEFAUlT_MAX_LINE = 4
    }
}
