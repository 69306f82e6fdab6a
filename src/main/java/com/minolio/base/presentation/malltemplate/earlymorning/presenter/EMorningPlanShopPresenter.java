/*
 * Drives a two-stage list for a plan shop screen. loadCategoryData fetches the site's category
 * list, turns it into a sticky tab bar and adds it as one view-type 11 row. loadEndlessData then
 * fetches pages of plan shop entries for the tab at a given index and appends one view-type 13 row
 * per entry. Both requests use the display mall's site number and set and clear the shared loading
 * flag. The category list must be loaded before loadEndlessData runs, because it indexes into that
 * list.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.presenter;

import android.view.View;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.planshop.ReqPlanShopCtgList;
import com.minolio.base.data.datastore.planshop.ReqPlanShopList;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.planshop.PlanShopItems;
import com.minolio.base.data.entity.common.planshop.PlanShopList;
import com.minolio.base.data.entity.common.planshop.PlanshopCtgList;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import retrofit2.Response;

import unnamed.LegacyItemUnits;
import unnamed.DataRequest;
import unnamed.NetCallback;
import unnamed.GridSpanItem;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.BridgeCallback;
import unnamed.PlanShopDataFactory;
import unnamed.ProductUnitHelper;
import unnamed.RequestParams;
import unnamed.EMorningPlanShopContract;
import unnamed.EMorningPlanShopView;

public class EMorningPlanShopPresenter extends BaseEndlessPresenter<EMorningPlanShopView, DispCtgList>
	implements EMorningPlanShopContract {

	/**
	 * Becomes true after the first successful category load, so a later load skips re-adding the
	 * sticky row; refreshData sets it back to false.
	 */
	private boolean isFixedItem = false;
	private boolean isUserClicked = false;
	/**
	 * Fixed at construction and passed to every GridSpanItem span this presenter creates, for both
	 * the sticky row and the plan shop rows.
	 */
	private boolean isUniversal = false;

	/**
	 * universal is unboxed into a primitive field, so passing null throws NullPointerException.
	 */
	public EMorningPlanShopPresenter(@NonNull EMorningPlanShopView view, ListModel model, BridgeCallback bridgeCallback, Boolean universal) {
		super(view, model, bridgeCallback);

		isUniversal = universal;
	}

	@Override
	public void loadCategoryData(String... params) {
		setLoading(true);

		RequestParams requestParams = RequestParams.create();
		requestParams.put("siteNo", getDisplayMall().getSiteNo());

		new ReqPlanShopCtgList().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqPlanShopCtgList, GetCommonData<PlanshopCtgList>>() {
			@Override
			public boolean onResultError(ReqPlanShopCtgList reqRequest, GetCommonData<PlanshopCtgList> errResponse) throws AbstractPresenter.NetworkException {
				setLoading(false);
				return super.onResultError(reqRequest, errResponse);
			}

			@Override
			public void onResultSuccess(boolean isFromCache, ReqPlanShopCtgList reqRequest, GetCommonData<PlanshopCtgList> response) throws AbstractPresenter.NetworkException {
				// A null body or null data only clears the loading flag; no rows are added and
				// setEndMainData is not called.
				if (response != null && response.getData() != null) {
					setLoading(false);
					ArrayList<ListItem> items = new ArrayList<>();

					setCategoryList(response.getData().getPlanshopCtgList());
					if (getCategoryList() != null && getCategoryList().size() > 0) {
						getView().createStickyView(getConvertedTabDataList());
						View stickyView = getView().getStickyAdapterView();
                        // Without this guard, a second category load would insert another sticky
                        // row above the list.
                        if(!isFixedItem)
                        	ListItemBuilder.setBaseItem(items, 11, stickyView, "", "", new GridSpanItem.SupportGridSpan(isUniversal));
					}

					// This stage is added with hasNext false; the plan shop pages arrive through
					// loadEndlessData.
					addDataANDUpdateView(items, false);
					setEndMainData(true);
					getView().postLoadData();

					isFixedItem = true;

				} else {
					setLoading(false);
				}
			}
		});
	}

	@Override
	public void loadEndlessData(final int position, String... params) {
		// position indexes the category list set by loadCategoryData, so that list must already be
		// loaded and position must be within its size.
		DispCtgList currentTabData = getCategoryList().get(position);

		setLoading(true);

		RequestParams requestParams = RequestParams.create();
		requestParams.put("dispCtgId", currentTabData.getDispCtgId());
		requestParams.put("siteNo", getDisplayMall().getSiteNo());
		requestParams.put("page", getCurrentPage());

		new ReqPlanShopList().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqPlanShopList, GetCommonData<PlanShopList>>() {
			@Override
			public boolean onResultError(ReqPlanShopList reqRequest, GetCommonData<PlanShopList> errResponse) throws AbstractPresenter.NetworkException {
				getView().hideLoadingView();
				setLoading(false);

				return super.onResultError(reqRequest, errResponse);
			}

			@Override
			public void onResultSuccess(boolean isFromCache, ReqPlanShopList reqRequest, GetCommonData<PlanShopList> response) throws AbstractPresenter.NetworkException {
				if (response != null && response.getData() != null) {
					PlanShopList responseData = response.getData();
					ArrayList<ListItem> items = new ArrayList<>();

					// An empty or missing plan shop list still reaches addDataANDUpdateView with
					// an empty list, so the view refreshes with the existing hasNext state.
					if (responseData.getPlanshopList() != null && responseData.getPlanshopList().size() > 0) {
						// The default tab index is pushed to the view only when
						// releaseScreenWithNetworkStatus(11) returns true.
						if (releaseScreenWithNetworkStatus(11)) {
							getView().setDefaultIndex(getTabIndex());
						}

						setNextIndex(responseData.getHasNext());
						items = getBaseItemList(response, position);
						isUserClicked = false;
					}

					addDataANDUpdateView(items, getEndlessHasNext());
					isUserClicked = false;

					setLoading(false);
					getView().hideLoadingView();
				} else {
					setLoading(false);
					getView().hideLoadingView();
				}
			}
		}, new NetCallback.NetCallbackAdapter() {
			@Override
			public void onNetError(int statusCode, Response errResponse) {
				getView().occurredNetworkError(getIntCurrentPage());
				getView().hideLoadingView();
				setLoading(false);
			}
		});
	}

	@Override
	public void refreshData() {
		// Clearing isFixedItem before the base refresh lets the next category load add the sticky
		// row again.
		isUserClicked = false;
		isFixedItem = false;
		super.refreshData();
	}

	@Override
	public void setUserClicked()
	{
		isUserClicked = true;
	}

	private ArrayList<ListItem> getBaseItemList(GetCommonData<PlanShopList> response, int tabIndex) {
		ArrayList<ListItem> items = new ArrayList<>();

		// A null response yields an empty list; the only caller has already checked that the plan
		// shop list is non-null and non-empty.
		if (response == null) return items;

		PlanShopList planshopListData = response.getData();

		for (int j = 0; j < planshopListData.getPlanshopList().size(); j++) {
			setPlanShopTripleView(items, 13, planshopListData.getPlanshopList().get(j), tabIndex);
		}

		return items;
	}

	/**
	 * Null entries are skipped. Every other entry becomes one wide-span row of view type 13, built
	 * from its banner fields, its item list converted to product units, a subtitle and a link URL.
	 */
	private void setPlanShopTripleView(ArrayList<ListItem> items, int viewType, PlanShopItems data, int tabIndex) {
		if (data == null) return;

		BannerList planShopData = data.getPlanShop();

		ListItem listItem = ItemCreator.create(13
				, PlanShopDataFactory.createBuilder(planShopData.getImgFileNm(), planShopData.getBanrRplcTextNm(), planShopData.getMaiTitleNm1(), planShopData.getDispCmptId())
						.setItemUnits(ProductUnitHelper.getProductUnitDataList(LegacyItemUnits.toItemUnitList(data.getItemList()), bridgeCallback))
						.setSubText(PlanShopDataFactory.getPlanShopSubTitle(planShopData))
						.setLinkUrl(planShopData.getLinkUrl()).get(),
				"기획전",
				"기획전_목록",
				"",
				"",
				new GridSpanItem.WideGridSpan(isUniversal));
		// The tab index this row was loaded for is stored under TAG_INDEX.
		listItem.set("TAG_INDEX", tabIndex);

		items.add(listItem);
	}

	@Override
	public String getTabLayoutReactingDepth1() {
		return "기획전|네비게이션|";
	}
}
