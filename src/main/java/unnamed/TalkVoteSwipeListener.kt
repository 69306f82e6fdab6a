package unnamed

import unnamed.HolderInfo.IndexInfo
import unnamed.VoteItem.SelectVoteData

/**
 * Called when a vote swipe item is chosen. parentData may be null.
 */
interface TalkVoteSwipeListener {
    /**
     * @param indexInfo Indexed information
     * @param parentData 투표 아이템쪽 데이터
     * @param childData 투표 아이템
     * @param selectVoteData 선택된 투표 데이터
     */
    fun onTalkVoteSwipeItem(indexInfo: IndexInfo, parentData: TTalkVoteSwipeUiData?, childData: VoteItem, selectVoteData: SelectVoteData)
}
