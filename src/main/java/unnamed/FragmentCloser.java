package unnamed;

/**
 * A screen that can be asked to close itself.
 */
public interface FragmentCloser {

    void closeFragment();
}
