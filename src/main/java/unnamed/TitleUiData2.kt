package unnamed

import androidx.annotation.StringRes

/**
 * 빠른스와이프 타이틀
 *
 * @property dispTxt 타이틀 텍스트
 */
data class TitleUiData2(
    @StringRes val dispTxt: Int,
)
