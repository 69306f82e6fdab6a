package unnamed;

/**
 * Layout ids read by a few bindings and holders; each is the layout of the same name in R.
 */
public final class LayoutResourceIds {
    private LayoutResourceIds() {
    }

    public static final int item_t_pm_together_item2_br_em = R.layout.item_t_pm_together_item2_br_em;
    public static final int item_t_review_img_scroll = R.layout.item_t_review_img_scroll;
    public static final int item_t_ssg_tv_card_inner = R.layout.item_t_ssg_tv_card_inner;
    public static final int list_item_api_history = R.layout.list_item_api_history;
    public static final int unit_view_product_color_chip = R.layout.unit_view_product_color_chip;
    public static final int unit_view_product_color_count = R.layout.unit_view_product_color_count;
    public static final int view_rolling_text = R.layout.view_rolling_text;
}
