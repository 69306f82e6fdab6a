/*
 * Shows one recipe's detail as a recycler list, and delegates the list, its scrolling and its
 * adapter notifications to a DefaultListDelegate created in onAttach. onCreateContentView inflates
 * the list through that delegate and then builds the presenter over the delegate's model. So the
 * delegate must exist before the view is created, and the presenter must exist before loadData or
 * refreshData run. The view-contract methods given to the presenter forward results to the adapter
 * and redraws to the delegate. Adapter clicks come back through onClickView, keyed by view tag,
 * and open search or shopping layers or ask the presenter for more recommendations.
 */
package com.minolio.base.presentation.malltemplate.common.recipe;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.recipe.RecipeDetailData;
import com.minolio.base.data.entity.recipe.RecipeDetailResultData;
import com.minolio.base.presentation.AbstractDetailFragment;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.gnb.GNBView;
import com.minolio.base.presentation.malltemplate.common.recipe.presenter.RecipeDetailPresenter;
import com.minolio.base.presentation.titlebar.GlobalTitleBarView;
import com.minolio.viewlib.swipecontainer.SwipeBackLayout;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import unnamed.RecyclerAdapter;
import unnamed.AnalyticsLogger;
import unnamed.ClickableFragment;
import unnamed.OptionReacting;
import unnamed.DefaultListDelegate;
import unnamed.DetailParams;
import unnamed.Scrollable;
import com.melvetix.data.DisplayMall;
import unnamed.FragmentStack;
import unnamed.RecipeDetailAdapter;
import unnamed.Logger;
import unnamed.SpanUtil;
import unnamed.BundleDisplayMall;
import unnamed.ReactingLogger;
import unnamed.MallManager;
import unnamed.RecipeDetailPresenterContract;
import unnamed.RecipeDetailViewContract;
import unnamed.RecyclerListView;
import kr.co.minolio.R;

/**
 * 레시피 상세 화면
 */
public class RecipeDetailFragment extends AbstractDetailFragment implements RecipeDetailViewContract, RecyclerListView, ClickableFragment {

	/**
	 * Argument key for the recipe id; newInstance writes it and getRecipeId reads it back.
	 */
	public static final String EXTRA_KEY_RECIPE_ID = "recipeId";

	/**
	 * Tags the adapter passes to onClickView; each one selects a branch of its switch.
	 */
	public static final int VIEW_TAG_SEARCH = 100;
	public static final int VIEW_TAG_JANGBOGI = 1;
	public static final int VIEW_TAG_MORE_RECOMMENDED_PRODUCT = 2;

	/**
	 * Created in onCreateContentView, so it is null until the content view exists.
	 */
	public RecipeDetailPresenterContract presenter;
	/**
	 * Created in onAttach; every list, header, footer and notification call goes through it.
	 */
	public DefaultListDelegate listHelper;
	/**
	 * Replaced on every getAdapter call, so setResultData always reaches the most recently built
	 * adapter.
	 */
	public RecipeDetailAdapter adapter;

	/**
	 * Both header views are created lazily by setGNBView and setTitleView and are added to the
	 * list only on first creation.
	 */
	public GNBView gnbView;
	public GlobalTitleBarView titleBarView;

	/**
	 * Scales characters in [start, end) to 1.3 times their size and applies no bold style; for
	 * example, ("ABCD", 0, 2) enlarges "AB". The exclusive-exclusive flag keeps text inserted at
	 * either edge from taking the span.
	 */
	public static SpannableStringBuilder makeBoldTitle(String title, int start, int end) {
		SpannableStringBuilder str = new SpannableStringBuilder(title);
		str.setSpan(new RelativeSizeSpan(1.3f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return str;
	}

	/**
	 * 타이틀바의 이벤트를 처리한다.
	 */
	private void onTitleBarAction(String action, Object data) {

		// Only BACK is handled: a reacting event is logged before the fragment stack is popped,
		// and any other action is ignored.
		if (action.equals("BACK")) {
			ReactingLogger.sendReacting("오늘은e-요리_상세", "헤더", "뒤로가기");
			FragmentStack.back(getActivity());
			return;
		}
	}

	public static RecipeDetailFragment newInstance(Bundle args){
		RecipeDetailFragment fragment = new RecipeDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Starts from the display-mall bundle built by BaseFragment and adds the recipe id under
	 * EXTRA_KEY_RECIPE_ID.
	 */
	public static RecipeDetailFragment newInstance(DisplayMall display, String recipeId) {
		Bundle args = BaseFragment.createBundle(display);
		args.putString(EXTRA_KEY_RECIPE_ID, recipeId);
		return newInstance(args);
	}

	public final String getRecipeId() {
		// Returns an empty string when the arguments carry no recipe id, and loadData passes that
		// value on to the presenter.
		return getArguments().getString(EXTRA_KEY_RECIPE_ID, "");
	}

	@Override
	public RecyclerAdapter getAdapter() {
		// The adapter is kept in a field so setResultData can reach it, and registering this
		// fragment routes item clicks to onClickView.
		adapter = new RecipeDetailAdapter(getContext(), getDisplayMall());
		adapter.setClickViewListener(this);
		return adapter;
	}

	@Override
	public RecyclerView getRecyclerView() {
		return listHelper.getRecyclerView();
	}

	@Override
	public Scrollable getScrollable() {
		return listHelper.getScrollable();
	}

	@Override
	public void initScrollListener() {
		listHelper.initScrollListener();
	}

	@Override
	public void loadData() {
		presenter.loadData(getRecipeId());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Built here rather than in onCreateContentView because that method and both header
		// setters already use it.
		listHelper = new DefaultListDelegate(this, this, getContentHelper(), this);
	}

	@Override
	public void onClickView(int viewTag, int position, Object data, Object obj) {
		switch (viewTag) {
		case VIEW_TAG_SEARCH:	// 검색버튼 클릭

			// The analytics event uses the site number of the top display mall, not this
			// fragment's mall, and the search layer uses this fragment's mall.
			AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "오늘은e-요리_상세|서비스_메뉴|메뉴_클릭|검색");
			FragmentStack.addLayerScreen(getActivity(), RecipeSearchFragment.newInstance(getDisplayMall()));
			break;

		case VIEW_TAG_MORE_RECOMMENDED_PRODUCT:	// 다른 레시피 더 가져오기

			// While the RecyclerView is computing layout, the click is only logged and dropped, so
			// the user must tap again to get more recommendations.
			if (listHelper.isComputingLayout()) {
				Logger.d("DEVLOG : isComputingLayout is not complete");
				return;
			}

			presenter.addMoreRecommendedProduct(position, data);
			break;

		case VIEW_TAG_JANGBOGI:	// 장보기 클릭

			// The adapter must pass a String[] of at least four entries: store name, date, recipe
			// id and recipe name, in that order, which are copied below under the shopping
			// screen's keys.
			String[] args = (String[]) obj;

			RecipeShoppingFragment fragment = RecipeShoppingFragment.newInstance();
			Bundle bundle = new Bundle();
			bundle.putString("data_store_nm", args[0]);
			bundle.putString("data_date", args[1]);
			bundle.putString("data_recipe_id", args[2]);
			bundle.putString("data_recipe_nm", args[3]);

			BundleDisplayMall.putDisplayMall(bundle, getDisplayMall());
			fragment.setArguments(bundle);

			// The recipe name (args[3]) becomes the last segment of the analytics label.
			AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "오늘은e-요리_상세|상품_정보|재료장보기_클릭|" + args[3]);
			FragmentStack.addLayerScreen(getActivity(), fragment);

			break;
		}
		return;
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Recomputes the span of recycler items for the new configuration, taking universal mode
		// into account.
		SpanUtil.updateRecyclerSpanItem(getContext(), listHelper, isUniversalMode());
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The list must be inflated first, because the presenter is constructed over the
		// delegate's model.
		View view = listHelper.inflateRecycler(inflater, container);
		presenter = new RecipeDetailPresenter(this, this, listHelper.getModel(), new DetailParams());

		// The GNB header is added before the title bar header, and on later calls both are only
		// updated, not added again.
		setGNBView(getDisplayMall());
		setTitleView(makeBoldTitle(SsgApplication.getContext().getString(R.string.common_recipe_detail_title), 0, 2).toString());

		listHelper.addOnScrollListener(scrollListener);

		return view;
	}

	@Override
	public void onTopClick() {
		// The scroll to position 0 runs 100 ms later; the checks then skip it if the delegate or
		// its scrollable is gone or is not a RecyclerView.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listHelper != null && listHelper.getScrollable() != null) {
					if (listHelper.getScrollable() instanceof RecyclerView) {
						((RecyclerView) listHelper.getScrollable()).scrollToPosition(0);
					}
				}
			}
		},100);
	}

	@Override
	public SwipeContainer createSwipeContainer() {
		// Builds the swipe container with a drag direction of TOP.
		return createConfiguredSwipeContainer(100, SwipeBackLayout.DragDirection.TOP);
	}

	@Override
	public void setFooterView(int res) {
		listHelper.setFooterView(res);
		// Hides the loading view that showFooterLoading shows once the footer is set.
		hideLoadingView();
	}

	public void setGNBView(DisplayMall display) {

		// Only the first call creates the view and adds it as a header; later calls just refresh
		// it for the given mall.
		if(gnbView == null) {
			gnbView = new GNBView(getContext());
			listHelper.addHeaderView(gnbView);
		}
		gnbView.updateView(display);

	}

	@Override
	public void setResultData(RecipeDetailResultData resultData) {
		adapter.setResultData(resultData);
	}

	/**
	 * 타이틀바 설정
	 */
	@Override
	public void setTitleBar(RecipeDetailData data) {

		// Adds the clip button with the recipe's clip info; the reacting depths label its
		// analytics, and the recipe name is the fourth level.
		titleBarView.addButton("CLIP", data.getClipInfo(), new OptionReacting() {
			@Override public String getReactingDepth1() {
				return "오늘은e-요리_상세";
			}
			@Override public String getReactingDepth2() {
				return "헤더";
			}
			@Override public String getReactingDepth3() {
				return "레시피_클립";
			}
			@Override public String getReactingDepth4() {
				return data.getRecipeNm();
			}
		});

		// The share button receives the whole detail data rather than a single field, and it logs
		// under the same depths as the clip button apart from the third.
		titleBarView.addButton("SHARE", data, new OptionReacting() {
			@Override public String getReactingDepth1() {
				return "오늘은e-요리_상세";
			}
			@Override public String getReactingDepth2() {
				return "헤더";
			}
			@Override public String getReactingDepth3() {
				return "레시피_공유하기";
			}
			@Override public String getReactingDepth4() {
				return data.getRecipeNm();
			}
		});
	}

	public void setTitleView(String title){
		if(titleBarView == null) {
			titleBarView = new GlobalTitleBarView(getContext());
			titleBarView.setBridgeCallback(this);
			// Routes title bar actions to onTitleBarAction, which handles only BACK.
			titleBarView.addCallback((action, data) -> onTitleBarAction(action, data));
			listHelper.addHeaderView(titleBarView);
		}
		titleBarView.setTitle(title);
	}

	@Override
	public void showFooterLoading() {
		showLoadingView();
	}

	@Override
	public void onLoginCompleted() {
		// After login, the whole detail is reloaded so user-specific data can be refreshed.
		presenter.refreshData();
	}

	@Override
	public void updateListView() {
		listHelper.notifyAdapter();
	}

	@Override
	public void updateListViewInserted(int position) {
		listHelper.notifyItemInserted(position);
	}

	@Override
	public void updateListViewRangeChanged(int positionStart, int itemCount) {
		listHelper.notifyItemRangeChanged(positionStart, itemCount);
	}

	@Override
	public void updateListViewRangeInserted(int positionStart, int itemCount) {
		listHelper.notifyItemRangeInserted(positionStart, itemCount);
	}

	@Override
	public void updateListViewRangeRemoved(int positionStart, int itemCount) {
		listHelper.notifyItemRangeRemoved(positionStart, itemCount);
	}

	@Override
	public void updateListViewRemoved(int position) {
		listHelper.notifyItemRemoved(position);
	}

	@Override
	public void onRefreshAllData() {
		presenter.refreshData();
	}

	@Override
	public void onClipListUpdated() {
		// Clip and purchase list changes redraw the whole list instead of single items.
		listHelper.notifyAdapter();
	}

	@Override
	public void onMyPurchaseListUpdated() {
		listHelper.notifyAdapter();
	}

	/**
	 * The refresh flag is ignored; the whole adapter is always notified.
	 */
	@Override
	public void updateListView(boolean refresh) {
		listHelper.notifyAdapter();
	}

	@Override
	public void setFooterView(ViewGroup footerView, int stringRes) {
		listHelper.setFooterView(footerView, stringRes);

	}

	@Override
	public void updateListView(int position) {
		listHelper.notifyAdapter(position);
	}

}
