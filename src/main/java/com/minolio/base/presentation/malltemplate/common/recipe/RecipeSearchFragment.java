/*
 * Recipe search layer where the user either types a free-text query or picks category tiles from a
 * four-column sectioned grid; each picked tile becomes a keyword chip in a horizontal strip, and
 * the tapped tile view and new chip are handed to transitionLayout. The header shows either the
 * text input (mode 1) or the chip strip (mode 2), and the chip count drives switchMode: adding the
 * first chip enters mode 2 and removing the last returns to mode 1. initView must run before the
 * presenter is built in onViewCreated, because the presenter's data arrives through updateView,
 * which fills categoryAdapter and sectionAdapter. search() prefers the chips over typed text,
 * opens the built result URL in the web view, and shows a toast when there is neither.
 */
package com.minolio.base.presentation.malltemplate.common.recipe;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.recipe.RecipeSearchCategoryListItem;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.base.presentation.malltemplate.common.recipe.layout.RecipeSearchCategoryKeyword;
import com.minolio.base.presentation.malltemplate.common.recipe.presenter.RecipeSearchPresenter;
import com.minolio.viewlib.TransitionLayout;

import java.util.List;

import unnamed.ToastManager;
import unnamed.WebViewManager;
import unnamed.AnalyticsLogger;
import unnamed.SearchPresenterContract;
import kr.co.minolio.R;
import unnamed.AnalyticsTracker;
import unnamed.ListFragmentContract2;
import unnamed.ClickableFragment;
import unnamed.RecipeCategoryAdapter;
import unnamed.RecipeKeywordAdapter;
import unnamed.KeyboardUtils;
import unnamed.SearchUrlBuilder;
import com.melvetix.data.DisplayMall;
import unnamed.DisplayUtils;
import unnamed.SearchModel;
import unnamed.SectionAdapter;
import unnamed.SectionGridAdapter;
import unnamed.MallManager;

public class RecipeSearchFragment extends BaseLayerFragment implements ListFragmentContract2, ClickableFragment, View.OnClickListener {

	/**
	 * View tags matched in onClickView: tag 1 carries a tapped category item, tag 2 carries the
	 * key of a chip whose cancel was tapped.
	 */
	public static final int VIEW_TAG_CLICK_CATEGORY_ITEM = 1;
	public static final int VIEW_TAG_CLICK_CATEGORY_KEYWORD_CANCEL = 2;

	/**
	 * Assigned in onViewCreated after initView, so loadData depends on onViewCreated having run.
	 */
	public SearchPresenterContract presenter;
	public SectionGridAdapter sectionAdapter;
	public RecipeCategoryAdapter categoryAdapter;

	public LinearLayout searchLayout;
	public EditText searchInput;
	public View clearButton;
	public HorizontalScrollView keywordScrollView;
	public LinearLayout keywordLayout;
	public RecipeKeywordAdapter keywordAdapter;
	public TransitionLayout transitionLayout;

	public static RecipeSearchFragment newInstance(DisplayMall displayMall) {
		RecipeSearchFragment fragment = new RecipeSearchFragment();
		fragment.setArguments(BaseFragment.createBundle(displayMall));
		return fragment;
	}

	@Override
	public View getContainerView(LayoutInflater inflater, ViewGroup container) {
		// Returns null; initView finds every view it needs in the layout from getRootLayoutResId.
		return null;
	}

	@Override
	public View getAboveView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	@Override
	public int getBodyContainerId() {
		return 0;
	}

	@Override
	public int getRootLayoutResId() {
		return R.layout.fragment_common_recipe_search_popup;
	}

	public final void initView(View rootView) {
		RecyclerView recyclerView = rootView.findViewById(R.id.rv_recipe_search_category);
		recyclerView.setHasFixedSize(true);
		// Categories are laid out four per row; SectionGridAdapter wraps categoryAdapter and adds
		// section title rows built from the section layout.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
		recyclerView.addOnScrollListener(scrollListener);
		// 1 dp on every side of every cell, so neighbouring cells end up 2 dp apart.
		recyclerView.addItemDecoration(new SpacingDecoration(getContext(), 1));
		categoryAdapter = new RecipeCategoryAdapter(getContext());
		categoryAdapter.setClickViewListener(this);
		sectionAdapter = new SectionGridAdapter(getContext(), R.layout.layout_emall_recipe_search_category_section, R.id.tv_section_title, recyclerView, categoryAdapter);
		recyclerView.setAdapter(sectionAdapter);

		searchLayout = rootView.findViewById(R.id.recipe_search_layout);
		searchInput = rootView.findViewById(R.id.et_search);
		searchInput.addTextChangedListener(textWatcher);
		searchInput.setOnEditorActionListener(editorActionListener);

		keywordScrollView = rootView.findViewById(R.id.category_keyword_layout_scrollview);
		keywordLayout = rootView.findViewById(R.id.category_keyword_layout);
		keywordAdapter = new RecipeKeywordAdapter(getContext(), keywordLayout);
		keywordAdapter.setClickViewListener(this);

		transitionLayout = (TransitionLayout) rootView.findViewById(R.id.recipe_search_transition_layout);
		transitionLayout.setTransitionListener(transitionListener);
		transitionLayout.setExtraScale(0.2f);

		// One-shot: after the first layout pass, the strip's right edge in window coordinates
		// (e.g. left 40 + width 600 = 640) becomes the transition's maximum X, then the listener
		// removes itself. switchMode(1) hides the strip only after this measurement, since a GONE
		// view has no width.
		keywordScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int[] location = new int[2];
				keywordScrollView.getLocationInWindow(location);
				transitionLayout.setToMaxX(location[0] + keywordScrollView.getWidth());
				keywordScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				switchMode(1);
			}
		});

		clearButton = rootView.findViewById(R.id.iv_search_keyword_clear);
		clearButton.setOnClickListener(this);
		rootView.findViewById(R.id.iv_close).setOnClickListener(this);
		rootView.findViewById(R.id.iv_btn_search).setOnClickListener(this);
		View backView = rootView.findViewById(R.id.btnBack);
		// The layout may have no back button, so it is wired only when found.
		if (backView != null) {
			backView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClose();
				}
			});
		}
	}

	@Override
	public void loadData() {
		presenter.loadData();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.iv_close) {
			onClose();
		} else if (id == R.id.iv_btn_search) {
			search();
		} else if(id == R.id.iv_search_keyword_clear) {
			searchInput.setText("");
			keywordAdapter.clear();
			categoryAdapter.setAllUnselected();
			switchMode(1);
		}
	}

	@Override
	public void onClickView(int viewTag, int position, Object data, Object view) {
		switch (viewTag) {
			case VIEW_TAG_CLICK_CATEGORY_ITEM:
				if (view instanceof View && data instanceof RecipeSearchCategoryListItem) {
					RecipeSearchCategoryListItem listItem = (RecipeSearchCategoryListItem) data;
					// clsId_dtlId
					String key = listItem.getClsId() + "_" + listItem.getDtlId();
					// Selected means a chip is added for this tile; otherwise its chip is removed
					// by the same key (clsId 10, dtlId 3 gives "10_3").
					if (listItem.isSelected()) {
						// Checked before insertItem, while the count is still 0, so only the first
						// chip switches the header to mode 2.
						if (keywordAdapter.getItemCount() == 0) {
							switchMode(2);
						}
						RecipeSearchCategoryKeyword keyword = keywordAdapter.insertItem(key, listItem, position);
						// insertItem can return null; then the chip is not animated to.
						if (keyword != null) {
							transitionLayout.transition((View) view, keyword);
						}

					} else {
						// Any running transition is cancelled before its chip can be removed.
						transitionLayout.cancel();
						keywordAdapter.removeItem(key);
						if (keywordAdapter.getItemCount() == 0) {
							switchMode(1);
						}
					}
				}
				break;
			case VIEW_TAG_CLICK_CATEGORY_KEYWORD_CANCEL:
				if (data instanceof String) {
					// The tile's grid position is read from the chip before removeItem drops it,
					// so the matching tile can be unselected.
					categoryAdapter.setUnselected(keywordAdapter.getGrdPosition((String) data));
					keywordAdapter.removeItem((String) data);
					if (keywordAdapter.getItemCount() == 0) {
						switchMode(1);
					}
				}
				break;
			default:
		}
	}

	@Override
	public void onClose() {
		// The keyboard is hidden both on close and on detach, so it is not left open after the
		// layer goes away.
		KeyboardUtils.hide(getActivity());
		super.onClose();
	}

	@Override
	public void onDetach() {
		KeyboardUtils.hide(getActivity());
		super.onDetach();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		presenter = new RecipeSearchPresenter(this, this, new SearchModel());
	}

	@Override
	public void updateView(Object... param) {
		// param[0] must be the category item list and param[1] the section list; the unchecked
		// casts throw ClassCastException if the order or types differ.
		List<RecipeSearchCategoryListItem> itemList = (List<RecipeSearchCategoryListItem>) param[0];
		List<SectionAdapter.Section> sectionList = (List<SectionAdapter.Section>) param[1];
		// Reset, fill, then finish: the adapter's old items are dropped before the new list is
		// added.
		categoryAdapter.initData();
		categoryAdapter.addData(itemList);
		categoryAdapter.finishDataSetting();
		sectionAdapter.setSections(sectionList.toArray(new SectionAdapter.Section[sectionList.size()]));
	}

	// mode 1: text input, mode 2: selected category keywords
	public final void switchMode(int mode) {
		switch (mode) {
			case 1:
				keywordScrollView.setVisibility(View.GONE);
				searchInput.setVisibility(View.VISIBLE);
				// The clear button starts hidden in text mode; textWatcher shows it once text is
				// typed.
				clearButton.setVisibility(View.GONE);
				break;
			case 2:
				// Typed text is discarded on entering chip mode, and the clear button stays
				// visible so the chips can be cleared.
				searchInput.setText("");
				keywordScrollView.setVisibility(View.VISIBLE);
				searchInput.setVisibility(View.GONE);
				clearButton.setVisibility(View.VISIBLE);
				break;
			default:
		}
	}

	public final void search() {
		String searchUrl;
		// Chips win over typed text: any chip present means the search uses the chip map and
		// ignores the input.
		if (keywordAdapter.getItemCount() > 0) {
			AnalyticsTracker.sendThemeClick("오늘은e-요리|레시피_상세검색|", "", "");
			searchUrl = SearchUrlBuilder.getSearchResultUrl(getDisplayMall(), keywordAdapter.getAllItemMap());
			WebViewManager.get().loadUrl(searchUrl);
		} else if (!TextUtils.isEmpty(searchInput.getText())) {
			KeyboardUtils.hide(getActivity());
			AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "오늘은e-요리|레시피_상세검색|검색_클릭|" + searchInput.getText().toString());
			searchUrl = SearchUrlBuilder.getSearchResultUrl(getDisplayMall(), searchInput.getText().toString());
			WebViewManager.get().loadUrl(searchUrl);
		} else {
			// Shown for 3000 ms when there are no chips and no text.
			ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.mainsearchtitleview_01), 3000L);
		}
	}

	public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			// canScrollVertically(-1) is true while the grid can still scroll upward; that value
			// is passed to swipeContainer.
			boolean canScrollUp = ViewCompat.canScrollVertically(recyclerView, -1);
			swipeContainer.setListViewIsTop(canScrollUp);
		}
	};

	public TransitionLayout.TransitionListener transitionListener = new TransitionLayout.TransitionListener() {
		@Override
		public void onTransitionStart() {
			// Scrolls the chip strip to its right end as each transition begins.
			keywordScrollView.smoothScrollTo(keywordLayout.getWidth(), 0);
		}

		@Override
		public void onTransitionFinish() {
			// The keyboard is hidden only when the transition that finishes leaves exactly one
			// chip.
			if(keywordAdapter.getItemCount() == 1) {
				KeyboardUtils.hide(getActivity());
			}
		}
	};

	public TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// do nothing
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			//do nothing
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Null or empty text hides the clear button; any character shows it.
			if (s != null && s.length() > 0) {
				clearButton.setVisibility(View.VISIBLE);
			} else {
				clearButton.setVisibility(View.GONE);
			}
		}
	};

	public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only the IME search action starts a search; returning false leaves the editor's
			// default handling in place.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				search();
			}
			return false;
		}
	};

	/**
	 * Item decoration that insets each cell by the same pixel amount on all four sides; the
	 * Context constructor converts dp to px first.
	 */
	public class SpacingDecoration extends RecyclerView.ItemDecoration {

		public int spacing;

		public SpacingDecoration(@NonNull Context context, int dpSpacing) {
			this(DisplayUtils.dpToPx(context, dpSpacing));
		}

		public SpacingDecoration(int spacing) {
			super();
			this.spacing = spacing;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			outRect.set(spacing, spacing, spacing, spacing);
		}
	}
}
