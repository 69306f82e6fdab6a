package unnamed;

/**
 * A layer screen whose presenter hands it its loaded data.
 */
public interface ListFragmentContract2 extends LoadingView {

    /** Shows the loaded data; what param holds depends on the screen. */
    void updateView(Object... param);
}
