package unnamed;

/**
 * Listener of the buttons on a special/brand store menu bar: search, share, clip and cart.
 */
public interface SearchListener {

    void onSpecialStoreSearchClicked();

    void onSpecialStoreShareClicked();

    void onSpecialStoreClipClicked();

    void onSpecialStoreCartClicked();
}
