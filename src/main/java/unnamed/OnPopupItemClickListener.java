package unnamed;

/**
 * Hears the item picked in a CommonPopupFragment. A final pick on the top list calls both methods,
 * the index-only one first; a pick in a child list calls only the two-argument one.
 */
public interface OnPopupItemClickListener {
    void onPopupItemClick(int position);

    /**
     * The picked item with its index in its own list. Listeners that only need the index leave
     * this as it is.
     */
    default void onPopupItemClick(int position, DataNode item) {
    }
}
