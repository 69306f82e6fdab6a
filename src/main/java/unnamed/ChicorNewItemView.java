package unnamed;

/**
 * The Chicor new item list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface ChicorNewItemView extends StickyTabListener {
}
