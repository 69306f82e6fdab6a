package unnamed;

/**
 * Data-binding variable ids under a second name; each is the id of the same name in BR.
 */
public final class BindingBr {
    private BindingBr() {
    }

    public static final int _all = BR._all;
    public static final int engine = BR.engine;
    public static final int item = BR.item;
    public static final int vm = BR.vm;
}
