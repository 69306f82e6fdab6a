/*
 * Builds a talk filter bar from a TalkFilterBuilder's flags: an optional view-type button, an
 * optional detail-filter strip that opens a category popup, and an optional sort spinner. Events
 * go to a CommonFilterSortEventListener. The class keeps its own view type, advancing it through
 * SearchViewTypeUtil and mapping it to an icon. setCategoryData builds a BrandSearchFilter tree,
 * and showCategoryPopup turns that tree into CommonPopupData items each time the popup opens. Sort
 * choices are reported only after the spinner has been touched, and the chosen index carries over
 * to new sort lists.
 */
package com.minolio.base.presentation.common.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.CommonPopupData;
import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.data.entity.ssgtalk.CategoryData;
import com.minolio.base.presentation.common.popup.commonpopup.CommonPopupFragment;
import com.minolio.feature.search_old.data.entity.BrandSearchFilter;

import java.util.ArrayList;

import unnamed.CommonFilterSortEventListener;
import unnamed.CommonPopupCallbacks;
import kr.co.minolio.R;
import unnamed.MallManager;
import unnamed.ReactingDefaults;
import unnamed.SearchViewTypeUtil;
import unnamed.SortListAdapter;

public class TalkFilterLayout extends LinearLayout implements AdapterView.OnItemSelectedListener, View.OnClickListener, View.OnTouchListener {

    public ImageView viewTypeIcon;
    public View viewTypeLayout;
    /**
     * Last value computed by applyViewType. getViewType reads it, and it is sent to the listener
     * on each toggle.
     */
    public int viewType;

    public CommonFilterSortEventListener mCommonFilterSortEventListener;

    public View sortLayout;
    public DynamicSpinner sortSpinner;
    public ArrayList<SortList> sortList;
    public SortListAdapter<SortList> sortAdapter;
    /**
     * Last sort position the user chose; setFilterSortList reuses it when a new list arrives.
     */
    public int sortIndex;

    public HorizontalScrollView detailFilterScroll;
    public TextView detailFilterText;
    public CommonPopupFragment categoryPopup;
    /**
     * Tree built by setCategoryData. Index 0 is the overall default entry, and each later entry
     * carries its children in cList. It stays null unless the detail filter is enabled.
     */
    public ArrayList<BrandSearchFilter> brandFilters;

    public String reactingDepth;

    /**
     * Set on the first touch of the sort spinner and never cleared. After that, every sort
     * selection is handled, including selections set in code.
     */
    public boolean sortSpinnerTouched;

    public TalkFilterLayout(Context context, TalkFilterBuilder filterBuilder) {
        this(context, null, -1, filterBuilder);
    }

    public TalkFilterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, TalkFilterBuilder filterBuilder) {
        super(context, attrs, defStyleAttr);

        this.reactingDepth = filterBuilder.getReactingDepth1();
        inflateFilterViews(context, filterBuilder);
    }


    public final void inflateFilterViews(Context context, TalkFilterBuilder filterBuilder) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_talk_filter, this);
        if(TalkFilterBuilder.isViewType(filterBuilder)) {
            viewTypeLayout = rootView.findViewById(R.id.layout_view_type);
            viewTypeIcon = rootView.findViewById(R.id.btn_type);

            viewTypeLayout.setVisibility(VISIBLE);
            setupViewType("thmb");
        }
        if(TalkFilterBuilder.isDetailFilter(filterBuilder)) {
            detailFilterText = rootView.findViewById(R.id.search_detail_filter);
            detailFilterScroll = rootView.findViewById(R.id.search_detail_filter_scroll);
            brandFilters = new ArrayList<>();

            detailFilterScroll.setOnClickListener(this);
            // This listener returns true, so it consumes every event and the scroll view's own
            // touch handling never runs. Pressed state is therefore set by hand, and the popup
            // opens when the finger lifts.
            detailFilterScroll.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        // View에 눌림 표시를 삭제한다.
                        v.setPressed(false);
                        onDetailFilterReleased();
                    } else if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        // View를 클릭한것으로 인식하고 View를 눌린 상태로 표시한다.
                        // 배경색이 변경된다.
                        v.setPressed(true);
                    } else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // View를 눌리기 전의 상태로 설정한다.
                        // 배경색이 변경되기 전의 상태로 원 위치된다.
                        v.setPressed(false);
                    }
                    return true;
                }
            });
        }
        if(TalkFilterBuilder.isSortSpinner(filterBuilder)) {
            sortLayout = rootView.findViewById(R.id.layout_spinner_sort);
            sortLayout.setOnClickListener(this);
            sortSpinner = rootView.findViewById(R.id.spinner_sort);

            setupSortSpinner();
        }
    }

    public void setupSortSpinner() {
        sortAdapter = new SortListAdapter<>(getContext(), new ArrayList<>());
        sortSpinner.setAdapter(sortAdapter);
        sortSpinner.setSelection(0, false);
        sortSpinner.setOnItemSelectedListener(this);
        // The touch listener sets sortSpinnerTouched on the first touch, before the user's first
        // choice is delivered.
        sortSpinner.setOnTouchListener(this);
    }

    public void setupViewType(String modularDivType) {
        viewTypeIcon.setOnClickListener(this);
        applyViewType(false, modularDivType);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        markSpinnerTouched();
        // Returning false leaves the event unconsumed, so the spinner still handles the touch as
        // usual.
        return false;
    }

    // Sort selections are handled only after the user has touched the spinner.
    public final void markSpinnerTouched() {
        this.sortSpinnerTouched = true;
    }

    /**
     * With isToggle, SearchViewTypeUtil advances the current viewType. Otherwise modularDivType is
     * mapped to a view type and the old value is not used.
     */
    public final void applyViewType(boolean isToggle, String modularDivType) {
        int currentViewType;
        if(isToggle) {
            currentViewType = SearchViewTypeUtil.getNext(getContext(), viewType);
        } else {
            currentViewType = SearchViewTypeUtil.getCurrent(modularDivType);
        }


        // Values 0, 1 and 2 each select an icon. Any other value leaves the icon unchanged but is
        // still stored.
        switch (currentViewType) {
            case 0 : viewTypeIcon.setImageResource(R.drawable.cmm_all_ic_viewlist); break;
            case 1 : viewTypeIcon.setImageResource(R.drawable.cmm_all_ic_viewthum); break;
            case 2 : viewTypeIcon.setImageResource(R.drawable.cmm_all_ic_viewbig); break;
        }

        viewType = currentViewType;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_type) {
            applyViewType(true, "");
            // The icon changes even without a listener; only the notification depends on one.
            if(mCommonFilterSortEventListener != null) {
                mCommonFilterSortEventListener.onViewTypeChanged(viewType);
            }
        } else if(v.getId() == R.id.layout_spinner_sort) {
            sortSpinner.performClick();
        }
    }

    private void onDetailFilterReleased() {
        showCategoryPopup();
    }

    public final void showCategoryPopup() {
        // The popup is created once and reused, while its items are rebuilt from brandFilters on
        // every call.
        if(categoryPopup == null) {
            categoryPopup = CommonPopupFragment.newInstance(MallManager.getTopDisplayMall());
        }

        // With no data yet, the popup is created but not shown.
        if(brandFilters.size() <= 0) {
            return;
        }

        ArrayList<CommonPopupData> itemList = new ArrayList<>();
        for(BrandSearchFilter eachFilter : brandFilters) {
            ArrayList<CommonPopupData> childList = new ArrayList<>();
            // Children become a second level in the popup. An entry without children gets an empty
            // child list.
            if(eachFilter.getcList() != null && eachFilter.getcList().size() > 0) {
                for(BrandSearchFilter eachFilterChild : eachFilter.getcList()) {
                    childList.add(new CommonPopupData(eachFilterChild.getName()).setDataId(eachFilterChild.getValue()).setDataLevel(eachFilterChild.getLevel()));
                }
            }

            itemList.add(new CommonPopupData(eachFilter.getName()).setDataId(eachFilter.getValue()).setDataLevel(eachFilter.getLevel()).setDataChildList(childList));
        }

        categoryPopup.setTitle(R.string.talk_seller_product_category_text);
        categoryPopup.setItems(itemList);
        // This is the static field, so whichever builder set it last handles picks from every
        // TalkFilterLayout.
        categoryPopup.setItemClickListener(mCategorySelectListener);

        categoryPopup.show();
    }

    public void setCategoryText(String s) {
        if(detailFilterText != null) {
            detailFilterText.setText(s);
        }
    }

    public void setCategoryData(ArrayList<CategoryData> list) {
        // Requires the detail filter to be enabled, because brandFilters is created only then. The
        // tree is rebuilt from scratch on each call.
        brandFilters.clear();

        // Index 0 is an overall default entry with an empty value, so category i lands at index i
        // + 1.
        BrandSearchFilter defaultFilter = createBrandFilter(null, true);
        brandFilters.add(defaultFilter);

        if(list != null) {
            for (int i = 0; i < list.size(); i++) {
                CategoryData eachCategory = list.get(i);

                BrandSearchFilter filter = createBrandFilter(eachCategory, false);
                brandFilters.add(filter);

                ArrayList<BrandSearchFilter> childList = new ArrayList<>();

                ArrayList<CategoryData> childFilterList = eachCategory.getChildren();
                if(childFilterList != null && childFilterList.size() > 0) {
                    for (int k = 0; k < childFilterList.size(); k++) {
                        CategoryData childFilter = childFilterList.get(k);

                        // Each child list opens with a default entry built from the first child's
                        // prior category id.
                        if (k == 0) {
                            childList.add(createBrandFilter(childFilter, true));
                        }

                        childList.add(createBrandFilter(childFilter, false));

                        // Runs once per child with the same list object, so the final cList holds
                        // every entry. For example, a category A with children a1 and a2 gets
                        // cList [default from a1's prior id, a1, a2].
                        brandFilters.get(i + 1).setcList(childList);
                    }
                } else {
                    // A category without children gets a one-entry list: a default entry built
                    // from the category's own prior id.
                    childList.add(createBrandFilter(eachCategory, true));
                    brandFilters.get(i + 1).setcList(childList);
                }
            }
        }
    }

    /**
     * Default entries take the localized "all" label and level "1". Their value is the given
     * category's prior id, or empty when no category is given. Other entries copy name, id, level
     * and item count, so filter must not be null for them.
     */
    public final BrandSearchFilter createBrandFilter(CategoryData filter, boolean isDefault) {
        BrandSearchFilter brandSearchFilter = new BrandSearchFilter();
        if(isDefault) {
            brandSearchFilter.setName(getContext().getString(R.string.all));

            if(filter == null) {
                brandSearchFilter.setValue("");
                brandSearchFilter.setLevel("1");
            } else {
                brandSearchFilter.setValue(filter.getPriorDispCtgId());
                brandSearchFilter.setLevel("1");
            }

        } else {
            brandSearchFilter.setName(filter.getDispCtgNm());
            brandSearchFilter.setValue(filter.getDispCtgId());
            brandSearchFilter.setLevel(filter.getDispCtgLvl());
            brandSearchFilter.setItemCount(filter.getItemCount());
        }
        return brandSearchFilter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getId() == R.id.spinner_sort) {

            // Selections made before the first touch, such as the initial one, are dropped without
            // updating sortIndex.
            if(sortSpinnerTouched) {
                if (sortList != null) {
                    sortSpinner.setSelection(position, false);
                    sortIndex = position;

                    if (mCommonFilterSortEventListener != null) {
                        mCommonFilterSortEventListener.onSortSelected(position, sortList.get(position));
                    }
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void setFilterSortList(ArrayList<SortList> sortList) {

        if(sortSpinner == null)
            return;

        // A null or empty list is ignored, keeping the current entries and index.
        if(sortList != null && sortList.size() > 0) {
            this.sortList = sortList;
            sortLayout.setVisibility(VISIBLE);
            sortAdapter.setItems(this.sortList);
            // Restores the previously chosen index, or the first entry if the new list is
            // shorter.
            if(sortIndex >= this.sortList.size()) {
                // For example, a saved index 3 with a new three-entry list (positions 0 to 2)
                // resets to 0.
                sortIndex = 0;
            }
            sortSpinner.setSelection(sortIndex, false);
            sortSpinner.setOnItemSelectedListener(this);
        }
    }

    public void setOnFilterEventListener(CommonFilterSortEventListener l) {
        mCommonFilterSortEventListener = l;
    }

    /**
     * Static, so every TalkFilterLayout shares it, and any TalkFilterBuilder can set it.
     */
    public static CommonPopupCallbacks mCategorySelectListener;

    /**
     * Holds the section flags that TalkFilterLayout's constructor reads; each setter returns the
     * builder so calls can be chained.
     */
    public static final class TalkFilterBuilder extends ReactingData {

        public Context context;
        public boolean singleSpinner;
        public boolean viewType;

        public boolean detailFilter;
        public boolean sortSpinner;

        public CommonFilterSortEventListener filterListener;

        public TalkFilterBuilder(Context context) {
            this(context, "");
        }

        public TalkFilterBuilder(Context context, String reactingDepth) {
            this.context = context;
            setReactingDepth1(reactingDepth);
        }

        public static boolean isViewType(TalkFilterBuilder builder) {
            return builder.viewType;
        }

        public static boolean isDetailFilter(TalkFilterBuilder builder) {
            return builder.detailFilter;
        }

        public static boolean isSortSpinner(TalkFilterBuilder builder) {
            return builder.sortSpinner;
        }

        public TalkFilterBuilder setCategorySelectListener(CommonPopupCallbacks listener) {
            mCategorySelectListener = listener;
            return this;
        }

        public TalkFilterBuilder setFilterListener(CommonFilterSortEventListener filterListener) {
            this.filterListener = filterListener;
            return this;
        }

        /**
         * Sets the detailFilter flag, which builds the detail-filter strip and its category popup.
         */
        public TalkFilterBuilder useCategorySpinner(boolean useDetailFilter) {
            this.detailFilter = useDetailFilter;
            return this;
        }

        public TalkFilterBuilder useSingleSpinner(boolean useSingleSpinner) {
            this.singleSpinner = useSingleSpinner;
            return this;
        }

        public TalkFilterBuilder useSortSpinner(boolean useSortSpinner) {
            this.sortSpinner = useSortSpinner;
            return this;
        }

        public TalkFilterBuilder useViewType(boolean useViewType) {
            this.viewType = useViewType;
            return this;
        }

        public TalkFilterLayout create() {
            // The singleSpinner flag only clears the other three flags here, so the layout is
            // built with no section set up.
            if(singleSpinner) {
                resetFlags();
            }

            TalkFilterLayout filterLayout = new TalkFilterLayout(context, this);
            // The listener is attached after construction, so the constructor's spinner setup runs
            // with no listener in place.
            filterLayout.setOnFilterEventListener(filterListener);
            return filterLayout;
        }

        public final void resetFlags() {
            viewType = false;
            detailFilter = false;
            sortSpinner = false;
        }

        @Override
        public String getReacting(String s) {
            return ReactingDefaults.getReacting(this, s);
        }
    }
}
