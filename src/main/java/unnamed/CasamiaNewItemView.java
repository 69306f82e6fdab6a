package unnamed;

/**
 * The Casamia new item list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface CasamiaNewItemView extends StickyTabListener {
}
