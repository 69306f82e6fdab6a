package unnamed;

/**
 * Layout ids under the names the legacy search filter views read; each is the layout of the same name in R.
 */
public final class c49 {
    private c49() {
    }

    public static final int layout_search_result_filter_extends = R.layout.layout_search_result_filter_extends;
    public static final int view_search_result_filter_extends_more = R.layout.view_search_result_filter_extends_more;
    public static final int view_search_result_filter_extends_name = R.layout.view_search_result_filter_extends_name;
    public static final int view_search_result_option_filter_extends_more = R.layout.view_search_result_option_filter_extends_more;
}
