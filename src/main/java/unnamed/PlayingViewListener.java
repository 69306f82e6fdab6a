package unnamed;

/**
 * A legacy trip list screen as its rows see it: told of a tap on a row's more button.
 */
public interface PlayingViewListener {

    /** The more row of item was tapped; type is the row's view type, position its data position. */
    void onItemMoreClick(ListItemUnit item, int type, int position);
}
