package unnamed;

/**
 * Layout ids read by a few bindings and views; each is the layout of the same name in R.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int fragment_detail_layer_setting = R.layout.fragment_detail_layer_setting;
    public static final int fragment_sns_login = R.layout.fragment_sns_login;
    public static final int fragment_style_lense_main = R.layout.fragment_style_lense_main;
    public static final int item_category_siblings_ctg_list_grid_inner = R.layout.item_category_siblings_ctg_list_grid_inner;
    public static final int pd_fragment_itemmarkets = R.layout.pd_fragment_itemmarkets;
    public static final int view_appbar_dynamic_message = R.layout.view_appbar_dynamic_message;
}
