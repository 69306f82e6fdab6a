package unnamed

import android.text.Spannable
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.OnlyAdultDrawable.DrawableType as AdultDrawableType

/**
 * One talk vote card: the talk's title, remaining time and participant count (already colored),
 * and the rows of its first survey.
 */
data class VoteItem(
    val cornerRound: Boolean,
    val dispTalkId: String,
    /** 카드 클릭 시 이동할 토크 상세 URL */
    val linkUrl: String?,
    val voteUiType: VoteUiType,
    val textColor: Int,
    val voteTitle: Spannable,
    /** 남은 기간 (예: "3일 남음") */
    val dateTxt: Spannable,
    /** 참여 인원 문구 */
    val surveyCntTxt: Spannable?,
    val voteItems: ArrayList<SelectVoteData>
) {
    /** Set after construction by the mapper; null when the screen gives no log data. */
    var logData: ReactingLogData? = null

    /**
     * One survey row. The mapper fills the vote state after construction, and the list adapter
     * changes myVote and voteBeforeAnimStart when the user votes.
     */
    sealed class SelectVoteData {
        var cornerRound: Boolean = false
        /** 내가 투표했거나 기간이 끝나 결과를 보여주는 상태 */
        var voteFinished: Boolean = false
        var myVote: Boolean = false
        var surveyId: String = ""
        var itemId: String = ""
        var votePercentInt: Int = 0
        var votePercentTxt: String = ""
        var voteCntInt: Int = 0
        var voteCntTxt: String = ""
        /** 가장 많은 표를 받은 항목 (동률이면 모두) */
        var mostVoted: Boolean = false
        /** 투표 직후 결과 애니메이션을 시작해야 하는 상태 */
        var voteBeforeAnimStart: Boolean = false
    }

    /** 상품 투표 항목 */
    class ProductVoteItemUiData(
        val imgUrl: String?,
        val name: String?,
        val productUnitData: ProductUnit?,
        val logData: ReactingLogData?,
        val onlyAdultDrawableType: AdultDrawableType?
    ) : SelectVoteData()

    /** 텍스트 투표 항목 */
    class TextVoteItemUiData(
        val itemName: String
    ) : SelectVoteData()
}
