package unnamed;

/**
 * The Starfield home list as its presenter sees it.
 */
public interface StarfieldHomeView {

    /** The data position of the anchor row the header tabs jump to. */
    void setAnchorPosition(int position);
}
