package unnamed;

/**
 * A list under a tab header, as its presenter sees it.
 */
public interface TabHeaderView {
}
