package unnamed;

/**
 * The Casamia theme list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface CasamiaThemeView extends StickyTabListener {
}
