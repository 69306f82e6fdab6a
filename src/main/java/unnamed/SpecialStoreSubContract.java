package unnamed;

/**
 * What the special store sub page asks its presenter beyond loading the list.
 */
public interface SpecialStoreSubContract {

    /** The category id the page was opened from before the current one. */
    String getPervCtgId();

    /** Sets the footer once every page is loaded: the no-list footer when only header and filter rows are shown. */
    void setFooter_completeDataLoading();
}
