package unnamed;

/**
 * The Casamia best item list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface CasamiaBestItemView extends StickyTabListener {
}
