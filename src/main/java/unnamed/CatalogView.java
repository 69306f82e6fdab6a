package unnamed;

import java.util.ArrayList;

/**
 * The catalog list as its presenter sees it: a list under a header of catalog tabs.
 */
public interface CatalogView {

    /** Fills the tab header with catalogMain. */
    void updateTabHeaderView(ArrayList<ListItem> catalogMain);
}
