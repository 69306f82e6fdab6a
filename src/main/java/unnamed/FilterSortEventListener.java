package unnamed;

import com.minolio.base.data.entity.SortList;

/**
 * Hears the sort bar of the e-mall new-sale list (EmallNewSaleFilterLayout).
 */
public interface FilterSortEventListener {

    /** A sort was picked in the spinner, at position in its list. */
    void onSortSelected(int position, SortList sort);

    /**
     * The filter switch was toggled: position is -1, and sort is the stored sort when switched on
     * or null when switched off.
     */
    void onFilterItemSelected(int position, SortList sort);
}
