/*
 * Builds a filter bar from a FilterBuilder's flags and passes user choices to a
 * CommonFilterEventListener. The constructor takes one of two paths: a single spinner filled with
 * category names, or a layout with any mix of a view-type button, a category spinner and a sort
 * spinner. Data arrives later through setFilterCategoryList and setFilterSortList. Both keep their
 * source list so that a selected position can be mapped back to its DispCtgList or SortList entry.
 * FilterBuilder.create builds the layout first and attaches the listener afterwards.
 */
package com.minolio.base.presentation.common.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.CommonFilterEventListener;
import unnamed.CommonFilterSortEventListener;
import unnamed.SortListAdapter;
import kr.co.minolio.R;
import unnamed.ReactingDefaults;

public class FilterLayout extends BaseFilterLayout implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Fixed at construction. When true, sortSpinner holds the single spinner, only
     * setFilterCategoryList feeds it, and setFilterSortList returns early.
     */
    public final boolean singleSpinnerMode;

    public View viewTypeLayout;

    public CommonFilterEventListener mCommonFilterEventListener;

    public View categoryLayout;
    public DynamicSpinner categorySpinner;
    /**
     * Kept by setFilterCategoryList so a spinner position can be mapped back to its entry. It
     * stays null until the first non-empty list arrives, and while null every category selection
     * event is dropped.
     */
    public ArrayList<DispCtgList> categoryList;
    public SortListAdapter<String> categoryAdapter;
    public SortListAdapter<String> singleSpinnerAdapter;

    public View sortLayout;
    public DynamicSpinner sortSpinner;
    /**
     * Plays the same role for sort positions and is set only by setFilterSortList.
     */
    public ArrayList<SortList> sortList;
    public SortListAdapter<SortList> sortAdapter;

    /**
     * Copied from the builder's first reacting depth and sent with each analytics event.
     */
    public String reactingDepth;

    public FilterLayout(Context context, FilterBuilder filterBuilder) {
        this(context, null, -1, filterBuilder);
    }

    public FilterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, FilterBuilder filterBuilder) {
        super(context, attrs, defStyleAttr);

        this.reactingDepth = filterBuilder.getReactingDepth1();

        // Single-spinner mode takes priority: no other builder flag is read on this path, and
        // create has already cleared the view-type, category and sort flags.
        if(FilterBuilder.isSingleSpinner(filterBuilder)) {
            singleSpinnerMode = true;
            setupSingleSpinner(context);
        } else {
            singleSpinnerMode = false;
            inflateFilterViews(context, filterBuilder);
        }
    }

    public final void setupSingleSpinner(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_filter_only_one, this);
        // The lone spinner is stored in sortSpinner, but its adapter holds category names as
        // strings, not SortList entries.
        sortSpinner = rootView.findViewById(R.id.dynamic_spinner_only_one);
        singleSpinnerAdapter = new SortListAdapter<>(getContext(), new ArrayList<>());
        sortSpinner.setAdapter(singleSpinnerAdapter);
        // No category is reported here yet, because onItemSelected also waits for categoryList
        // before it acts.
        sortSpinner.setSelection(0, false);
        sortSpinner.setOnItemSelectedListener(this);
    }

    public final void inflateFilterViews(Context context, FilterBuilder filterBuilder) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_filter, this);
        if(FilterBuilder.isViewType(filterBuilder)) {
            viewTypeLayout = rootView.findViewById(R.id.layout_view_type);
            viewTypeIcon = rootView.findViewById(R.id.btn_type);

            viewTypeLayout.setVisibility(VISIBLE);
            setupViewType("thmb");
        }
        if(FilterBuilder.isCategorySpinner(filterBuilder)) {
            categoryLayout = rootView.findViewById(R.id.layout_spinner_category);
            // Tapping anywhere on the container opens the spinner through onClick.
            categoryLayout.setOnClickListener(this);
            // Looked up inside categoryLayout because the sort section uses the same spinner id.
            // onItemSelected relies on this spinner being a direct child of that container.
            categorySpinner = categoryLayout.findViewById(R.id.dynamic_spinner);

            // Both spinner sections toggle the same divider view. When both are enabled, the sort
            // section's setting runs later and wins.
            if(FilterBuilder.isCategorySpinnerDivider(filterBuilder)) {
                rootView.findViewById(R.id.divider).setVisibility(VISIBLE);
            } else {
                rootView.findViewById(R.id.divider).setVisibility(GONE);
            }

            setupCategorySpinner();
        }
        if(FilterBuilder.isSortSpinner(filterBuilder)) {
            sortLayout = rootView.findViewById(R.id.layout_spinner_sort);
            sortLayout.setOnClickListener(this);
            sortSpinner = sortLayout.findViewById(R.id.dynamic_spinner);

            if(filterBuilder.sortSpinnerDivider) {
                rootView.findViewById(R.id.divider).setVisibility(VISIBLE);
            } else {
                rootView.findViewById(R.id.divider).setVisibility(GONE);
            }

            setupSortSpinner();
        }
    }

    public void setupCategorySpinner() {
        categoryAdapter = new SortListAdapter<>(getContext(), new ArrayList<>());
        categorySpinner.setAdapter(categoryAdapter);
        categorySpinner.setSelection(0, false);
        categorySpinner.setOnItemSelectedListener(this);
    }

    public void setupSortSpinner() {
        sortAdapter = new SortListAdapter<>(getContext(), new ArrayList<>());
        sortSpinner.setAdapter(sortAdapter);
        sortSpinner.setSelection(0, false);
        sortSpinner.setOnItemSelectedListener(this);
    }

    public void setupViewType(String modularDivType) {
        viewTypeIcon.setOnClickListener(this);
        setViewType(false, modularDivType);
    }

    @Override
    public void onClick(View v) {
        // The view-type toggle always runs, while the listener call and the analytics event need a
        // listener.
        if(v.getId() == R.id.btn_type) {
            setViewType(true, "");
            if(mCommonFilterEventListener != null) {
                mCommonFilterEventListener.onViewTypeChanged(viewType);
                AnalyticsTracker.sendViewTypeInFilter(reactingDepth);
            }
        } else if(v.getId() == R.id.layout_spinner_category) {
            categorySpinner.performClick();
        } else if(v.getId() == R.id.layout_spinner_sort) {
            sortSpinner.performClick();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Category and sort spinners share one view id, so they are told apart by their parent
        // container's id. The single spinner is matched by its own id instead.
        if(((ViewGroup)parent.getParent()).getId() == R.id.layout_spinner_category) {
            if(categoryList != null && mCommonFilterEventListener != null) {
                categoryAdapter.setSelectedPosition(position);
                // The adapter titles were built from categoryList in the same order, so one
                // position indexes both. For example, position 2 reports categoryList.get(2).
                mCommonFilterEventListener.onFilterItemSelected(position, categoryList.get(position));
                AnalyticsTracker.sendCategoryClickInFilter(reactingDepth, categoryList.get(position).getDispCtgId(), categoryList.get(position).getDispCtgNm());
            }
        } else if(((ViewGroup)parent.getParent()).getId() == R.id.layout_spinner_sort) {
            // Unlike the category branch, this branch runs without a listener: the adapter
            // highlight and the analytics event still happen. The callback goes only to a listener
            // that implements CommonFilterSortEventListener.
            if(sortList != null) {
                sortAdapter.setSelectedPosition(position);
                if(mCommonFilterEventListener instanceof CommonFilterSortEventListener)
                    ((CommonFilterSortEventListener) mCommonFilterEventListener).onSortSelected(position, sortList.get(position));
                AnalyticsTracker.sendSortingClickInFilter(reactingDepth, sortList.get(position).getSortNm());
            }
        } else if(parent.getId() == R.id.dynamic_spinner_only_one) {
            if(categoryList != null) {
                if(mCommonFilterEventListener != null) {
                    singleSpinnerAdapter.setSelectedPosition(position);
                    mCommonFilterEventListener.onFilterItemSelected(position, categoryList.get(position));
                    AnalyticsTracker.sendCategoryClickInFilter(reactingDepth, categoryList.get(position).getDispCtgId(), categoryList.get(position).getDispCtgNm());
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRefresh() {
        // Resets the view type without toggling, and only when the view-type button was inflated.
        if(viewTypeIcon != null)
            setViewType(false, "");
    }

    public void setFilterCategoryList(ArrayList<DispCtgList> categoryList) {

        // A null or empty list is ignored, leaving any previous list and adapter items in place.
        if(categoryList == null || categoryList.size() <= 0)
            return;

        this.categoryList = categoryList;

        // Both sections become visible once category data arrives; the sort section is shown here
        // even before any sort list exists.
        if(categoryLayout != null)
            categoryLayout.setVisibility(VISIBLE);

        if(sortLayout != null)
            sortLayout.setVisibility(VISIBLE);

        ArrayList<String> listTitle = new ArrayList<>();
        for (DispCtgList eachCategory : this.categoryList) {
            listTitle.add(eachCategory.getDispCtgNm());
        }

        // In single-spinner mode the names go to the single spinner's adapter, since
        // categoryAdapter is never created on that path.
        if(singleSpinnerMode) {
            singleSpinnerAdapter.setItems(listTitle);
        } else {
            categoryAdapter.setItems(listTitle);
        }
    }

    public void setFilterSortList(ArrayList<SortList> sortList) {

        // Sort data is ignored in single-spinner mode, where sortSpinner holds the category
        // spinner, and also when the sort section was not built.
        if(sortSpinner == null || singleSpinnerMode)
            return;

        if(sortList != null && sortList.size() > 0) {
            this.sortList = sortList;
            sortLayout.setVisibility(VISIBLE);
            sortAdapter.setItems(this.sortList);
            // Each new list resets the selection to the first entry.
            sortSpinner.setSelection(0, false);
            sortSpinner.setOnItemSelectedListener(this);
        }
    }

    public void setOnFilterEventListener(CommonFilterEventListener l) {
        mCommonFilterEventListener = l;
    }

    public void setSelectedCategoryFilter(int position) {
        // Requires the category section to have been built. The false argument asks the spinner
        // not to animate.
        categorySpinner.setSelection(position, false);
    }

    public void setSelectedSortFilter(int position) {
        sortSpinner.setSelection(position, false);
    }

    /**
     * Holds the flags that FilterLayout's constructor reads; each setter returns the builder so
     * calls can be chained.
     */
    public static final class FilterBuilder extends ReactingData {

        public Context context;
        public boolean singleSpinner;
        public boolean viewType;

        public boolean categorySpinner;
        public boolean categorySpinnerDivider;

        public boolean sortSpinner;
        public boolean sortSpinnerDivider;

        public CommonFilterEventListener filterListener;

        public FilterBuilder(Context context) {
            this(context, "");
        }

        public FilterBuilder(Context context, String reactingDepth) {
            this.context = context;
            setReactingDepth1(reactingDepth);
        }

        public static boolean isSingleSpinner(FilterBuilder builder) {
            return builder.singleSpinner;
        }

        public static boolean isViewType(FilterBuilder builder) {
            return builder.viewType;
        }

        public static boolean isCategorySpinner(FilterBuilder builder) {
            return builder.categorySpinner;
        }

        public static boolean isCategorySpinnerDivider(FilterBuilder builder) {
            return builder.categorySpinnerDivider;
        }

        public static boolean isSortSpinner(FilterBuilder builder) {
            return builder.sortSpinner;
        }

        /**
         * Both overloads fill the same field, because CommonFilterSortEventListener is a subtype.
         * FilterLayout sends sort callbacks only when the stored listener is of that subtype.
         */
        public FilterBuilder setFilterListener(CommonFilterSortEventListener filterListener) {
            this.filterListener = filterListener;
            return this;
        }

        public FilterBuilder setFilterListener(CommonFilterEventListener filterListener) {
            this.filterListener = filterListener;
            return this;
        }

        public FilterBuilder useCategorySpinner(boolean useCategorySpinner) {
            this.categorySpinner = useCategorySpinner;
            return this;
        }

        public FilterBuilder useCategorySpinnerDivider(boolean useCategorySpinnerDivider) {
            this.categorySpinnerDivider = useCategorySpinnerDivider;
            return this;
        }

        public FilterBuilder useSingleSpinner(boolean useSingleSpinner) {
            this.singleSpinner = useSingleSpinner;
            return this;
        }

        public FilterBuilder useSortSpinner(boolean useSortSpinner) {
            this.sortSpinner = useSortSpinner;
            return this;
        }

        public FilterBuilder useSortSpinnerDivider(boolean useSortSpinnerDivider) {
            this.sortSpinnerDivider = useSortSpinnerDivider;
            return this;
        }

        public FilterBuilder useViewType(boolean useViewType) {
            this.viewType = useViewType;
            return this;
        }

        public FilterLayout create() {
            // Single-spinner mode clears the view-type, category and sort flags; the divider flags
            // are left as they were set.
            if(singleSpinner) {
                resetFlags();
            }

            FilterLayout filterLayout = new FilterLayout(context, this);
            // The listener is attached only after construction, so any selection callback during
            // construction sees a null listener.
            filterLayout.setOnFilterEventListener(filterListener);
            return filterLayout;
        }

        public final void resetFlags() {
            viewType = false;
            categorySpinner = false;
            sortSpinner = false;
        }

        @Override
        public String getReacting(String s) {
            return ReactingDefaults.getReacting(this, s);
        }
    }
}
