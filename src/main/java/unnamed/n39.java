package unnamed;

/**
 * View ids under the names the legacy search filter views read; each is the id of the same name in R.
 */
public final class n39 {
    private n39() {
    }

    public static final int centerFlow_layout = R.id.centerFlow_layout;
    public static final int img_drop_down = R.id.img_drop_down;
    public static final int text_my_size = R.id.text_my_size;
    public static final int text_name = R.id.text_name;
}
