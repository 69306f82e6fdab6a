/*
 * Maps talk and survey data into vote UI models for a swipeable list of vote cards.
 * getTTalkVoteSwipeUiData resolves colors and texts, then getTTalkVoteSwipeItemUiDataList builds
 * one VoteItem per talk from that talk's first survey. getSurveyItems turns each survey into text
 * or product answer rows, which bindSurveyVoteItem fills with the finished state, the user's own
 * vote, a percentage and a count. Rows with the highest count are marked mostVoted. Talks without
 * usable surveys or rows are dropped, and a result with no cards becomes null.
 */
package unnamed

import android.graphics.Color
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyItemDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.talk.TTalkVoteSwipeDiData
import unnamed.ReactingBuilders.ItemUnitReactHelper

fun getSurveyItems(
    isCornerRound: Boolean,
    remainMillis: Long,
    voteUiType: VoteUiType,
    data: SurveyDiData,
    logData: ReactingLogData?,
    bridgeCallback: ScreenContext
): ArrayList<VoteItem.SelectVoteData> {
    val items = ArrayList<VoteItem.SelectVoteData>()

    //내가 투표했거나 투표 기간이 끝났으면 종료 상태
    val surveyFinished =
        data.items?.any { it.myAnswerYn.isTrueY() || remainMillis <= 0L } ?: false
    // surveyFinished is true if the time is up or any answer is the user's own, but with null or
    // empty items it stays false. Text surveys build a row for every item. Any other type builds a
    // product row only for items that carry an itemUnit, so a product survey may return fewer rows
    // than it has items.
    data.items?.forEach { item ->
        when (voteUiType) {
            VoteUiType.VOTE_TYPE_TEXT -> {
                val v = createTextVoteItem(
                    item,
                    isCornerRound = isCornerRound,
                    surveyFinished = surveyFinished,
                    data.surveyCount ?: ""
                )
                items.add(v)
            }

            else -> {
                item.itemUnit?.let { itemUnit ->
                    val v = createProductVoteItem(
                        item,
                        itemUnit,
                        isCornerRound = isCornerRound,
                        surveyFinished = surveyFinished,
                        surveyCount = data.surveyCount ?: "",
                        logData = logData,
                        bridgeCallback = bridgeCallback
                    )
                    items.add(v)
                }
            }
        }
    }

    //가장 큰 값은 mostVoted(true) 설정
    val max = items.maxOfOrNull { it.voteCntInt }
    val maxVal = max ?: 0
    items.forEach { item ->
        if (item.voteCntInt == maxVal) item.mostVoted = true
    }
    return items
}

fun createProductVoteItem(
    item: SurveyItemDiData,
    itemUnit: ItemUnit,
    isCornerRound: Boolean,
    surveyFinished: Boolean,
    surveyCount: String,
    logData: ReactingLogData?,
    bridgeCallback: ScreenContext
): VoteItem.ProductVoteItemUiData {
    // Product rows take their image, name, product unit data and adult badge from itemUnit. Their
    // log data is derived from the survey's logData for that unit.
    val productUnitData =
        ProductUnitHelper.getProductUnitData(itemUnit = itemUnit, bridgeCallback)
    val productUnitLogData = ItemUnitReactHelper.getLogData(logData, itemUnit)
    val voteItem = item.run {
        VoteItem.ProductVoteItemUiData(
            imgUrl = itemUnit.itemImgUrl,
            name = itemUnit.itemNm,
            productUnitData = productUnitData,
            logData = productUnitLogData,
            onlyAdultDrawableType = BenefitMapper.getAdultDrawableType(itemUnit, bridgeCallback, OnlyAdultDrawable.Anchor.EndAnchor)
        )
    }
    bindSurveyVoteItem(
        voteItem,
        item,
        isCornerRound,
        surveyFinished,
        item.answerCount ?: "",
        surveyCount
    )
    return voteItem
}

fun createTextVoteItem(
    item: SurveyItemDiData,
    isCornerRound: Boolean,
    surveyFinished: Boolean,
    surveyCount: String
): VoteItem.TextVoteItemUiData {
    val voteItem = item.run {
        // A text row carries only its name, which is empty when itemName is null.
        VoteItem.TextVoteItemUiData(
            itemName = itemName ?: ""
        )
    }
    bindSurveyVoteItem(
        voteItem,
        item,
        isCornerRound,
        surveyFinished,
        item.answerCount ?: "",
        surveyCount
    )
    return voteItem
}

//개별 설문 아이템 값 바인딩
private fun bindSurveyVoteItem(
    voteItem: VoteItem.SelectVoteData,
    item: SurveyItemDiData,
    isCornerRound: Boolean,
    surveyFinished: Boolean,
    answerCount: String,
    surveyCount: String
) {
    // Sets the corner, finished state, the user's own answer and the ids for every row, and
    // missing ids become empty strings.
    voteItem.apply {
        this.cornerRound = isCornerRound
        voteFinished = surveyFinished
        myVote = item.myAnswerYn.isTrueY()
        surveyId = item.surveyId ?: ""
        itemId = item.itemId ?: ""
    }
    // The percentage comes from this answer's count against the survey total and is shown with a %
    // sign, so 42 gives "42%".
    val votePercent = getSurveyPercent(answerCount, surveyCount)
    val voteIntCnt = StringUtils.toIntDef(answerCount, 0)
    voteItem.apply {
        this.votePercentInt = votePercent
        voteItem.votePercentTxt = "$votePercent%"
        // A count that is zero or not a number leaves voteCntInt and voteCntTxt untouched.
        // Otherwise the raw answerCount is comma-formatted inside parentheses.
        voteIntCnt.takeIf { it != 0 }?.also {
            voteCntInt = it
            voteCntTxt = "(${answerCount.toCommaFormat()})"
        }
    }
}

fun getTTalkVoteSwipeUiData(
    data: TTalkVoteSwipeDiData?,
    bridgeCallback: ScreenContext,
    reactingLogData: BinaryFunction<Int, TalkDetailDiData, ReactingLogData?>? = null
): TTalkVoteSwipeUiData? {
    // Null data gives null. The return inside let leaves the whole function, so a talk list that
    // yields no cards also gives null rather than an empty model.
    return data?.let {
        val cornerRound = data.isCornerRound
        // The title color falls back to black when its code can't be parsed. The same color is
        // reused for the card texts and for three of the four button color slots.
        val titleColor = StringUtils.toColorIntSafe(data.titleColrCdVal, Color.BLACK)
        val talkVoteSwipeList = getTTalkVoteSwipeItemUiDataList(
            cornerRound,
            titleColor,
            data.dispTalkList,
            bridgeCallback,
            reactingLogData
        )

        if (talkVoteSwipeList.isEmpty()) {
            return null
        }
        return TTalkVoteSwipeUiData(
            data.useScoreFont(),
            cornerRound,
            data.imgFileNm ?: "",
            StringUtils.toColorIntSafe(data.bakgrndColrCdVal, Color.WHITE),
            titleColor,
            data.maiTitleNm1 ?: "",
            data.maiTitleNm2 ?: "",
            data.subtitlNm1 ?: "",
            talkVoteSwipeList,
            data.linkUrl,
            ButtonColorSet(titleColor,
                titleColor,
                null,
                titleColor
            )
        )
    }
}

fun getTTalkVoteSwipeItemUiDataList(
    isCornerRound: Boolean,
    textColor: Int,
    datas: ArrayList<TalkDetailDiData>?,
    bridgeCallback: ScreenContext,
    reactingLogData: BinaryFunction<Int, TalkDetailDiData, ReactingLogData?>? = null
): ArrayList<VoteItem> {
    val items = ArrayList<VoteItem>()
    // 로그 데이터를 만든 토크만 순서를 센다
    var logIndex = 0
    // Talks whose surveys are null or empty are skipped before any log index is taken, and only
    // the first survey of each talk is used.
    datas?.forEach { talk ->
        if (talk?.surveys.isNullOrEmpty()) {
            return@forEach
        }

        //첫 번째 설문만 사용
        val surveyDiData = safeGet(talk.surveys, 0) ?: return@forEach
        // A surveyTypeCode of "10" gives text rows, and any other value, null included, gives
        // product rows.
        val voteUiType = if (surveyDiData.surveyTypeCode == "10") {
            VoteUiType.VOTE_TYPE_TEXT
        } else {
            VoteUiType.VOTE_TYPE_PRODUCT
        }
        // logIndex advances only when reactingLogData is given, because the safe call skips
        // evaluating logIndex++. It also counts talks that are later dropped for having no rows.
        // With talks A (no surveys), B and C, B gets 0 and C gets 1.
        val logData = reactingLogData?.invoke(logIndex++, talk)
        // dispEndDate is parsed with the pattern yyyy-MM-dd HH:mm:ss and turned into remaining
        // milliseconds. Zero or less counts as ended, both here and in getSurveyItems.
        val remainTime = getRemainMillis(
            DateUtil.convertMillisecond(surveyDiData.dispEndDate, "yyyy-MM-dd HH:mm:ss")
        )
        val voteItems = getSurveyItems(
            isCornerRound,
            remainTime,
            voteUiType,
            surveyDiData,
            logData,
            bridgeCallback
        )
        // A survey that yields no rows produces no card.
        if (voteItems.isEmpty()) {
            return@forEach
        }
        val title = talk.title.orEmpty()
        val remainTimeTxt = formatVoteRemainingTime(remainTime)
        val surveyCntTxt = getSurveyCntTxt(
            surveyDiData.surveyCount ?: "",
            remainTime <= 0L
        )
        // The title, remaining time and count texts are colored with textColor across their full
        // length, and the card's logData is set after construction.
        items.add(
            VoteItem(
                cornerRound = isCornerRound,
                dispTalkId = talk.dispTalkId.orEmpty(),
                linkUrl = talk.detailUrl,
                voteUiType = voteUiType,
                textColor = textColor,
                voteTitle = title.toSpannable()
                    .applyColor(textColor, 0, title.length),
                dateTxt = remainTimeTxt.toSpannable().applyColor(
                    textColor,
                    0,
                    remainTimeTxt.length,
                ),
                surveyCntTxt = surveyCntTxt.toSpannable().applyColor(
                    textColor,
                    0,
                    surveyCntTxt.length,
                ),
                voteItems = voteItems
            ).apply {
                this.logData = logData
            }
        )
    }
    return items
}
