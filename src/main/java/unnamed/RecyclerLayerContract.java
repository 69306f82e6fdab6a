package unnamed;

/**
 * A layer whose list its presenter fills in one go and which then shows the row it was opened
 * at.
 */
public interface RecyclerLayerContract {
    /** Called once the rows are in; scrolls to the start row. */
    void setViewPosition();
}
