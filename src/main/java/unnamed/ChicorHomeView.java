package unnamed;

import android.content.Context;

/**
 * The Chicor home list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface ChicorHomeView extends StickyTabListener, RecyclerListView {

    /** For the reacting texts the presenter reads from the resources. */
    Context getContext();
}
