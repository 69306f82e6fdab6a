package unnamed;

import java.util.ArrayList;

/**
 * The life magazine list as its presenter sees it: a list under a header of tabs.
 */
public interface LifeMagazineViewContract {

    /** Fills the tab header with tabItemList. */
    void updateTabHeaderView(ArrayList<ListItem> tabItemList);
}
