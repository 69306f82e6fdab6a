/*
 * Adds empty space between the items of a RecyclerView laid out by a LinearLayoutManager. The
 * space can also go before the first and after the last item, with optional custom sizes for those
 * two edges. The orientation is read from the layout manager on first use and cached in a field.
 * getItemOffsets then picks top/bottom or left/right insets from it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration{
    /**
     * Gap in pixels placed before each item; zero makes getItemOffsets return at once, so every
     * item gets zero insets.
     */
    public final int dividerSize;
    /**
     * -1 means unset. Only a value above zero replaces dividerSize for the first item's leading
     * edge, and that happens only when includeFirst is true.
     */
    public int firstItemOffset = -1;
    public int lastItemOffset = -1;
    public boolean includeFirst = false;
    public boolean includeLast = false;
    /**
     * -1 until first read. Once cached, it is never re-read, so a later change to the layout
     * manager's orientation is not picked up.
     */
    public int orientation = -1;

    public DividerItemDecoration2(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    public DividerItemDecoration2(int dividerSize, boolean includeFirst, boolean includeLast) {
        this(dividerSize);
        this.includeFirst = includeFirst;
        this.includeLast = includeLast;
    }

    /**
     * Parameter order is first, last, then divider size. This constructor also turns on both
     * edges, so the first and last offsets take effect.
     */
    public DividerItemDecoration2(int firstOffset, int lastOffset, int dividerSize) {
        this(dividerSize);
        includeFirst = includeLast = true;
        firstItemOffset = firstOffset;
        lastItemOffset = lastOffset;
    }

    public DividerItemDecoration2(Context context, int dimensionId) {
        // getDimensionPixelSize converts the dimension resource to whole pixels. Fields other than
        // dividerSize keep their initial values.
        this.dividerSize = context.getResources().getDimensionPixelSize(dimensionId);
    }


    public DividerItemDecoration2(Context context, int dimensionId, boolean includeFirst, boolean includeLast) {
        this(context, dimensionId);
        this.includeFirst = includeFirst;
        this.includeLast = includeLast;
    }

    public final int getOrientation2(RecyclerView parent) {
        if (orientation == -1) {
            // GridLayoutManager extends LinearLayoutManager, so it passes this check. Any other
            // layout manager, or none, throws.
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            } else {
                throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
            }
        }
        return orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (dividerSize == 0) {
            return;
        }

        if (orientation == -1) {
            getOrientation2(parent);
        }
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, get no insets.
        if(position == RecyclerView.NO_POSITION) {
            return;
        }

        // Position 0 gets no leading gap unless includeFirst is set, so by default gaps appear
        // only between items.
        if (position == 0 && !includeFirst) {
            return;
        }

        // Each gap is put on the leading side of the later item. Example with dividerSize 8,
        // includeLast, 3 items and no custom offsets: item 0 gets nothing, item 1 gets top 8, and
        // item 2 gets top 8 and bottom 8.
        if (orientation == LinearLayoutManager.VERTICAL) { //LinearLayoutManager.VERTICAL
            if (position == 0 && firstItemOffset > 0) {
                outRect.top = firstItemOffset;
            } else {
                outRect.top = dividerSize;
            }
            // The last index comes from state.getItemCount(). With a single item, position 0 is
            // also last, so both edges can apply to it.
            if (includeLast && position == state.getItemCount() - 1) {
                if (lastItemOffset > 0) {
                    outRect.bottom = lastItemOffset;
                } else {
                    // With no custom last offset, the trailing gap copies whatever leading gap
                    // this item just got. That gap may be firstItemOffset when the only item is
                    // position 0.
                    outRect.bottom = outRect.top;
                }
            }
        } else { //LinearLayoutManager.HORIZONTAL
            // Any orientation other than VERTICAL is treated as horizontal. The gap always goes on
            // left and right, whatever the layout direction.
            if (position == 0 && firstItemOffset > 0) {
                outRect.left = firstItemOffset;
            } else {
                outRect.left = dividerSize;
            }
            if (includeLast && position == state.getItemCount() - 1) {
                if (lastItemOffset > 0) {
                    outRect.right = lastItemOffset;
                } else {
                    outRect.right = outRect.left;
                }
            }
        }
    }
}
