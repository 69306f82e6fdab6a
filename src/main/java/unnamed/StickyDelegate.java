package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a sticky header over a list: one copy of the host's header view is a row of the list (the
 * adapter view), the other lies over the list (the above view) and shows while that row has
 * scrolled out above the list's top.
 */
public interface StickyDelegate {
    /** The view to lay over the top of the list; it holds the above view. */
    View createAboveView(Context context);

    /** To add to the list, so the above view follows the list's scrolling. */
    RecyclerView.OnScrollListener getStickyViewScrollListener();

    /** Forgets the row position of the adapter view, after rows before it were inserted or removed. */
    void initStickyVariables();

    /** As initStickyVariables, as the template screens call it. */
    void initStickyPosition();

    /** Has the host refresh both copies of the header for the request code action. */
    void updateStickyHeaderView(int action, Object... params);

    /** The copy of the header that the list shows as a row. */
    View getAdapterView();

    /** The copy of the header over the list. */
    View getAboveView();

    /** Drops both copies and makes new ones, for a list that is to be filled from scratch. */
    void resetStickyHeaderView(Context context);
}
