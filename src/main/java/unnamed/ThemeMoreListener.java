package unnamed;

/**
 * Told of a tap on a more row of the trip theme list: the corner whose next page to show, the
 * row's adapter position and its data position.
 */
public interface ThemeMoreListener {
    void onItemMoreClick(PageHolder item, int pos, int cornrSetPage);
}
