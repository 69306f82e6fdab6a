/*
 * Hosts a filter side panel whose body is a RecyclerView of expandable filter groups, loading
 * those groups either for a brand page or for a special-store sub page depending on the "from"
 * argument. The static factories build the argument bundle and inject detail info, filter state
 * and listeners before attachment. onViewCreated reads query, group_id and filter_type, then wires
 * the adapter, the layout manager and an LnbFilterPresenter that is handed this fragment as its
 * view. Brand and category drill-downs are stacked as child fragments in fragmentContainer and
 * popped by onBackPressed. A KeyboardDetector created in onCreate lifts the list above the soft
 * keyboard.
 */
package com.minolio.feature.legacy.presentation.filter.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.environs.SsgApplication;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.presentation.filter.screen.presenter.LnbFilterPresenter;
import com.minolio.feature.legacy.presentation.filter.screen.sub.brand.LnbFilterSubBrandFragment;
import com.minolio.feature.legacy.presentation.filter.screen.sub.category.LnbFilterSubCategoryFragment;
import com.minolio.feature.scfilter.brandproducts.presentation.constants.BrandProductsInfo;
import com.minolio.feature.specialstore.sub.presentation.constants.SpecialStoreSubInfo;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import java.util.List;

import unnamed.FilterGroupUtil;
import unnamed.LnbModel;
import unnamed.FilterPresenterContract;
import unnamed.SearchLnbListener;
import kotlin.collections.CollectionsKt;
import unnamed.FragmentUtil;
import unnamed.KeyboardDetector;
import unnamed.KeyboardCallback;
import unnamed.LayoutIds;
import unnamed.CloseListener;
import unnamed.LnbFilterListener;
import unnamed.SearchFilterHelper;
import unnamed.LnbFragmentEvents;
import com.minolio.feature.legacy.data.datastore.SearchResultInteractorImpl;
import unnamed.SpaceItemDecoration;
import unnamed.SearchTrackingUtils;
import unnamed.ViewIds;

public class LnbFilterRootFragment extends BaseLnbFilterFragment implements FilterView, LnbFragmentEvents, SearchLnbListener {
    /**
     * Assigned only in setupRecyclerView, so it stays null until onViewCreated has run; every
     * presenter call here depends on that.
     */
    public FilterPresenterContract presenter;
    public String filterType;
    public FilterGroupUtil expandableAdapter;
    public RecyclerView recyclerView;
    /**
     * Created once by startKeyboardWatcher from onCreate; onDestroyView, onPauseOption and
     * onResumeOption dereference it without a null check, so they rely on onCreate having run
     * first.
     */
    public KeyboardDetector keyboardWatcher;
    public boolean flag;
    // Scrolls so that the target item snaps to the top of the list.
    public RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(SsgApplication.getContext()) {
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return super.calculateSpeedPerPixel(displayMetrics);
        }

        @Override
        @Nullable
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the LinearLayoutManager installed in setupRecyclerView; the cast fails
            // if a different layout manager is ever set on the list.
            return ((LinearLayoutManager) LnbFilterRootFragment.this.recyclerView.getLayoutManager()).computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    };

    /**
     * The caller's "from" value later decides in loadFilterData whether any request is made, since
     * only "전문관_서브" and "브랜드" trigger one.
     */
    public static LnbFilterRootFragment newInstance(String fromSource, DisplayMall displayMall, Bundle bundle, SearchFilterHelper searchFilterHolder, LnbFilterListener resetListener, CloseListener onCloseEventListener) {
        Bundle createBundle = BaseFragment.createBundle(displayMall);
        createBundle.putString("from", fromSource);
        // putAll runs after putString, so a "from" key in the given bundle overrides fromSource.
        createBundle.putAll(bundle);
        return newInstance(createBundle, searchFilterHolder.getDtlInfo(), searchFilterHolder, resetListener, onCloseEventListener);
    }

    /**
     * Stores brandId and dispCtgId as strings, which loadFilterData reads back for the "브랜드" path;
     * no close listener is passed on.
     */
    public static BaseLayerFragment newInstanceFromBRAND(DisplayMall displayMall, SearchFilterHelper searchFilterHolder, BrandProductsInfo brandProductsInfo, LnbFilterListener resetListener) {
        Bundle createBundle = BaseFragment.createBundle(displayMall);
        createBundle.putString("siteNo", brandProductsInfo.getSiteNo());
        createBundle.putString("from", "브랜드");
        createBundle.putString("brandId", brandProductsInfo.getBrandId());
        createBundle.putString("dispCtgId", brandProductsInfo.getDispCtgId());
        return newInstance(createBundle, searchFilterHolder.getDtlInfo(), searchFilterHolder, resetListener, null);
    }

    /**
     * The SpecialStoreSubInfo travels as a Parcelable under the "dispCtgId" key, and no close
     * listener is passed on.
     */
    public static BaseLayerFragment newInstanceFromSPECIAL(DisplayMall displayMall, SearchFilterHelper searchFilterHolder, SpecialStoreSubInfo specialStoreSubInfo, LnbFilterListener resetListener) {
        Bundle createBundle = BaseFragment.createBundle(displayMall);
        createBundle.putString("from", "전문관_서브");
        createBundle.putParcelable("dispCtgId", specialStoreSubInfo);
        return newInstance(createBundle, searchFilterHolder.getDtlInfo(), searchFilterHolder, resetListener, null);
    }

    /**
     * Chooses the presenter request from fromSource. "전문관_서브" sends the shop id and display
     * category id of specialStoreInfo, or sends nothing when that info is null. "브랜드" sends
     * brandId and dispCtgId taken from the arguments. Any other source, or missing arguments,
     * issues no request.
     */
    public final void loadFilterData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        String source = this.fromSource;
        source.hashCode();
        if (source.equals("전문관_서브")) {
            SpecialStoreSubInfo specialStoreSubInfo = this.specialStoreInfo;
            if (specialStoreSubInfo != null) {
                this.presenter.loadFilterDataFromSPECIAL(specialStoreSubInfo.getSpcShopId(), this.specialStoreInfo.getDispCtgId());
                return;
            }
            return;
        }
        if (source.equals("브랜드")) {
            this.presenter.loadFilterDataFromBRAND(arguments.getString("brandId"), arguments.getString("dispCtgId"));
        }
    }

    /**
     * Changes the body layout's bottom margin in place; a keyboard height of 600 gives
     * bottomMargin 600, and onFinish puts it back to 0. Assumes the body's layout params are
     * MarginLayoutParams.
     */
    public final void setListBottomMargin(int bottomMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.lnbBodyLayout.getLayoutParams();
        marginLayoutParams.bottomMargin = bottomMargin;
        this.lnbBodyLayout.setLayoutParams(marginLayoutParams);
    }

    public final void startKeyboardWatcher() {
        // The guard keeps a single detector and a single callback across repeated calls, while
        // start runs on every call.
        if (this.keyboardWatcher == null) {
            KeyboardDetector keyboardDetector = new KeyboardDetector(SsgApplication.sActivityContext, this);
            this.keyboardWatcher = keyboardDetector;
            // Keeps the list above the soft keyboard.
            keyboardDetector.addCallback(new KeyboardCallback() {
                @Override
                public void onKeyboardHeightChanged(boolean isShown, int height, int orientation) {
                    LnbFilterRootFragment.this.setListBottomMargin(height);
                }
            });
        }
        this.keyboardWatcher.start();
    }

    @Override
    public void applyResearch(String query, boolean isAllResearch) {
        this.filterState.getLnbResearchListener().research(query, isAllResearch);
    }

    @Override
    public void changeBrandDataFromSubCategory(CategoryFilter categoryFilter) {
        this.presenter.loadBrandFilterData(categoryFilter, this.query);
    }

    @Override
    public void clearOptionFilter() {
        // Asks the presenter to clear only when an option filter is actually selected.
        if (this.dtlInfo.getSelectedFilter().optionFilter != null) {
            this.presenter.clearOptionFilter();
        }
    }

    /**
     * Drops the selected tag objects from dtlInfo and redraws; it tolerates running before the
     * adapter exists.
     */
    public void clearSearchLnb() {
        this.dtlInfo.getSelectedFilter().removeItemTagObjectList();
        FilterGroupUtil filterGroupUtil = this.expandableAdapter;
        if (filterGroupUtil != null) {
            filterGroupUtil.notifyDataSetChanged();
        }
    }

    /**
     * Returns false when already hidden so back handling falls through. Otherwise it returns true,
     * and hiding via onFinish plus removal of all child fragments wait until the exit animation
     * ends.
     */
    public boolean dismiss() {
        if (isHidden()) {
            return false;
        }
        AnimatorSet onCreateExitAnimation = onCreateExitAnimation();
        if (onCreateExitAnimation != null) {
            onCreateExitAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    LnbFilterRootFragment.this.onFinish();
                    FragmentUtil.removeAllChildFragments(LnbFilterRootFragment.this);
                }
            });
            onCreateExitAnimation.start();
        }
        return true;
    }

    @Override
    public View getLnbBodyContainerView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(LayoutIds.fragment_search_lnb, viewGroup, false);
    }

    public FilterPresenterContract getPresenter() {
        return this.presenter;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void hideLoadingView() {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void initLnbBodyView(View view) {
        this.recyclerView = (RecyclerView) view;
        view.setVerticalScrollBarEnabled(false);
        // The body view itself is the RecyclerView; setupRecyclerView dereferences this field, so
        // it needs this assignment first.
        this.titleBar.setVisibility(View.GONE);
    }

    @Override
    public void isSwipeShadowBackground(SwipeContainer swipeContainer) {
    }

    @Override
    public void loadData() {
        loadFilterData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        // The tracking depth is stored before the superclass method runs, so the value is already
        // in place during that call.
        getTrackingParam().setDepth1(SearchTrackingUtils.Companion.getTrackingDepth1(this, this.searchInfo));
        super.onActivityCreated(bundle);
    }

    @Override
    public boolean onBackPressed() {
        if (isHidden()) {
            return false;
        }
        // The last child is the most recently added drill-down (sub-brand or sub-category). Back
        // removes it, animated when it supplies an exit animation, and dismisses the whole panel
        // only when no BaseFragment child is on top. Returns true unless the panel is hidden.
        final Fragment lastOrNull = CollectionsKt.lastOrNull(getChildFragmentManager().getFragments());
        if (lastOrNull instanceof BaseFragment) {
            AnimatorSet onCreateExitAnimation = ((BaseFragment) lastOrNull).onCreateExitAnimation();
            if (onCreateExitAnimation != null) {
                onCreateExitAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        FragmentUtil.removeFromParent(lastOrNull);
                    }
                });
                onCreateExitAnimation.start();
            } else {
                FragmentUtil.removeFromParent(lastOrNull);
            }
        } else {
            dismiss();
        }
        return true;
    }

    @Override
    public void onBrandOpen(boolean isFiltered) {
        this.flag = isFiltered;
    }

    @Override
    public void onBrandSelected(ItemTagObject itemTagObject) {
        // The presenter records the picked brand first, then the listener is asked to refresh the
        // search result.
        this.presenter.refreshSelectedBrandFromSub(itemTagObject);
        refresh();
    }

    @Override
    public void onCategorySelected(CategoryFilter categoryFilter) {
        // Same order as brand selection: update the category in the presenter, then refresh the
        // result through the listener.
        this.presenter.refreshSelectedCategory(categoryFilter);
        refresh();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Reset shows the loader and clears every selection in dtlInfo before the listener is told
        // about the reset.
        if (view.getId() == ViewIds.text_reset) {
            showLoadingView();
            this.dtlInfo.clearAll();
            LnbFilterListener resetListener = this.callback;
            if (resetListener != null) {
                resetListener.onResetButtonClicked();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The watcher is built here, before any view exists, so later lifecycle callbacks can use
        // it unconditionally.
        startKeyboardWatcher();
    }

    @Override
    public void onDestroyView() {
        this.keyboardWatcher.stop();
        FragmentUtil.removeAllChildFragments(this);
        super.onDestroyView();
    }

    @Override
    public void onFinish() {
        // Hides the panel and caps it at STARTED so it is paused while hidden. commitNow applies
        // this at once, before the parent is resumed, mirroring onResumeFragment, which pauses the
        // parent.
        getParentFragmentManager().beginTransaction().hide(this).setMaxLifecycle(this, Lifecycle.State.STARTED).commitNowAllowingStateLoss();
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BaseFragment) {
            ((BaseFragment) parentFragment).onResumeFragment();
        }
        setListBottomMargin(0);
    }

    @Override
    public void onPauseOption() {
        super.onPauseOption();
        this.keyboardWatcher.pause();
    }

    @Override
    public void onResetButtonClicked() {
        FilterGroupUtil filterGroupUtil = this.expandableAdapter;
        if (filterGroupUtil != null) {
            filterGroupUtil.clear();
        }
        // The adapter is emptied first, then the same source-based request as loadData refills it.
        requestLnb();
    }

    @Override
    public void onResumeFragment() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BaseFragment) {
            ((BaseFragment) parentFragment).onPauseFragment();
        }
        super.onResumeFragment();
    }

    @Override
    public void onResumeOption() {
        super.onResumeOption();
        this.keyboardWatcher.resume();
    }

    @Override
    public void onSizeChanged() {
        requestLnb();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        getTrackingParam().setUsingLifeCycle(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.query = arguments.getString("query", "");
            // group_id defaults to -1, which updateItems treats as no group to scroll to.
            this.pageIndex = arguments.getInt("group_id", -1);
            this.filterType = arguments.getString("filter_type");
        }
        setupRecyclerView();
    }

    @Override
    public void openSubBrandFragment(DtlInfo dtlInfo, ItemDtl itemDtl) {
        // Drill-downs are added, not replaced, into fragmentContainer, so the root list stays
        // underneath and onBackPressed can pop them as the last child.
        getChildFragmentManager().beginTransaction().add(this.fragmentContainer.getId(), LnbFilterSubBrandFragment.newInstance(getDisplayMall(), this.fromSource, this.query, this.dtlInfo, this.filterState, this.specialStoreInfo, this, this.callback), "LnbFilterSubBrandFragment").commitNowAllowingStateLoss();
    }

    @Override
    public void openSubCategoryFragment(DtlInfo dtlInfo, ItemDtl itemDtl, boolean fromMoreButton, SpecialStoreSubInfo specialStoreSubInfo) {
        getChildFragmentManager().beginTransaction().add(this.fragmentContainer.getId(), LnbFilterSubCategoryFragment.newInstanceFromSEARCH(this.fromSource, getDisplayMall(), this.filterState.getDtlInfo(), this.query, this.filterState, itemDtl, fromMoreButton, this, this.callback, "", specialStoreSubInfo), "LnbFilterSubBrandFragment").commitNowAllowingStateLoss();
    }

    @Override
    public void refresh() {
        LnbFilterListener resetListener = this.callback;
        if (resetListener != null) {
            resetListener.onRefreshSearchResult();
        }
    }

    @Override
    public void refreshGroupItem(int groupId, LnbModel.Group filterGroup) {
        this.expandableAdapter.refreshGroupItem(groupId, filterGroup);
    }

    @Override
    public void refreshLnb() {
        FilterGroupUtil filterGroupUtil = this.expandableAdapter;
        if (filterGroupUtil != null) {
            filterGroupUtil.notifyDataSetChanged();
        }
    }

    /**
     * Routes by view type. Type 1 makes the presenter refresh group 1 with no tag and then redraws
     * everything. Types 4, 8, 14 and 29 hand the tag to presenter.refreshGroup without a full
     * redraw, and any other type only redraws. For example, viewType 8 with a tag calls
     * refreshGroup(8, tag). Nothing happens before the adapter exists.
     */
    public void refreshSearchLnb(int viewType, ItemTagObject itemTagObject) {
        if (this.expandableAdapter != null) {
            if (viewType != 1) {
                if (viewType != 4 && viewType != 8 && viewType != 14 && viewType != 29) {
                    this.expandableAdapter.notifyDataSetChanged();
                    return;
                } else {
                    this.presenter.refreshGroup(viewType, itemTagObject);
                    return;
                }
            }
            this.presenter.refreshGroup(1, null);
            this.expandableAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshSearchResult() {
        this.callback.onRefreshSearchResult();
    }

    @Override
    public void requestLnb() {
        loadFilterData();
    }

    public void setupRecyclerView() {
        // Falls back to an empty DtlInfo when no factory supplied one, because the adapter and the
        // presenter below share this same instance.
        if (this.dtlInfo == null) {
            this.dtlInfo = new DtlInfo();
        }
        RecyclerViewExpandableItemManager recyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
        FilterGroupUtil filterGroupUtil = new FilterGroupUtil(recyclerViewExpandableItemManager, getDisplayMall(), this.dtlInfo, this.fromSource, this.query, "");
        this.expandableAdapter = filterGroupUtil;
        filterGroupUtil.setOnSearchLnbEventListener(this);
        // The expandable manager wraps the group adapter; the RecyclerView receives the wrapped
        // one, and attachRecyclerView runs only after the adapter and the layout manager are set.
        RecyclerView.Adapter<RecyclerView.ViewHolder> createWrappedAdapter = recyclerViewExpandableItemManager.createWrappedAdapter(this.expandableAdapter);
        this.recyclerView.setAdapter(createWrappedAdapter);
        // smoothScrollToPosition is overridden to reuse the shared SNAP_TO_START scroller,
        // retargeted on every call.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LnbFilterRootFragment.this.smoothScroller.setTargetPosition(position);
                startSmoothScroll(LnbFilterRootFragment.this.smoothScroller);
            }
        });
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerViewExpandableItemManager.attachRecyclerView(this.recyclerView);
        // The presenter gets this fragment in two roles plus the same dtlInfo, query and source as
        // the adapter, and the adapter is then given the presenter as its model.
        LnbFilterPresenter lnbFilterPresenter = new LnbFilterPresenter(this, this, new SearchResultInteractorImpl(), this.dtlInfo, this.query, this.fromSource, this.specialStoreInfo);
        this.presenter = lnbFilterPresenter;
        this.expandableAdapter.setSearchExpandableModel(lnbFilterPresenter);
        this.expandableAdapter.setSearchExpandableView(this);
        // Taps on the root container dismiss the panel.
        getRootContainerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LnbFilterRootFragment.this.dismiss();
            }
        });
    }

    @Override
    public void showLoadingView() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessageDialog(int type) {
        showMessageDialog2(type);
    }

    @Override
    public String toString() {
        // Returns the depth1 tracking value that onActivityCreated set.
        return getTrackingParam().getDepth1();
    }

    @Override
    public void updateItems(List<LnbModel.Group> list) {
        // Old decorations are removed before a new SpaceItemDecoration is added, so repeated
        // updates do not stack spacing.
        if (this.recyclerView.getItemDecorationCount() > 0) {
            for (int i = 0; i < this.recyclerView.getItemDecorationCount(); i++) {
                this.recyclerView.removeItemDecorationAt(i);
            }
        }
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(140));
        this.expandableAdapter.setItemData(list);
        // With pageIndex taken from group_id, say 2, the list scrolls to group 2 after the data is
        // set; -1 leaves the position unchanged.
        int groupPosition = this.pageIndex;
        if (groupPosition != -1) {
            FilterGroupUtil filterGroupUtil = this.expandableAdapter;
            if (filterGroupUtil != null) {
                filterGroupUtil.scrollToGroupPostion(this.recyclerView, groupPosition);
            }
        }
    }

    /**
     * Only the bundle goes through setArguments; dtlInfo, filter state, reset listener and close
     * listener are assigned straight to fields.
     */
    public static LnbFilterRootFragment newInstance(Bundle bundle, DtlInfo dtlInfo, SearchFilterHelper searchFilterHolder, LnbFilterListener resetListener, CloseListener onCloseEventListener) {
        LnbFilterRootFragment lnbFilterRootFragment = new LnbFilterRootFragment();
        lnbFilterRootFragment.setArguments(bundle);
        lnbFilterRootFragment.dtlInfo = dtlInfo;
        lnbFilterRootFragment.filterState = searchFilterHolder;
        lnbFilterRootFragment.callback = resetListener;
        lnbFilterRootFragment.onCloseEventListener = onCloseEventListener;
        return lnbFilterRootFragment;
    }
}
