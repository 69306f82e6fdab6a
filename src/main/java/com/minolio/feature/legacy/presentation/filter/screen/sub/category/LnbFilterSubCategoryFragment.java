/*
 * Shows the category step of a search filter panel. newInstanceFromSEARCH packs the arguments and
 * delegates to newInstance, which stores dtlInfo, filterState and listeners in fields and copies
 * the full and recommended category lists from itemDtl. onViewCreated builds the adapter around
 * filterState's selected category. It fills the adapter with either the list for that selection or
 * a list derived from all and recommended categories. The adapter calls back through onAllClick,
 * onItemClick and onRecommendClick, which either rebuild the adapter's items or forward the choice
 * to categoryListener.
 */
package com.minolio.feature.legacy.presentation.filter.screen.sub.category;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.productlist.lnb.sub.category.CategoryAdapter;
import com.minolio.base.presentation.productlist.lnb.sub.category.CategoryListHelper;
import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.CategoryRecommandFilter;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.presentation.filter.screen.BaseLnbFilterFragment;
import com.minolio.feature.legacy.presentation.filter.screen.LnbFilterRootFragment;
import com.minolio.feature.specialstore.sub.presentation.constants.SpecialStoreSubInfo;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchLnbListener;
import unnamed.FragmentTagUtils;
import unnamed.FragmentUtil;
import unnamed.LayoutIds;
import unnamed.LnbFilterListener;
import unnamed.SearchFilterHelper;
import kr.co.minolio.R;
import unnamed.ViewIds;

/**
 * 검색필터 카테고리
 */
public class LnbFilterSubCategoryFragment extends BaseLnbFilterFragment
    implements View.OnClickListener, CategoryAdapter.CategoryListener {
    /**
     * Argument keys read back in initLnbBodyView and onViewCreated.
     */
    public static final String PARAM_FROM_MORE_BUTTON = "from_more_button";
    public static final String PARAM_TEMPLATE_STORE_ID = "PARAM_TEMPLATE_STORE_ID";
    // data
    public List<CategoryRecommandFilter> recommendCategories;
    /**
     * filteredCategories is built lazily from allCategories and recommendCategories, either in
     * onViewCreated when nothing is selected or in onAllClick when it is null or empty.
     */
    public List<CategoryFilter> allCategories;
    public List<CategoryFilter> filteredCategories;
    // view
    public RecyclerView recyclerView;
    public CategoryAdapter categoryAdapter;

    public SearchLnbListener categoryListener;
    /**
     * Holds the item list most recently given to the adapter by onViewCreated.
     */
    public List<CategoryAdapter.CategoryItem> selectedItems;
    public String templateStoreId;

    public static LnbFilterSubCategoryFragment newInstance(Bundle bundle, DtlInfo dtlInfo,
        ItemDtl itemDtl, SearchFilterHelper filterState,
        SearchLnbListener categoryListener, LnbFilterListener callback) {
        LnbFilterSubCategoryFragment f = new LnbFilterSubCategoryFragment();
        f.setArguments(bundle);
        f.dtlInfo = dtlInfo;
        f.filterState = filterState;
        // A null itemDtl leaves both category lists empty instead of null.
        f.allCategories = itemDtl == null ? new ArrayList<>() : itemDtl.getCategoryFilterList();
        f.recommendCategories =
            itemDtl == null ? new ArrayList<>() : itemDtl.getRecomDispCategoryList();
        f.categoryListener = categoryListener;
        f.callback = callback;
        return f;
    }

    public static LnbFilterSubCategoryFragment newInstanceFromSEARCH(String from, DisplayMall mall,
        DtlInfo dtlInfo, String query, SearchFilterHelper filterState, ItemDtl itemDtl,
        boolean fromMoreButton, SearchLnbListener categoryListener,
        LnbFilterListener callback, String templateStoreId, SpecialStoreSubInfo subInfo) {
        // Puts the mall, search context and flags into one Bundle, which newInstance then attaches
        // as the arguments.
        Bundle args = BaseFragment.createBundle(mall);
        args.putString("from", from);
        args.putString("query", query);
        args.putBoolean(PARAM_FROM_MORE_BUTTON, fromMoreButton);
        args.putString(PARAM_TEMPLATE_STORE_ID, templateStoreId);
        args.putParcelable("dispCtgId", subInfo);
        return newInstance(args, dtlInfo, itemDtl, filterState, categoryListener, callback);
    }

    @Override
    public View getLnbBodyContainerView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(LayoutIds.fragment_search_lnb_sub_category, container, false);
    }

    @Override
    public String getTitle() {
        return SsgApplication.getContext().getResources()
            .getString(R.string.search_lnb_category);
    }

    @Override
    public void initLnbBodyView(View view) {
        // arguments
        fromSource = getArguments().getString("from", "");
        query = getArguments().getString("query", "");
        templateStoreId = getArguments().getString(PARAM_TEMPLATE_STORE_ID, "");
        recyclerView = view.findViewById(ViewIds.recycler_view);
    }

    @Override
    public void isSwipeShadowBackground(SwipeContainer cl_root) {
        cl_root.setShadowVisible(false);
    }
    @Override
    public void loadData() {

    }

    @Override
    public void onAllClick() {
        // Sends a new filter whose only set field is display level "0", then clears the cloned
        // category brand values in dtlInfo.
        CategoryFilter filter = new CategoryFilter();
        filter.setDispCtgLvl("0");
        categoryListener.onCategorySelected(filter);
        dtlInfo.clearCloneCategoryBrandValueList_Category();
        // Reuses the already derived list if one exists, so the derivation runs at most once while
        // it stays non-empty.
        if (filteredCategories == null || filteredCategories.isEmpty()) {
            filteredCategories = CategoryListHelper.getDCategoryFilterList(allCategories, recommendCategories);
        }
        // Passes 1 to getAllCtgItemList, the same value onViewCreated uses when nothing is
        // selected.
        categoryAdapter.addItems(CategoryListHelper.getAllCtgItemList(filteredCategories, 1));
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true. Removal waits for the exit animation when there is one.
        AnimatorSet animatorSet = onCreateExitAnimation();
        if (animatorSet != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    FragmentUtil.removeFromParent(LnbFilterSubCategoryFragment.this);
                }
            });
            animatorSet.start();
        } else {
            FragmentUtil.removeFromParent(this);
        }
        return true;
    }

    @Override public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ViewIds.text_reset) {
            // Clears all filter state, shows loading, tells the callback about the reset, then
            // closes this panel.
            dtlInfo.clearAll();
            if (categoryListener != null) {
                categoryListener.showLoadingView();
            }
            if (callback != null) {
                callback.onResetButtonClicked();
            }
            onBackPressed();
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 생명주기에 따른 트래킹을 끈다
        this.getTrackingParam().setUsingLifeCycle(false);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(CategoryFilter categoryFilter, int position) {
        dtlInfo.getCategoryFilterIndexList();
        // An entry without a display level takes its level, id and name from its recommended
        // filter, so recommended rows reach the listener in the same shape as regular ones.
        if (categoryFilter == null || categoryFilter.getDispCtgLvl() == null) {
            categoryFilter.setDispCtgLvl(categoryFilter.getRecommandFilter().getCtgLv());
            categoryFilter.setDispCtgId(categoryFilter.getRecommandFilter().getCtgId());
            categoryFilter.setDispCtgNm(categoryFilter.getRecommandFilter().getCtgNms());
        }
        // The listener hears about the category choice first and then gets the brand data change
        // for that same category.
        categoryListener.onCategorySelected(categoryFilter);
        categoryListener.changeBrandDataFromSubCategory(categoryFilter);
    }

    @Override
    public void onRecommendClick(CategoryFilter categoryFilter) {

        // Swaps the adapter's rows for the list built around the chosen recommendation and marks
        // it as selected.
        categoryAdapter.addItems(CategoryListHelper.getSelectedCtgItemList(allCategories, categoryFilter));
        categoryAdapter.setSelectedCategory(categoryFilter);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeContainer.getShadowLayout().setAlpha(0f);

        getRootContainerView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof LnbFilterRootFragment) {
                    ((LnbFilterRootFragment) parentFragment).dismiss();
                } else {
                    FragmentTagUtils.back(getActivity());
                }
            }
        });

        // The progress bar is shown and hidden within this same call, around a synchronous list
        // build.
        progressBar.setVisibility(View.VISIBLE);
        getArguments().getBoolean(PARAM_FROM_MORE_BUTTON, false);

        // The adapter gets the currently selected category, which may be null.
        categoryAdapter = new CategoryAdapter(this, filterState.getSelectedFilter().getCategory());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(categoryAdapter);
        // With a selection, the rows come from allCategories for that category. Without one, the
        // derived list is built and expanded through getAllCtgItemList with the value 1.
        if (filterState.getSelectedFilter().getCategory() != null) {
            selectedItems = CategoryListHelper.getSelectedCtgItemList(allCategories, filterState.getSelectedFilter().getCategory());
        }else {
            filteredCategories = CategoryListHelper.getDCategoryFilterList(allCategories, recommendCategories);
            selectedItems = CategoryListHelper.getAllCtgItemList(filteredCategories, 1);
        }
        categoryAdapter.addItems(selectedItems);

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {

    }
}
