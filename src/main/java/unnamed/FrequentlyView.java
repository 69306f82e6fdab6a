package unnamed;

import android.view.View;

/**
 * The frequently bought list as its presenter sees it: a list with a sticky title row (a row of the list, and a copy over it).
 */
public interface FrequentlyView extends NetworkErrorListView {

    /** The title row of the list. */
    View getStickyAdapterView();

    /** Shows data (the category name) in both title rows. */
    void updateStickyView(String data);

    /** Sets the title rows to the whole list. */
    void initTitle();

    /** Fills the header part updateCode with dataObject. */
    void updateHeaderView(Object dataObject, int updateCode);
}
