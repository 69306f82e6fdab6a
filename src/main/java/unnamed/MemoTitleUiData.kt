package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.nontemplate.memo.viewmodel.MemoTab

// 메모 화면 타이틀 데이터
@StabilityInferred(parameters = 0)
data class MemoTitleUiData(
    val title: String,
    val imgUrl: String,
    val tab1Name: String,
    val tab2Name: String,
    var memoMode: MemoTab,
)
