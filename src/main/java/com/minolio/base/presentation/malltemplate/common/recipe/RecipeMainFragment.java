/*
 * Hosts the recipe main screen: five tabs over a ViewPager of three pages. Tabs 0 to 2 all stay on
 * page 0 and ask its RecipeContentFragment to scroll to the matching section, while tab 3 shows
 * page 1 (video) and tab 4 shows page 2 (interest). onCreateView builds the tabs and the pager
 * adapter through initView, and onActivityCreated then attaches the adapter to the pager. The
 * adapter receives two listeners, so pages can change the selected tab and check whether they are
 * the one showing.
 */
package com.minolio.base.presentation.malltemplate.common.recipe;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minolio.base.presentation.AbstractMallBottomViewPagerFragment;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.malltemplate.common.recipe.layout.RecipeMainTabView;
import com.minolio.viewlib.tablayout.stretch.StretchTabLayout;
import com.minolio.viewlib.tablayout.stretch.StretchTabLayout.TabSelectListener;
import com.minolio.viewlib.viewpager.ControlSwipingViewPager;

import unnamed.AnalyticsLogger;
import unnamed.LayoutIds;
import unnamed.RecipePagerAdapter;
import unnamed.TabItem;
import unnamed.ListPresenter;
import unnamed.AccessibilityUtils;
import unnamed.ViewIds;
import unnamed.ScreenTracker;
import unnamed.FragmentStack;
import unnamed.MallManager;
import kr.co.minolio.R;

/**
 * 레시피 메인 화면
 */
public class RecipeMainFragment extends AbstractMallBottomViewPagerFragment implements View.OnClickListener {

	/**
	 * Implemented by tabChangeListener and handed to the pager adapter, so a page can move the tab
	 * selection.
	 */
	public interface TabChangeListener {
		public void changeTab(int tabPosition);
	}

	/**
	 * Implemented by pageStateListener, so a page can check whether the pager is currently showing
	 * it.
	 */
	public interface PageStateListener {
		public boolean isShowingPage(int pagePosition);
	}

	/**
	 * This screen has no presenter or recycler of its own; the pages inside the pager hold them.
	 */
	@Override
	public ListPresenter getPresenter() { return null; }

	@Override
	public RecyclerView getRecyclerView() { return null; }

	@Override
	public boolean isRemoveAsGroup() { return true; }

	@Override
	public ViewPager getViewPager() { return viewPager; }

	/**
	 * These views and the adapter are assigned in initView and are null before onCreateView.
	 */
	public ControlSwipingViewPager viewPager;
	public StretchTabLayout tabLayout;
	public RecipePagerAdapter pagerAdapter;
	/**
	 * The search icon's background animation, restarted each time this page tab is selected.
	 */
	public AnimationDrawable searchAnimation;

	public TabChangeListener tabChangeListener = new TabChangeListener() {

		@Override
		public void changeTab(int tabPosition) {
			tabLayout.setDefaultSelectedTab(tabPosition);
		}
	};

	public PageStateListener pageStateListener = new PageStateListener() {

		@Override
		public boolean isShowingPage(int pagePosition) {
			return viewPager.getCurrentItem() == pagePosition;
		}
	};

	public TabSelectListener tabSelectListener = new TabSelectListener() {
		@Override
		public void onTabSelected(View tabView, int position, TabItem item, Object tag) {

			// Stays 0 for tabs 0 to 2. For example, tab 2 calls moveScroll(2) on page 0 and keeps
			// page 0, and tab 4 sets page 2.
			int page = 0;
			switch (position) {
			case 0:		// 이슈

				// The instanceof check also skips the call when the page fragment is null or not
				// yet created.
				Fragment fragment = getPageFragment(viewPager, 0);
				if (fragment instanceof RecipeContentFragment) {
					((RecipeContentFragment) fragment).moveScroll(position);
				}
				AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
					"오늘은e-요리_메인|서비스_메뉴|메뉴_클릭|이슈");

				break;

			case 1:	// 추천

				Fragment fragment1 = getPageFragment(viewPager, 0);
				if (fragment1 instanceof RecipeContentFragment) {
					((RecipeContentFragment) fragment1).moveScroll(position);
				}
				AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
					"오늘은e-요리_메인|서비스_메뉴|메뉴_클릭|추천");

				break;

			case 2:		// 레시피
				Fragment fragment2 = getPageFragment(viewPager, 0);
				if (fragment2 instanceof RecipeContentFragment) {
					((RecipeContentFragment) fragment2).moveScroll(position);
				}
				AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
					"오늘은e-요리_메인|서비스_메뉴|메뉴_클릭|레시피");

				break;

			case 3:		// 동영상
					AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
						"오늘은e-요리_메인|서비스_메뉴|메뉴_클릭|동영상");
					// Before the pager switches to the video page, that page is told to scroll
					// back to its top.
					Fragment fragmentVideo = getPageFragment(viewPager, 1);
					if (fragmentVideo instanceof RecipeVideoFragment) {
						((RecipeVideoFragment) fragmentVideo).onTopClick();
					}
					page = 1;
				break;

			case 4:	// 나의 관심
				AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
					"오늘은e-요리_메인|서비스_메뉴|메뉴_클릭|나의관심");
				Fragment fragmentInterest = getPageFragment(viewPager, 2);
				if (fragmentInterest instanceof RecipeInterestFragment) {
					((RecipeInterestFragment) fragmentInterest).onTopClick();
				}
				page = 2;
				break;
			}

			// Runs for every tab and smooth-scrolls to the page chosen above.
			viewPager.setCurrentItem(page, true);
		}

		@Override
		public void onTabUnselected(View tabView, int position, TabItem item, Object tag) {
		}
	};

	public void initView(View view) {

		// 검색 이미지 설정
		ImageView searchWrapImageview = view.findViewById(ViewIds.recipe_main_tab_search);
		searchWrapImageview.setOnClickListener(this);
		AccessibilityUtils.setContentDescription(searchWrapImageview, R.string.accessibility_recipe_serch);
		// The icon's background must be an AnimationDrawable, or this cast fails.
		searchAnimation = (AnimationDrawable) searchWrapImageview.getBackground();

		// 탭 생성
		tabLayout = view.findViewById(ViewIds.recipe_main_stretch_tabs);

		// 이슈 탭 생성
		tabLayout.addTab(new RecipeMainTabView(getContext(), RecipePagerAdapter.TabKind.ISSUE), null);

		// 추천 탭 생성
		tabLayout.addTab(new RecipeMainTabView(getContext(), RecipePagerAdapter.TabKind.RECOMMEND), null);

		// 레시피 탭 생성
		tabLayout.addTab(new RecipeMainTabView(getContext(), RecipePagerAdapter.TabKind.NORMAL), null);

		// 동영상 탭 생성
		tabLayout.addTab(new RecipeMainTabView(getContext(), RecipePagerAdapter.TabKind.VIDEO), null);

		// 나의 관심 탭 생성
		tabLayout.addTab(new RecipeMainTabView(getContext(), RecipePagerAdapter.TabKind.INTEREST), null);

		viewPager = view.findViewById(ViewIds.recipe_main_viewpager);

		// Page fragments are created through the child fragment manager, using this fragment's
		// arguments and the inherited scroll callback.
		pagerAdapter = new RecipePagerAdapter(getChildFragmentManager(), getArguments(), scrollCallback);
		pagerAdapter.setRecipeTabChangeInterface(tabChangeListener);
		pagerAdapter.setRecipePageStateInterface(pageStateListener);

		tabLayout.setTapSelectedListener(tabSelectListener);
		// Tab 0 is preselected after the listener is in place.
		tabLayout.setDefaultSelectedTab(0);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so viewPager and pagerAdapter already exist.
		setupViewPager();
	}

	@Override
	public void onClick(View v) {

		// 검색창 클릭
		if (v.getId() ==ViewIds.recipe_main_tab_search) {
			AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
				"오늘은e-요리_메인|서비스_메뉴|메뉴_클릭|검색");
			FragmentStack.addLayerScreen(getActivity(), RecipeSearchFragment.newInstance(getDisplayMall()));
		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The superclass's view is discarded, and this layout is inflated instead.
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(LayoutIds.fragment_common_recipe_main, container, false);

		initView(view);

		return view;
	}

	@Override 
	public void onPageTabSelected() {
		super.onPageTabSelected();
		// AnimationDrawable.start does nothing while the animation is running, so stopping it
		// first makes the animation replay from its first frame.
		if (searchAnimation != null) {
			if (searchAnimation.isRunning()) {
				searchAnimation.stop();
			}
			searchAnimation.start();
		}
	}

	@Override
	public void onSelectedTrackingChild() {
		if (viewPager != null && viewPager.getAdapter() != null) {
			// Tracks whichever page is showing; the cast assumes every page is a BaseFragment.
			BaseFragment fragment = (BaseFragment) getPageFragment(viewPager, viewPager.getCurrentItem());
			if (fragment != null) {
				ScreenTracker.get().sendTracking(fragment);
			}
		}
	}

	public void setupViewPager() {
		viewPager.setAdapter(pagerAdapter);
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);
	}

}
