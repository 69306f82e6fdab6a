package unnamed;

/**
 * A screen whose list is built by {@link DefaultListDelegate}: it hands over the adapter that the
 * delegate sets on the RecyclerView and gives its presenter as the list model.
 */
public interface ListFragmentContract {
    RecyclerAdapter getAdapter();
}
