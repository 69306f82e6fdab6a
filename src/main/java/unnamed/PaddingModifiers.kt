package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

// 패딩 (인자 기본값 0, 전부 같을때)
fun Modifier.padding(all : SpacerSize=SpacerSize._0) : Modifier
{
    // Each overload applies the library padding and passes the same sizes as PaddingValues to
    // PaddingDebug, so the two arguments must stay in sync.
    return this.padding( all.size ).PaddingDebug(PaddingValues(all.size))
}

// 패딩 (인자 기본값 0, 양쪽 가로,세로 중 같을때)
fun Modifier.padding(horizontal : SpacerSize=SpacerSize._0, vertical: SpacerSize=SpacerSize._0) : Modifier
{
    return this.padding( horizontal.size, vertical.size ).PaddingDebug(PaddingValues(horizontal.size, vertical.size))
}

// 패딩 (인자 기본값 0, 모서리 상하좌우 모두 다르게 할때)
fun Modifier.padding(
        start : SpacerSize=SpacerSize._0,
        top : SpacerSize=SpacerSize._0,
        end : SpacerSize=SpacerSize._0,
        bottom : SpacerSize=SpacerSize._0) : Modifier
{
    return this.padding( start.size, top.size, end.size, bottom.size ).PaddingDebug(PaddingValues(start.size, top.size, end.size, bottom.size))
}

// 패딩 (커스텀으로, 직접처리)
fun Modifier.padding(paddingValues: PaddingValues) : Modifier
{
    // Custom values go to both calls unchanged.
    return this.padding(paddingValues).PaddingDebug(paddingValues)
}
