package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * View side of an endless list whose category tabs are a row of the list and, once that row has
 * scrolled away, a sticky copy over the list. The presenter fills the tabs and puts
 * getStickyAdapterView() in the list as the tab row.
 */
public interface StickyTabListener {
    /** Fills both tab views with tabList (rows carrying TAG_SELECTED). */
    void createStickyView(ArrayList<ListItem> tabList);

    /** The tab view that is a row of the list. */
    View getStickyAdapterView();

    /** The tab view shown over the list. */
    View getStickyAboveView();

    /** Forgets where the tab row is, after rows were inserted or removed before it. */
    void initStickyVariables();

    /** Fills the tabs again with tabList, in its new order, and selects the first tab. */
    void reOrderStickyView(ArrayList<ListItem> tabList);

    /** Loads the list data after the current message. */
    void postLoadData();

    /** The tab that is selected again when the list goes back to the top. */
    void setDefaultIndex(int index);

    /** Selects tab selectedIndex in both tab views; -1 is ignored. */
    void updateStickyView(int selectedIndex);
}
