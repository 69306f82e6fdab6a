package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData

object TalkVoteUtils {

    /**
     * Applies the answer of a vote request to the card's rows.
     *
     * When the answer carries the survey, every row takes its new count and percentage the same
     * way the mapper first built them, all rows turn to the finished (result) state, the rows with
     * the highest count are marked, and the chosen row stays marked as mine. Without a survey (the
     * request failed) the chosen row is unmarked and the result animation is called off, so the
     * user can vote again.
     */
    fun updateVoteData(
        bridgeCallback: ScreenContext,
        value: Resource<GetFrontCommonData<SurveyDiData>>,
        childData: VoteItem,
        selectVoteData: VoteItem.SelectVoteData
    ) {
        val rows = childData.voteItems
        val survey = value.data?.data
        if (value.status != ResourceStatus.SUCCESS || survey == null) {
            selectVoteData.myVote = false
            rows.forEach { it.voteBeforeAnimStart = false }
            return
        }

        val surveyCount = survey.surveyCount ?: ""
        rows.forEach { row ->
            val item = survey.items?.firstOrNull { it.itemId == row.itemId } ?: return@forEach
            val answerCount = item.answerCount ?: ""
            row.voteFinished = true
            row.myVote = row === selectVoteData || item.myAnswerYn.isTrueY()
            row.votePercentInt = getSurveyPercent(answerCount, surveyCount)
            row.votePercentTxt = "${row.votePercentInt}%"
            StringUtils2.toIntDef(answerCount, 0).takeIf { it != 0 }?.also {
                row.voteCntInt = it
                row.voteCntTxt = "(${answerCount.toCommaFormat()})"
            }
        }

        // 가장 큰 값은 mostVoted(true) 설정
        val max = rows.maxOfOrNull { it.voteCntInt } ?: 0
        rows.forEach { it.mostVoted = it.voteCntInt == max }
    }
}
