package unnamed;

/**
 * The Chicor theme service list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface ChicorThemeSvcView extends StickyTabListener {
}
