package unnamed;

/**
 * The TV shopping best list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface TVBestView extends StickyTabListener {

    /** Selects the sticky tab of the row at position. */
    void updateStickyHeard(int position);
}
