package unnamed;

/**
 * The Starfield store list as its presenter sees it.
 */
public interface StarfieldStoreView {

    /** The data position of the anchor row the header tabs jump to. */
    void setAnchorPosition(int position);
}
