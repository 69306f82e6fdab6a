/*
 * Shows the product-list filter panel (LNB) as a layer and loads its filter groups according to
 * how the list was entered. Each static factory puts entry-specific keys into a Bundle and passes
 * it to the core newInstance, which also stores the DtlInfo, SearchFilterHelper and listeners and
 * creates the KeyboardDetector. onViewCreated reads query, group_id and filter_type, then
 * setUpLnbView connects the adapter, layout manager and LnbFilterPresenter. loadData and
 * requestLnb run loadFilterData, and the presenter answers through the LnbFilterView callbacks
 * such as updateItems and the open-sub methods. The panel is shown and hidden with synchronous
 * fragment transactions, and keyboard height sets the body's bottom margin.
 */
package com.minolio.base.presentation.productlist.lnb;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.base.presentation.productlist.lnb.presenter.LnbFilterPresenter;
import com.minolio.base.presentation.productlist.lnb.sub.brand.LnbFilterSubBrandFragment;
import com.minolio.base.presentation.productlist.lnb.sub.category.LnbFilterSubCategoryFragment;
import com.minolio.base.presentation.productlist.lnb.sub.style.LnbFilterSubStyleCategoryFragment;
import com.minolio.base.presentation.productlist.lnb.sub.style.LnbFilterSubStyleHelpFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.StyleFilterCtg;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import java.util.List;

import unnamed.CloseListener;
import com.melvetix.data.DisplayMall;
import unnamed.LnbFilterActions;
import unnamed.ExpandableSearchView;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import unnamed.FilterNavigator;
import unnamed.FragmentCloser;
import unnamed.FragmentStack;
import unnamed.SpaceItemDecoration;
import unnamed.KeyboardCallback;
import unnamed.KeyboardDetector;
import unnamed.LayoutIds;
import unnamed.LnbAdapter;
import unnamed.SearchResultInteractorImpl;
import unnamed.LnbFragmentEvents;
import unnamed.LnbFilterListener;
import unnamed.LnbFilterView;
import unnamed.LnbModel;
import unnamed.ProductBaseItemHelper;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import unnamed.ScreenTracker;
import unnamed.SearchFilterHelper;
import unnamed.SearchLnbListener;
import unnamed.SwipeShadowHost;
import unnamed.ViewIds;

public class LnbFilterRootFragment extends BaseLnbFilterFragment implements SearchLnbListener, ExpandableSearchView, LnbFilterView, LnbFragmentEvents, FragmentCloser, SwipeShadowHost {
	/**
	 * This one scroller instance is reused by the layout manager built in setUpLnbView, so every
	 * smoothScrollToPosition call retargets it. It is created at field initialisation with the
	 * application context.
	 */
	public RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(SsgApplication.getContext()) {
		@Override
		public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
			return super.calculateSpeedPerPixel(displayMetrics);
		}

		@Nullable
		@Override
		public PointF computeScrollVectorForPosition(int targetPosition) {
			// The cast requires a LinearLayoutManager; setUpLnbView installs one before any scroll
			// can start.
			return ((LinearLayoutManager) recyclerView.getLayoutManager()).computeScrollVectorForPosition(targetPosition);
		}

		@Override
		public int getVerticalSnapPreference() {
			return LinearSmoothScroller.SNAP_TO_START;  // 스크롤 시작 위치 (상단)
		}
	};
	/**
	 * Holds the root of the inflated body layout, which initLnbBodyView casts, so that layout's
	 * root must be a RecyclerView.
	 */
	public RecyclerView recyclerView;
	public LnbAdapter lnbAdapter;
	/**
	 * Set by newInstance, or created lazily in startKeyboardListener when the fragment was built
	 * some other way.
	 */
	public KeyboardDetector keyboardHelper;
	/**
	 * Read from the "filter_type" argument and used only by the default branch of loadFilterData.
	 */
	public String filterType;

	/**
	 * Stays null until setUpLnbView runs from onViewCreated, so any method that calls the
	 * presenter needs the view to exist first.
	 */
	public LnbFilterPresenter presenter;

	/**
	 * Every factory ends here. The bundle must be non-null because getString is called on it.
	 * label defaults to "" unless "reactingprefix" was put, as newInstanceFromSPECIAL does.
	 */
	public static LnbFilterRootFragment newInstance(
			Bundle bundle, DtlInfo requestHelper,
			SearchFilterHelper filterState, LnbFilterListener lnbHelper, CloseListener onCloseEventListener) {
		LnbFilterRootFragment fragment = new LnbFilterRootFragment();
		fragment.setArguments(bundle);
		fragment.requestHelper = requestHelper;
		fragment.filterState = filterState;
		fragment.lnbHelper = lnbHelper;
		fragment.onCloseEventListener = onCloseEventListener;
		// The detector is given the global activity context and this fragment. Its callbacks are
		// added later by startKeyboardListener.
		fragment.keyboardHelper = new KeyboardDetector(SsgApplication.sActivityContext, fragment);
		fragment.label = bundle.getString("reactingprefix", "");
		return fragment;
	}

	/**
	 * group_id becomes viewType in onViewCreated, and updateItems scrolls to that group once data
	 * arrives. The overload below omits it, so viewType falls back to -1 and no scroll happens.
	 */
	public static BaseLayerFragment newInstanceFromCategory(DisplayMall displayMall, String fromType, DtlInfo requestHelper, ModuleData moduleData, int viewType, SearchFilterHelper searchFilterHelper, LnbFilterListener lnbListener, CloseListener onCloseEventListener) {
		Bundle args = BaseFragment.createBundle(displayMall);
		args.putString("from", fromType);
		args.putInt("group_id", viewType);
		args.putParcelable("PARAM_MODULE", moduleData);
		return newInstance(args, requestHelper, searchFilterHelper, lnbListener, onCloseEventListener);
	}


	public static BaseLayerFragment newInstanceFromCategory(DisplayMall displayMall, String fromType, DtlInfo requestHelper, ModuleData moduleData, SearchFilterHelper searchFilterHelper, LnbFilterListener lnbListener, CloseListener onCloseEventListener) {
		Bundle args = BaseFragment.createBundle(displayMall);
		args.putString("from", fromType);
		args.putParcelable("PARAM_MODULE", moduleData);
		return newInstance(args, requestHelper, searchFilterHelper, lnbListener, onCloseEventListener);
	}

	/**
	 * When the module's mode is 2, "from" gets a fixed template-search label in place of fromType.
	 * siteNo, query, group_id and filter_type are stored as well.
	 */
	public static LnbFilterRootFragment newInstanceFromSEARCH(String fromType, DisplayMall displayMall, DtlInfo requestHelper,
															  String siteNo, String searchWord, SearchFilterHelper searchFilterHelper, int viewType, ModuleData moduleData, String filterType,
															  LnbFilterListener lnbHelper, CloseListener onCloseEventListener) {
		Bundle args = BaseFragment.createBundle(displayMall);
		args.putString("siteNo", siteNo);
		if (moduleData != null && moduleData.getMode() == 2) {
			args.putString("from", "템플릿_검색결과");
		} else {
			args.putString("from", fromType);
		}
		args.putString("query", searchWord);
		args.putInt("group_id", viewType);
		args.putString("filter_type", filterType);
		args.putParcelable("PARAM_MODULE", moduleData);
		return newInstance(args, requestHelper, searchFilterHelper, lnbHelper, onCloseEventListener);
	}

	/**
	 * brandId and dispCtgId are read back by the brand case in loadFilterData and passed to
	 * loadFilterDataFromBRAND. No module data is stored here.
	 */
	public static BaseLayerFragment newInstanceFromBRAND(DisplayMall displayMall, DtlInfo requestHelper,
														 String siteNo, String brandId, String dispCtgId, SearchFilterHelper searchFilterHelper,
														 LnbFilterListener lnbHelper, CloseListener onCloseEventListener) {
		Bundle args = BaseFragment.createBundle(displayMall);
		args.putString("siteNo", siteNo);
		args.putString("from", "브랜드");
		args.putString("brandId", brandId);
		args.putString("dispCtgId", dispCtgId);
		return newInstance(args, requestHelper, searchFilterHelper, lnbHelper, onCloseEventListener);
	}

	/**
	 * label is stored under "reactingprefix", which the core newInstance reads into the label
	 * field used by the adapter and presenter.
	 */
	public static BaseLayerFragment newInstanceFromSPECIAL(String fromType, DisplayMall displayMall, DtlInfo requestHelper,
														   ModuleData moduleData, String label,
														   SearchFilterHelper searchFilterHelper, LnbFilterListener lnbHelper, CloseListener onCloseEventListener) {
		Bundle args = BaseFragment.createBundle(displayMall);
		args.putString("from", fromType);
		args.putParcelable("PARAM_MODULE", moduleData);
		args.putString("reactingprefix", label);
		return newInstance(args, requestHelper, searchFilterHelper, lnbHelper, onCloseEventListener);
	}

	/**
	 * This variant uses filterState.getDtlInfo() as the DtlInfo, so filterState must be
	 * non-null. putAll runs after "from" is set, so a "from" key in searchArgs overrides fromType.
	 */
	public static LnbFilterRootFragment newInstance(
			String fromType, DisplayMall displayMall, Bundle searchArgs,
			SearchFilterHelper filterState, LnbFilterListener lnbHelper, CloseListener onCloseEventListener) {
		Bundle args = BaseFragment.createBundle(displayMall);
		args.putString("from", fromType);
		args.putAll(searchArgs);
		return newInstance(args, filterState.getDtlInfo(), filterState, lnbHelper, onCloseEventListener);
	}

	/**
	 * The bundle-delivery cases in loadFilterData read these keys back. grpAddrId is passed there
	 * as groupAddrId, and defaultViewType reads as -1 if it is missing.
	 */
	public static BaseLayerFragment newInstanceFromBUNDLE(String fromType, DisplayMall displayMall, DtlInfo requestHelper,
														  String categoryId, String itemSiteNo, String shppcstId,
														  String grpAddrId, String splVenId, int defaultViewType,
														  SearchFilterHelper searchFilterHelper, LnbFilterListener lnbHelper, CloseListener onCloseEventListener) {
		Bundle args = BaseFragment.createBundle(displayMall);
		args.putString("from", fromType);
		args.putString("categoryId", categoryId);
		args.putString("itemSiteNo", itemSiteNo);
		args.putString("shppcstId", shppcstId);
		args.putString("grpAddrId", grpAddrId);
		args.putString("splVenId", splVenId);
		args.putInt("defaultViewType", defaultViewType);

		return newInstance(args, requestHelper, searchFilterHelper, lnbHelper, onCloseEventListener);
	}

	/**
	 * The keyboard callback in startKeyboardListener uses this static helper to apply the keyboard
	 * height as the bottom margin.
	 */
	public static void setFragmentBottomMargin(LnbFilterRootFragment lnbFilterRootFragment, int height) {
		lnbFilterRootFragment.setBottomMargin(height);
	}

	@Override
	public View getLnbBodyContainerView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(LayoutIds.fragment_search_lnb, container, false);
	}

	@Override
	public void initLnbBodyView(View inflateView) {
		// The inflated layout root must itself be the RecyclerView. The inherited title bar is
		// hidden because this panel shows none.
		recyclerView = (RecyclerView) inflateView;
		inflateView.setVerticalScrollBarEnabled(false);
		titleBar.setVisibility(View.GONE);
	}

	@Override
	public void onSizeChanged() {
		// A size change reloads all filter data through requestLnb.
		requestLnb();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keyboard tracking starts here and again in show(). It is stopped in onDestroyView and
		// hideRootFragment.
		startKeyboardListener();
	}

	@Override
	public void onDestroyView() {
		keyboardHelper.stop();
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Tracking is not lifecycle-driven here; showTracking sends it explicitly from loadData.
		getTrackingParam().setUsingLifeCycle(false);

		Bundle args = getArguments();
		if (args != null) {
			// A missing query becomes "" and a missing group_id becomes -1, which updateItems
			// treats as no group to scroll to. If args is null, earlier values are kept.
			query = args.getString("query", "");

			viewType = args.getInt("group_id", -1);
			filterType = args.getString("filter_type");
		}
		// setUpLnbView dereferences recyclerView, so initLnbBodyView must already have assigned
		// it.
		setUpLnbView();
	}

	public void setUpLnbView() {
		// A factory may pass a null DtlInfo, for example when getDtlInfo() returns null, so
		// a fresh one is used instead.
		if (requestHelper == null) {
			// A factory can pass a null DtlInfo, for example the searchArgs overload when
			// getDtlInfo() returns null, so a fresh one is used. The adapter and presenter below
			// share this same instance.
			requestHelper = new DtlInfo();
		}
		// The manager gets no saved state, so groups start in their default expansion. It wraps
		// the adapter and is attached only after the adapter and layout manager are set.
		RecyclerViewExpandableItemManager expandableItemManager = new RecyclerViewExpandableItemManager(null);
		String moduleId = "";
		// Only a Search module supplies a module id. Every other case passes "" to the adapter.
		if (moduleData != null && moduleData instanceof ModuleData.Search) {
			ModuleData.Search searchData = (ModuleData.Search) moduleData;
			moduleId = searchData.getId();
		}

		lnbAdapter = new LnbAdapter(expandableItemManager, null, getDisplayMall(), requestHelper, fromType, query, moduleId, label, moduleData);
		lnbAdapter.setOnSearchLnbEventListener(this);
		RecyclerView.Adapter wrappedAdapter = expandableItemManager.createWrappedAdapter(lnbAdapter);
		recyclerView.setAdapter(wrappedAdapter);
		// smoothScrollToPosition is routed through the shared smoothScroller, so scrolls snap the
		// target to the top of the list.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
			@Override
			public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
											   int position) {
				smoothScroller.setTargetPosition(position);
				startSmoothScroll(smoothScroller);
			}
		};
		recyclerView.setLayoutManager(layoutManager);

		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		expandableItemManager.attachRecyclerView(recyclerView);
		// The presenter gets this fragment in two roles. The adapter receives the presenter cast
		// to LnbFilterActions, so the presenter must implement that interface or the cast throws.
		presenter = new LnbFilterPresenter(this, this, new SearchResultInteractorImpl(), requestHelper, query, fromType, moduleData, label);
		lnbAdapter.setSearchExpandableModel((LnbFilterActions) presenter);
		lnbAdapter.setSearchExpandableView(this);
		// A tap on the root container, outside the list body, closes the panel through closeLnb.
		getRootContainerView().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeLnb();
					}
				}
		);
	}

	public LnbFilterPresenter getPresenter() {
		return this.presenter;
	}

	@Override
	public void refreshStyleCategory(String styleCtgId) {
		presenter.refreshStyleCategoryGroupForLayer(styleCtgId);
	}

	@Override
	public void refresh() {
		// Unlike refreshSearchResult below, this tolerates a missing listener. The select handlers
		// call it after the presenter updates the selection.
		if (lnbHelper != null) {
			lnbHelper.onRefreshSearchResult();
		}
	}

	@Override
	public void refreshSearchResult() {
		lnbHelper.onRefreshSearchResult();
	}

	@Override
	public void refreshGroupItem(int groupPosition, LnbModel.Group groupItem) {
		lnbAdapter.refreshGroupItem(groupPosition, groupItem);
	}

	@Override
	public void refreshLnb() {
		if (lnbAdapter != null) {
			lnbAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFinish() {
		hideRootFragment();
	}

	@Override
	public void updateItems(List<LnbModel.Group> lnbGroups) {
		// Decorations from earlier updates are removed by index before SpaceItemDecoration(140) is
		// added and the new groups are set.
		if (recyclerView.getItemDecorationCount() > 0) {
			for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
				recyclerView.removeItemDecorationAt(i);
			}
		}
		recyclerView.addItemDecoration(new SpaceItemDecoration(140));
		lnbAdapter.setItemData(lnbGroups);

		// For example, a search factory given viewType 4 scrolls to group 4 after each load, and
		// viewType -1 skips the scroll.
		if (viewType != -1 && lnbAdapter != null) {
			lnbAdapter.scrollToGroupPostion(recyclerView, viewType);
		}
	}

	@Override
	public void onItemDtl(DtlInfo requestHelper, ItemDtl itemDtl) {
		// The detail is stored on the inherited field before the listener is told that it is set.
		this.itemDetail = itemDtl;
		if (lnbHelper != null) {
			lnbHelper.onItemDtlSet();
		}
	}

	@Override
	public void openSubCategoryFragment(DtlInfo requestHelper, ItemDtl itemDetail, boolean isExpand, ModuleData moduleData) {
		String categoryId = "";
		// A category id is taken only when the module is a Category module; otherwise "" is passed
		// on.
		if (this.moduleData != null && moduleData instanceof ModuleData.Category)
			categoryId = ((ModuleData.Category) moduleData).getCtgId();
		FilterNavigator.showLnbFilterSubCategoryFragment(getActivity(), moduleData, getDisplayMall(), fromType, this.requestHelper, itemDetail, query, filterState, isExpand, this, lnbHelper, categoryId);
	}

	@Override
	public void openSubBrandFragment(DtlInfo requestHelper, ItemDtl itemDetail) {
		FilterNavigator.showLnbFilterSubBrandFragment(getActivity(), LnbFilterSubBrandFragment.newInstance(getDisplayMall(), fromType, query, this.requestHelper, filterState, moduleData, this, lnbHelper));
	}

	@Override
	public void onBrandSubOpen() {
		// Uses the current viewType, so the brand sub-screen opens only when viewType is 300 and
		// hasFilter is true.
		openBrandSubIfPending(viewType);
	}

	@Override
	public void onBrandOpen(boolean isFiltered) {
		// hasFilter decides whether openBrandSubIfPending actually opens the brand sub-screen.
		hasFilter = isFiltered;
	}

	@Override
	public void openStyleHelpFragment(String category, List<ItemTagObject> categoryItems) {
		// Opens the same help screen as openStyleCtgHelpFragment, given tag items with the
		// category-list argument set to null.
		FragmentStack.addScreen(getActivity(),
				LnbFilterSubStyleHelpFragment.newInstance(requestHelper, fromType, filterState, categoryItems, null, getDisplayMall(), category, this, lnbHelper));
	}

	@Override
	public void openStyleCtgHelpFragment(String category, List<StyleFilterCtg> ctgItems) {
		// Mirror of openStyleHelpFragment: style category items are passed and the tag-item list
		// is null.
		FragmentStack.addScreen(getActivity(),
				LnbFilterSubStyleHelpFragment.newInstance(requestHelper, fromType, filterState, null, ctgItems, getDisplayMall(), category, this, lnbHelper));
	}

	@Override
	public void openLoginFragment() {
		FragmentStack.showLoginScreen(getActivity());
	}

	@Override
	public void changeBrandDataFromSubCategory(CategoryFilter item) {
		presenter.loadBrandFilterData(item, query);
	}

	@Override
	public void onCategorySelected(CategoryFilter categoryItem) {
		// The presenter updates the selection first, then refresh asks the listener to reload the
		// search results.
		presenter.refreshSelectedCategory(categoryItem);
		refresh();
	}

	@Override
	public void onBrandSelected(ItemTagObject brandItem) {
		presenter.refreshSelectedBrandFromSub(brandItem);
		refresh();
	}

	@Override
	public void refreshViewType() {
		lnbHelper.onRefreshViewType();
	}

	@Override
	public void refreshStyleCategoryItem(ItemTagObject lowerLayerItem) {
		presenter.refreshStyleCategoryItemForLayer(lowerLayerItem);
		refresh();
	}

	@Override
	public void openSubStyleCategoryFragment(DtlInfo requestHelper,
											 ItemDtl itemDetail) {
		FragmentStack.addScreen(getActivity(),
				LnbFilterSubStyleCategoryFragment.newInstance(requestHelper, getDisplayMall(), fromType, filterState, this, lnbHelper));
	}

	@Override
	public void showLoadingView() {
		// progressBar belongs to the base class; onClick shows it when the reset button is
		// pressed.
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoadingView() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void showMessageDialog(int type) {
		showMessageDialog2(type);
	}

	@Override
	public void closeFragment() {
		// Calls the base onClose directly.
		super.onClose();
	}

	@Override
	public String getTitle() {
		return "";
	}

	// 진입 경로(from)에 따라 필터 데이터 요청
	public final void loadFilterData() {
		Bundle args = getArguments();
		if (args == null) {
			return;
		}

		// A switch on a String throws if fromType is null. Each case label must equal the "from"
		// value a factory wrote; for example, the label written by newInstanceFromBRAND selects
		// the brand case.
		switch (fromType) {
			case "명절매장_서브":
			case "전문관_서브":
				// These entries need Special module data for the shop and category ids. With any
				// other module nothing is loaded.
				if (moduleData != null && moduleData instanceof ModuleData.Special) {
					ModuleData.Special specialData = (ModuleData.Special) moduleData;
					presenter.loadFilterDataFromSPECIAL(specialData.getShopId(), specialData.getCtgId());
				}
				break;
			case "브랜드": {
				String brandId = args.getString("brandId");
				String dispCtgId = args.getString("dispCtgId");
				presenter.loadFilterDataFromBRAND(brandId, dispCtgId);
				break;
			}
			case "장바구니_배송비SAVE":
			case "묶음배송": {
				String categoryId = args.getString("categoryId");
				String itemSiteNo = args.getString("itemSiteNo");
				String groupAddrId = args.getString("grpAddrId");
				String shppcstId = args.getString("shppcstId");
				String splVenId = args.getString("splVenId");
				// Keys absent from the bundle read as null, and the view type reads as -1.
				int defaultViewType = args.getInt("defaultViewType", -1);
				presenter.loadFilterDataFromBUNDLE(defaultViewType, categoryId, itemSiteNo, groupAddrId, shppcstId, splVenId);
				break;
			}
			case "브랜드관":
			case "블라썸관":
				if (moduleData != null && moduleData instanceof ModuleData.Special) {
					ModuleData.Special specialData = (ModuleData.Special) moduleData;
					presenter.loadFilterDataFromBRANDSTORE(specialData.getShopId(), specialData.getCtgId());
				}
				break;
			default:
				// Covers search and every other entry, including the category factories and the
				// template-search label.
				presenter.loadFilterDataFromSEARCH(fromType, query, filterType);
				break;
		}
	}

	@Override
	public void showTracking() {
		ScreenTracker.get().sendTracking(this, getTrackingParam());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Reset shows the loading view, clears every selection held in DtlInfo, then lets the
		// listener react. Reloading is left to onResetButtonClicked.
		if (v.getId() == ViewIds.text_reset) {
			showLoadingView();
			requestHelper.clearAll();

			if (lnbHelper != null) {
				lnbHelper.onResetButtonClicked();
			}
			return;
		}
	}

	@Override
	public boolean onBackPressed() {
		// While hidden, back removes this fragment from the stack by tag and notifies the close
		// listener. While visible, the exit animation runs and onFinish hides the panel without
		// removing it. Back is consumed in both cases, even when there is no animation.
		if (!isVisible()) {
			FragmentStack.remove(getActivity(), getTag());
			if (onCloseEventListener != null) {
				onCloseEventListener.onClose();
			}
			return true;
		}
		AnimatorSet anim = onCreateExitAnimation();
		if (anim != null) {
			anim.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					onFinish();
				}
			});
			anim.start();
		}
		return true;
	}

	@Override
	public void onResumeFragment() {
		super.onResumeFragment();
		// The listener hears of a resume only while the panel is hidden; show() instead sends it
		// onPauseLnbFragment.
		if (!isVisible()) {
			if (lnbHelper != null) {
				lnbHelper.onResumeLnbFragment();
			}
		}
	}

	@Override
	public void onPauseFragment() {
		super.onPauseFragment();
		if (lnbHelper != null) {
			lnbHelper.onPauseLnbFragment();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// depth1 is set before the base class handles onActivityCreated. toString returns this
		// same value.
		getTrackingParam().setDepth1(ProductBaseItemHelper.trackingExtraWithModule(this, moduleData));
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * methods of SwipeShadowHost
	 */
	@Override
	public void isSwipeShadowBackground(SwipeContainer container) {
	}

	@Override
	public void loadData() {
		// Tracking is sent first and then the entry-specific filter load starts.
		showTracking();
		loadFilterData();
	}

	@Override
	public void clearOptionFilter() {
		// The presenter is asked to clear only when an option filter is currently selected.
		if (requestHelper.getSelectedFilter().optionFilter != null) {
			presenter.clearOptionFilter();
		}
	}

	// LNB 새로고침
	public void refreshSearchLnb(int viewType, ItemTagObject filterInfo) {
		if (lnbAdapter != null) {
			// Case 1 refreshes group 1 with no item and redraws. Cases 4, 8, 14 and 29 leave
			// redrawing to the presenter's refreshGroup with filterInfo. Every other value only
			// redraws.
			switch (viewType) {
				case 1:
					presenter.refreshGroup(1, null);
					lnbAdapter.notifyDataSetChanged();
					break;
				case 2:
					lnbAdapter.notifyDataSetChanged();
					break;
				case 4:
				case 8:
				case 14:
				case 29:
					presenter.refreshGroup(viewType, filterInfo);
					break;
				default:
					lnbAdapter.notifyDataSetChanged();
					break;
			}
		}
	}

	public void clearSearchLnb() {
		// Selected tag objects are removed from the shared DtlInfo before the list is redrawn.
		requestHelper.getSelectedFilter().removeItemTagObjectList();
		if (lnbAdapter != null) {
			lnbAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void show() {
		super.show();
		if (lnbHelper != null) {
			// Showing the panel pauses the listener, mirroring onResumeFragment, and restarts
			// keyboard tracking that hideRootFragment stopped.
			lnbHelper.onPauseLnbFragment();
		}
		startKeyboardListener();
	}

	@Override
	public void onResetButtonClicked() {

		if (lnbAdapter != null) {
			// The adapter is emptied before the reload so stale groups are not shown while
			// requestLnb loads.
			lnbAdapter.clear();
		}
		requestLnb();
	}

	@Override
	public void requestLnb() {
		loadFilterData();
	}

	public void closeLnb() {
		Fragment topFragment = FragmentStack.getTopFragment(getActivity());
		// A sub category or sub brand screen on top is removed first, so a tap closes that level
		// together with the panel.
		if (topFragment instanceof LnbFilterSubCategoryFragment || topFragment instanceof LnbFilterSubBrandFragment) {
			FragmentStack.remove(getActivity(), topFragment.getTag());
		}

		if (isVisible()) {
			AnimatorSet anim = onCreateExitAnimation();
			if (anim != null) {
				anim.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						onFinish();
					}
				});
				anim.start();
			}
		} else {
			FragmentStack.back(getActivity());
			if (onCloseEventListener != null) {
				onCloseEventListener.onClose();
			}
		}
	}

	public void scrollToLnbGroup(int menuType) {
		if (lnbAdapter != null) {
			lnbAdapter.scrollToGroupPostion(recyclerView, menuType);
		}
		// commitNowAllowingStateLoss shows the panel synchronously, before any pending brand
		// sub-screen opens over it.
		SsgApplication.sActivityContext.getSupportFragmentManager().beginTransaction().show(this).commitNowAllowingStateLoss();
		openBrandSubIfPending(menuType);
	}

	public final void openBrandSubIfPending(int menuType) {
		// For example, scrollToLnbGroup(300) with hasFilter true scrolls, shows the panel, sets
		// viewType to 0 and opens the brand sub-screen. Because viewType is reset, a later
		// updateItems scrolls to group 0 instead.
		if (menuType == 300) {
			viewType = 0;
			if (hasFilter) {
				FilterNavigator.showLnbFilterSubBrandFragment(getActivity(), LnbFilterSubBrandFragment.newInstance(getDisplayMall(), fromType, query, requestHelper, filterState, moduleData, this, lnbHelper));
			}
		}
	}

	public void selectFilterLNB(int groupId, ItemTagObject filterItem) {
		presenter.refreshGroup(groupId, filterItem);
	}

	@Override
	public void applyResearch(String query, boolean checked) {
		// filterState must be non-null here; the research request is passed to its research
		// listener.
		filterState.getLnbResearchListener().research(query, checked);
	}

	public final void hideRootFragment() {
		// The hide is committed synchronously. Keyboard tracking is stopped, so the bottom margin
		// is reset to 0 by hand before the listener is notified.
		SsgApplication.sActivityContext.getSupportFragmentManager().beginTransaction().hide(this).commitNowAllowingStateLoss();

		keyboardHelper.stop();
		setBottomMargin(0);
		if (lnbHelper != null) {
			lnbHelper.onHideLnbRootFragment();
		}
	}

	@Override
	public String toString() {
		return getTrackingParam().getDepth1();
	}

	public final void setBottomMargin(int height) {
		// The body layout's parameters must be MarginLayoutParams or the cast throws.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lnbBodyLayout.getLayoutParams();
		layoutParams.bottomMargin = height;
		lnbBodyLayout.setLayoutParams(layoutParams);

	}

	public final void startKeyboardListener() {
		if (keyboardHelper == null) {
			keyboardHelper = new KeyboardDetector(SsgApplication.sActivityContext, this);
		}
		// Every call registers a new callback with addCallback before start, including the calls
		// from onCreate and each show().
		keyboardHelper.addCallback(new KeyboardCallback() {
			@Override
			public void onKeyboardHeightChanged(boolean visible, int keyboardHeight, int diff) {
				// The keyboard height becomes the body's bottom margin, so a 600-pixel keyboard
				// lifts the list by 600 pixels.
				setFragmentBottomMargin(LnbFilterRootFragment.this, keyboardHeight);
			}
		});
		keyboardHelper.start();
	}
}
