package unnamed;

/**
 * A tab item that also carries its tab image and tab type (e.g. a brand shown as a brand tab).
 */
public interface ReactingTabItem extends TabItem2 {

    String getTabImageRes();

    String getTabType();
}
