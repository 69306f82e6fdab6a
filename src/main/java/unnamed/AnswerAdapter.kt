/*
 * Lists questions and answers in one flat list. Each question view holder gets a callback when it
 * is created, so it can insert or remove an answer row directly after itself.
 */
package unnamed

class AnswerAdapter(property: ViewHolderProperty) : BaseSectionAdapter<ListItemData>(property) {

    init {
        // view type 0: question, 1: answer
        setAuto(0, QnaQuestionViewHolder::class.java)
        setAuto(1, QnaItemViewHolder::class.java)
    }

    override fun onViewHolderCreated(viewType: Int, holder: ReactingViewHolder) {
        super.onViewHolderCreated(viewType, holder)
        when(holder) {
            is QnaQuestionViewHolder -> {
                holder.answerUiHandle = object : AnswerDataListener{
                    override fun onInsertAnswerData(section: Enum<*>?, sectionIndex: Int, itemIndex: Int, ansData: QnaPostUiData) {
                        // The answer goes into the slot right after sectionIndex; for example,
                        // sectionIndex 3 puts it at index 4 and shifts later items down.
                        items.add(sectionIndex + 1, ItemFactory.create(1, ansData))
                        notifyDataSetChanged()
                    }

                    override fun onRemoveAnswerData(section: Enum<*>?, sectionIndex: Int, itemIndex: Int) {
                        val index = sectionIndex + 1
                        // Out-of-range indices leave the list untouched and skip the refresh.
                        items.takeIf { it.size > index && index > -1 }?.let {
                            it.removeAt(index)
                            notifyDataSetChanged()
                        }
                    }

                }
            }
        }
    }
}
