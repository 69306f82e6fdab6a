package unnamed;

import com.minolio.base.data.entity.SortList;

/**
 * Events of the common filter bars that also have a sort spinner.
 */
public interface CommonFilterSortEventListener extends CommonFilterEventListener {

    /** The sort at position of the bar's sort list was chosen. */
    void onSortSelected(int position, SortList sort);
}
