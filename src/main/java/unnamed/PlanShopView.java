package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The plan shop list as its presenter sees it: a list with a loading view whose category filter is
 * a sticky header (a row of the list, and a copy over it once that row has scrolled away).
 */
public interface PlanShopView extends LoadingView {

    /** Fills the category filter with list. */
    <TAB_ITEM extends TabItem> void createCategoryTabView(ArrayList<TAB_ITEM> list);

    /** The category filter that is a row of the list. */
    View getStickyAdapterView();

    /** Shows the list again after its rows were replaced. */
    void refreshView();
}
