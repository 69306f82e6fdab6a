/*
 * Builds the early-morning new-item screen in two phases: a one-time category request, then paged
 * product loads per category tab. loadCategoryData adds the featured new items, spacer rows and a
 * sticky tab row built from the returned categories, marks the main data finished and calls
 * loadData. loadEndlessData then fetches one page for the selected tab by category id, appending
 * product rows or an empty-tab placeholder and recording whether more pages exist. Ad items among
 * the featured products are collected in mAdvertiseItem until sendAdvertiseTracking sends and
 * clears them.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.earlymorning.ReqEMorningNewItem;
import com.minolio.base.data.datastore.earlymorning.ReqEMorningNewItemCategory;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;
import com.minolio.base.data.entity.advertise.AdvertiseItem;
import com.talmetec.advert.data.entity.UnitInfoList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.earlymorning.EMorningNewItem;
import com.minolio.base.data.entity.earlymorning.EMorningNewItemCategory;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.LegacyItemUnits;
import unnamed.AdTracker;
import unnamed.AdvertiseTarget;
import unnamed.BridgeCallback;
import unnamed.ContentsUnitMapper;
import unnamed.DataRequest;
import unnamed.EMorningNewItemPresenterContract;
import unnamed.EMorningNewItemView;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.StringUtils;

/**
 * 새벽/ 신상품
 */
public class EMorningNewItemPresenter
		extends BaseEndlessPresenter<EMorningNewItemView, DispCtgList>
		implements EMorningNewItemPresenterContract {
	/**
	 * Collects tracking units for featured items that carry ad ids; only sendAdvertiseTracking
	 * empties it.
	 */
	private AdvertiseItem mAdvertiseItem = new AdvertiseItem();

	public EMorningNewItemPresenter(@NonNull EMorningNewItemView view, ListModel model, BridgeCallback bridgeCallback) {
		super(view, model, bridgeCallback);
	}

	@Override
	public String getTabLayoutReactingDepth1() {
		return "신상품|네비게이션|";
	}

	@Override
	public void loadCategoryData(String... parameter) {
		setLoading(true);

		ApiRequest reqEMorningNewItemCategory = new ReqEMorningNewItemCategory();
		reqEMorningNewItemCategory.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null, new EndlessResultCallback(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEMorningNewItemCategory, GetCommonData<EMorningNewItemCategory>>() {
			@Override
			public boolean onResultError(ReqEMorningNewItemCategory request, GetCommonData<EMorningNewItemCategory> result) {
				setLoading(false);
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, ReqEMorningNewItemCategory request, GetCommonData<EMorningNewItemCategory> result) {
				// With no body the screen gets no rows and no end-of-main flag, and loadData is
				// not called.
				if(result == null || result.getData() == null) {
					setLoading(false);
					return;
				}
				EMorningNewItemCategory data = result.getData();
				ArrayList<ListItem> resultList = new ArrayList<>();

				// 상품 list
				if(data.getNewItemList() != null && data.getNewItemList().size() > 0) {
					// Spacer 12 is added only when featured items exist, while spacer 13 below is
					// always added. Each item is converted from the legacy list type and added as
					// a wide-span row of type 3.
					ListItemBuilder.setEmptyData(resultList, 12);
					int itemSize = data.getNewItemList().size();
					for(int i = 0; i < itemSize; i++) {
						ItemList item = data.getNewItemList().get(i);
						ListItemBuilder.setBaseItem(resultList, 3, ContentsUnitMapper.getContentsUnitData(LegacyItemUnits.toItemUnit(item), bridgeCallback), "신상품", "상품_코너", new GridSpanItem.WideGridSpan());
						// Only items with both an ad bid id and an ad account id are tracked.
						if(!StringUtils.isEmpty(item.getAdvertBidId()) && !StringUtils.isEmpty(item.getAdvertAcctId())) {
							settingAdvertiseItem(item);
						}
					}
					// The view is asked to check tracking once, after all featured items have been
					// collected.
					getView().checkAdvertiseTracking();
				}

				ListItemBuilder.setEmptyData(resultList, 13);

				setCategoryList(data.getDispCtgList());
				// The sticky tab row of type 11 is added only when at least one category came
				// back, and it uses the view's adapter view built from the converted tab list.
				if(getCategoryList() != null && getCategoryList().size() > 0) {
					getView().createStickyView(getConvertedTabDataList());
					ListItemBuilder.setBaseItem(resultList, 11, getView().getStickyAdapterView());
				}

				// Main rows are added with hasNext false because further paging belongs to the tab
				// loads.
				addDataANDUpdateView(resultList, false);
				setEndMainData(true);

				loadData();
			}
		}));
	}

	@Override
	public void loadEndlessData(int tabPosition, String... parameter) {
		// tabPosition must be a valid index into the category list stored by loadCategoryData;
		// that tab's item id becomes the dispCtgId parameter.
		final String dispCtgId = getCategoryList().get(tabPosition).getTabItemId();
		setLoading(true);

		RequestParams params = RequestParams.create();
		params.put("page", getCurrentPage());
		params.put("dispCtgId", dispCtgId);
		// Captured at send time so the callback judges empty results against the page that was
		// requested.
		final int pageNo = getIntCurrentPage();

		ApiRequest requestNewItem = new ReqEMorningNewItem();
		requestNewItem.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEMorningNewItem, GetCommonData<EMorningNewItem>>() {
			@Override
			public boolean onResultError(ReqEMorningNewItem request, GetCommonData<EMorningNewItem> result) {
				// Both failure paths hide the view's loading indicator and clear the loading
				// state.
				getView().hideLoadingView();
				setLoading(false);
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, ReqEMorningNewItem request, GetCommonData<EMorningNewItem> result) {
				if(result == null || result.getData() == null) {
					getView().hideLoadingView();
					setLoading(false);
					return;
				}
				releaseScreenWithNetworkStatus(11);
				EMorningNewItem data = result.getData();
				ArrayList<ListItem> resultList = new ArrayList<>();
				int listCount = data.getItemList() == null ? 0 : data.getItemList().size();

				// True only when the start tab's first page is empty, e.g. page 1, zero items, and
				// the current tab index equal to the start index.
				boolean onEmptyTabData = listCount == 0 && pageNo == 1 && getStartTabIndex() == getTabIndex();
				if(listCount > 0 ) {
					ProductUnitBuilder.setProductUnitList(resultList, 1, result.getData().getItemList(), bridgeCallback, "신상품", "상품_목록", tabPosition);
					setNextIndex(data.getHasNext());
					EndlessListDecorator.setTransparentLine(resultList, data.getHasNext(), tabPosition);
					addDataANDUpdateView(resultList, getEndlessHasNext());
				} else {
					// empty data add
					if(pageNo == 1 && !onEmptyTabData) {
						// An empty page 1 on any other tab gets a placeholder row. On the empty
						// start tab no placeholder is added, hasNext is left as it was, and paging
						// is reported as ended.
						EndlessListDecorator.setEmptyTab(resultList, tabPosition);
					}

					if(!onEmptyTabData)
						setNextIndex(data.getHasNext());
					addDataANDUpdateView(resultList, onEmptyTabData ? false : getEndlessHasNext());
				}

				setLoading(false);

				// 시작 탭에 데이터가 없는 경우
				if(listCount == 0 && getModel().getCount() > 0) {
					// The no-list footer is shown only when the model already holds rows.
					if (onEmptyTabData) {
						setFooter_noList();
					}
				}
			}
		}));
	}

	/**
	 * Sets the same type, site and media code on each call and appends one unit per tracked item.
	 */
	private void settingAdvertiseItem(AdvertiseTarget advertiseTarget) {
		if(mAdvertiseItem != null) {
			mAdvertiseItem.setType("pv");
			mAdvertiseItem.setSiteno(getDisplayMall().getSiteNo());
			mAdvertiseItem.setMediacd("30");
		}

		UnitInfoList unitInfoItem = AdTracker.getItem(advertiseTarget);
		mAdvertiseItem.getUnitinfolist().add(unitInfoItem);
	}

	@Override
	public void sendAdvertiseTracking() {
		if(mAdvertiseItem == null) return;
		// Sends only when units have built up, then clears them so they are not sent again.
		if(!mAdvertiseItem.getUnitinfolist().isEmpty()) {
			AdTracker.sendAdvertiseTracking(mAdvertiseItem);
			mAdvertiseItem.getUnitinfolist().clear();
		}
	}

}
