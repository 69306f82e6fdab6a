package unnamed;

import com.minolio.feature.legacy.data.entity.CurrentSelectedFilter;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.FilterList;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.List;

/**
 * Filter state of one product list screen (search result, brand shop, special store): the filter
 * groups the list's responses bring (dtlInfo), the user's picks (its selected filter), the
 * benefit chip last toggled, and the listeners the screen hands to its filter bar and LNB.
 *
 * The refresh callback and the LNB event listener are the screen's own callback objects; each
 * screen family defines its own interface for them, so they are held as plain objects and given
 * back unchanged to whoever draws the filter bar.
 */
public class SearchFilterHelper {
    /** Query types of the search-within-results tags (see CurrentSelectedFilter.removeResearch). */
    private static final int QUERY_TYPE_RESEARCH = 5;
    private static final int QUERY_TYPE_RESEARCH_EXCLUSION = 25;

    private final DtlInfo dtlInfo = new DtlInfo();
    private ItemTagObject currentBenefitFilter;
    private Object refreshCallback;
    private FilterViewClickListener filterViewClickListener;
    private Object lnbFilterEventListener;
    private SearchLnbContract.ResearchListener lnbResearchListener;

    public DtlInfo getDtlInfo() {
        return dtlInfo;
    }

    /** The user's picks, kept in dtlInfo. */
    public CurrentSelectedFilter getSelectedFilter() {
        return dtlInfo.getSelectedFilter();
    }

    /** Takes the filter groups of a list (non-search) response; a null total changes nothing. */
    public void setTotalFromCommon(Total total) {
        dtlInfo.setTotalFromCommon(total, getSelectedFilter());
    }

    /** Takes the filter groups of a search result response; a null total changes nothing. */
    public void setTotalFromSearchResult(Total total) {
        dtlInfo.setTotalFromSearchResult(total, getSelectedFilter());
    }

    /** Resets the filter groups and brand enabling, keeping the user's picks. */
    public void clearAllForTargetAll() {
        dtlInfo.clearAllForTargetAll();
    }

    /** Whether the user picked any filter: a tag (including search-within-results words) or a list option. */
    public boolean isNewFilterSelected() {
        return getSelectedFilter().getSelectedCount() > 0;
    }

    /** Like {@link #isNewFilterSelected()}, but search-within-results words do not count. */
    public boolean isNewFilterSelectedWithoutResearch() {
        CurrentSelectedFilter selectedFilter = getSelectedFilter();
        if (selectedFilter.getOptionFilter() != null) {
            return true;
        }
        List<ItemTagObject> tags = selectedFilter.getItemTagObjectList();
        if (tags == null) {
            return false;
        }
        for (ItemTagObject tag : tags) {
            int queryType = tag.getQueryType();
            if (queryType != QUERY_TYPE_RESEARCH && queryType != QUERY_TYPE_RESEARCH_EXCLUSION) {
                return true;
            }
        }
        return false;
    }

    /** Whether a sort order other than the default was picked. */
    public boolean isSortFilterSelected() {
        return getSelectedFilter().sortingFilter != null;
    }

    /**
     * Whether a benefit filter is on: the benefit chip last toggled is selected, or the selected
     * filter holds a benefit filter.
     */
    public boolean isBenefitSelected() {
        if (currentBenefitFilter != null) {
            return currentBenefitFilter.getSelected();
        }
        List<FilterList> benefitFilterList = getSelectedFilter().getBenefitFilterList();
        return benefitFilterList != null && !benefitFilterList.isEmpty();
    }

    /**
     * The benefit chip the floating filter shows: the "event" item of the benefit filter, at the
     * position kept in dtlInfo's eventIndex. Null when there is no such item.
     */
    public ItemTagObject getFilterForFloating() {
        List<ItemTagObject> benefitFilter = dtlInfo.getBenefitFilter();
        int index = dtlInfo.getEventIndex();
        if (benefitFilter == null || index < 0 || index >= benefitFilter.size()) {
            return null;
        }
        return benefitFilter.get(index);
    }

    public ItemTagObject getCurrentBenefitFilter() {
        return currentBenefitFilter;
    }

    /** The benefit chip last toggled, with its new selection state already set. */
    public void setCurrentBenefitFilter(ItemTagObject currentBenefitFilter) {
        this.currentBenefitFilter = currentBenefitFilter;
    }

    public Object getRefreshCallback() {
        return refreshCallback;
    }

    public void setRefreshCallback(Object refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public FilterViewClickListener getFilterViewClickListener() {
        return filterViewClickListener;
    }

    public void setFilterViewClickListener(FilterViewClickListener filterViewClickListener) {
        this.filterViewClickListener = filterViewClickListener;
    }

    public Object getLnbFilterEventListener() {
        return lnbFilterEventListener;
    }

    public void setLnbFilterEventListener(Object lnbFilterEventListener) {
        this.lnbFilterEventListener = lnbFilterEventListener;
    }

    public SearchLnbContract.ResearchListener getLnbResearchListener() {
        return lnbResearchListener;
    }

    public void setLnbResearchListener(SearchLnbContract.ResearchListener lnbResearchListener) {
        this.lnbResearchListener = lnbResearchListener;
    }
}
