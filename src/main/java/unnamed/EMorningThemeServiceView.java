package unnamed;

/**
 * The early-morning theme service list as its presenter sees it: an endless list with sticky category tabs and a loading view.
 */
public interface EMorningThemeServiceView extends StickyTabListener, LoadingView, RecyclerListView {
}
