package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The special store sub page as its presenter sees it: a list screen with a loading view that
 * builds its category menu bar from the loaded store and shows whether an LNB filter is set.
 */
public interface SpecialStoreSubView extends LoadingView, RecyclerListView {

    /**
     * Builds the category menu bar. param: [0] Boolean category navigation on, [1] OptionColor,
     * [2] brand top image/title String, [3] SpecialStoreSub, [4] reacting depth-1 String.
     */
    void createCtgMenuView(Object... param);

    /** The view that the sticky category menu row shows. */
    View getStickyAdapterView();

    void updateLnbFilterView(boolean isFilterEnabled);

    /** Loads the page again from the first page. */
    void refresh();

    Context getContext();
}
