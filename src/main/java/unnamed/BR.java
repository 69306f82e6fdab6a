package unnamed;

/**
 * Data-binding variable ids, numbered as the app's DataBinderMapperImpl names them (0 is _all).
 */
public final class BR {
    private BR() {
    }

    public static final int _all = 0;
    public static final int appbar = 1;
    public static final int callback = 2;
    public static final int data = 3;
    public static final int engine = 4;
    public static final int item = 6;
    public static final int viewModel = 8;
    public static final int vm = 9;
    // Variables of layouts outside the app's mapper tables; numbered after its last id.
    public static final int model = 10;
    public static final int bindingAdapter = 11;
    public static final int viewmodel = 12;
}
