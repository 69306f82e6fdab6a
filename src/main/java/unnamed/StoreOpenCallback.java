package unnamed;

/**
 * Result of opening a seller's store page from the talk screens.
 */
public interface StoreOpenCallback {
    void onOpenFail();

    void onOpenSuccess();
}
