package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/***
 * Grid 타입 RecyclerView 들의 아이템 간 간격을 조정
 *
 * 가로 사이즈와 세로 사이즈는 추가 해주지 않고 가로는 좌, 우, 세로는 하단에만 추가해주도록 한다
 */
class GridSpacingDecoration2(
    private val hSpace: Int = 0,
    private val vSpace: Int = 0
) : RecyclerView.ItemDecoration(), SpaceMetrics {

    override val horizontalSpace: Int
        get() = hSpace

    override val bottomSpace: Int
        get() = vSpace

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Non-grid managers and horizontal grids get no offsets.
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                if (manager.orientation == GridLayoutManager.VERTICAL) {
                    // Half the space goes on each side, so neighbours total hSpace; hSpace 10
                    // gives 5 left plus 5 right.
                    outRect.left = horizontalSpace / 2
                    outRect.right = horizontalSpace / 2
                    outRect.bottom = vSpace
                }
            }
        }
    }
}
