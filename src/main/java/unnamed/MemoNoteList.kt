/*
 * Builds the ordered sections of the memo note screen from MemoNoteFindData, as pairs of a
 * NoteSection ordinal and that section's holders. Sections are added in this order: title tabs,
 * note-add input, recent-search suggestions, then either note items and tooltip or the empty
 * message, and last a blank spacer. With an empty note the result has five pairs: TITLE, NOTE_ADD,
 * NOTE_RECOMMEND, NOTE_EMPTY and BLANK. The tooltip list is also passed to onCacheSection whenever
 * one is built.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteFindData
import com.minolio.feature.nontemplate.memo.viewmodel.MemoTab
import unnamed.ReactingLogProvider as LogProvider

fun MemoNoteFindData.procNoteHolderInfoList(
    mall: String,
    onCacheSection: (Enum<NoteSection>, List<HolderInfo>) -> Unit,
    logProvider: LogProvider
): ArrayList<Pair<Int, ArrayList<HolderInfo>>> {
    // The outer apply makes the result list an implicit receiver for every section block below.
    return arrayListOf<Pair<Int, ArrayList<HolderInfo>>>().apply {

        arrayListOf<HolderInfo>().apply {
            // makeDefaultReactBuilder may return null, and in that case null is passed to
            // setReacting.
            add(
                ItemViewFactory.setReacting(
                    ItemViewFactory.create(
                        MemoTabViewHolder::class.java,
                        MemoTitleUiData(
                            title = this@procNoteHolderInfoList.title.orEmpty(),
                            imgUrl = this@procNoteHolderInfoList.titleImg.orEmpty(),
                            tab1Name = "메모하기",
                            tab2Name = "한번에 검색하기",
                            memoMode = MemoTab.NoteTab
                        )
                    ),
                    logProvider.makeDefaultReactBuilder(
                        tareaCd = "",
                        dtlInfo = ReactingLogData.DtlInfo("text")
                    )?.get()
                )
            )
        }.apply {
            // Here `this` is the inner holder list, but add goes to the outer result list because
            // a Pair is not a HolderInfo.
            add(NoteSection.TITLE.ordinal to this)
        }

        arrayListOf<HolderInfo>().apply {
            add(
                ItemViewFactory.setReacting(
                    ItemViewFactory.create(
                        KeywordAddViewHolder::class.java,
                        MemoNoteAddUiData(
                            title = "", editTextFocus = null
                        )
                    ),
                    logProvider.makeDefaultReactBuilder(
                        tareaCd = "00102_000000396",
                        dtlInfo = ReactingLogData.DtlInfo("text")
                    )?.get()
                )
            )
        }.apply {
            add(NoteSection.NOTE_ADD.ordinal to this)
        }

        // A recent query is dropped when note already contains it; a null note keeps every query,
        // because null != true.
        val filteredQueries =
            RecentSearchStore.getQueries(mall).filter { query -> note?.contains(query.query) != true }

        arrayListOf<HolderInfo>().apply {
            add(
                ItemViewFactory.create(
                    HorizontalListViewHolder::class.java,
                    MemoNoteRecommendUiData(
                        list = arrayListOf<HolderInfo>().apply {
                            // The suggestion holder is still added when filteredQueries is empty,
                            // holding an empty inner list.
                            addAll(filteredQueries.map { recentItem ->
                                ItemViewFactory.create(
                                    RecentKeywordViewHolder::class.java,
                                    MemoNoteRecommendInnerUiData(
                                        keyword = recentItem.query.orEmpty()
                                    )
                                )
                            })
                        }
                    )
                )
            )
        }.apply {
            add(NoteSection.NOTE_RECOMMEND.ordinal to this)
        }

        // One number is generated per note entry, and a null note gives a size of 0.
        val randomIdList = getRandomNumberList(null, note?.size ?: 0)
        // For a note with three entries, only index 2 gets isLast = true, and each entry takes
        // randomIdList[index]; a null note leaves this null.
        val currentNoteItem: List<MemoNoteItemInnerUiData>? =
            note?.mapIndexed { index, notiItemData ->
                MemoNoteItemInnerUiData(
                    query = notiItemData,
                    isLast = index == note.size - 1,
                    number = randomIdList[index]
                )
            }

        arrayListOf<HolderInfo>().apply {
            // The note-item holder and its pair are added only when at least one entry was mapped.
            if (!currentNoteItem.isNullOrEmpty()) {
                add(
                    ItemViewFactory.create(
                        KeywordListViewHolder::class.java,
                        MemoNoteItemUiData(
                            list = arrayListOf<MemoNoteItemInnerUiData>().apply {
                                addAll(currentNoteItem)
                            }
                        )
                    )
                )
            }
        }.apply {
            if (!currentNoteItem.isNullOrEmpty()) {
                add(NoteSection.NOTE_ITEM.ordinal to this)
            }
        }

        arrayListOf<HolderInfo>().apply {
            // getMemoNoteToolTipUiData may return null, which leaves this list empty.
            getMemoNoteToolTipUiData(this@procNoteHolderInfoList)?.let {
                add(
                    ItemViewFactory.create(
                        TooltipViewHolder::class.java,
                        it
                    )
                )
            }
        }.apply {
            // A non-empty tooltip list always goes to onCacheSection, but it enters the result
            // only when note items exist.
            if (isNotEmpty()) {
                onCacheSection.invoke(NoteSection.NOTE_TOOLTIP, this)

                if (!currentNoteItem.isNullOrEmpty()) {
                    add(NoteSection.NOTE_TOOLTIP.ordinal to this)
                }
            }
        }

        // The empty message appears exactly when note is null or empty, which is also when the
        // note-item and tooltip sections are skipped.
        if (note.isNullOrEmpty()) arrayListOf<HolderInfo>().apply {
            add(
                ItemViewFactory.create(
                    EmptyMessageViewHolder::class.java,
                    MemoNoteEmptyUiData(
                        emptyMessage1 = "자주 사는 아이템은 미리 메모해두고,\n여러 아이템을 한번에 검색까지!",
                        emptyMessage2 = "목록을 추가해서 메모를 시작해보세요!"
                    )
                )
            )
        }.apply {
            add(NoteSection.NOTE_EMPTY.ordinal to this)
        }

        // A spacer with zero height always closes the list.
        arrayListOf<HolderInfo>().apply {
            add(
                ItemViewFactory.create(
                    BannerSpacingViewHolder::class.java,
                    BlankUiData(
                        spaceDp = 0,
                    )
                )
            )
        }.apply {
            add(NoteSection.BLANK.ordinal to this)
        }
    }
}
