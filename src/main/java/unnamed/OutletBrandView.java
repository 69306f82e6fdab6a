package unnamed;

import android.view.View;
import java.util.ArrayList;

/**
 * The outlet brand list as its presenter sees it: a list with two sticky tab rows (brands, categories) and a loading view.
 */
public interface OutletBrandView extends LoadingView {

    /** Fills both brand tab views with tabList. */
    void createBrandStickyView(ArrayList<ListItem> tabList);

    /** Fills both category tab views with tabList. */
    void createCategoryStickyView(ArrayList<ListItem> tabList);

    /** The brand tab view that is a row of the list. */
    View getBrandStickyAdapterView();

    /** The category tab view that is a row of the list. */
    View getCategoryStickyAdapterView();

    /** The data position of the category tab row. */
    void setSecondStickyPosition(int position);
}
