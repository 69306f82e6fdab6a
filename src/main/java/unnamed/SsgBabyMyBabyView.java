package unnamed;

/**
 * The baby "my baby" list as its presenter sees it: an endless list with sticky kid tabs.
 */
public interface SsgBabyMyBabyView extends StickyTabListener {
}
