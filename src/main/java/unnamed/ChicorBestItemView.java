package unnamed;

/**
 * The Chicor best item list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface ChicorBestItemView extends StickyTabListener {
}
