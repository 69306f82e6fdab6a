package unnamed;

/**
 * The Chicor brand home list as its presenter sees it: an endless list with sticky brand tabs and a loading view.
 */
public interface ChicorBrandHomeView extends StickyTabListener, LoadingView {
}
