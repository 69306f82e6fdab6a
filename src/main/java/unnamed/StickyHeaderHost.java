package unnamed;

import android.view.View;

/**
 * A screen with a sticky header over its list: it builds the header views that its sticky helper
 * shows and fills them when the helper is asked to update them.
 */
public interface StickyHeaderHost {
    /**
     * A new header view for the sticky header at stickyIndex (0 where the screen has only one).
     */
    View createStickyHeaderView(int stickyIndex);

    /**
     * Fills view, a header view made by createStickyHeaderView, for the request code action; what
     * params holds depends on the action.
     */
    void refreshStickyHeaderView(View view, int action, Object... params);
}
