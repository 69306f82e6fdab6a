/*
 * Builds the sections of a talk detail screen as lists of view holder entries, each tagged with a
 * reacting log. procTalkInit drives it: it posts the home URL to the caller's LiveData, then adds
 * the detail section, the comment header and an empty-comment placeholder. Each section is keyed
 * by a TalkSectionType ordinal. Comment items are mapped separately by procCommentList and
 * procCommentItem, which skip entries whose UI data can't be built.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.SectionType as TalkSectionType
import unnamed.HolderFactory.Companion.setReacting
import unnamed.HolderFactory.Companion.toSectionInfo
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentItemDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData

/**
 * The order inside the section is fixed: content, then the first survey if there is one, then
 * reactions. A divider and the related products come last, and only when items is non-empty.
 */
fun talkDetailSection(
    data: TalkDetailDiData,
    bridgeCallback: ScreenContext,
    logProvider: ReactingLogProvider
): SectionInfo {
    val holderInfoList = arrayListOf<HolderInfo>()

    // 00282_000000564 콘텐츠
    var holderInfo = HolderFactory.create(
        TalkDetailViewHolder::class.java,
        getTalkContentUiData(data)
    )
    holderInfoList.add(
        holderInfo.setReacting(logProvider.makeDefaultReactBuilder("00282_000000564")?.setImpression()?.get()
        )
    )

    // 00282_000001159 00282_000001160 설문
    data.surveys?.firstOrNull()?.let { survey ->
        // surveyTypeCode 가 "10" 이면 00282_000001159, 아니면 00282_000001160
        val dataId =
            if (survey.surveyTypeCode == "10") "00282_000001159" else "00282_000001160"

        // The same log object goes to the survey mapper and onto the holder, so both report under
        // the chosen survey id. If the mapper returns null, no survey holder is added.
        val surveyReactingLog: ReactingLogData? =
            logProvider.makeDefaultReactBuilder(dataId)?.setImpression()?.get()
        TalkVoteSwipeMapper.getTTalkVoteSwipeItemUiDataByTalkDetail(
            data,
            bridgeCallback,
            surveyReactingLog
        )?.let { uiData ->
            holderInfoList.add(
                HolderFactory.create(TalkVoteSurveyViewHolder::class.java, uiData).setReacting(surveyReactingLog
                )
            )
        }
    }

    // 00282_000001161 리액션
    holderInfoList.add(
        HolderFactory.create(
                CommentHelpfulViewHolder::class.java,
                getTalkReactionUiData(data)
            ).setReacting(logProvider.makeDefaultReactBuilder("00282_000001161")?.setImpression()?.get()
        )
    )

    // 00282_000001162 관련 상품
    with(data.items?.takeIf { it.isNotEmpty() }) {
        // The with receiver is null when items is null or empty, so the divider holder and the
        // product list are skipped together. Each product gets its own unit log through
        // unitReactingLog.
        if (null != this) {
            holderInfoList.add(HolderFactory.create(BindingItemViewHolder::class.java))
            holderInfoList.add(
                HolderFactory.create(
                        ProductListViewHolder2::class.java,
                        getRelatedProductUiDataList(
                            this,
                            bridgeCallback
                        ) { itemUnitData ->
                            unitReactingLog(logProvider, itemUnitData)
                        }
                    ).setReacting(logProvider.makeDefaultReactBuilder("00282_000001162")?.setImpression()?.get()
                )
            )
        }
    }

    // The section type is stored as an ordinal, so reordering TalkSectionType changes the value
    // stored here.
    return holderInfoList.toSectionInfo(TalkSectionType.TALK.ordinal)
}

/**
 * Per-item logs reuse the section id 00282_000001162 and carry no unit text info.
 */
private fun unitReactingLog(
    logProvider: ReactingLogProvider,
    itemUnitData: ProductUnitData2
): ReactingLogData? =
    logProvider.makeItemUnitReactBuilder(
        "00282_000001162",
        itemUnitData.itemUnit
    )?.get()

/**
 * logProvider defaults to null, and in that case the header holder is given a null log.
 */
fun getCommentTitle(commentCount: String?, logProvider: ReactingLogProvider? = null): SectionInfo {
    val holderInfoList = arrayListOf<HolderInfo>()

    // 00283_000001163 코멘트 헤더
    holderInfoList.add(HolderFactory.create(BindingItemViewHolder::class.java))
    holderInfoList.add(
        HolderFactory.create(
                CommentTitleViewHolder::class.java,
                getCommentTitleUiData(commentCount)
            ).setReacting(logProvider?.makeDefaultReactBuilder("00283_000001163")
                ?.setImpression()?.get()
        )
    )

    return holderInfoList.toSectionInfo(TalkSectionType.COMMENT_TITLE.ordinal)
}

/**
 * 코멘트 없음 표시용 HolderInfo 반환
 */
fun procCommentEmpty(): HolderInfo {
    return HolderFactory.create(TextItemViewHolder::class.java)
}

/**
 * 코멘트 아이템 HolderInfo 반환, ui 데이터가 없으면 null
 */
fun procCommentItem(
    item: TalkCommentItemDiData?,
    logProvider: ReactingLogProvider
): HolderInfo? {
    val holderInfo =
        getTalkCommentUiData(item)?.let { uiData ->
            HolderFactory.create(CommentViewHolder::class.java, uiData)
        }

    // Unlike the detail section, comment logs are built without calling setImpression before get.
    return holderInfo?.let { info ->
        // 00283_000001163 코멘트
        info.setReacting(logProvider.makeDefaultReactBuilder("00283_000001163")?.get())
    }
}

/**
 * 코멘트 결과가 null 이거나 비어 있으면 null 반환
 */
fun procCommentList(
    data: TalkCommentDiData?,
    logProvider: ReactingLogProvider
): ArrayList<HolderInfo>? {
    // Returns null, not an empty list, when result is null or empty. If every item fails to map,
    // an empty list is returned instead. Example: a result of three items where one yields no UI
    // data gives a list of two.
    return data?.result?.takeIf { it.isNotEmpty() }?.let { list ->
        val arrlist = ArrayList<HolderInfo>()
        for (item in list) {
            procCommentItem(
                item = item,
                logProvider = logProvider
            )?.let { holderInfo ->
                arrlist.add(holderInfo)
            }
        }
        arrlist
    }
}

fun procTalkInit(
    data: TalkDetailDiData,
    bridgeCallback: ScreenContext,
    logProvider: ReactingLogProvider,
    unitAction: MutableLiveData<TalkUnitAction>,
): ArrayList<SectionInfo> {

    // postValue hands the home URL to the LiveData asynchronously, so observers may see it after
    // the sections are returned.
    unitAction.postValue(TalkUnitAction.DataEvent(data.homeUrl))

    // SectionInfo List 로 리턴
    val talkSectionInfoArrayList = ArrayList<SectionInfo>()
    talkSectionInfoArrayList.add(
        talkDetailSection(data, bridgeCallback, logProvider) // 00282_000000564 콘텐츠, 00282_000001159 00282_000001160 설문, 00282_000001161 리액션, 00282_000001162 관련 상품
    )
    talkSectionInfoArrayList.add(
        getCommentTitle(data.replyCount, logProvider) // 00283_000001163 코멘트 헤더
    )

    // The screen starts with the empty-comment placeholder in its own COMMENT_EMPTY section.
    // Comment items from procCommentList are not added here.
    procCommentEmpty().let { holder ->
        talkSectionInfoArrayList.add(holder.toSectionInfo(TalkSectionType.COMMENT_EMPTY.ordinal))
    }

    return talkSectionInfoArrayList
}
