package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid list: the outer spacing at the list's edges and the middle spacing between
 * columns. The offsets of a row are left to the callback, which gets the row's first column counted
 * from 1; a row it does not handle (false) keeps no offsets.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    /** Sets the offsets of one row; true when it handled the row. */
    public interface OffsetCallback {
        boolean onDecorationItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int spanIndex);
    }

    private final int spacing;
    private final int middleSpacing;
    private OffsetCallback callback;

    public GridDecoration(int spacing, int middleSpacing) {
        this.spacing = spacing;
        this.middleSpacing = middleSpacing;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getMiddleSpacing() {
        return middleSpacing;
    }

    public void setGridItemsHorizontalDecoration2Callback(OffsetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanIndex = 1;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() + 1;
        }
        if (callback == null || !callback.onDecorationItemOffsets(outRect, view, parent, state, spanIndex)) {
            outRect.set(0, 0, 0, 0);
        }
    }
}
