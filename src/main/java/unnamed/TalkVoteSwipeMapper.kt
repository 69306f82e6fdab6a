package unnamed

import android.graphics.Color
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData

/**
 * Builds the survey (vote) item of one talk detail, the same item a talk vote swipe unit shows
 * per talk.
 */
object TalkVoteSwipeMapper {

    /**
     * Returns null when the talk has no survey or its first survey yields no rows. The detail page
     * has no template colour options, so the item is rounded and its text is black.
     */
    fun getTTalkVoteSwipeItemUiDataByTalkDetail(
        data: TalkDetailDiData,
        bridgeCallback: ScreenContext,
        reactingLogData: ReactingLogData?
    ): VoteItem? {
        return getTTalkVoteSwipeItemUiDataList(
            isCornerRound = true,
            textColor = Color.BLACK,
            datas = arrayListOf(data),
            bridgeCallback = bridgeCallback,
            reactingLogData = BinaryFunction { _, _ -> reactingLogData }
        ).firstOrNull()
    }
}
