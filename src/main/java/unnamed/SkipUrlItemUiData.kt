package unnamed

import android.text.Spannable

/**
 * 스킵URL 아이템 UI 데이터 클래스
 */
data class SkipUrlItemUiData(
    val dispTxt: Spannable,
)
