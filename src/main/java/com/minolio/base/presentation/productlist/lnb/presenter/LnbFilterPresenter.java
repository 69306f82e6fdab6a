/*
 * Builds and maintains the grouped filter panel shown beside a product list, and records every
 * filter choice the user makes. One of the loadFilterDataFrom* methods fetches a response, keeps
 * its ItemDtl in mItemDtl and hands it to setCategoryForServer or setSearchForServer. That method
 * loads the shared DtlInfo and assembles an ordered list of LnbModel.Group objects, one per filter
 * kind, for the view's updateItems. Later user actions update the selection state held in
 * mDtlInfo, send tracking through sendFilterSelectReacting, and redraw only the touched group with
 * refreshGroupItem. Several groups keep their built children in the mCached* fields, so those
 * redraws need an earlier successful load.
 */
package com.minolio.base.presentation.productlist.lnb.presenter;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.entity.bundle.ConsolidationList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.web.view.WebViewBaseFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.search_old.data.datasource.remote.ReqGetMySize;
import com.minolio.feature.search_old.data.entity.CategoryDtl;
import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.CategoryRecommandFilter;
import com.minolio.feature.legacy.data.entity.ClsGroupFilter;
import com.minolio.feature.legacy.data.entity.ClsItemFilter;
import com.minolio.feature.legacy.data.entity.FilterList;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.search_old.data.entity.MySize;
import com.minolio.feature.legacy.data.entity.PriceGroupFilter;
import com.minolio.feature.search_old.data.entity.SearchCommon;
import com.minolio.feature.legacy.data.entity.StyleFilterCtg;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder2;
import unnamed.AreaCode;
import unnamed.BridgeCallback;
import unnamed.CategoryFilterConverter;
import unnamed.DataRequest;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import unnamed.FilterParamAppender;
import unnamed.FilterUnitTextFactory;
import unnamed.ReactingBuilders;
import unnamed.ItemImageSize;
import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.NavigationHelper;
import unnamed.OnResultListener;
import unnamed.ProductBaseItemHelper;
import unnamed.ReactingLogger;
import unnamed.RequestParams;
import unnamed.PresenterResultCallback;
import unnamed.SearchParam;
import unnamed.SearchResultInteractor;
import unnamed.SearchResultInteractorImpl;
import unnamed.SearchViewTypeUtil;
import kr.co.minolio.R;
import unnamed.StringUtils;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import unnamed.LnbFilterActions;
import unnamed.LnbFilterCallback;
import unnamed.LnbFilterView;
import unnamed.LnbModel;
import unnamed.LnbSizeActions;

/**
 * The class is both the action handler the view calls and the callback it reports to. getView()
 * and bridgeCallback come from AbstractPresenter and are used for every UI update and display-mall
 * lookup.
 */
public class LnbFilterPresenter extends AbstractPresenter<LnbFilterView> implements LnbFilterActions, LnbFilterCallback {
	
	/**
	 * Same string that the brand-store, special-store and bundle requests put literally as their
	 * "target" parameter.
	 */
	public static final String TARGET_DTL = "mobile_dtl";

	/**
	 * setSearchForServer compares its viewType argument with these two values to decide which
	 * group opens first.
	 */
	public static final String FILTER_TYPE_SIZE = "size";
	public static final String FILTER_TYPE_STYLE = "style";
	/**
	 * Tag keys under which setPriceFilter stores the response's maximum and minimum price strings
	 * on the single price item.
	 */
	public static final String TAG_MAX_PRICE = "TAG_MAX_PRICE";
	public static final String TAG_MIN_PRICE = "TAG_MIN_PRICE";
	// 도메인별 스타일 코드
	public static final String TYPE_STYLE_PATTERN_CD  = "01"; // 패턴
	/**
	 * The query-type 19 branch of sendFilterSelectReacting compares a FilterList id with the
	 * literal "02" to choose "스타일_선택" over "기장_선택".
	 */
	public static final String TYPE_STYLE_STYLE_CD    = "02"; // 스타일
	public static final String TYPE_STYLE_MATERIAL_CD = "03"; // 소재
	public static final String TYPE_STYLE_LENGTH_CD   = "04"; // 기장
	public static final String TYPE_STYLE_GENDER_CD   = "05"; // 성별
	public static final String TYPE_STYLE_COLOR_CD    = "07"; // 컬러

	/**
	 * A single item of view type 710 whose base item wraps the size chips plus one appended item
	 * with span 5. setSizeFilter fills it. refreshSizeFilterWithMySize, initSizeFilter and
	 * selectSizeFilter change those chip objects in place and redraw group 700 from it. It stays
	 * null until a non-empty size list has been built, and an empty later response leaves the old
	 * value in place.
	 */
	private List<LnbModel.Item> mCachedSizeFilterList;
	/**
	 * Filled by setBrandForCategory or setBrand, whichever ran last. brandSelected and
	 * refreshSelectedBrandFromSub redraw group 300 from it.
	 */
	private List<LnbModel.Item> mCachedBrandList;
	/**
	 * Filled by setCategory on the search path only. categorySelected and refreshSelectedCategory
	 * reuse it to redraw group 200 without rebuilding.
	 */
	private List<LnbModel.Item> mCachedCategroyList;
	/**
	 * Like the other caches, each of these lists is replaced, not cleared, by its builder method
	 * and is null until that builder has run with data.
	 */
	private List<LnbModel.Item> mCachedEcoFilterList;
	private List<LnbModel.Item> mCachedTagNmFilterList;
	private List<LnbModel.Item> mCachedBenefitFilterList;
	private List<LnbModel.Item> mCachedOptionFilterList;
	private List<LnbModel.Item> mCachedPriceFilterList;
	private List<ItemTagObject> mCachedStyleCategoryFilterList;

	private boolean mbShowAllCtgTag;

	/**
	 * Passed to the size-setting page from the "set your size" popup. A size-change result
	 * refreshes the chips with no callback, so refreshSizeFilterWithMySize sets useMySize to true
	 * whenever the size cache exists. A non-string or empty result is turned into "" before the
	 * refresh.
	 */
	public OnResultListener onMySizeResultListener = new OnResultListener() {
		@Override
		public void onResult(int resultCode, Object data) {
			if (resultCode == WebViewBaseFragment.RESULT_CODE_CHANGE_SHOES_SIZE) {
				String newSize = data instanceof String && !TextUtils.isEmpty((CharSequence) data) ? (String) data : "";
				refreshSizeFilterWithMySize(newSize, null);
			}
		}
	};

	/**
	 * Payload of the most recent successful filter load. setCategoryForServer, setSearchForServer
	 * and siteMallSelected read it directly, so they require a load that produced a non-null
	 * ItemDtl first.
	 */
	private ItemDtl mItemDtl;
	/**
	 * Origin label. It selects the reacting depth text, which tracking extras are sent and, in
	 * loadBrandFilterData, the chat endpoint.
	 */
	public String mFrom;
	/**
	 * May be null. Its mode picks the search endpoint (2 and 3) and the request target (2 to 5).
	 * The builder-based tracking sent for the three search-like origins reads getCommonType and
	 * getCommonId from it, so those origins need it set.
	 */
	public ModuleData moduleData;
	private final DtlInfo mDtlInfo;
	private final String mSearchQuery;
	private String mDispCtgId;
	private final SearchResultInteractor mSearchResultInteractor;

	/**
	 * Fixed first tracking depth, computed once in the constructor and used as the prefix of every
	 * reacting log and area code.
	 */
	private String mReactingDepth1;

	private List<List<LnbModel.Item>> mCachedClsFilterList;

	public LnbFilterPresenter(@NonNull LnbFilterView view, BridgeCallback callback, SearchResultInteractorImpl interactor, DtlInfo dtlInfo, String searchQuery, String from, ModuleData moduleData, String ctgInfo) {
		super(view, callback);
		mDtlInfo = dtlInfo;
		mSearchQuery = searchQuery;
		mSearchResultInteractor = interactor;
		mFrom = from;
		this.moduleData = moduleData;
		// moduleData must be assigned before this call, because the template-search case of
		// getReactingDepth1 reads the field.
		mReactingDepth1 = getReactingDepth1(from, ctgInfo);
	}

	/**
	 * Maps the origin to the first tracking depth. For example, from "브랜드관" with ctgInfo "X" gives
	 * "X_공식브랜드관_서브". The template-search case uses the Search module id, or "" when moduleData is
	 * not a Search, which yields "_검색결과". Any other origin "A" gives "A_필터". A switch on a null
	 * String throws, so from must be non-null.
	 */
	private String getReactingDepth1(String from, String ctgInfo) {
		String reactingDepth1;

		switch (from) {
			case "브랜드관":
				reactingDepth1 = String.format("%s_공식브랜드관_서브", ctgInfo);
				break;
			case "블라썸관":
				reactingDepth1 = String.format("%s_블라썸관_서브", ctgInfo);
				break;
			case "템플릿_검색결과":
				String strModuleDataId = moduleData != null && moduleData instanceof ModuleData.Search ? ((ModuleData.Search) moduleData).getId() : "";
				reactingDepth1 = String.format("%s_검색결과", strModuleDataId);
				break;
			default:
				reactingDepth1 = String.format("%s_필터", from);
				break;
		}

		return reactingDepth1;
	}

	/**
	 * Chooses the search request target. loadFilterDataFromSEARCH calls it with its dispCtgId
	 * argument. The "템플릿_검색결과" case returns "module_dtl" only when the mode is 2. Otherwise it
	 * falls through into default, where modes 3, 4 or 5 give "es_spcshop_dtl" and anything else
	 * "mobile_api_dtl". "대화방_검색" gives "chat_omni_dtl".
	 */
	private String getTarget(String from) {
		String target;

		switch (from) {
			case "템플릿_검색결과":
				if (moduleData != null && moduleData.getMode() == 2) {
					target = "module_dtl";
					break;
				}

			// Reached both by unmatched values and by the template case above when its mode is not
			// 2. Because of that fall-through, the break inside the if is the only thing
			// separating the two outcomes.
			default:
				if (moduleData != null && (moduleData.getMode() == 3 || moduleData.getMode() == 4 || moduleData.getMode() == 5)) {
					target = "es_spcshop_dtl";
				} else {
					target = "mobile_api_dtl";
				}
				break;

			case "대화방_검색":
				target = "chat_omni_dtl";
				break;
		}

		return target;
	}

	/**
	 * On a null ItemDtl it logs and leaves mDtlInfo unchanged. Both build paths pass mItemDtl,
	 * which their load callbacks have already checked.
	 */
	private void initDtlInfo(ItemDtl itemDtl, int itemViewType, String itemViewValue, int ctgLevel) {
		if (itemDtl == null) {
			Logger.e("ERROR : itemDtl is null");
			return;
		}
		mDtlInfo.initData(itemDtl, itemViewValue, ctgLevel);
		mDtlInfo.setDefaultViewType(itemViewType);
	}

	/**
	 * The single argument is passed on as the target, not the item view value. For example,
	 * setCategoryForServer("thmb") calls the three-argument form with itemViewValue "", target
	 * "thmb" and ctgLevel -1.
	 */
	private void setCategoryForServer(final String itemViewValue) {
		setCategoryForServer("", itemViewValue, -1);
	}

	/**
	 * Rebuilds the whole panel for the brand, brand-store, special and bundle loads. The order in
	 * which groups are added here is the order handed to updateItems. Unlike setSearchForServer,
	 * it adds no category, gender or research group and uses setBrandForCategory for brands.
	 */
	private void setCategoryForServer(final String itemViewValue, String target, final int ctgLevel) {

		// The view type comes from the target string, which in practice is the response's default
		// view type passed through the one-argument overload.
		final int itemViewType = SearchViewTypeUtil.getCurrent(target);

		// Every group below is built from mDtlInfo after it has been given this response through
		// initDtlInfo.
		initDtlInfo(mItemDtl, itemViewType, itemViewValue, ctgLevel);

		List<LnbModel.Group> groupList = new ArrayList<>();

		LnbModel.Group groupItem = setSiteMall(mItemDtl.getMallFilterList(), mDtlInfo.getSelectedFilter().selectedMall);
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		LnbModel.Group sizeGroup = setSizeFilter(mDtlInfo.getSizeLNBFilter());
		if (sizeGroup != null) {
			groupList.add(sizeGroup);
		}

		LnbModel.Group brandGroup = setBrandForCategory(mDtlInfo.getBrandBestFilter());
		if (brandGroup != null) {
			groupList.add(brandGroup);
		}

		groupItem = setColor(mDtlInfo.getColorStyleFilter());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		groupItem = setPattern(mDtlInfo.getPatternStyleFilter());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		groupItem = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), mDtlInfo.getSelectedFilter().getCategoryStyleId());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		groupItem = setMatterial(mDtlInfo.getMaterialStyleFilter());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		// Can append several groups at once, one per sub-filter of each common entry whose KEY tag
		// is "propFilter".
		setCommonFilter(groupList, "propFilter", mDtlInfo.getCommonFilterList());

		groupItem = setEcoFilter(mDtlInfo.getEcoFilterList());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		// Cls groups come prebuilt from DtlInfo and are appended as they are.
		setClsFilter(groupList, mDtlInfo.getClsGroupFilterList());

		groupItem = setBenefitFilter(mDtlInfo.getBenefitFilter());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		// A null applied list means the department or pickup sub-list opens only if the current
		// option filter itself is one of those values.
		groupItem = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo.getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter().optionFilter, null);
		if (groupItem != null) {
			groupList.add(groupItem);
		}
		
		// setPriceFilter has no empty-input check and never returns null, so a price group is
		// present even when the response has no price ranges.
		groupItem = setPriceFilter(mDtlInfo.getPriceFilterList(), mItemDtl.getMaxPrc(), mItemDtl.getMinPrc());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		// The view-type group is appended after all filter groups.
		setViewType(groupList);
		// setFilterGroupState ignores null, so if neither the size nor the brand group exists,
		// every group keeps its default state.
		if (sizeGroup != null) {
			setFilterGroupState(sizeGroup, false);
		} else {
			setFilterGroupState(brandGroup, false);
		}
		getView().updateItems(groupList);
	}

	/**
	 * Fetches the saved size for the display mall's site. With non-empty size data it reuses
	 * refreshSizeFilterWithMySize. Without it, it clears the stored size and shows the popup that
	 * offers the size-setting page. The error path only hides the loading view and defers to the
	 * base callback. A null response or payload also returns without calling the callback.
	 */
	private void loadMySizeData(final LnbSizeActions.SizeCheckCallback callback) {
		getView().showLoadingView();

		new ReqGetMySize().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), new DataRequest.ResultCallback<ReqGetMySize, GetCommonData<MySize>>(){

			@Override
			public boolean onResultError(ReqGetMySize reqGetMySize, GetCommonData<MySize> getCommonData) {
				getView().hideLoadingView();

				return super.onResultError(reqGetMySize, getCommonData);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, ReqGetMySize reqGetMySize, GetCommonData<MySize> getCommonData) {
				getView().hideLoadingView();

				if (getCommonData == null) {
					return;
				}

				MySize mySize = getCommonData.getData();

				if (mySize == null) {
					return;
				}

				if (mySize != null && mySize.getSizeData() != null && !mySize.getSizeData().isEmpty()) {
					refreshSizeFilterWithMySize(mySize.getSizeData(), callback);
				} else {
					// Clears any stored size before asking the user to set one.
					mDtlInfo.getSelectedFilter().setSizeNewData(null);
					showNoSelectedSizePopup(callback);
				}
			}
		});
	}

	/**
	 * Marks the size chips that match newSize and redraws group 700. A chip matches when its id
	 * occurs in newSize as a whole id, not as part of a longer one. A matching chip with
	 * sizeChkYn "Y" is selected and added to the selection. A matching chip without it is only
	 * flagged as my size and triggers the no-size popup. Every other chip is unflagged, deselected
	 * and removed. Nothing happens past storing the size until setSizeFilter has filled the cache.
	 */
	private boolean refreshSizeFilterWithMySize(String newSize, LnbSizeActions.SizeCheckCallback callback) {
		mDtlInfo.getSelectedFilter().setSizeNewData(newSize);
		mDtlInfo.rearrangeSizeFlowList(newSize);
		boolean hasSizeInfo = false;

		if (mCachedSizeFilterList != null) {

			boolean hasNoSize = false;

			for (LnbModel.Item item : mCachedSizeFilterList) {
				// Each cached item's base payload is the chip list built in setSizeFilter. Entries
				// whose view type is not 0 are skipped, and the chips are changed in place.
				// getSizeChkYn must be non-null for a matching chip. Example: if newSize matches
				// only one chip and its flag is "N", no chip is selected, hasSizeInfo stays false
				// and the no-size popup appears.
				for (ItemTagObject spItem : (List<ItemTagObject>) item.baseItem.getItem()) {
					if (spItem.getViewType() == 0) {
						FilterList subItem = (FilterList) spItem.getItem();
						if (DtlInfo.containsSizeId(newSize, subItem.getId())) {
							if (subItem.getSizeChkYn().equals("Y")) {
								mDtlInfo.getSelectedFilter().addItemTagObject(spItem);
								subItem.setMySizeYn("Y");
								spItem.setSelected(true);
								hasSizeInfo = true;
							} else {
								hasNoSize = true;
								subItem.setMySizeYn("Y");
							}
						} else {
							mDtlInfo.getSelectedFilter().removeSizeFilter(spItem);
							subItem.setMySizeYn("N");
							spItem.setSelected(false);
						}
					}
				}
			}

			if (hasNoSize) {
				showNoSizePopup();
			}

			// With a callback, useMySize mirrors whether any chip was selected. Without one, as
			// from onMySizeResultListener, useMySize is set true even when nothing matched.
			if (callback != null) {
				callback.onMySizeChecked(hasSizeInfo);
				mDtlInfo.getSelectedFilter().useMySize = hasSizeInfo;
			} else {
				mDtlInfo.getSelectedFilter().useMySize = true;
			}

			if (mCachedSizeFilterList != null) {
				LnbModel.Group filterSizeGroup = new LnbModel.Group(700, new ItemTagObject(700, null), mCachedSizeFilterList);
				getView().refreshGroupItem(700, filterSizeGroup);
			}

			// The result list is refreshed after the size group redraw so it reflects the new
			// selection. When the cache is null the method returns false without touching the
			// view.
			getView().refreshSearchResult();
		}

		return hasSizeInfo;
	}

	/**
	 * Builds group 100 from the mall list, with rows of view type 110, 111 and up. Each mall
	 * option gets query type 1 and is marked selected when its value equals the chosen site or is
	 * empty. The chosen site is the value of the selected mall in DtlInfo, or "6001" when that
	 * value is empty. The header carries that selected mall.
	 */
	private LnbModel.Group setSiteMall(final List<FilterList> mallList, FilterList selectedMallItem) {

		// A null or empty list gives no site group. Callers add only non-null groups.
		if (mallList == null || mallList.size() < 1)
			return null;

		List<LnbModel.Item> subItems = new ArrayList<>();

		String _value = mallList.get(0).getValue();
		LnbModel.Group brandFilterGroup;

		if (TextUtils.isEmpty(_value)) {
			_value = getDisplayMall().getSiteNo();
		}

		// The first mall becomes both default and selected only when the caller passes no
		// selection. A non-null selectedMallItem is otherwise read back through DtlInfo, not used
		// directly.
		if (selectedMallItem == null) {
			mDtlInfo.getSelectedFilter().setDefaultMall(mallList.get(0));
			mDtlInfo.getSelectedFilter().setSelectedMall(mallList.get(0));
		}

		FilterList selectMall = mDtlInfo.getSelectedFilter().getSelectedMall();
		String selectedSiteNo = selectMall.getValue();

		if (!TextUtils.isEmpty(selectedSiteNo)) {
			_value = selectedSiteNo;
		} else {
			_value = "6001";
		}

		List<ItemTagObject> subFilterList = new ArrayList<>();

		int subViewType = 110;

		for (int i = 0; i < mallList.size(); i++) {
			ItemTagObject mItem = new ItemTagObject();
			mItem.setQueryType(1);

			// Each mall value must be non-null for this comparison.
			if (mallList.get(i).getValue().equals(_value) ||TextUtils.isEmpty(mallList.get(i).getValue())) {
				mItem.setSelected(true);
			} else {
				mItem.setSelected(false);
			}

			mItem.setItem(mallList.get(i));

			// The last option is tagged LAST_ITEM whether it ends a full row or sits alone.
			if (i == mallList.size() - 1) {
				mItem.setTag("LAST_ITEM", true);
			}

			// 사이트 항목은 두 개씩 한 줄로 묶는다
			if (subFilterList.size() >= 1) {
				subFilterList.add(mItem);
				subItems.add(new LnbModel.Item(subViewType, new ItemTagObject(110, subFilterList)));
				subFilterList = new ArrayList<>();
				subViewType += 1;
			} else {
				subFilterList.add(mItem);
			}

		}

		// Flushes a trailing odd option as its own row. For example, with 3 malls the rows are
		// view type 110 holding options 0 and 1, and 111 holding option 2.
		if (subFilterList.size() == 1) {
			subItems.add(new LnbModel.Item(subViewType, new ItemTagObject(110, subFilterList)));
		}

		brandFilterGroup = new LnbModel.Group(100, new ItemTagObject(100, selectMall), subItems, true);

		return brandFilterGroup;
	}

	/**
	 * Puts every size item in one 710 item inside group 700, and tags each with SPAN_COUNT 1. One
	 * extra ItemTagObject(9, 1, null) with SPAN_COUNT 5 goes after them. The chips are the same
	 * objects that DtlInfo returned, so later state changes made through the cache act on them. A
	 * null or empty list returns null and keeps the previous cache.
	 */
	private LnbModel.Group setSizeFilter(final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return null;

		List<ItemTagObject> selectedFilterItems = new ArrayList<>();
		mCachedSizeFilterList = new ArrayList<>();

		for (ItemTagObject item : items) {
			item.setTag("SPAN_COUNT", 1);
			selectedFilterItems.add(item);
		}

		ItemTagObject addItem = new ItemTagObject(9, 1, null);
		addItem.setTag("SPAN_COUNT", 5);
		selectedFilterItems.add(addItem);

		mCachedSizeFilterList.add(new LnbModel.Item(710, new ItemTagObject(710, selectedFilterItems)));

		LnbModel.Group filterSizeGroup = new LnbModel.Group(700, new ItemTagObject(700, null), mCachedSizeFilterList);
		return filterSizeGroup;
	}

	private void showNoSizePopup() {
		// Uses the application's static activity context and offers only a close button.
		AlertDialogBuilder2 alertDialogBuilder = new AlertDialogBuilder2(SsgApplication.sActivityContext);
		alertDialogBuilder.setMessage(R.string.search_lnb_no_size)
				.setPositiveButton(R.string.close, null)
				.show();
	}

	/**
	 * Positive opens the size-setting page only for a logged-in user, and the later result goes to
	 * onMySizeResultListener. Negative reports false to the callback. On the positive path this
	 * popup never calls the callback.
	 */
	private void showNoSelectedSizePopup(final LnbSizeActions.SizeCheckCallback callback) {
		AlertDialogBuilder2 alertDialogBuilder = new AlertDialogBuilder2(SsgApplication.sActivityContext);
		alertDialogBuilder.setMessage(R.string.search_try_size_setting_msg)
				.setPositiveButton(R.string.search_try_size_setting_btn, (dialogInterface, i) -> {
					if (LoginChecker.isLogin()) {
						NavigationHelper.goShoesSizeSettingPage(bridgeCallback.getDisplayMall(), onMySizeResultListener);
					}
				})
				.setNegativeButton(R.string.close, (dialogInterface, i) -> {
					if (callback != null) {
						callback.onMySizeChecked(false);
					}
				})
				.show();
	}

	/**
	 * Shows at most three brands, with item view types 310, 311 and 312, each base item set to
	 * view type 310. The last shown brand is tagged LAST_ITEM. Example: with 5 brands the items
	 * are 310 to 312 plus a 990 "all" item at 313, and the view is told onBrandOpen(true). With 2
	 * brands, index 1 gets LAST_ITEM and onBrandOpen(false) is sent. The header carries the brand
	 * map.
	 */
	private LnbModel.Group setBrandForCategory(final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return null;

		int brandViewCount;
		mCachedBrandList = new ArrayList<>();

		brandViewCount = 310;

		for (int i = 0; i < items.size(); i++) {

			if (i >= 3) {
				break;
			}

			// This changes the view type on the caller's own ItemTagObjects.
			items.get(i).setViewType(310);
			mCachedBrandList.add(new LnbModel.Item(brandViewCount, items.get(i)));
			brandViewCount += 1;
		}

		if (items.size() < 3) {
			mCachedBrandList.get(items.size() - 1).baseItem.setTag("LAST_ITEM", true);
		} else {
			mCachedBrandList.get(2).baseItem.setTag("LAST_ITEM", true);
		}

		if (items.size() > 3) { //전체 버튼 추가
			getView().onBrandOpen(true);
			mCachedBrandList.add(new LnbModel.Item(brandViewCount, new ItemTagObject(990, null)));
		} else {
			getView().onBrandOpen(false);
		}

		LnbModel.Group filterBrandGroup = new LnbModel.Group(300, new ItemTagObject(300, mDtlInfo.getSelectedFilter().getBrandMap()), mCachedBrandList);
		return filterBrandGroup;
	}

	/**
	 * Same three-item layout as setBrandForCategory, used on the search path. It makes no
	 * onBrandOpen call, and its header carries the brand search map instead of the brand map.
	 */
	private LnbModel.Group setBrand(final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return null;

		int brandViewCount;
		mCachedBrandList = new ArrayList<>();

		brandViewCount = 310;

		for (int i = 0; i < items.size(); i++) {

			if (i >= 3)
				break;

			items.get(i).setViewType(310);
			mCachedBrandList.add(new LnbModel.Item(brandViewCount, items.get(i)));
			brandViewCount++;
		}

		if (items.size() < 3) {
			mCachedBrandList.get(items.size() - 1).baseItem.setTag("LAST_ITEM", true);
		} else {
			mCachedBrandList.get(2).baseItem.setTag("LAST_ITEM", true);
		}

		if (items.size() > 3) { //전체 버튼 추가
			mCachedBrandList.add(new LnbModel.Item(brandViewCount, new ItemTagObject(990, null)));
		}

		LnbModel.Group filterBrandGroup = new LnbModel.Group(300, new ItemTagObject(300, mDtlInfo.getSelectedFilter().getBrandSearchMap()), mCachedBrandList);
		return filterBrandGroup;
	}

	/**
	 * Fills at most three slots with view types from 210: converted recommended categories first,
	 * then regular categories for the slots left. Each slot gets query type 13 and view type 210.
	 * The "all" item depends only on the regular list holding more than three entries. Example: 2
	 * recommended and 5 regular give 210 and 211 as recommended, 212 as the first regular with
	 * LAST_ITEM, and a 990 item at 213.
	 */
	private LnbModel.Group setCategory(final List<CategoryRecommandFilter> recommandCategoryList, final List<CategoryFilter> categoryList, CategoryFilter selectedCategory) {

		if (categoryList == null || categoryList.size() < 1)
			return null;

		int ctgViewCount;
		int index = 0;
		mCachedCategroyList = new ArrayList<>();

		ctgViewCount = 210;

		if (recommandCategoryList != null) {
			for (CategoryRecommandFilter item : recommandCategoryList) {
				if (index >= 3)
					break;

				CategoryFilter filter = CategoryFilterConverter.convertCategoryFilter(item);
				ItemTagObject categoryFilterItem = new ItemTagObject();
				categoryFilterItem.setQueryType(13);
				categoryFilterItem.setViewType(210);
				categoryFilterItem.setItem(filter);
				mCachedCategroyList.add(new LnbModel.Item(ctgViewCount, categoryFilterItem));
				ctgViewCount += 1;
				index++;
			}
		}

		for (CategoryFilter item : categoryList) {
			if (index >= 3)
				break;

			ItemTagObject categoryFilterItem = new ItemTagObject();
			categoryFilterItem.setQueryType(13);
			categoryFilterItem.setViewType(210);
			categoryFilterItem.setItem(item);
			mCachedCategroyList.add(new LnbModel.Item(ctgViewCount, categoryFilterItem));
			ctgViewCount++;
			index++;
		}

		// categoryList is non-empty at this point, so at least one slot was filled unless
		// recommendations took all three, and index - 1 stays in range.
		if (index < 3) {
			mCachedCategroyList.get(index - 1).baseItem.setTag("LAST_ITEM", true);
		} else {
			mCachedCategroyList.get(2).baseItem.setTag("LAST_ITEM", true);
		}

		if (categoryList.size() > 3) { //전체 버튼 추가
			mCachedCategroyList.add(new LnbModel.Item(ctgViewCount, new ItemTagObject(990, null)));
		}

		// The header carries the currently selected category, which may be null.
		LnbModel.Group filterCategoryGroup = new LnbModel.Group(200, new ItemTagObject(200, selectedCategory), mCachedCategroyList);

		return filterCategoryGroup;
	}

	/**
	 * The cls groups arrive already built, so they are appended in their given order without any
	 * change.
	 */
	private void setClsFilter(final List<LnbModel.Group> list, final List<LnbModel.Group> items) {

		if (items == null || items.size() < 1)
			return;

		// 여러개 올수 있는 Cls필터 처리
		for (LnbModel.Group item : items) {
			list.add(item);
		}
	}

	/**
	 * Same pass-through as setClsFilter.
	 */
	private void setClsGroupCtgFilter(final List<LnbModel.Group> list, final List<LnbModel.Group> items) {

		if (items == null || items.size() < 1)
			return;

		// 여러개 올수 있는 Cls필터 처리
		for (LnbModel.Group item : items) {
			list.add(item);
		}
	}

	/**
	 * All benefit items go into one 610 item inside group 600.
	 */
	private LnbModel.Group setBenefitFilter(final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return null;

		mCachedBenefitFilterList = new ArrayList<>();
		mCachedBenefitFilterList.add(new LnbModel.Item(610, new ItemTagObject(610, items)));
		LnbModel.Group filterBenefitGroup = new LnbModel.Group(600, new ItemTagObject(600, null), mCachedBenefitFilterList);
		return filterBenefitGroup;
	}

	/**
	 * First decides which option, if any, opens a sub-list. With an applied list, the first entry
	 * valued "department" or "picku" decides. Otherwise the selected option decides, if it is
	 * among the options and has one of those values. Each option then gets an ascending view type
	 * from 410 and is selected only when its id matches selectFilter. Example: options [A,
	 * department, B] with department open give A 410, department 411, the store list 412 and B
	 * 413, and B gets LAST_ITEM.
	 */
	private LnbModel.Group setOptionFilter(final List<ItemTagObject> items, final List<ItemTagObject> salestrNoList, final List<ItemTagObject> pickuList, final List<ItemTagObject> pickuTabList, FilterList selectFilter, List<FilterList> applictedFilterList) {

		if (items == null || items.size() < 1)
			return null;

		mCachedOptionFilterList = new ArrayList<>();

		boolean hasSalestrChild = false;
		boolean hasPickuChild = false;

		int optionViewCount = 410;
		int pos = 0;

		// 백화점/픽업 옵션이 적용된 경우 그 아래에 하위 목록을 펼친다
		if (applictedFilterList != null) {
			// Both loops break on the first match and the flags are tested with else-if, so at
			// most one sub-list opens.
			for (FilterList item : applictedFilterList) {
				if (item.getValue().equals("department")) {
					hasSalestrChild = true;
					break;
				} else if (item.getValue().equals("picku")) {
					hasPickuChild = true;
					break;
				}
			}
		} else {
			if (selectFilter != null) {
				for (ItemTagObject item : items) {
					if (((FilterList) item.getItem()).getValue().equals(selectFilter.getValue())) {
						if (selectFilter.getValue().equals("department")) {
							hasSalestrChild = true;
							break;
						} else if (selectFilter.getValue().equals("picku")) {
							hasPickuChild = true;
							break;
						}
					}
				}
			}
		}

		for (ItemTagObject item : items) {

			if (selectFilter != null) {
				if (((FilterList)item.getItem()).getId().equals(selectFilter.getId())) {
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
			} else {
				item.setSelected(false);
			}

			mCachedOptionFilterList.add(new LnbModel.Item(optionViewCount, item));
			optionViewCount++;

			// The department sub-list is ItemTagObject(8, 450, salestrNoList), placed right after
			// the "department" option. The pickup one is ItemTagObject(14, 450, pickuList) with
			// the tab list under "pickuTabs". Option values and ids must be non-null for these
			// comparisons.
			if (hasSalestrChild) {
				if (((FilterList)item.getItem()).getValue().equals("department")) {
					mCachedOptionFilterList.add(new LnbModel.Item(optionViewCount, new ItemTagObject(8, 450, salestrNoList)));
					optionViewCount += 1;
				}
			} else if (hasPickuChild) {
				if (((FilterList)item.getItem()).getValue().equals("picku")) {
					ItemTagObject pickuItemList = new ItemTagObject(14, 450, pickuList);
					pickuItemList.setTag("pickuTabs", pickuTabList);
					// When the pickup option is the last option, its sub-list is tagged LAST_ITEM
					// as well.
					if (pos == items.size() - 1) {
						pickuItemList.setTag("LAST_ITEM", true);
					}
					mCachedOptionFilterList.add(new LnbModel.Item(optionViewCount, pickuItemList));
					optionViewCount += 1;
				}
			}

			if (pos == items.size() - 1) {
				item.setTag("LAST_ITEM", true);
			}
			pos++;
		}

		// The header carries the applied list, which is null on the initial build and in
		// clearOptionFilter.
		LnbModel.Group filterOptionGroup = new LnbModel.Group(400, new ItemTagObject(400, applictedFilterList), mCachedOptionFilterList);
		return filterOptionGroup;
	}

	/**
	 * The argument only decides whether the group exists. The payload is read again from
	 * mDtlInfo.getColorStyleFilter(), which is also what every caller passes. setPattern,
	 * setMatterial and setGender follow the same pattern for their own filters.
	 */
	private LnbModel.Group setColor(final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return null;

		List<LnbModel.Item> colorList = new ArrayList<>();
		colorList.add(new LnbModel.Item(1210, new ItemTagObject(1210, mDtlInfo.getColorStyleFilter())));
		return new LnbModel.Group(1200, new ItemTagObject(1200, null), colorList);
	}

	private LnbModel.Group setPattern(final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return null;

		List<LnbModel.Item> patternList = new ArrayList<>();
		patternList.add(new LnbModel.Item(1310, new ItemTagObject(1310, mDtlInfo.getPatternStyleFilter())));
		return new LnbModel.Group(1300, new ItemTagObject(1300, null), patternList);
	}

	/**
	 * The cached list starts with a title entry ItemTagObject(1510, 2, title categories). Then,
	 * for the category whose id equals categoryStyleId, it adds a style header with its items and
	 * a length header with its items, laid out two per row. If no id matches, as with a null
	 * categoryStyleId, only the title entry remains. The whole list goes into one 1510 item of
	 * group 1500, whose header carries every category.
	 */
	private LnbModel.Group setStyleCategory(final List<StyleFilterCtg> items, String categoryStyleId) {

		if (items == null || items.size() < 1)
			return null;

		mCachedStyleCategoryFilterList = new ArrayList<>();

		List<LnbModel.Item> filterStyleCtgList = new ArrayList<>();
		mCachedStyleCategoryFilterList.add(new ItemTagObject(1510, 2, mDtlInfo.getTitleCtgItemList()));

		for (StyleFilterCtg ctg : items) {
			if (ctg.getId().equals(categoryStyleId)) {
				if (ctg.getStyleFilterItemTagObjectList() != null && ctg.getStyleFilterItemTagObjectList().size() > 0) {
					mCachedStyleCategoryFilterList.add(new ItemTagObject(1510, 0, SsgApplication.getContext().getResources().getString(R.string.search_lnb_style)));
					for (int i = 0; i < ctg.getStyleFilterItemTagObjectList().size(); i++) {
						ItemTagObject item = (ItemTagObject) ctg.getStyleFilterItemTagObjectList().get(i);
						// These setters change the category's own item objects, which are reused
						// on every rebuild.
						item.setViewType(1);
						item.setSpanCount(1);
						// Even indexes are the left column. With an even count the last two items
						// are the final row, so both get LAST_ITEM. Example: with 4 items, indexes
						// 2 and 3 are LAST. With 5 items, only index 4 is LAST, and 0, 2 and 4 are
						// left. The same rule is repeated for the length items below.
						item.setTag("IS_LEFT", i % 2 == 0);
						int totalCount = ctg.getStyleFilterItemTagObjectList().size();
						if (totalCount % 2 == 0) {
							boolean isLast;
							if(i == totalCount - 1){
								isLast = true;
							}else {
								isLast = i == totalCount - 2;
							}
							item.setTag("LAST_ITEM", isLast);
						}else {
							item.setTag("LAST_ITEM", i == totalCount - 1);
						}
						mCachedStyleCategoryFilterList.add(item);
					}
				}
				if (ctg.getLengthFilterItemTagObjectList() != null && ctg.getLengthFilterItemTagObjectList().size() > 0) {
					mCachedStyleCategoryFilterList.add(new ItemTagObject(1510, 0, SsgApplication.getContext().getResources().getString(R.string.search_lnb_length)));
					for (int i = 0; i < ctg.getLengthFilterItemTagObjectList().size(); i++) {
						ItemTagObject item = (ItemTagObject) ctg.getLengthFilterItemTagObjectList().get(i);
						item.setViewType(1);
						item.setSpanCount(1);
						item.setTag("IS_LEFT", i % 2 == 0);
						int totalCount = ctg.getLengthFilterItemTagObjectList().size();
						if (totalCount % 2 == 0) {
							boolean isLast;
							if(i == totalCount - 1){
								isLast = true;
							}else {
								isLast = i == totalCount - 2;
							}
							item.setTag("LAST_ITEM", isLast);
						}else {
							item.setTag("LAST_ITEM", i == totalCount - 1);
						}
						mCachedStyleCategoryFilterList.add(item);
					}
				}
				break;
			}
		}
		filterStyleCtgList.add(new LnbModel.Item(1510, new ItemTagObject(1510, mCachedStyleCategoryFilterList)));

		LnbModel.Group filterStyleGroup = new LnbModel.Group(1500, new ItemTagObject(1500, items), filterStyleCtgList);
		return filterStyleGroup;
	}

	private LnbModel.Group setMatterial(final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return null;

		List<LnbModel.Item> matterialList = new ArrayList<>();
		matterialList.add(new LnbModel.Item(1410, new ItemTagObject(1410, mDtlInfo.getMaterialStyleFilter())));
		return new LnbModel.Group(1400, new ItemTagObject(1400, null), matterialList);
	}

	private LnbModel.Group setGender(final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return null;

		List<LnbModel.Item> genderList = new ArrayList<>();
		genderList.add(new LnbModel.Item(1010, new ItemTagObject(1010, mDtlInfo.getGenderStyleFilter())));
		return new LnbModel.Group(1000, new ItemTagObject(1000, null), genderList);
	}

	/**
	 * Always builds group 800 with one 810 item that wraps the price ranges, which may be null,
	 * and the min and max price tags. The result is therefore never null.
	 */
	private LnbModel.Group setPriceFilter(final List<ItemTagObject> items, String maxPrice, String minPrice) {

		mCachedPriceFilterList = new ArrayList<>();
		ItemTagObject baseItem = new ItemTagObject(810, items);
		baseItem.setTag(TAG_MAX_PRICE, maxPrice);
		baseItem.setTag(TAG_MIN_PRICE, minPrice);

		mCachedPriceFilterList.add(new LnbModel.Item(810, baseItem));
		return new LnbModel.Group(800, new ItemTagObject(800, null), mCachedPriceFilterList);
	}

	/**
	 * Both the header and the single 910 child carry the default view type from DtlInfo.
	 */
	private void setViewType(List<LnbModel.Group> list) {
		List<LnbModel.Item> viewItems = new ArrayList<>();
		viewItems.add(new LnbModel.Item(910, new ItemTagObject(910, mDtlInfo.getDefaultViewType())));
		list.add(new LnbModel.Group(900, new ItemTagObject(900, mDtlInfo.getDefaultViewType()), viewItems));
	}

	/**
	 * Sets isClose on the group and ignores null, so callers can pass groups that were never
	 * built.
	 */
	private void setFilterGroupState(LnbModel.Group filterBrandGroup, boolean isClose) {
		if (filterBrandGroup != null) {
			filterBrandGroup.isClose = isClose;
		}
	}

	/**
	 * All eco items go into one 1810 item of group 1800. It returns null when there are none.
	 */
	private LnbModel.Group setEcoFilter(final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return null;

		mCachedEcoFilterList = new ArrayList<>();
		mCachedEcoFilterList.add(new LnbModel.Item(1810, new ItemTagObject(1810, items)));
		LnbModel.Group filterEcoGroup = new LnbModel.Group(1800, new ItemTagObject(1800, null), mCachedEcoFilterList);
		return filterEcoGroup;
	}

	/**
	 * Builds the research group 1700 with no data payload. It never returns null.
	 */
	private LnbModel.Group setResearchFilter() {

		ItemTagObject searchItem = new ItemTagObject(1710, null);
		List<LnbModel.Item> items = new ArrayList<>();
		items.add(new LnbModel.Item(1710, searchItem));
		LnbModel.Group filterResearchGroup = new LnbModel.Group(1700, new ItemTagObject(1700, null), items);
		return filterResearchGroup;
	}

	/**
	 * Returns null when there are no tag items. selectTagNmFilter passes this result straight to
	 * refreshGroupItem.
	 */
	private LnbModel.Group setTagNmFilter(final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return null;

		mCachedTagNmFilterList = new ArrayList<>();
		mCachedTagNmFilterList.add(new LnbModel.Item(1610, new ItemTagObject(1610, items)));
		LnbModel.Group filterTagNmGroup = new LnbModel.Group(1600, new ItemTagObject(1600, null), mCachedTagNmFilterList);
		return filterTagNmGroup;
	}

	/**
	 * Sends tracking for one filter choice, and does nothing unless the item is flagged for
	 * tracking. Each query type sends a depth-based log built on mReactingDepth1. For the origins
	 * "템플릿_검색결과", "전문관_서브" and "검색결과" it also sends a builder event with an action code, unit
	 * text, display site and area code. Query type 1 only redraws the site group through
	 * siteMallSelected(null), which logs nothing for a null item. Query types without a case send
	 * nothing.
	 */
	private void sendFilterSelectReacting(ItemTagObject item) {
		if (!item.isSendTracking()) {
			return;
		}

		// Default action code for the builder events. Several cases pass the same literal
		// directly, view type uses "t00073" and recommended categories use "t00036".
		String actionCode = "t00027";
		switch (item.getQueryType()) {
			case 1:
				siteMallSelected(null);
				break;
			case 2:
				FilterList filterWarmingType = (FilterList) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "혜택", String.format("%s_선택", filterWarmingType.getItemName()));
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								actionCode,
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(filterWarmingType.getKey(), filterWarmingType.getItemName(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "혜택")).get(),
								String.format("%s_선택", filterWarmingType.getItemName()));
						break;
				}
				break;
			case 3:
				// A custom price logs "가격_설정" with an empty value. A preset range logs "구간_설정"
				// with the range name, and that name is also the unit text value.
				boolean isCustomPrice = ((PriceGroupFilter) item.getItem()).isCustom();
				String priceItemName = ((PriceGroupFilter) item.getItem()).getItemName();
				String priceAction = isCustomPrice ? "가격_설정" : "구간_설정";
				String priceValue = isCustomPrice ? "" : priceItemName;
				ReactingLogger.sendReacting(mReactingDepth1, "가격", priceAction, priceValue);
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								actionCode,
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("userPrice", priceValue, null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "가격")).get(),
								priceAction, priceValue);
						break;
				}
				break;
			case 4:
				FilterList filterDelivery = (FilterList) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "상품&배송유형", String.format("%s_선택", filterDelivery.getItemName()), "");
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								actionCode,
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(filterDelivery.getKey(), filterDelivery.getId(), filterDelivery.getItemName(), item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "상품&배송유형")).get(),
								String.format("%s_선택", filterDelivery.getItemName()));
						break;
				}
				break;
			case 6:
				// The cls group comes from the item's PARENT_ID tag. The action joins the parent
				// category name and the prior class name, and the chosen class name is the value.
				ClsGroupFilter cls = (ClsGroupFilter) item.getTag("PARENT_ID");
				ClsItemFilter clsItem = (ClsItemFilter) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "스페셜_옵션", String.format("%s_선택", cls.getParentCtgName() + cls.getPriorClsNm()), clsItem.getLrnkClsNm());

				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("clsFilter", clsItem.getLrnkClsNm(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "스페셜_옵션")).get(),
								String.format("%s_선택", cls.getParentCtgName() + cls.getPriorClsNm()), clsItem.getLrnkClsNm());
						break;
				}
				break;
			case 7:
				// Maps the current global view type to a string resource name: 2, 1 or anything
				// else. selectViewType sends a new ItemTagObject(7, -1, null) to reach this case.
				int viewType = SearchViewTypeUtil.getCurrent();

				String viewTypeName;
				if (viewType == 2) {
					viewTypeName = SsgApplication.getContext().getString(R.string.detail_filter_viewtype_big2);
				} else if (viewType == 1) {
					viewTypeName = SsgApplication.getContext().getString(R.string.detail_filter_viewtype_twin2);
				} else {
					viewTypeName = SsgApplication.getContext().getString(R.string.detail_filter_viewtype_list2);
				}
				ReactingLogger.sendReacting(mReactingDepth1, "상품_보기방식", String.format("%s_선택", viewTypeName));
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00073",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.addUnitText(new UnitTextInfo("text", viewTypeName)))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "상품_보기방식")).get(),
								String.format("%s_선택", viewTypeName));
						break;
				}
				break;
			case 8:
			case 29:
				FilterList filterValue = (FilterList) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "상품&배송유형", String.format("%s_선택", filterValue.getGroupName()), filterValue.getName());
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(filterValue.getKey(), filterValue.getGroupName(), filterValue.getName(), item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "상품&배송유형")).get(),
								String.format("%s_선택", filterValue.getName()));
						break;
				}
				break;
			case 9:
				FilterList sizeOption = (FilterList) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "신발_사이즈", "사이즈_선택", sizeOption.getId());

				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(sizeOption.getKey(), sizeOption.getId(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "신발_사이즈")).get(),
								"사이즈_선택", sizeOption.getId());
						break;
				}
				break;
			case 12:
				FilterList brandOption = (FilterList) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "브랜드", "브랜드_선택", brandOption.getItemName());

				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("brand", brandOption.getId(), null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(brandOption.getKey(), brandOption.getItemName(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "브랜드")).get(),
								"브랜드_선택");
						break;
				}
				break;
			case 13:
				CategoryFilter categoryFilter = (CategoryFilter) item.getItem();
				// A category with a recommend filter is logged as a recommended choice, with
				// action code "t00036" instead of "t00027". Unlike other cases, the area code is
				// built from one string that joins the depth and "카테고리사이트_선택".
				String categoryReactionId = (categoryFilter.getRecommandFilter() != null) ? "추천_카테고리_선택" : "카테고리_선택";
				ReactingLogger.sendReacting(mReactingDepth1, "카테고리", categoryReactionId, categoryFilter.getItemName());

				String categoryActionCode = (categoryFilter.getRecommandFilter() != null) ? "t00036" : "t00027";
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								categoryActionCode,
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("category", categoryFilter.getItemName(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1 + "카테고리사이트_선택")).get(),
								categoryReactionId, categoryFilter.getDispCtgId()
						);
						break;
				}
				break;
			case 14:
				// Pickup tracking uses the pickup tab stored in the selection state, or blanks
				// when there is none, and adds the store name from the clicked item as a second
				// unit text.
				FilterList filterPickTab = mDtlInfo == null ? null : mDtlInfo.getSelectedFilter().getPickuTabFilter();
				String pickupName = filterPickTab != null ? filterPickTab.getName() : "";
				String pickupGroupName = filterPickTab != null ? filterPickTab.getGroupName() : "";
				String pickupKey = filterPickTab != null ? filterPickTab.getKey() : "";
				String storeName = ((FilterList) item.getItem()).getName();
				ReactingLogger.sendReacting(mReactingDepth1, "상품&배송유형", String.format("%s_선택", pickupGroupName), pickupName + "_" + storeName);
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(pickupKey, pickupGroupName, null, item.getSelected()))
												.addUnitText(new UnitTextInfo("text", storeName)))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "상품&배송유형")).get(),
								String.format("%s_선택", pickupGroupName));
						break;
				}
				break;
			case 15:
				// 스타일 성별
				FilterList filterGender = (FilterList) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "성별", "성별_선택", filterGender.getItemName());
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter", filterGender.getItemName(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "성별")).get(),
								"성별_선택", filterGender.getItemName());
						break;
				}
				break;
			case 16:
				// 스타일 컬러
				FilterList filterColor = (FilterList) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "컬러", "컬러_선택", filterColor.getItemName());
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter", filterColor.getItemName(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "컬러")).get(),
								"컬러_선택", filterColor.getItemName());
						break;
				}
				break;
			case 17:
				// 스타일 패턴
				FilterList filterPattern = (FilterList) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "패턴", "패턴_선택", filterPattern.getItemName());
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter", filterPattern.getItemName(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "패턴")).get(),
								"패턴_선택", filterPattern.getItemName());
						break;
				}
				break;
			case 18:
				// 스타일 소재
				FilterList filterMaterialType = (FilterList) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "소재", "소재_선택", filterMaterialType.getItemName());
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter", filterMaterialType.getItemName(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "소재")).get(),
								"소재_선택", filterMaterialType.getItemName());
						break;
				}
				break;
			case 19:
				// 스타일 기장
				FilterList filterDate = (FilterList) item.getItem();
				String reactingAction = filterDate.getId().equals("02") ? "스타일_선택" : "기장_선택";
				ReactingLogger.sendReacting(mReactingDepth1, "스타일/기장", reactingAction, filterDate.getItemName());
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter", filterDate.getItemName(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "스타일/기장")).get(),
								reactingAction, filterDate.getItemName());
						break;
				}
				break;
			case 23:
				FilterList ecoFilter = (FilterList) item.getItem();
				ReactingLogger.sendReacting(mReactingDepth1, "친환경", String.format("%s_선택", ecoFilter.getItemName()));
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00027",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(ecoFilter.getKey(), ecoFilter.getItemName(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo())
										.setTareaCdOld(new AreaCode(mReactingDepth1, "친환경")).get(),
								String.format("%s_선택", ecoFilter.getItemName()));
						break;
				}
				break;
			case 1510:
				// Style options send only the builder event with "t00072", with no depth log and
				// no area code.
				FilterList styleOption = (FilterList) item.getItem();
				switch(mFrom) {
					case "템플릿_검색결과":
					case "전문관_서브":
					case "검색결과":
						ReactingLogger.sendReacting(
								"t00072",
								ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
										new ReactingLogData.ReactingUnitBuilder("text", null, null)
												.setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter", styleOption.getItemName(), null, item.getSelected())))
										.setSiteNo(getDisplayMall().getSiteNo()).get());
						break;
				}
				break;
		}
	}

	@Override
	public void selectResearchMode(boolean isSearch) {
		mDtlInfo.getSelectedFilter().setResearchMode(isSearch);
		LnbModel.Group filterResearchGroup = setResearchFilter();
		filterResearchGroup.isClose = false;
		getView().refreshGroupItem(1700, filterResearchGroup);
	}

	@Override
	public void selectColorFilter(ItemTagObject item) {
		if (!item.getOnlyRefresh()) {
			updateSelectFilter(item);
		}
		sendFilterSelectReacting(item);
		LnbModel.Group filterColorGroup = setColor(mDtlInfo.getColorStyleFilter());
		filterColorGroup.isClose = false;
		getView().refreshGroupItem(1200, filterColorGroup);
	}

	@Override
	public void selectGenderFilter(ItemTagObject item) {
		// Unlike the other style handlers, gender always updates the selection, even for
		// onlyRefresh items.
		updateSelectFilter(item);
		sendFilterSelectReacting(item);
		LnbModel.Group filterGenderGroup = setGender(mDtlInfo.getGenderStyleFilter());
		filterGenderGroup.isClose = false;
		getView().refreshGroupItem(1000, filterGenderGroup);
	}

	@Override
	public void selectMaterialFilter(ItemTagObject item) {
		if (!item.getOnlyRefresh()) {
			updateSelectFilter(item);
		}
		sendFilterSelectReacting(item);
		LnbModel.Group filterMaterialGroup = setMatterial(mDtlInfo.getMaterialStyleFilter());
		filterMaterialGroup.isClose = false;
		getView().refreshGroupItem(1400, filterMaterialGroup);
	}

	@Override
	public void selectPatternFilter(ItemTagObject item) {
		if (!item.getOnlyRefresh()) {
			updateSelectFilter(item);
		}
		sendFilterSelectReacting(item);
		LnbModel.Group filterPatternGroup = setPattern(mDtlInfo.getPatternStyleFilter());
		filterPatternGroup.isClose = false;
		getView().refreshGroupItem(1300, filterPatternGroup);
	}

	@Override
	public void refreshStyleCategoryItem(ItemTagObject item) {
		if (!item.getOnlyRefresh()) {
			updateSelectFilter(item);
		}
		sendFilterSelectReacting(item);
		LnbModel.Group styleGroup = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), mDtlInfo.getSelectedFilter().getCategoryStyleId());
		if (styleGroup != null) {
			getView().refreshGroupItem(1500, styleGroup);
		}
	}

	@Override
	public void refreshStyleCategoryItemForLayer(ItemTagObject item) {
		updateSelectFilter(item);
		sendFilterSelectReacting(item);
		LnbModel.Group styleGroup = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), mDtlInfo.getSelectedFilter().getCategoryStyleId());
		if (styleGroup != null) {
			getView().refreshGroupItem(1500, styleGroup);
		}
	}

	/**
	 * Picks the style category to reset to. If any title category has id "all", that is used.
	 * Otherwise the id of the last title category scanned is used. With no title list at all, the
	 * id stays "all". Example: titles [A, B] with no "all" give B. The choice is stored and the
	 * style group is redrawn.
	 */
	@Override
	public void clearStyleItem() {
		String currentCtgId = "all";
		StyleFilterCtg filterStyleCateoufy = null;
		boolean isAll = false;

		if (mDtlInfo.getTitleCtgItemList() != null) {
			for (ItemTagObject baseFilterItem : mDtlInfo.getTitleCtgItemList()) {
				filterStyleCateoufy = (StyleFilterCtg) baseFilterItem.getItem();
				if (filterStyleCateoufy.getId().equals("all")) {
					isAll = true;
					break;
				}
			}
		}
		if (!isAll) {
			if (filterStyleCateoufy != null) {
				currentCtgId = filterStyleCateoufy.getId();
			}
		}
		mDtlInfo.getSelectedFilter().setCategoryStyleId(currentCtgId);
		LnbModel.Group styleGroup = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), currentCtgId);
		if (styleGroup != null) {
			getView().refreshGroupItem(1500, styleGroup);
		}
	}

	@Override
	public void refreshStyleCategoryGroupForLayer(final String ctgId) {
		mDtlInfo.getSelectedFilter().setCategoryStyleId(ctgId);
		LnbModel.Group styleGroup = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), ctgId);
		if (styleGroup != null) {
			getView().refreshGroupItem(1500, styleGroup);
		}
	}

	@Override
	public void refreshStyleCategoryGroup(final ItemTagObject item) {
		StyleFilterCtg styleFilterCtg = (StyleFilterCtg) item.getItem();
		mDtlInfo.getSelectedFilter().setCategoryStyleId(styleFilterCtg.getImgrCtgId());
		sendFilterSelectReacting(item);
		LnbModel.Group styleGroup = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), styleFilterCtg.getImgrCtgId());
		if (styleGroup != null) {
			getView().refreshGroupItem(1500, styleGroup);
		}
	}

	/**
	 * Adds or removes the item in the selection state according to its own selected flag, which
	 * the view has already set.
	 */
	private void updateSelectFilter(ItemTagObject item) {
		if (item.getSelected()) {
			mDtlInfo.getSelectedFilter().addItemTagObject(item);
		} else {
			mDtlInfo.getSelectedFilter().removeItemTagObject(item);
		}
	}

	@Override
	public void selectOptionFilter(ItemTagObject selectFilterItem) {
		if (selectFilterItem == null || selectFilterItem.getItem() == null) {
			return;
		}
		FilterList selectFilter = (FilterList) selectFilterItem.getItem();
		if (!selectFilterItem.getOnlyRefresh()) {
			if (selectFilterItem.getSelected()) {
				mDtlInfo.getSelectedFilter().optionFilterToggleChecked = true;
				mDtlInfo.getSelectedFilter().setOptionFilter(selectFilter);
				mDtlInfo.getSelectedFilter().addItemTagObject(selectFilterItem);
			} else {
				mDtlInfo.getSelectedFilter().optionFilterToggleChecked = false;
				mDtlInfo.getSelectedFilter().setOptionFilter(null);
				mDtlInfo.getSelectedFilter().removeItemTagObject(selectFilterItem);
			}
			mDtlInfo.getSelectedFilter().departmentFilter = null;
			mDtlInfo.getSelectedFilter().deptBranch = null;
			mDtlInfo.getSelectedFilter().pickuTabFilter = null;
		}
		sendFilterSelectReacting(selectFilterItem);
		List<FilterList> list = new ArrayList<>();
		if (mDtlInfo.getSelectedFilter().getOptionFilter() != null) {
			list.add(mDtlInfo.getSelectedFilter().getOptionFilter());
		}

		LnbModel.Group filterOptionGroup = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo.getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter().optionFilter, list);
		if (filterOptionGroup != null) {
			filterOptionGroup.isClose = false;
			getView().refreshGroupItem(400, filterOptionGroup);
		}
	}

	@Override
	public void applyResearch(String search_keyword, boolean mIsAllResearch) {
		getView().applyResearch(search_keyword, mIsAllResearch);
	}

	@Override
	public void clearOptionFilter() {
		mDtlInfo.getSelectedFilter().setOptionFilter(null);
		mDtlInfo.getSelectedFilter().departmentFilter = null;
		mDtlInfo.getSelectedFilter().deptBranch = null;
		mDtlInfo.getSelectedFilter().pickuTabFilter = null;

		LnbModel.Group filterOptionGroup = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo.getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter().optionFilter, null);
		if (filterOptionGroup != null) {
			getView().refreshGroupItem(400, filterOptionGroup);
		}
	}

	@Override
	public void categorySelected(ItemTagObject item) {
		CategoryFilter selectCategory = (CategoryFilter) item.getItem();

		mDtlInfo.getSelectedFilter().setCategory(selectCategory);
		mDtlInfo.getSelectedFilter().addItemTagObject(item);

		sendFilterSelectReacting(item);
		getView().openSubCategoryFragment(mDtlInfo, mItemDtl, false, moduleData);

		if (mCachedCategroyList != null) {
			if (!selectCategory.getDispCtgLvl().equals("0")) {
				LnbModel.Group categoryGroup;
				categoryGroup = new LnbModel.Group(200, new ItemTagObject(200, selectCategory), mCachedCategroyList);
				categoryGroup.isClose = false;
				getView().refreshGroupItem(200, categoryGroup);
			}
		}
		loadBrandFilterData(selectCategory, mSearchQuery); //brand filter Reload
	}

	@Override
	public void openSubFragment(final int queryType) {

		if (queryType == 300) {
			switch (mFrom) {
				case "템플릿_검색결과":
					setSearchReactingCode(mReactingDepth1, "브랜드", "전체_보기", "");
					break;
				case "검색결과":
					sendSearchReactingNew(mReactingDepth1, "브랜드", "전체_보기");
					break;
				default:
					ReactingLogger.sendReacting(mReactingDepth1, "브랜드", "전체_보기");
					break;
			}
			getView().openSubBrandFragment(mDtlInfo, mItemDtl);
		} else if (queryType == 200) {
			switch (mFrom) {
				case "템플릿_검색결과":
					setSearchReactingCode(mReactingDepth1, "카테고리", "전체_보기", "");
					break;
				case "검색결과":
					sendSearchReactingNew(mReactingDepth1, "카테고리", "전체_보기");
					break;
				default:
					ReactingLogger.sendReacting(mReactingDepth1, "카테고리", "전체_보기");
					break;
			}
			getView().openSubCategoryFragment(mDtlInfo, mItemDtl, true, moduleData);
		}
	}

	/**
	 * Logs with the search query attached, and does nothing when there is no query.
	 */
	private void setSearchReactingCode(String depth1, String depth2, String depth3, String depth4) {
		String searchQuery = mSearchQuery;

		if (StringUtils.isEmpty(searchQuery)) {
			return;
		}

		ReactingLogger.sendReacting(depth1, depth2, depth3, depth4, new SearchParam.SearchParamBuilder().setQuery(searchQuery).toParam());
	}

	/**
	 * The "t00004" builder event is sent even when setSearchReactingCode skipped its log for lack
	 * of a query.
	 */
	private void sendSearchReactingNew(String depth1, String depth2, String depth3) {
		setSearchReactingCode(depth1, depth2, depth3, "");
		ReactingLogger.sendReacting(
				"t00004",
				ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
						new ReactingLogData.ReactingUnitBuilder("text", null, null)
								.addUnitText(new UnitTextInfo("text", depth2)))
						.setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
						.setTareaCdOld(new AreaCode(depth1, depth2)).get(),
				depth3);
	}

	@Override
	public void selectClsFilter(ItemTagObject item) {
		ClsGroupFilter clsGroup = (ClsGroupFilter) item.getTag("PARENT_ID");
		ClsItemFilter clsItem = (ClsItemFilter) item.getItem();
		if (!item.getOnlyRefresh()) {
			updateSelectFilter(item);
		}
		sendFilterSelectReacting(item);
		List<LnbModel.Group> filterClsGroupList = mDtlInfo.getClsGroupFilterList();
		if (filterClsGroupList != null) {
			for (int i = 0; i < filterClsGroupList.size(); i++) {
				List<LnbModel.Item> list = filterClsGroupList.get(i).getChildren();
				ClsGroupFilter parent = (ClsGroupFilter) list.get(0).baseItem.getTag("PARENT_ID");
				if (parent != null && parent.getPriorClsId().equals(clsGroup.getPriorClsId())) {
					LnbModel.Group filterClsGroup = new LnbModel.Group(500 + i, new ItemTagObject(500, clsGroup), list);
					filterClsGroup.isClose = false;
					getView().refreshGroupItem(500 + i, filterClsGroup);
					break;
				}
			}
		}
	}

	@Override
	public void selectClsCtgFilter(ItemTagObject item) {
		ClsGroupFilter clsGroup = (ClsGroupFilter) item.getTag("PARENT_ID");
		updateSelectFilter(item);
		List<LnbModel.Group> filterClsGroupList = mDtlInfo.getClsGroupFilterList();
		if (filterClsGroupList != null) {
			for (int i = 0; i < filterClsGroupList.size(); i++) {
				List<LnbModel.Item> list = filterClsGroupList.get(i).getChildren();
				ClsGroupFilter parent = (ClsGroupFilter) list.get(0).baseItem.getTag("PARENT_ID");
				if (parent != null && parent.getPriorClsId().equals(clsGroup.getPriorClsId())) {
					LnbModel.Group filterClsGroup = new LnbModel.Group(500 + i, new ItemTagObject(500, clsGroup), list);
					getView().refreshGroupItem(500 + i, filterClsGroup);
					break;
				}
			}
		}
	}

	@Override
	public void selectJumpoInOptionFilter(ItemTagObject selectFilterItem) {
		if (selectFilterItem.getQueryType() == 8) {
			if (selectFilterItem.getSelected()) {
				mDtlInfo.getSelectedFilter().departmentFilter = (FilterList) selectFilterItem.getItem();
				mDtlInfo.getSelectedFilter().addItemTagObject(selectFilterItem);
			} else {
				mDtlInfo.getSelectedFilter().departmentFilter = null;
				mDtlInfo.getSelectedFilter().removeItemTagObject(selectFilterItem);
			}
		} else if (selectFilterItem.getQueryType() == 14) {
			if (selectFilterItem.getSelected()) {
				mDtlInfo.getSelectedFilter().deptBranch = (FilterList) selectFilterItem.getItem();
				mDtlInfo.getSelectedFilter().addItemTagObject(selectFilterItem);
			} else {
				mDtlInfo.getSelectedFilter().deptBranch = null;
				mDtlInfo.getSelectedFilter().removeItemTagObject(selectFilterItem);
			}
		} else if (selectFilterItem.getQueryType() == 29) {
			mDtlInfo.getSelectedFilter().deptBranch = null;
			if (selectFilterItem.getSelected()) {
				FilterList selectFilter = (FilterList) selectFilterItem.getItem();
				mDtlInfo.getSelectedFilter().setPickuTabFilter(selectFilter);
				mDtlInfo.getSelectedFilter().addItemTagObject(selectFilterItem);
			} else {
				mDtlInfo.getSelectedFilter().setPickuTabFilter(null);
				mDtlInfo.getSelectedFilter().removeItemTagObject(selectFilterItem);
			}
		}
		sendFilterSelectReacting(selectFilterItem);
		List<FilterList> list = new ArrayList<>();
		if (mDtlInfo.getSelectedFilter().getOptionFilter() != null) {
			list.add(mDtlInfo.getSelectedFilter().getOptionFilter());
		}
		if (mDtlInfo.getSelectedFilter().getPickuTabFilter() != null) {
			list.add(mDtlInfo.getSelectedFilter().getPickuTabFilter());
		}
		if (mDtlInfo.getSelectedFilter().getDeptBranch() != null) {
			list.add(mDtlInfo.getSelectedFilter().getDeptBranch());
		}
		if (mDtlInfo.getSelectedFilter().getDepartmentFilter() != null) {
			list.add(mDtlInfo.getSelectedFilter().getDepartmentFilter());
		}
		LnbModel.Group filterOptionGroup = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo.getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter().optionFilter, list);
		if (filterOptionGroup != null) {
			filterOptionGroup.isClose = false;
			getView().refreshGroupItem(400, filterOptionGroup);
		}
	}

	@Override
	public void clearAllGroup() {

	}

	@Override
	public void showMessageDailog(int ctgLvl) {
		getView().showMessageDialog(ctgLvl);
	}

	@Override
	public void refreshSelectedCategory(CategoryFilter categoryFilter) {
		// A non-zero level records the category and adds a new query-type-13 entry. Level "0"
		// removes an entry built from the same category instead. Group 200 is redrawn without
		// being opened, and only after setCategory has filled its cache.
		if (!categoryFilter.getDispCtgLvl().equals("0")) {
			mDtlInfo.getSelectedFilter().setCategory(categoryFilter);
			ItemTagObject categoryFilterItem = new ItemTagObject();
			categoryFilterItem.setQueryType(13);
			categoryFilterItem.setItem(categoryFilter);
			mDtlInfo.getSelectedFilter().addItemTagObject(categoryFilterItem);
		} else {
			ItemTagObject categoryFilterItem = new ItemTagObject();
			categoryFilterItem.setQueryType(13);
			categoryFilterItem.setItem(categoryFilter);
			mDtlInfo.getSelectedFilter().removeItemTagObject(categoryFilterItem);
		}
		if (mCachedCategroyList != null) {
			LnbModel.Group categoryGroup = new LnbModel.Group(200, new ItemTagObject(200, categoryFilter), mCachedCategroyList);
			getView().refreshGroupItem(200, categoryGroup);
		}
	}

	@Override
	public void selectTagNmFilter(ItemTagObject item) {
		updateSelectFilter(item);
		getView().refreshGroupItem(1600, setTagNmFilter(mDtlInfo.getTagFilter()));
		FilterList selectFilter = (FilterList) item.getItem();
		switch(mFrom) {
			case "템플릿_검색결과":
			case "검색결과":
				ReactingLogger.sendReacting(mReactingDepth1, "인기태그", "태그_선택", selectFilter.getValue(), new SearchParam.SearchParamBuilder().setQuery(mSearchQuery).toParam());
				break;
			default:
				ReactingLogger.sendReacting(mReactingDepth1, "인기태그", "태그_선택", selectFilter.getValue());
				break;
		}
	}

	@Override
	public void selectViewType() {
		List<LnbModel.Item> viewItems = new ArrayList<>();
		viewItems.add(new LnbModel.Item(910, new ItemTagObject(910, null)));
		getView().refreshGroupItem(900, new LnbModel.Group(900, new ItemTagObject(900, null), viewItems));
		getView().refreshViewType();
		sendFilterSelectReacting(new ItemTagObject(7, -1, null));
	}

	@Override
	public void onSizeSettingClicked(LnbSizeActions.SizeCheckCallback callback) {
		if (LoginChecker.isLogin()) {
			NavigationHelper.goShoesSizeSettingPage(bridgeCallback.getDisplayMall(), new OnResultListener() {
				@Override
				public void onResult(int resultCode, Object data) {
					if (resultCode == WebViewBaseFragment.RESULT_CODE_CHANGE_SHOES_SIZE) {
						String newSize = data instanceof String && !TextUtils.isEmpty((CharSequence) data) ? (String) data : "";
						boolean hasSizeInfo = refreshSizeFilterWithMySize(newSize, callback);
						if (callback != null) {
							callback.onMySizeChecked(hasSizeInfo);
						}
					}
				}
			});
		} else {
			NavigationHelper.showMoveLoginPageConfirmDialog(() -> getView().openLoginFragment());
		}
	}

	@Override
	public void onMySizeChecked(LnbSizeActions.SizeCheckCallback callback) {

		if (mDtlInfo.getSelectedFilter().useMySize) {
			mDtlInfo.getSelectedFilter().useMySize = false;
			mDtlInfo.getSelectedFilter().clearSizeFilter();
			initSizeFilter();
			callback.onMySizeChecked(false);

			getView().refreshSearchResult();
		} else {
			if (LoginChecker.isLogin()) {
				String sizeNewInfo = mDtlInfo.getSelectedFilter().getSizeNewInfo();
				if (TextUtils.isEmpty(sizeNewInfo)) {
					loadMySizeData(callback);
				} else {
					refreshSizeFilterWithMySize(sizeNewInfo, callback);
				}
			} else {
				NavigationHelper.showMoveLoginPageConfirmDialog(() -> getView().openLoginFragment());
				callback.onMySizeChecked(false);
			}
		}
	}

	/**
	 * Deselects chips only. Their my-size flags keep the values refreshSizeFilterWithMySize set.
	 */
	private void initSizeFilter() {
		if (mCachedSizeFilterList != null) {
			for (LnbModel.Item item : mCachedSizeFilterList) {
				for (ItemTagObject subItem : (List<ItemTagObject>) item.baseItem.getItem()) {
					if (subItem.getViewType() == 0) {
						subItem.setSelected(false);
					}
				}
			}
			if (mCachedSizeFilterList != null) {
				LnbModel.Group filterSizeGroup = new LnbModel.Group(700, new ItemTagObject(700, null), mCachedSizeFilterList);
				getView().refreshGroupItem(700, filterSizeGroup);
			}
		}
	}

	@Override
	public void brandSelected(ItemTagObject item) {
		if (!item.getOnlyRefresh()) {
			updateSelectFilter(item);
		}
		sendFilterSelectReacting(item);
		if (mCachedBrandList != null) {
			LnbModel.Group filterBrandGroup = new LnbModel.Group(300, new ItemTagObject(300, mDtlInfo.getSelectedFilter().getBrandMap()), mCachedBrandList);
			filterBrandGroup.isClose = false;
			getView().refreshGroupItem(300, filterBrandGroup);
		}
	}

	@Override
	public void refreshSelectedBrandFromSub(ItemTagObject item) {
		updateSelectFilter(item);

		if (mCachedBrandList != null) {
			LnbModel.Group filterBrandGroup = new LnbModel.Group(300, new ItemTagObject(300, mDtlInfo.getSelectedFilter().getBrandMap()), mCachedBrandList);
			getView().refreshGroupItem(300, filterBrandGroup);
		}
	}

	/**
	 * Requests filter data for a brand and category on page 1 for the display site. On success it
	 * keeps the ItemDtl and rebuilds the panel, passing the response's default view type as the
	 * view type target. A null response or ItemDtl only hides the loading view.
	 */
	@Override
	public void loadFilterDataFromBRAND(String brandId, String dispCtgId) {
		getView().showLoadingView();
		RequestParams params = RequestParams.create();
		params.put("brandId", brandId);
		params.put("dispCtgId", dispCtgId);
		params.put("siteNo", getDisplayMall().getSiteNo());
		params.put("page", "1");
		params.put("itemImgSize", ItemImageSize.getItemImageWidth());

		mSearchResultInteractor.requestDataFromBRAND(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<CategoryDtl>>() {
			@Override
			public boolean onResultError(RequestParams requestParams, GetCommonData<CategoryDtl> respCommonData) throws AbstractPresenter.NetworkException {
				getView().hideLoadingView();
				return super.onResultError(requestParams, respCommonData);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, RequestParams requestParams, GetCommonData<CategoryDtl> getCommonData) throws AbstractPresenter.NetworkException {
				getView().hideLoadingView();

				if (getCommonData == null) {
					return;
				}

				mItemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

				if (mItemDtl == null) {
					return;
				}

				String viewType = getCommonData.getData().getDefaultViewType();
				setCategoryForServer(viewType); // Reload
			}
		});
	}

	@Override
	public void loadFilterDataFromBRANDSTORE(String brandstrId, String dispCtgId) {
		getView().showLoadingView();
		RequestParams params = RequestParams.create();
		params.put("spcshopId", brandstrId);
		params.put("dispCtgId", dispCtgId);
		params.put("target" , "mobile_dtl");
		params.put("page", "1");
		params.put("itemImgSize", ItemImageSize.getItemImageWidth());

		mSearchResultInteractor.requestDataFromBRANDSTORE(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<BrandStoreCategoryData>>() {
			@Override
			public boolean onResultError(RequestParams requestParams, GetCommonData<BrandStoreCategoryData> respCommonData) throws AbstractPresenter.NetworkException {
				getView().hideLoadingView();
				return super.onResultError(requestParams, respCommonData);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, RequestParams requestParams, GetCommonData<BrandStoreCategoryData> getCommonData) throws AbstractPresenter.NetworkException {
				getView().hideLoadingView();

				if (getCommonData == null) {
					return;
				}

				mItemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

				if (mItemDtl == null) {
					return;
				}

				String viewType = "thmb";
				setCategoryForServer(viewType); // Reload
			}
		});
	}

	@Override
	public void loadFilterDataFromSPECIAL(String specialId, String dispCtgId) {
		getView().showLoadingView();
		RequestParams params = RequestParams.create();
		params.put("spcshopId", specialId);
		params.put("dispCtgId", dispCtgId);
		params.put("target" , "mobile_dtl");
		params.put("page", "1");
		params.put("itemImgSize", ItemImageSize.getItemImageWidth());

		mSearchResultInteractor.requestDataFromSPECIAL(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<SpecialStoreSub>>() {
			@Override
			public boolean onResultError(RequestParams requestParams, GetCommonData<SpecialStoreSub> respCommonData) throws AbstractPresenter.NetworkException {
				getView().hideLoadingView();
				return super.onResultError(requestParams, respCommonData);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, RequestParams requestParams, GetCommonData<SpecialStoreSub> getCommonData) throws AbstractPresenter.NetworkException {
				getView().hideLoadingView();

				if (getCommonData == null) {
					return;
				}

				mItemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

				if (mItemDtl == null) {
					return;
				}

				String viewType = getCommonData.getData().getOption() != null && getCommonData.getData().getOption().getDefaultItemViewType() != null ? getCommonData.getData().getOption().getDefaultItemViewType().getValue1() : "";
				setCategoryForServer(viewType); // Reload
			}
		});
	}

	@Override
	public void loadFilterDataFromBUNDLE(int queryType, String dispCtgId, String siteNo, String grpAddrId, String shppcstId, String splVenId) {
		getView().showLoadingView();
		RequestParams params = RequestParams.create();
		params.put("siteNo", getDisplayMall().getSiteNo());
		params.put("itemSiteNo", siteNo);
		params.put("shppcstId", shppcstId);
		params.put("grpAddrId", grpAddrId);
		params.put("dispCtgId", dispCtgId);
		params.put("splVenId", splVenId);

		params.put("target", "mobile_dtl");
		params.put("page", "1");
		params.put("itemImgSize", ItemImageSize.getItemImageWidth());

		mSearchResultInteractor.requestDataFromBUNDLE(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<ConsolidationList>>() {
			@Override
			public boolean onResultError(RequestParams requestParams, GetCommonData<ConsolidationList> respCommonData) throws AbstractPresenter.NetworkException {
				getView().hideLoadingView();
				return super.onResultError(requestParams, respCommonData);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, RequestParams requestParams, GetCommonData<ConsolidationList> getCommonData) throws AbstractPresenter.NetworkException {
				getView().hideLoadingView();

				if (getCommonData == null) {
					return;
				}

				mItemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

				if (mItemDtl == null) {
					return;
				}

				String viewType = getCommonData.getData().getDefaultViewType();
				setCategoryForServer(viewType); // Reload
			}
		});
	}

	@Override
	public void loadFilterDataFromSEARCH(String dispCtgId, String query, final String viewType) {
		getView().showLoadingView();
		RequestParams params = RequestParams.create();
		params.put("siteNo", getDisplayMall().getSiteNo());
		params.put("target", getTarget(dispCtgId));
		params.put("query", query);
		params.put("page", "1");
		params.put("itemImgSize", ItemImageSize.getItemImageWidth());

		FilterParamAppender.appendLNBFilterParamsForSearch(mDtlInfo.getSelectedFilter().getItemTagObjectList(), params);

		if (moduleData != null && moduleData instanceof ModuleData.Search && moduleData.getMode() == 2) {
			params.put("modulePropId", ((ModuleData.Search) moduleData).getId());
			mSearchResultInteractor.requestDataTemplate(bridgeCallback.getDisplayMall(), params, new PresenterResultCallback<GetCommonData<SearchCommon>>() {
				@Override
				public boolean onResultError(RequestParams requestParams, GetCommonData<SearchCommon> respCommonData) throws AbstractPresenter.NetworkException {
					getView().hideLoadingView();
					return super.onResultError(requestParams, respCommonData);
				}

				@Override
				public void onResultSuccess(boolean isCacheData, RequestParams requestParams1, GetCommonData<SearchCommon> getCommonData) throws AbstractPresenter.NetworkException {
					getView().hideLoadingView();

					if (getCommonData == null || getCommonData.getData() == null) {
						return;
					}

					mItemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

					if (mItemDtl == null) {
						Logger.e("ERROR : itemDtl is null");
						return;
					}
					setSearchForServer(dispCtgId, viewType); // Reload
				}
			});
		} else if (moduleData != null && moduleData instanceof ModuleData.Search && moduleData.getMode() == 3) {
			params.put("spcshopId", (moduleData != null && moduleData instanceof ModuleData.Search && moduleData.getMode() == 3) ? ((ModuleData.Search) moduleData).getId() : "");

			mSearchResultInteractor.requestDataSpecial(bridgeCallback.getDisplayMall(), params, new PresenterResultCallback<GetCommonData<SearchCommon>>() {
				@Override
				public boolean onResultError(RequestParams requestParams, GetCommonData<SearchCommon> respCommonData) throws AbstractPresenter.NetworkException {
					getView().hideLoadingView();
					return super.onResultError(requestParams, respCommonData);
				}

				@Override
				public void onResultSuccess(boolean isCacheData, RequestParams requestParams1, GetCommonData<SearchCommon> getCommonData) throws AbstractPresenter.NetworkException {
					getView().hideLoadingView();

					if (getCommonData == null || getCommonData.getData() == null) {
						return;
					}

					mItemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

					if (mItemDtl == null) {
						Logger.e("ERROR : itemDtl is null");
						return;
					}
					setSearchForServer(dispCtgId, viewType); // Reload
				}
			});
		} else if (ProductBaseItemHelper.isTalk(dispCtgId)) {
			mSearchResultInteractor.requestData(bridgeCallback.getDisplayMall(), params, new PresenterResultCallback<GetCommonData<SearchCommon>>() {
				@Override
				public boolean onResultError(RequestParams requestParams, GetCommonData<SearchCommon> respCommonData) throws AbstractPresenter.NetworkException {
					getView().hideLoadingView();
					return super.onResultError(requestParams, respCommonData);
				}

				@Override
				public void onResultSuccess(boolean isCacheData, RequestParams requestParams1, GetCommonData<SearchCommon> getCommonData) throws AbstractPresenter.NetworkException {
					getView().hideLoadingView();

					if (getCommonData == null || getCommonData.getData() == null) {
						return;
					}

					mItemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

					if (mItemDtl == null) {
						Logger.e("ERROR : itemDtl is null");
						return;
					}

					setSearchForServer(dispCtgId, viewType); // Reload
				}
			});
		} else {
			mSearchResultInteractor.requestDataFromSearch(bridgeCallback.getDisplayMall(), params, new PresenterResultCallback<GetCommonData<SearchCommon>>() {
				@Override
				public boolean onResultError(RequestParams requestParams, GetCommonData<SearchCommon> respCommonData) throws AbstractPresenter.NetworkException {
					getView().hideLoadingView();
					return super.onResultError(requestParams, respCommonData);
				}

				@Override
				public void onResultSuccess(boolean isCacheData, RequestParams requestParams1, GetCommonData<SearchCommon> getCommonData) throws AbstractPresenter.NetworkException {
					getView().hideLoadingView();

					if (getCommonData == null || getCommonData.getData() == null) {
						return;
					}

					mItemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

					if (mItemDtl == null) {
						Logger.e("ERROR : itemDtl is null");
						return;
					}
					setSearchForServer(dispCtgId, viewType); // Reload
				}
			});
		}
	}

	/**
	 * Rebuilds the panel for search loads. The view type comes from the display site, dispCtgId is
	 * passed as the item view value, and the category level is -1. Compared with
	 * setCategoryForServer, it adds category, gender and, for "검색결과", research groups, and uses
	 * setBrand.
	 */
	private void setSearchForServer(String dispCtgId, String viewType) {

		final int itemViewType = SearchViewTypeUtil.getSearchViewType(getDisplayMall().getSiteNo());

		initDtlInfo(mItemDtl, itemViewType, dispCtgId, -1);

		List<LnbModel.Group> groupList = new ArrayList<>();

		LnbModel.Group groupItem = setSiteMall(mItemDtl.getMallFilterList(), mDtlInfo.getSelectedFilter().selectedMall);
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		LnbModel.Group sizeGroup = setSizeFilter(mDtlInfo.getSizeLNBFilter());
		if (sizeGroup != null) {
			groupList.add(sizeGroup);
		}

		LnbModel.Group categoryGroup = setCategory(mItemDtl.getRecomDispCategoryList(), mItemDtl.getCategoryFilterList(), mDtlInfo.getSelectedFilter().getCategory());
		if (categoryGroup != null) {
			groupList.add(categoryGroup);
		}

		LnbModel.Group brandGroup = setBrand(mDtlInfo.getBrandBestFilter());
		if (brandGroup != null) {
			groupList.add(brandGroup);
		}

		groupItem = setGender(mDtlInfo.getGenderStyleFilter());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		groupItem = setColor(mDtlInfo.getColorStyleFilter());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		groupItem = setPattern(mDtlInfo.getPatternStyleFilter());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		LnbModel.Group styleGroup = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), mDtlInfo.getSelectedFilter().getCategoryStyleId());
		if (styleGroup != null) {
			groupList.add(styleGroup);
		}

		groupItem = setMatterial(mDtlInfo.getMaterialStyleFilter());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		setCommonFilter(groupList, "propFilter", mDtlInfo.getCommonFilterList());

		groupItem = setEcoFilter(mDtlInfo.getEcoFilterList());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		setClsFilter(groupList, mDtlInfo.getClsGroupFilterList());

		groupItem = setBenefitFilter(mDtlInfo.getBenefitFilter());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		groupItem = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo.getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter().optionFilter, null);
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		groupItem = setPriceFilter(mDtlInfo.getPriceFilterList(), mItemDtl.getMaxPrc(), mItemDtl.getMinPrc());
		if (groupItem != null) {
			groupList.add(groupItem);
		}

		if (TextUtils.equals(dispCtgId, "검색결과")) {
			groupItem = setResearchFilter();
			if (groupItem != null) {
				groupList.add(groupItem);
			}
		}

		setViewType(groupList);

		// 처음에 펼쳐 둘 그룹 결정
		if (viewType.equals(FILTER_TYPE_SIZE) || sizeGroup != null) {
			setFilterGroupState(sizeGroup, false);
		} else {
			if (viewType.equals(FILTER_TYPE_STYLE) || styleGroup != null || (mDtlInfo.getClsGroupFilterList() != null && mDtlInfo.getClsGroupFilterList().size() > 0)) {
				setFilterGroupState(brandGroup, false);
			} else {
				setFilterGroupState(categoryGroup, false);
				setFilterGroupState(brandGroup, false);
			}
		}
		getView().updateItems(groupList);
	}

	@Override
	public void loadBrandFilterData(CategoryFilter selectCategory, String query) {

		if (moduleData != null && moduleData.getMode() == 3) {
			return;
		}

		if (selectCategory == null || StringUtils.isEmpty(selectCategory.getDispCtgLvl())) {
			return;
		}
		int ctgLevel = Integer.parseInt(selectCategory.getDispCtgLvl());
		final String dispCtgId = selectCategory.getDispCtgId();

		if (ctgLevel <= 0 || dispCtgId.isEmpty()) {
			return;
		}

		RequestParams params = RequestParams.create();
		params.put("siteNo", getDisplayMall().getSiteNo());
		params.put("target", "mobile_brand_omni_dtl");
		params.put("ctgId", dispCtgId);
		params.put("ctgLv", selectCategory.getDispCtgLvl());
		params.put("query", query);
		params.put("page", "1");
		params.put("itemImgSize", ItemImageSize.getItemImageWidth());

		if (moduleData != null && moduleData.getMode() == 3) {
			if (moduleData != null && moduleData instanceof ModuleData.Search && moduleData.getMode() == 3) {
				params.put("spcshopId", (moduleData != null && moduleData instanceof ModuleData.Search && moduleData.getMode() == 3) ? ((ModuleData.Search) moduleData).getId() : "");

				mSearchResultInteractor.requestDataSpecial(bridgeCallback.getDisplayMall(), params, new PresenterResultCallback<GetCommonData<SearchCommon>>() {
					@Override
					public boolean onResultError(RequestParams requestParams, GetCommonData<SearchCommon> respCommonData) throws AbstractPresenter.NetworkException {

						return super.onResultError(requestParams, respCommonData);
					}

					@Override
					public void onResultSuccess(boolean isCacheData, RequestParams requestParams1, GetCommonData<SearchCommon> getCommonData) throws AbstractPresenter.NetworkException {

						if (getCommonData == null || getCommonData.getData() == null) {
							return;
						}

						ItemDtl itemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

						if (itemDtl == null) {
							Logger.e("ERROR : itemDtl is null");
							return;
						}
						final ItemDtl brandDtl = itemDtl;
						// new Handler() binds to the looper of the thread running this callback,
						// so the brand copy and panel refresh run on a later turn of that looper.
						new Handler().post(new Runnable() {
							@Override
							public void run() {
								mDtlInfo.setCopyCategoryBrandValueList_Search(brandDtl.getBrandFilterList());
								getView().refreshLnb();
							}
						});
					}
				});
			}
		} else if (ProductBaseItemHelper.isTalk(mFrom)) { // 대화방 전용
			mSearchResultInteractor.requestData(bridgeCallback.getDisplayMall(), params, new PresenterResultCallback<GetCommonData<SearchCommon>>() {
				@Override
				public boolean onResultError(RequestParams requestParams, GetCommonData<SearchCommon> respCommonData) throws AbstractPresenter.NetworkException {

					return super.onResultError(requestParams, respCommonData);
				}

				@Override
				public void onResultSuccess(boolean isCacheData, RequestParams requestParams1, GetCommonData<SearchCommon> getCommonData) throws AbstractPresenter.NetworkException {

					if (getCommonData == null || getCommonData.getData() == null) {
						return;
					}

					ItemDtl itemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

					if (itemDtl == null) {
						Logger.e("ERROR : itemDtl is null");
						return;
					}
					final ItemDtl brandDtl = itemDtl;
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							mDtlInfo.setCopyCategoryBrandValueList_Search(brandDtl.getBrandFilterList());
							getView().refreshLnb();
						}
					});
				}
			});

		} else {
			params.put("target", "mobile_brand_dtl");
			mSearchResultInteractor.requestDataFromSearch(bridgeCallback.getDisplayMall(), params, new PresenterResultCallback<GetCommonData<SearchCommon>>() {
				@Override
				public boolean onResultError(RequestParams requestParams, GetCommonData<SearchCommon> respCommonData) throws AbstractPresenter.NetworkException {

					return super.onResultError(requestParams, respCommonData);
				}

				@Override
				public void onResultSuccess(boolean isCacheData, RequestParams requestParams1, GetCommonData<SearchCommon> getCommonData) throws AbstractPresenter.NetworkException {

					if (getCommonData == null || getCommonData.getData() == null) {
						return;
					}

					ItemDtl itemDtl = getCommonData.getData() == null ? null : getCommonData.getData().getItemDtl();

					if (itemDtl == null) {
						Logger.e("ERROR : itemDtl is null");
						return;
					}
					final ItemDtl brandDtl = itemDtl;
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							mDtlInfo.setCopyCategoryBrandValueList_Search(brandDtl.getBrandFilterList());
							getView().refreshLnb();
						}
					});
				}
			});
		}
	}

	@Override
	public void siteMallSelected(ItemTagObject item) {

		if (item != null) {
			FilterList selectFilter = (FilterList) item.getItem();
			ReactingLogger.sendReacting(mReactingDepth1, "사이트", "사이트_선택",
					selectFilter.getItemName(), new SearchParam.SearchParamBuilder().setQuery(mSearchQuery).toParam());
			if (moduleData != null) {
				ReactingLogger.sendReacting(
						"t00027",
						ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
								new ReactingLogData.ReactingUnitBuilder("text", null, null)
										.addUnitText(new UnitTextInfo("text", selectFilter.getItemName())))
								.setSiteNo(getDisplayMall().getSiteNo())
								.setTareaCdOld(new AreaCode(mReactingDepth1 + "사이트사이트_선택")).get());
			}
		}

		if (item != null) {
			FilterList selectFilter = (FilterList) item.getItem();
			mDtlInfo.getSelectedFilter().setSelectedMall(selectFilter);
			mDtlInfo.getSelectedFilter().addItemTagObject(item, bridgeCallback.getDisplayMall());
			LnbModel.Group filterSiteMallGroup = setSiteMall(mItemDtl.getMallFilterList(), selectFilter);
			if (filterSiteMallGroup != null) {
				filterSiteMallGroup.isClose = false;
				getView().refreshGroupItem(100, filterSiteMallGroup);
			}
		} else {
			LnbModel.Group filterSiteMallGroup = setSiteMall(mItemDtl.getMallFilterList(), null);
			if (filterSiteMallGroup != null) {
				filterSiteMallGroup.isClose = false;
				getView().refreshGroupItem(100, filterSiteMallGroup);
			}
		}
	}

	@Override
	public void refreshGroup(int queryType, ItemTagObject filterItem) {
		switch (queryType) {
			case 1:
				siteMallSelected(null);
				break;
			case 2:
				selectBenefitFilter(filterItem);
				break;
			case 4:
				selectOptionFilter(filterItem);
				break;
			case 6:
				selectClsFilter(filterItem);
				break;
			case 8:
			case 29:
				selectJumpoInOptionFilter(filterItem);
				break;
			case 9:
				selectSizeFilter(filterItem);
				break;
			case 12:
				brandSelected(filterItem);
				break;
			case 14:
				selectJumpoInOptionFilter(filterItem);
				break;
			case 15:
				selectGenderFilter(filterItem);
				break;
			case 16:
				selectColorFilter(filterItem);
				break;
			case 17:
				selectPatternFilter(filterItem);
				break;
			case 18:
				selectMaterialFilter(filterItem);
				break;
			case 19:
				refreshStyleCategoryItem(filterItem);
				break;
			case 23:
				selectEcoFilter(filterItem);
				break;
			case 24:
				selectCommonFilter(filterItem);
				break;
		}
	}

	@Override
	public void selectBenefitFilter(ItemTagObject item) {
		if (!item.getOnlyRefresh()) {
			updateSelectFilter(item);
		}
		sendFilterSelectReacting(item);
		if (mCachedBenefitFilterList != null) {
			LnbModel.Group filterBenefitGroup = new LnbModel.Group(600, new ItemTagObject(600, null), mCachedBenefitFilterList);
			filterBenefitGroup.isClose = false;
			getView().refreshGroupItem(600, filterBenefitGroup);
		}
	}

	@Override
	public void selectEcoFilter(ItemTagObject item) {
		if (!item.getOnlyRefresh()) {
			updateSelectFilter(item);
		}
		sendFilterSelectReacting(item);
		LnbModel.Group filterEcoGroup = setEcoFilter(mDtlInfo.getEcoFilterList());
		filterEcoGroup.isClose = false;
		getView().refreshGroupItem(1800, filterEcoGroup);
	}

	@Override
	public void selectSizeFilter(ItemTagObject selectFilterItem) {
		if (selectFilterItem.getSelected()) {
			mDtlInfo.getSelectedFilter().addItemTagObject(selectFilterItem);
		} else {
			mDtlInfo.getSelectedFilter().removeSizeFilter(selectFilterItem);
		}
		sendFilterSelectReacting(selectFilterItem);
		LnbModel.Group filterSizeGroup = new LnbModel.Group(700, new ItemTagObject(700, null), mCachedSizeFilterList);
		filterSizeGroup.isClose = false;

		if (mCachedSizeFilterList != null) {
			getView().refreshGroupItem(700, filterSizeGroup);
		}
	}

	@Override
	public void selectCommonFilter(ItemTagObject item) {

		if (!item.getOnlyRefresh()) {
			updateSelectFilter(item);
		}

		getView().refreshGroupItem(1900, null);

		FilterList selectFilter = (FilterList) item.getItem();

		switch(mFrom) {
			case "템플릿_검색결과":
			case "전문관_서브":
			case "검색결과":
				setSearchReactingCode(mReactingDepth1, "스페셜_옵션", String.format("%s_선택", selectFilter.getGroupName()), selectFilter.getName());
				ReactingLogger.sendReacting(
						"t00027",
						ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
								new ReactingLogData.ReactingUnitBuilder("text", null, null)
										.addUnitText(new UnitTextInfo("text", selectFilter.getName())))
								.setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
								.setTareaCdOld(new AreaCode(mReactingDepth1, "스페셜_옵션")).get(),
						String.format("%s_선택", selectFilter.getGroupName()),selectFilter.getName());
				break;
		}

		ReactingLogger.sendReacting(mReactingDepth1, "스페셜_옵션", String.format("%s_선택", selectFilter.getGroupName()), selectFilter.getName());
	}

	@Override
	public void selectPriceFilter(ItemTagObject selectFilterItem) {
		PriceGroupFilter filterItem = (PriceGroupFilter) selectFilterItem.getItem();
		updateSelectFilter(selectFilterItem);
		sendFilterSelectReacting(selectFilterItem);

		for (LnbModel.Item filterItemList : mCachedPriceFilterList) {
			List<ItemTagObject> subList = (List<ItemTagObject>) filterItemList.baseItem.getItem();

			if (subList != null) {
				for (ItemTagObject subItem : subList) {
					PriceGroupFilter subFilter = (PriceGroupFilter) subItem.getItem();
					if (selectFilterItem.getSelected() && filterItem.getName().equals(subFilter.getName())) {
						subItem.setSelected(true);
					} else {
						subItem.setSelected(false);
					}
				}
			}
		}

		if (mCachedPriceFilterList != null) {
			LnbModel.Group filterPriceGroup = new LnbModel.Group(800, new ItemTagObject(800, null), mCachedPriceFilterList);
			filterPriceGroup.isClose = false;

			getView().refreshGroupItem(800, filterPriceGroup);
		}
		getView().refreshSearchResult();
	}

	/**
	 * Turns each common entry whose KEY tag equals key into one group per sub-filter. Group view
	 * types start at the entry's mapped base and go up by one, each header is one above its group,
	 * and each header carries the sub-filter NAME tag, or "". Example: base N with subs a and b
	 * gives groups N (header N+1, "a") and N+1 (header N+2, "b").
	 */
	private void setCommonFilter(List<LnbModel.Group> list, final String key, final List<ItemTagObject> items) {

		if (items == null || items.size() < 1)
			return;

		int viewTypeCount;
		for (ItemTagObject baseFilterItem : items) {

			String groupKey = baseFilterItem.getTag("KEY") != null ? ((String) baseFilterItem.getTag("KEY")) : "";

			if (key.equals(groupKey)) {
				List itemList = (List) baseFilterItem.getItem();

				viewTypeCount = LnbModel.getCommonFilterGroupViewType(baseFilterItem.getQueryType());
				for (ItemTagObject subFilterItem : (List<ItemTagObject>) itemList) {
					List filterItem = (List) subFilterItem.getItem();
					String subGroupName = subFilterItem.getTag("NAME") != null ? ((String) subFilterItem.getTag("NAME")) : "";

					int viewType = LnbModel.getCommonFilterChildViewType(subFilterItem.getQueryType());
					List<LnbModel.Item> groupItemList = new ArrayList<>();
					groupItemList.add(new LnbModel.Item(viewType, new ItemTagObject(viewType, filterItem)));
					list.add(new LnbModel.Group(viewTypeCount, new ItemTagObject(viewTypeCount + 1, subGroupName), groupItemList));
					viewTypeCount++;
				}
			}
		}
	}

}
