package unnamed

/**
 *  ABCM 메모노트 추천정보 데이터
 */

data class MemoNoteRecommendUiData(
    val list: ArrayList<HolderInfo>,
)
