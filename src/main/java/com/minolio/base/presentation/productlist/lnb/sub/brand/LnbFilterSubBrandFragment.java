/*
 * Shows the brand filter list inside the LNB. DtlInfo supplies two prebuilt lists, one per sort
 * order, and the sort buttons swap the adapter between them. Tapping a brand flips its selected
 * flag and copies that flag to the same brand in the other list. It then logs the tap and passes
 * the item to the SearchLnbListener. showBrandList and applySortType use the views and adapter
 * that initLnbBodyView creates, so initLnbBodyView must run before them. The reset action clears
 * DtlInfo, notifies both listeners and pops this fragment.
 */
package com.minolio.base.presentation.productlist.lnb.sub.brand;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.tool.component.GlobalComponent;
import com.minolio.base.presentation.productlist.lnb.BaseLnbFilterFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.legacy.data.entity.BrandFilterValue;
import com.minolio.feature.legacy.data.entity.BrandSearchFilter;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AreaCode;
import unnamed.SearchLnbListener;
import unnamed.BrandPresenter;
import unnamed.BrandView;
import com.melvetix.data.DisplayMall;
import unnamed.DrawableUtils;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import unnamed.FilterUnitTextFactory;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.ReactingBuilders;
import unnamed.LnbFilterListener;
import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.ProductBaseItemHelper;
import unnamed.ReactingLogger;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import unnamed.SearchEventSection;
import unnamed.SearchFilterHelper;
import unnamed.SearchParam;
import unnamed.SearchResultInteractorImpl;

/**
 * 브랜드 필터 목록
 */
public class LnbFilterSubBrandFragment extends BaseLnbFilterFragment implements BrandView, BrandAdapter.OnBrandItemListener {

	/**
	 * The two sort codes are only compared for equality. Any other sortType makes showBrandList
	 * fall back to the items field.
	 */
	public static final int BRAND_SORT_TYPE_BEST = 1000;
	public static final int BRAND_SORT_TYPE_WORD = 2000;

	public BrandPresenter presenter;
	public BrandAdapter brandAdapter;
	public RecyclerView recyclerView;
	public GlobalComponent sortStarButton;
	public GlobalComponent sortAbcButton;
	public int sortType = BRAND_SORT_TYPE_BEST;
	/**
	 * Computed in newInstance from the "from" string and handed to the adapter.
	 */
	public boolean talk;
	public SearchLnbListener brandListener;
	/**
	 * Read only when sortType matches neither sort code. A null value shows an empty list.
	 */
	public List<ItemTagObject> items;

	/**
	 * Only "from", the mall and the module data go into the arguments bundle. query,
	 * requestHelper, filterState and both listeners are set directly on fields, so they exist only
	 * on this instance.
	 */
	public static LnbFilterSubBrandFragment newInstance(DisplayMall mall, String from, String query, DtlInfo requestHelper, SearchFilterHelper filterState, ModuleData moduleData, SearchLnbListener listener, LnbFilterListener lnbHelper) {
		Bundle args = BaseFragment.createBundle(mall);
		args.putString("from", from);
		args.putParcelable("PARAM_MODULE", moduleData);
		LnbFilterSubBrandFragment fragment = new LnbFilterSubBrandFragment();
		fragment.setArguments(args);
		fragment.query = query;
		fragment.requestHelper = requestHelper;
		fragment.filterState = filterState;
		fragment.brandListener = listener;
		fragment.lnbHelper = lnbHelper;
		fragment.talk = ProductBaseItemHelper.isTalk(from);
		return fragment;
	}


	@Override
	public String getTitle() {
		// Reading the string through the application context means the lookup does not need this
		// fragment's own context.
		Context context = SsgApplication.getContext();
		return context.getResources().getString(R.string.brand);
	}


	@Override
	public View getLnbBodyContainerView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_search_lnb_sub_brand, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Initialize
		presenter = new LnbFilterBrandPresenter(this, this, requestHelper, new SearchResultInteractorImpl());

		// The shadow layout is made fully transparent, which matches isSwipeShadowBackground
		// turning the shadow off.
		swipeContainer.getShadowLayout().setAlpha(0.f);
		// A tap on the root container closes the whole LNB or pops one level, as closeLnbOrBack
		// decides.
		getRootContainerView().setOnClickListener(v -> closeLnbOrBack(v));

		// On first show sortType is still BRAND_SORT_TYPE_BEST, so the best list is bound.
		showBrandList(sortType, requestHelper);
	}

	@Override
	public void showTracking() {
	}

	@Override
	public void initLnbBodyView(View layout) {
		sortStarButton = layout.findViewById(R.id.brand_sort_star_btn);
		sortStarButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the sort that is already active does nothing, so the list is not rebound
				// and no sort log is sent.
				if (sortType == BRAND_SORT_TYPE_BEST) {
					return;
				}
				// The sort type and button highlight change even when the target list is null or
				// empty. In that case the list shown and the log are left unchanged.
				applySortType(BRAND_SORT_TYPE_BEST);
				if(requestHelper.getBrandBestFilter()!= null && requestHelper.getBrandBestFilter().size()>0) {
					showBrandList(sortType,requestHelper);
					sendBrandLog(sortStarButton.getText().toString());
				}
			}
		});
		sortAbcButton = layout.findViewById(R.id.brand_sort_abc_btn);
		sortAbcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sortType == BRAND_SORT_TYPE_WORD) {
					return;
				}
				applySortType(BRAND_SORT_TYPE_WORD);
				if(requestHelper.getBrandWordFilter()!= null && requestHelper.getBrandWordFilter().size()>0) {
					showBrandList(sortType,requestHelper);
					sendBrandLog(sortAbcButton.getText().toString());
				}
			}
		});
		recyclerView = layout.findViewById(R.id.listview);
		// The adapter starts empty and gets its items from showBrandList.
		brandAdapter = new BrandAdapter(getContext(), new ArrayList<>(), talk, getDisplayMall());
		brandAdapter.setFrom(fromType);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(brandAdapter);
		brandAdapter.setOnBrandItemListener(this);
		// This must come after both buttons are found, since applySortType tints and selects them.
		applySortType(BRAND_SORT_TYPE_BEST);
		initBrandCategory();

	}


	@Override
	public void onClick(View v) {
		super.onClick(v);

		int id = v.getId();
		// Filters are cleared before the listener shows loading and lnbHelper handles the reset.
		// The fragment is popped last.
		if (id == R.id.text_reset) {
			requestHelper.clearAll();
			if (brandListener != null) {
				brandListener.showLoadingView();
			}

			if (lnbHelper != null) {
				lnbHelper.onResetButtonClicked();
			}

			FragmentUtils.back(getActivity());
		}
	}

	/**
	 * The parameter shadows the field of the same name. For example, showBrandList(2000, helper)
	 * binds helper.getBrandWordFilter() whatever the field holds.
	 */
	public final void showBrandList(int sortType, DtlInfo requestHelper) {
		if (sortType == BRAND_SORT_TYPE_BEST) {
			brandAdapter.setItems(requestHelper.getBrandBestFilter());
		} else if (sortType == BRAND_SORT_TYPE_WORD) {
			brandAdapter.setItems(requestHelper.getBrandWordFilter());
		} else {
			brandAdapter.setItems(items == null ? new ArrayList<>() : items);
		}
		// Setting the adapter again makes the RecyclerView drop its current views and bind the new
		// items.
		recyclerView.setAdapter(brandAdapter);
	}

	/**
	 * For type 2000, isBest is false. The star button's first compound drawable is tinted #777777,
	 * the abc button's is tinted #222222, and only the abc button is marked selected.
	 */
	public final void applySortType(int type) {

		sortType = type;
		boolean isBest = (sortType == BRAND_SORT_TYPE_BEST);
		DrawableUtils.setTintMutate(sortStarButton.getCompoundDrawables()[0], Color.parseColor(isBest ? "#222222" : "#777777"));
		DrawableUtils.setTintMutate(sortAbcButton.getCompoundDrawables()[0], Color.parseColor(isBest ? "#777777" : "#222222"));
		sortStarButton.setSelected(isBest);
		sortAbcButton.setSelected(!isBest);
	}

	@Override
	public void onBrandItemClicked(ItemTagObject filterItem) {
		// The tapped item must wrap a BrandSearchFilter. This cast sits outside the try below.
		BrandFilterValue item1 = (BrandSearchFilter) filterItem.getItem();
		boolean enable = filterItem.getEnabled();
		boolean selected = filterItem.getSelected();

		// The test reduces to enable || selected. An enabled item toggles either way. A disabled
		// item can only be deselected. A disabled, unselected item ignores the tap.
		if (enable || (!enable && selected)) {
			boolean select = !selected;
			filterItem.setSelected(select);
			// 다른 정렬 목록의 같은 브랜드도 선택 상태를 맞춘다
			try {
				// Brands are matched across lists by getValue(), and only the first match is
				// updated. Any exception skips the rest of the mirroring without affecting the
				// toggle above.
				if (sortType == BRAND_SORT_TYPE_BEST) {
					List<ItemTagObject> brandWordFilter = requestHelper.getBrandWordFilter();
					if (brandWordFilter != null && brandWordFilter.size() > 0) {
						for (ItemTagObject tmpFilter : brandWordFilter) {
							BrandSearchFilter item2 = (BrandSearchFilter) tmpFilter.getItem();
							if (item2.getValue().equals(item1.getValue())) {
								tmpFilter.setSelected(select);
								break;
							}
						}
					}
					brandAdapter.notifyDataSetChanged();
				} else if (sortType == BRAND_SORT_TYPE_WORD) {
					List<ItemTagObject> brandBestFilter = requestHelper.getBrandBestFilter();
					if (brandBestFilter != null && brandBestFilter.size() > 0) {
						for (ItemTagObject tmpFilter : brandBestFilter) {
							BrandSearchFilter item2 = (BrandSearchFilter) tmpFilter.getItem();
							if (item2.getValue().equals(item1.getValue())) {
								tmpFilter.setSelected(select);
								break;
							}
						}
					}
					brandAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
			}

			// Without a listener the selection changes stay local, with no logging and no
			// callback.
			if (brandListener != null) {
				BrandSearchFilter brandFilter = (BrandSearchFilter) filterItem.getItem();
				// The label follows the active sort: best, word order, or a search label for any
				// other code.
				String logTitle = sortType == BRAND_SORT_TYPE_BEST ? "인기순_브랜드" : sortType == BRAND_SORT_TYPE_WORD ? "가나다순_브랜드" : "검색하기_브랜드";

				// From search results two logs are sent. The first carries a SearchParam built
				// from the query. The second carries a unit with the brand id and unit text built
				// with the item's new selected state.
				if (fromType.equals("검색결과")) {
					SearchParam param = new SearchParam.SearchParamBuilder().setQuery(query).toParam();
					ReactingLogger.sendReacting(String.format("%s_필터", fromType), logTitle, "브랜드_선택", brandFilter.getName(), param);
					ReactingLogData.DtlInfo builder = new ReactingLogData.ReactingUnitBuilder("brand", brandFilter.getId(), null)
							.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(brandFilter.getKey(), brandFilter.getItemName(), null, filterItem.getSelected()));
					ReactingLogData par = ReactingBuilders.createBuilder(this, "00001_000000031", SearchEventSection.SRCHWD, query, builder)
							.setSiteNo(getDisplayMall().getSiteNo())
							.setTareaCdOld(new AreaCode(String.format("%s_필터", fromType), logTitle))
							.get();
					ReactingLogger.sendReacting("t00027", par, "브랜드_선택");
				} else {
					ReactingLogger.sendReacting(String.format("%s_필터", fromType), logTitle, "브랜드_선택", brandFilter.getName());
				}
				// The listener receives the item after its selected flag has been flipped.
				brandListener.onBrandSelected(filterItem);
			}
		}
	}

	private void closeLnbOrBack(View v) {
		// The fragment just below the top of the stack is looked up, and looked up again for the
		// cast. Only an LnbFilterRootFragment closes the whole LNB.
		if (FragmentUtils.getTopBelowFragmentInStack(getActivity()) instanceof LnbFilterRootFragment) {
			((LnbFilterRootFragment) FragmentUtils.getTopBelowFragmentInStack(getActivity())).closeLnb();
		} else {
			FragmentUtils.back(getActivity());
		}
	}

	@Override
	public void isSwipeShadowBackground(SwipeContainer swipeContainer) {
		// Shadow drawing is turned off for this screen's swipe container.
		swipeContainer.setShadowVisible(false);
	}


	public final void sendBrandLog(String buttonText) {
		// Only the search results source matches a case and gets an extra structured "t00012" log
		// with the button text. The generic log below is sent for every source, so search results
		// produce two.
		switch (fromType) {
			case "검색결과": {
				ReactingLogData.DtlInfo textBuilder = new ReactingLogData.ReactingUnitBuilder("text", null, null)
						.addUnitText(new UnitTextInfo("text", buttonText));

				ReactingLogData param = ReactingBuilders.createBuilder(this, "00001_000000031", SearchEventSection.SRCHWD, query, textBuilder)
						.setSiteNo(getDisplayMall().getSiteNo())
						.setTareaCdOld(new AreaCode(String.format("%s_필터", fromType), "브랜드_상세"))
						.get();
				ReactingLogger.sendReacting("t00012", param, "소팅_선택", buttonText);
			}
			break;
		}

		ReactingLogger.sendReacting(String.format("%s_필터", fromType), "브랜드_상세", "소팅_선택", buttonText);
	}

	//브랜드카테고리 설정
	public final void initBrandCategory(){
		// Passes the best-sort list and the copied category brand values to DtlInfo. It runs at
		// the end of initLnbBodyView.
		requestHelper.applyCategoryBrand_Category(requestHelper.getBrandBestFilter(),requestHelper.getCopyCategoryBrandValueList());
	}

}
