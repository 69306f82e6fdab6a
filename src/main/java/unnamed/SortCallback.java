package unnamed;

/**
 * The screen that owns a sort header and is handed to it along with the sort options.
 */
public interface SortCallback {
}
