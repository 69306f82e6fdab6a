/*
 * Shows the category list of the left-side filter panel and turns taps on it into category
 * selections. Its inputs are the CategoryFilter and CategoryRecommandFilter lists and the helpers
 * passed to newInstance, plus the category already selected in the SearchFilterHelper.
 * initLnbBodyView reads the argument Bundle and finds the RecyclerView, and onViewCreated, which
 * needs that view, fills a CategoryAdapter through CategoryListHelper. Adapter callbacks then
 * either refill the adapter (all items or items around a recommended category) or report the
 * chosen category to the SearchLnbListener. Item taps also send tracking events whose shape
 * depends on the origin in fromType.
 */
package com.minolio.base.presentation.productlist.lnb.sub.category;

import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.productlist.lnb.BaseLnbFilterFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.minolio.base.presentation.productlist.lnb.sub.category.CategoryAdapter.CategoryItem;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.CategoryRecommandFilter;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentUtils;
import unnamed.SearchLnbListener;
import kr.co.minolio.R;
import unnamed.ReactingBuilders;
import unnamed.LnbFilterListener;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import unnamed.SearchEventSection;
import unnamed.SearchFilterHelper;
import unnamed.SearchParam;
import unnamed.StringUtils;
import unnamed.AreaCode;
import com.melvetix.data.DisplayMall;
import unnamed.FilterUnitTextFactory;
import com.talmetec.reacting.dao.ReactingLogData;
import unnamed.ReactingLogger;

/**
 * The fragment is its own CategoryAdapter listener, so the adapter's item, "all" and recommended
 * taps arrive in the methods below.
 */
public class LnbFilterSubCategoryFragment extends BaseLnbFilterFragment implements CategoryAdapter.CategoryListener {

    /**
     * Bundle key for the flag written by newInstanceFromSEARCH.
     */
    public static final String PARAM_FROM_MORE_BUTTON              = "from_more_button";
    public static final String PARAM_TEMPLATE_STORE_ID = "PARAM_TEMPLATE_STORE_ID";

    public RecyclerView recyclerView;
    public CategoryAdapter categoryAdapter;

    /**
     * Items first handed to the adapter in onViewCreated: either the items around the selected
     * category or the full list.
     */
    public List<CategoryItem> selectedItems;

    public List<CategoryFilter> categoryFilters;
    /**
     * The display list derived from categoryFilters and recommandFilters. onViewCreated builds it
     * only when no category is selected, and onAllClick reuses it when it is non-empty and builds
     * it otherwise.
     */
    public List<CategoryFilter>              filteredCategoryFilters;
    public List<CategoryRecommandFilter>     recommandFilters;
    public SearchLnbListener filterListener;
    public String templateStoreId;

    public LnbFilterSubCategoryFragment() {
        // no-op
    }

    @Override
    public void loadData() {
        //no-op
    }

    /**
     * Scroller that brings its target item to the top of the list (SNAP_TO_START) at the default
     * speed.
     */
    public RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(SsgApplication.getContext()) {
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return super.calculateSpeedPerPixel(displayMetrics);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The cast depends on recyclerView holding the LinearLayoutManager installed in
            // onViewCreated.
            return ((LinearLayoutManager) recyclerView.getLayoutManager()).computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    };

    /**
     * The helpers and lists are stored in fields, not in the argument Bundle. A null itemDtl
     * yields two empty lists, so later CategoryListHelper calls do not receive lists from a
     * missing entity.
     */
    public static LnbFilterSubCategoryFragment newInstance(Bundle arguments, DtlInfo requestHelper, ItemDtl itemDtl,
                                                                       SearchFilterHelper searchFilterHelper, SearchLnbListener listener, LnbFilterListener lnbHelper) {
        LnbFilterSubCategoryFragment fragment = new LnbFilterSubCategoryFragment();

        fragment.setArguments(arguments);
        fragment.requestHelper = requestHelper;
        fragment.filterState = searchFilterHelper;


        fragment.categoryFilters = (itemDtl == null) ? new ArrayList<>() : itemDtl.getCategoryFilterList();
        fragment.recommandFilters = (itemDtl == null) ? new ArrayList<>() : itemDtl.getRecomDispCategoryList();
        fragment.filterListener = listener;
        fragment.lnbHelper = lnbHelper;

        return fragment;
    }

    public static LnbFilterSubCategoryFragment newInstanceFromSEARCH(String fromType, DisplayMall ssgDisplayMallInfo,
                                                                                 DtlInfo requestHelper, String query,
                                                                                 SearchFilterHelper searchFilterHelper,
                                                                                 ItemDtl itemDtl, boolean fromButton,
                                                                                 SearchLnbListener listener, LnbFilterListener lnbHelper,
                                                                                 String templateStoreId, ModuleData module) {
        // The keys "from", "query" and PARAM_TEMPLATE_STORE_ID are read back in initLnbBodyView.
        // The module is stored under "PARAM_MODULE".
        Bundle args = BaseFragment.createBundle(ssgDisplayMallInfo);
        args.putString("from", fromType);

        args.putString("query", query);
        args.putBoolean(PARAM_FROM_MORE_BUTTON, fromButton);
        args.putString(PARAM_TEMPLATE_STORE_ID, templateStoreId);
        args.putParcelable("PARAM_MODULE", module);


        return LnbFilterSubCategoryFragment.newInstance(args, requestHelper, itemDtl, searchFilterHelper,
                listener, lnbHelper);
    }

    @Override
    public View getLnbBodyContainerView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search_lnb_sub_category, container, false);
    }

    @Override
    public String getTitle() {
        return SsgApplication.getContext().getResources().getString(R.string.search_lnb_category);
    }

    @Override
    public void initLnbBodyView(View rootView) {
        // Missing values default to "". With fromType "" the default branch of onItemClick runs,
        // and getPagePrefix returns "_필터".
        fromType = getArguments().getString("from", "");
        query = getArguments().getString("query", "");
        templateStoreId = getArguments().getString(PARAM_TEMPLATE_STORE_ID, "");

        recyclerView = rootView.findViewById(R.id.recycler_view);

    }

    @Override
    public void isSwipeShadowBackground(SwipeContainer swipeContainer) {
        swipeContainer.setShadowVisible(false);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // The reset clears every request filter, shows the loading view, notifies the LNB helper
        // and then leaves this sub-screen.
        if (view.getId() == R.id.text_reset) {
            requestHelper.clearAll();
            if (filterListener != null) filterListener.showLoadingView();
            if (lnbHelper != null) lnbHelper.onResetButtonClicked();

            FragmentUtils.back(getActivity());
        }
    }

    @Override
    public void onAllClick(){
        // A filter with display level "0" and nothing else set is what the listener receives as
        // the "all categories" choice.
        CategoryFilter filter = new CategoryFilter();
        filter.setDispCtgLvl("0");
        filterListener.onCategorySelected(filter);
        requestHelper.clearCloneCategoryBrandValueList_Category();
        // An existing non-empty display list is reused. Otherwise it is rebuilt from the raw and
        // recommended lists before the adapter is refilled.
        if(filteredCategoryFilters != null && filteredCategoryFilters.isEmpty() == false){
            //@note 전시 카테고리 리스트가 있으면 그대로 사용
        }else {
            //@note 전시 카테고리 리스트가 없으면 새로 만듬.
            filteredCategoryFilters = CategoryListHelper.getDCategoryFilterList(categoryFilters, recommandFilters);
        }

        // The list is refilled with every category, passing level 1 to the helper.
        List<CategoryItem> selectData = CategoryListHelper.getAllCtgItemList(filteredCategoryFilters, 1);
        categoryAdapter.addItems(selectData);
    }

    @Override
    public void onItemClick(CategoryFilter categoryFilter, int position) {
        requestHelper.getCategoryFilterIndexList();
        // A filter that has no display level takes its level, id and name from its attached
        // recommended filter.
        if (categoryFilter == null || categoryFilter.getDispCtgLvl() == null) {
            categoryFilter.setDispCtgLvl(categoryFilter.getRecommandFilter().getCtgLv());
            categoryFilter.setDispCtgId(categoryFilter.getRecommandFilter().getCtgId());
            categoryFilter.setDispCtgNm(categoryFilter.getRecommandFilter().getCtgNms());
        }

        // The tracking label depends only on whether a recommended filter is attached to the
        // tapped item.
        String trackingText = categoryFilter.getRecommandFilter() != null ? "추천_카테고리_선택" : "카테고리_선택";


        // For the two search-result origins, tracking is sent only when a query exists, and then
        // two events go out. Any other origin sends one event without query data.
        switch (fromType) {
            case "템플릿_검색결과":
            case "검색결과":
                if (!StringUtils.isEmpty(this.query)) {
                    ReactingLogger.sendReacting(this.getPagePrefix(this.fromType), "카테고리_상세",
                            trackingText, categoryFilter.getItemName(),
                            new SearchParam.SearchParamBuilder().setQuery(query).toParam());

                    // The event code is "t00036" for a recommended category and "t00027" for a
                    // normal one. The area code is the page prefix followed by "카테고리_상세".
                    ReactingLogger.sendReacting((categoryFilter.getRecommandFilter() != null) ? "t00036" :
                            "t00027", ReactingBuilders.createBuilder(this, "00001_000000031", SearchEventSection.SRCHWD, query,
                            new ReactingLogData.ReactingUnitBuilder("text", null, null)
                                    .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("category", categoryFilter.getItemName(), null, true))
                    ).setSiteNo(getDisplayMall().getSiteNo()).setTareaCdOld(new AreaCode(getPagePrefix(this.fromType) + "카테고리_상세"))
                            .get(), trackingText, categoryFilter.getItemName());
                }
                break;
            default:
                ReactingLogger.sendReacting(this.getPagePrefix(this.fromType), "카테고리_상세", trackingText, categoryFilter.getItemName());
                break;
        }

        // The listener first gets the selection and then the same filter for the brand data
        // update.
        filterListener.onCategorySelected(categoryFilter);
        filterListener.changeBrandDataFromSubCategory (categoryFilter);
    }

    @Override
    public void onRecommendClick(CategoryFilter categoryFilter) {
        // The adapter is rebuilt from the full categoryFilters around the tapped recommended
        // category, which is then marked selected. The listener is not told of this choice.
        List<CategoryItem> selectData = CategoryListHelper.getSelectedCtgItemList(categoryFilters, categoryFilter);
        categoryAdapter.addItems(selectData);
        categoryAdapter.setSelectedCategory(categoryFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewPositionChanged(float v, float v1) {
        // no-op
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // shadow 제거하기
        swipeContainer.getShadowLayout().setAlpha(0);

        // A tap on the root container closes the whole LNB when the fragment just below the top of
        // the stack is an LnbFilterRootFragment. Otherwise it pops one level back.
        getRootContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //@note 가로채리 클릭이벤트 여기서 echo lnb 위에 이벤트 해서 닫을수게
                if(FragmentUtils.getTopBelowFragmentInStack(getActivity()) instanceof  LnbFilterRootFragment){
                    ((LnbFilterRootFragment)FragmentUtils.getTopBelowFragmentInStack(getActivity())).closeLnb();
                }else {
                    FragmentUtils.back(getActivity());
                }
            }
        });


        // The progress bar is shown only while the list is built, which runs synchronously before
        // it is hidden again.
        progressBar.setVisibility(View.VISIBLE);
        getArguments().getBoolean(PARAM_FROM_MORE_BUTTON, false);

        // The adapter receives the current selected category, which may be null, so it can
        // highlight it.
        categoryAdapter = new CategoryAdapter(this, filterState.getSelectedFilter().getCategory());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(categoryAdapter);


        // With a selected category, only the items around it are shown. Without one, the display
        // list is built and stored for onAllClick, and every item from level 1 is shown.
        if (filterState.getSelectedFilter().getCategory() != null) {
            selectedItems = CategoryListHelper.getSelectedCtgItemList(categoryFilters, filterState.getSelectedFilter().getCategory());
        } else {
            filteredCategoryFilters = CategoryListHelper.getDCategoryFilterList(categoryFilters, recommandFilters);
            selectedItems = CategoryListHelper.getAllCtgItemList(filteredCategoryFilters, 1);
        }
        categoryAdapter.addItems(selectedItems);
        progressBar.setVisibility(View.GONE);

    }

    /**
     * For example, with templateStoreId "12" and fromType "템플릿_검색결과" the result is "12_검색결과". With
     * fromType "검색결과" the result is "검색결과_필터".
     */
    public final String getPagePrefix(String fromType) {
        return fromType.equals("템플릿_검색결과") ? String.format("%s_검색결과", templateStoreId) : String.format("%s_필터", fromType);
    }

    @Override
    public void showTracking() {
        // do nothing
    }
}
