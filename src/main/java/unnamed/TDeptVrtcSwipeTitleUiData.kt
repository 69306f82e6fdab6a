package unnamed

/**
 * 스와이프형 탭 타입 상단 타이틀
 */
data class TDeptVrtcSwipeTitleUiData(
    val dispTxt: String,
)
