package unnamed

/**
 * 검색어 추천 Ui Data
 */

data class SrchwdrlUiData(
    val srchwdrlList: ArrayList<SrchwdrlItemUiData>,
)
