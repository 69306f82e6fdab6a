/*
 * Each method takes the list's layout manager and asks it for one edge position, choosing the call
 * by the manager's class. A null list gives a null manager, and instanceof is false for null, so
 * it falls through to NO_POSITION like an unsupported manager. GridLayoutManager extends
 * LinearLayoutManager, so grids take the first branch.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Visible positions of a list whatever its layout manager (linear, grid or staggered grid; for a
 * staggered grid, those of its first span). NO_POSITION when there is none or the manager is of
 * another kind.
 */
public final class LayoutManagerHelper {
    /**
     * Only static methods; not instantiable.
     */
    private LayoutManagerHelper() {
    }

    public static int findFirstVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // Passing null makes the manager allocate an array with one entry per span; [0] keeps
            // the first span's value and drops the rest, so in a three-span grid two of the three
            // values are ignored.
            return ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null)[0];
        }
        return RecyclerView.NO_POSITION;
    }

    public static int findFirstCompletelyVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // Same first-span rule as above, for completely visible items.
            return ((StaggeredGridLayoutManager) manager).findFirstCompletelyVisibleItemPositions(null)[0];
        }
        return RecyclerView.NO_POSITION;
    }

    public static int findLastVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // The first span's last visible position is taken, which in a staggered grid need not
            // be the largest across spans.
            return ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)[0];
        }
        return RecyclerView.NO_POSITION;
    }

    public static int findLastCompletelyVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // Same first-span rule for the last completely visible item.
            return ((StaggeredGridLayoutManager) manager).findLastCompletelyVisibleItemPositions(null)[0];
        }
        return RecyclerView.NO_POSITION;
    }
}
