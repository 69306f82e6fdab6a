package unnamed

import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder

/**
 * Adapter of the Q&A collection pages. Rows: 10 loading, 11 refresh, 12 title, 13 question and
 * 14 the answer opened under its question. The empty (15) and space (16) rows have no holder here
 * and get the adapter's empty row.
 */
class QnaAdapter(
    fragmentState: FragmentState,
    videoListener: VideoEventListener
) : AutoAdapterBase<QnaSection.SectionType>(fragmentState, videoListener) {

    init {
        setAuto(TYPE_LOADING, LoadingViewHolder::class.java)
            .setAuto(TYPE_REFRESH, RefreshMoreViewHolder::class.java)
            .setAuto(TYPE_TITLE, UnitTextViewHolder::class.java)
            .setAuto(TYPE_QUESTION, QnaQuestionViewHolder::class.java)
            .setAuto(TYPE_ANSWER, QnaItemViewHolder::class.java)
    }

    /**
     * A question holder opens its answer as a row right below it in the same section, and closes
     * it by removing that row. The slot comes from the holder's own index in the section.
     */
    override fun onHolderCreated(viewType: Int, holder: ReactingViewHolder) {
        super.onHolderCreated(viewType, holder)
        if (holder is QnaQuestionViewHolder) {
            holder.answerUiHandle = object : AnswerDataListener {
                override fun onInsertAnswerData(section: Enum<*>?, sectionIndex: Int, itemIndex: Int, ansData: QnaPostUiData) {
                    val key = section as? QnaSection.SectionType ?: return
                    insertItem(key, holder.requireIndexInfo().itemIndex + 1, itemIndex + 1, ItemFactory.create(TYPE_ANSWER, ansData, holder.logData))
                }

                override fun onRemoveAnswerData(section: Enum<*>?, sectionIndex: Int, itemIndex: Int) {
                    val key = section as? QnaSection.SectionType ?: return
                    val index = holder.requireIndexInfo().itemIndex + 1
                    // An answer row that is already gone leaves the list as it is.
                    if (index < (getItems(key)?.size ?: 0)) {
                        removeItem(key, index, itemIndex + 1)
                    }
                }
            }
        }
    }

    fun initProperty(uiHandle: WebPageHost, modelHandle: QnAStateHandler) {
        this.setCustomProperty(BaseViewHolder.CustomProperty(AutoVHolder.Handle(uiHandle, modelHandle)))
    }

    companion object {
        const val TYPE_LOADING = 10
        const val TYPE_REFRESH = 11
        const val TYPE_TITLE = 12
        const val TYPE_QUESTION = 13
        const val TYPE_ANSWER = 14
    }
}
