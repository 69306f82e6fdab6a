package unnamed;

/**
 * The S.I.V home list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface SIVHomeView extends StickyTabListener, RecyclerListView {

    /** Forgets where the tab row is, after rows before it were inserted or removed. */
    void initStickyPos();
}
