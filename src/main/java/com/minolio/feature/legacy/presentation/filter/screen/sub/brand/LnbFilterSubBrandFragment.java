/*
 * Shows the brand list of a search filter panel in one of two orders, "best" and "word", and lets
 * the user toggle brands on and off. newInstance keeps mall, from and subInfo in the arguments and
 * puts the query, dtlInfo, filterState and listeners straight into fields. initLnbBodyView wires
 * the two sort buttons and an empty adapter, and onViewCreated fills the adapter from the list for
 * the current sortType. The selection state lives on the ItemTagObject entries inside dtlInfo's
 * two brand lists, so a toggle in one list is copied to the same brand in the other list. Each
 * toggle is then reported to itemListener.
 */
package com.minolio.feature.legacy.presentation.filter.screen.sub.brand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Color;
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
import com.minolio.base.presentation.productlist.lnb.sub.brand.BrandAdapter;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.legacy.data.entity.BrandFilterValue;
import com.minolio.feature.legacy.data.entity.BrandSearchFilter;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.presentation.filter.screen.BaseLnbFilterFragment;
import com.minolio.feature.legacy.presentation.filter.screen.LnbFilterRootFragment;
import com.minolio.feature.specialstore.sub.presentation.constants.SpecialStoreSubInfo;
import com.minolio.viewlib.swipecontainer.SwipeContainer;
import com.tool.component.GlobalComponent;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableUtils;
import unnamed.SearchLnbListener;
import unnamed.FragmentTagUtils;
import unnamed.FragmentUtil;
import unnamed.LayoutIds;
import unnamed.LnbFilterListener;
import unnamed.SearchFilterHelper;
import kr.co.minolio.R;
import unnamed.ViewIds;

/**
 * 검색필터 브랜드
 */
public class LnbFilterSubBrandFragment extends BaseLnbFilterFragment implements BrandAdapter.OnBrandItemListener, View.OnClickListener {

    /**
     * Only equality with sortType matters; the numbers just need to differ.
     */
    public static final int BRAND_SORT_TYPE_BEST = 1000;
    public static final int BRAND_SORT_TYPE_WORD = 2000;

    public BrandAdapter brandAdapter;
    public RecyclerView brandRecyclerView;

    public GlobalComponent bestSortButton;
    public GlobalComponent wordSortButton;

    /**
     * Starts as best and changes only through setSortTypeOf. The sort buttons read it to ignore
     * repeat taps, and onBrandItemClicked reads it to pick which other list to update.
     */
    public int sortType = BRAND_SORT_TYPE_BEST;

    public SearchLnbListener itemListener;

    /**
     * query, dtlInfo, filterState, listener and callback are held only in fields and are not put
     * in the arguments Bundle.
     */
    public static LnbFilterSubBrandFragment newInstance(
            DisplayMall mall,
            String from,
            String query,
            DtlInfo dtlInfo,
            SearchFilterHelper filterState,
            SpecialStoreSubInfo subInfo,
            SearchLnbListener listener,
            LnbFilterListener callback
    ) {

        Bundle args = BaseFragment.createBundle(mall);
        args.putString("from", from);
        // The subInfo parcelable is stored under the "dispCtgId" key.
        args.putParcelable("dispCtgId", subInfo);

        LnbFilterSubBrandFragment frag = new LnbFilterSubBrandFragment();
        frag.setArguments(args);
        frag.query = query;
        frag.dtlInfo = dtlInfo;
        frag.filterState = filterState;
        frag.itemListener = listener;
        frag.callback = callback;

        return frag;
    }

    @Override
    public View getLnbBodyContainerView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(LayoutIds.fragment_search_lnb_sub_brand, container, false);
    }

    @Override
    public String getTitle() {
        return SsgApplication.getContext().getResources().getString(R.string.brand);
    }

    @Override
    public void initLnbBodyView(View view) {

        bestSortButton = view.findViewById(ViewIds.brand_sort_star_btn);
        // Tapping the active button does nothing. Otherwise the buttons are restyled first, and
        // the list is swapped only when the best list is non-empty, so with an empty list the
        // highlight moves but the rows stay as they were.
        bestSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortType == BRAND_SORT_TYPE_BEST) {
                    return;
                }
                setSortTypeOf(BRAND_SORT_TYPE_BEST);
                if (dtlInfo.getBrandBestFilter() != null && dtlInfo.getBrandBestFilter().size() > 0) {
                    showBrands(BRAND_SORT_TYPE_BEST, dtlInfo);
                }
            }
        });

        wordSortButton = view.findViewById(ViewIds.brand_sort_abc_btn);
        wordSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortType == BRAND_SORT_TYPE_WORD) {
                    return;
                }
                setSortTypeOf(BRAND_SORT_TYPE_WORD);
                if (dtlInfo.getBrandWordFilter() != null && dtlInfo.getBrandWordFilter().size() > 0) {
                    showBrands(BRAND_SORT_TYPE_WORD, dtlInfo);
                }
            }
        });

        // The adapter starts with no items; rows come from showBrands once the view exists.
        brandRecyclerView = view.findViewById(ViewIds.listview);
        brandAdapter = new BrandAdapter(getContext(), new ArrayList<>(), false, getDisplayMall());
        brandAdapter.setFrom( fromSource );
        brandRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        brandRecyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnBrandItemListener(this);

        // This has to run after both buttons are found above, because it tints them.
        setSortTypeOf(BRAND_SORT_TYPE_BEST);
        applyCategoryBrandFilter();
    }

    /**
     * Any sortType other than the two constants leaves the items unchanged. The adapter is set on
     * the recycler again after its items change.
     */
    private void showBrands(int sortType, DtlInfo info) {

        if (sortType == BRAND_SORT_TYPE_BEST) {

            brandAdapter.setItems(info.getBrandBestFilter());

        } else if (sortType == BRAND_SORT_TYPE_WORD) {

            brandAdapter.setItems(info.getBrandWordFilter());

        }
        brandRecyclerView.setAdapter(brandAdapter);
    }

    private void setSortTypeOf(int sortType) {
        this.sortType = sortType;
        // Example: sortType 2000 gives isBest false, so the best button gets #777777 and the word
        // button #222222, and only the word button is marked selected.
        boolean isBest = BRAND_SORT_TYPE_BEST == sortType;
        String bestSortDrawableColor = isBest ? "#222222" : "#777777";
        String wordSortDrawableColor = isBest ? "#777777" : "#222222";
        // Index 0 of getCompoundDrawables is the left drawable of the button.
        DrawableUtils.setTintMutate(bestSortButton.getCompoundDrawables()[0], Color.parseColor(bestSortDrawableColor));
        DrawableUtils.setTintMutate(wordSortButton.getCompoundDrawables()[0], Color.parseColor(wordSortDrawableColor));
        bestSortButton.setSelected(isBest);
        wordSortButton.setSelected(isBest == false);
    }

    private void applyCategoryBrandFilter() {
        // Passes the best-sorted list together with dtlInfo's copied category brand values back
        // into dtlInfo.
        dtlInfo.applyCategoryBrand_Category(dtlInfo.getBrandBestFilter(), dtlInfo.getCopyCategoryBrandValueList());
    }

    @Override
    public void isSwipeShadowBackground(SwipeContainer cl_root) {
        cl_root.setShadowVisible(false);
    }

    /**
     * Always returns true, so back is consumed here. The fragment is removed after the exit
     * animation ends, or at once if there is no animation.
     */
    @Override
    public boolean onBackPressed() {
        AnimatorSet animatorSet = onCreateExitAnimation();
        if (animatorSet != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    FragmentUtil.removeFromParent(LnbFilterSubBrandFragment.this);
                }
            });
            animatorSet.start();
        } else {
            FragmentUtil.removeFromParent(this);
        }
        return true;
    }

    @Override
    public void onBrandItemClicked(ItemTagObject itemTagObject) {

        BrandFilterValue brandFilterVal = (BrandSearchFilter) itemTagObject.getItem();
        boolean isEnabled = itemTagObject.getEnabled();
        boolean isSelected = itemTagObject.getSelected();

        // This reduces to "enabled, or disabled but selected". An enabled item always toggles, a
        // disabled selected item can still be cleared, and a disabled unselected item ignores the
        // click.
        boolean isSelectedAvailable = isEnabled || (isEnabled == false && isSelected == true);
        if (!isSelectedAvailable) {
            return;
        }

        // The flip uses the captured isSelected, so the matching entry in the other list gets the
        // same new value.
        itemTagObject.setSelected(!isSelected);

        // 다른 정렬 목록에 있는 같은 브랜드의 선택 상태를 맞춘다
        try {
            int sortType = this.sortType;
            if (sortType == BRAND_SORT_TYPE_BEST) {
                List<ItemTagObject> itemTagObjectList2 = dtlInfo.getBrandWordFilter();
                if (itemTagObjectList2 != null && itemTagObjectList2.size() > 0) {
                    for (ItemTagObject itemTag2 : itemTagObjectList2) {
                        BrandFilterValue brandFilterVal2 = (BrandSearchFilter) itemTag2.getItem();
                        // Brands are matched by getValue equality, and only the first match is
                        // updated. Any exception in this block, such as a failed cast of an item
                        // to BrandSearchFilter, is caught, so the listener below is still called.
                        if (brandFilterVal2.getValue().equals(brandFilterVal.getValue())) {
                            itemTag2.setSelected(!isSelected);
                            break;
                        }
                    }
                }
                // Redraws the visible rows so the toggled brand shows its new state.
                brandAdapter.notifyDataSetChanged();

            } else if (sortType == BRAND_SORT_TYPE_WORD) {
                List<ItemTagObject> itemTagObjectList1 = dtlInfo.getBrandBestFilter();
                if (itemTagObjectList1 != null && itemTagObjectList1.size() > 0) {
                    for (ItemTagObject itemTag : itemTagObjectList1) {
                        BrandFilterValue brandFilterVal1 = (BrandSearchFilter) itemTag.getItem();
                        if (brandFilterVal1.getValue().equals(brandFilterVal.getValue())) {
                            itemTag.setSelected(!isSelected);
                            break;
                        }
                    }
                }
                brandAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }

        if (itemListener != null) {
            itemListener.onBrandSelected(itemTagObject);
        }
    }

    /**
     * Only the reset view id is handled here; super.onClick gets every click first.
     */
    @Override public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == ViewIds.text_reset) {
            // Clears all filter state in dtlInfo, then shows loading, tells the callback about the
            // reset, and closes this panel.
            dtlInfo.clearAll();
            if (itemListener != null) {
                itemListener.showLoadingView();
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

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping outside the body dismisses the whole filter when the parent is the root filter
        // fragment, and otherwise goes back in the activity.
        swipeContainer.getShadowLayout().setAlpha(0f);
        getRootContainerView().setOnClickListener(view1 -> {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof LnbFilterRootFragment) {
                ((LnbFilterRootFragment) parentFragment).dismiss();
            } else {
                FragmentTagUtils.back(getActivity());
            }
        });

        // Fills the list for whatever sortType is current at this point.
        showBrands(sortType, dtlInfo);
    }
}
