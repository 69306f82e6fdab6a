package unnamed;

/**
 * The trip theme list as its presenter sees it.
 */
public interface ThemeView extends LoadingView, RecyclerListView {
}
