package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 마지막이 아닌 아이템들에 bottom spacing 을 부여해주는 SeparatorItemDecoration
 *
 * @param separatorPx 구분선에 영역으로 사용할 세로 길이
 * @param lastBottomPx 마지막 아이템의 아래에 들어갈 spacing
 * @param startTopPx 첫번째 아이템의 위에 들어갈 spacing
 *
 * 수직 방향리스트에서 사용해야함
 */
class SeparatorItemDecoration(
    val separatorPx: Int,
    val lastBottomPx: Int = 0,
    val startTopPx: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)

        // With a single item, position 0 is also the last one. It gets both lastBottomPx
        // and startTopPx.
        val isLastItem = (position == adapter.itemCount - 1)
        if (isLastItem) {
            outRect.bottom = lastBottomPx
            if (position == 0) outRect.top = startTopPx
        } else {
            outRect.bottom = separatorPx

            if (position == 0) {
                outRect.top = startTopPx
            }
        }
    }
}
