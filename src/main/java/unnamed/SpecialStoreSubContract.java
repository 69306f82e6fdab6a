package unnamed;

/**
 * What the special store sub page asks its presenter beyond loading the list.
 */
public interface SpecialStoreSubContract {

    /** The category id the page was opened from before the current one. */
    String getPervCtgId();
}
