/*
 * Gives grid items horizontal insets so neighbouring columns are separated by equal gaps while the
 * first and last columns sit flush with the list edges.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration3 extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;

    public GridSpacingItemDecoration3(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // When the adapter position is NO_POSITION the layout position is tried; if both are
        // NO_POSITION the offsets are left untouched.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
        }
        // This treats every item as one span wide, and spanCount must not be zero. With spanCount
        // 3 and spacing 30, columns get left/right of 0/20, 10/10 and 20/0, so each gap between
        // neighbours totals 30.
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
    }
}
