package unnamed;

import java.util.List;

/**
 * A list screen whose header tabs jump to anchor rows (the Starfield home and store lists).
 */
public interface AnchorListContract {

    /** The data positions of the anchor rows, in list order. */
    List<Integer> getAnchorPosition();

    /** Scrolls the list to the row at position. */
    void scrollToPosition(int position);
}
