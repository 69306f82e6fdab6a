package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shades the ends of a horizontally scrolling tab list: the start drawable is drawn over the left
 * edge while the list can still scroll left, the end drawable over the right edge while it can
 * still scroll right. Each drawable keeps its intrinsic width and fills the list's height.
 */
public class TabScrollEdgeDecoration extends RecyclerView.ItemDecoration {

    @Nullable
    private final Drawable startEdge;
    @Nullable
    private final Drawable endEdge;

    public TabScrollEdgeDecoration(@Nullable Drawable startEdge, @Nullable Drawable endEdge) {
        this.startEdge = startEdge;
        this.endEdge = endEdge;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        if (startEdge != null && parent.canScrollHorizontally(-1)) {
            startEdge.setBounds(0, top, startEdge.getIntrinsicWidth(), bottom);
            startEdge.draw(c);
        }
        if (endEdge != null && parent.canScrollHorizontally(1)) {
            int right = parent.getWidth();
            endEdge.setBounds(right - endEdge.getIntrinsicWidth(), top, right, bottom);
            endEdge.draw(c);
        }
    }
}
