package unnamed;

/**
 * A product list that the LNB filter drives: the filters were reset, or the list is to be
 * reloaded after a filter change (data is the filter value clicked, null when the change came
 * from elsewhere, e.g. a view-type or reset button).
 */
public interface ListFilterHost {

    void resetFilter();

    void refreshList(LnbFilterData data);
}
