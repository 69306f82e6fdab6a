package unnamed;

/**
 * The early-morning home list as its presenter sees it: a list under a header.
 */
public interface EMorningHomeView {

    /** Sends the advertisement tracking of the rows now shown. */
    void checkAdvertiseTracking();

    /** Fills the header part type with data. */
    void updateHeaderView(int type, Object data);
}
