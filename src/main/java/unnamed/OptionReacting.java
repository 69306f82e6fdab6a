package unnamed;

/**
 * Where a view sits in the old area log: the page (depth 1) and the area on it (depth 2), which
 * the click then completes with its action (depth 3) and value (depth 4). A screen that sends its
 * ids with the log also gives its tracking values.
 * {@link ReactingLogger#sendReacting(OptionReacting)} sends one.
 */
public interface OptionReacting {
    String getReactingDepth1();

    String getReactingDepth2();

    default String getReactingDepth3() {
        return "";
    }

    default String getReactingDepth4() {
        return "";
    }

    default TrackingParam getReactingParam() {
        return null;
    }
}
