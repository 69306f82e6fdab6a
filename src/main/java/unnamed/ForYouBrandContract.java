package unnamed;

/**
 * The For You brand layer as its presenter sees it.
 */
public interface ForYouBrandContract {

    /** The brand items are in. */
    void finishedLoadingBrandItems();
}
