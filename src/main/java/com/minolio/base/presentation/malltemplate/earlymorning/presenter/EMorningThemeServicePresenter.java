/*
 * Loads a themed service screen in stages, keyed by a service type. loadCategoryData runs
 * loadSticky, which on page 1 stores the category list, adds a sticky tab row of view type 11 and
 * then calls the base loadData. loadEndlessData fetches one category per tab index and builds a
 * banner block, an optional sub-category selector row of type 15, and product rows of type 1 or an
 * empty row of type 16. Choosing a sub-category goes through loadData(data, position), which
 * refetches with that corner set id; loadRefreshCornr then replaces only that tab's rows in the
 * model. _cornrSetId and _tabIndex carry the current selection between these calls.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.earlymorning.ReqEMorningThemeService;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.earlymorning.EMorningThemeService;
import com.minolio.base.data.entity.earlymorning.ThemeServiceCategoryList;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.RequestParams;
import unnamed.EMorningThemeServiceContract;
import unnamed.EMorningThemeServiceView;
import unnamed.ListModel;
import unnamed.AnalyticsLogger;
import unnamed.ListItem;
import unnamed.EndlessResultCallback;
import unnamed.ListItemBuilder;
import unnamed.DataRequest;
import unnamed.StringUtils;
import unnamed.ProductUnitBuilder;
import unnamed.BridgeCallback;

public class EMorningThemeServicePresenter extends BaseEndlessPresenter<EMorningThemeServiceView, ThemeServiceCategoryList> implements EMorningThemeServiceContract {

	/**
	 * Rebuilt for each loaded tab from the service title and the category name; cleared by
	 * refreshData.
	 */
	private String mItemReactingDepth1 = "";
	/**
	 * Set once page 1 yields categories, and returned by getTabLayoutReactingDepth1; it is empty
	 * before that and after refreshData.
	 */
	private String mCtgReactingDepth1 = "";
	/**
	 * Sent as svcType in every request this presenter makes.
	 */
	private String mSvcType;
	/**
	 * Service title from the page-1 response, used as the first segment of the analytics path in
	 * loadData.
	 */
	private String _RecactingDepthTitle = "";
	public EMorningThemeServicePresenter(@NonNull EMorningThemeServiceView view, ListModel model, BridgeCallback bridgeCallback, String svcType) {
		super(view, model, bridgeCallback);
		mSvcType = svcType;

	}

	/**
	 * Linear search of the loaded category list. Returns the name of the first entry whose id
	 * equals dispCtg, or an empty string when none matches. The category list must already be set.
	 */
	private String getgetDspCtgNm(String dispCtg) {
		String retDisNm = "";
		int nCount = getCategoryList().size();
		for (int intv = 0; intv < nCount; intv++) {
			if (getCategoryList().get(intv).getDispCtgId().equals(dispCtg)) {
				retDisNm = getCategoryList().get(intv).getDspCtgNm();
				break;
			}
		}

		return retDisNm;
	}

	@Override
	public void initCornrSetId() {
		// The next request then sends an empty cornrSetId. In loadServiceData no sub-category
		// matches unless its own id is empty, so the first one gets selected.
		_cornrSetId = "";
	}

	@Override
	public void loadCategoryData(String... params) {
		loadSticky();
	}

	@Override
	public void refreshInit() {
		_tabIndex = 0;
		_dispCtgId = "";
		_cornrSetId = "";
	}

	@Override
	public void loadData(ThemeServiceCategoryList data, int position) {
		setLoading(true);

		String dispNm = getgetDspCtgNm(data.getDispCtgId());
		// Example: with title T, category name A and corner name B, the path is T, A plus the
		// fixed list suffix, the fixed selection label, and B, joined by pipes.
		String reactingDepth = String.format("%s|%s_상품_목록|카테고리_선택|%s", _RecactingDepthTitle, dispNm, data.getCornrSetDispNm());
		AnalyticsLogger.send("", getDisplayMall().getSiteNo(), reactingDepth);
		// Stored before the request, so the request and the selection marking in loadRefreshCornr
		// both use the new corner set.
		_cornrSetId = data.getCornrSetId();
		RequestParams requestParams = RequestParams.create();
		requestParams.put("svcType", mSvcType);
		requestParams.put("dispCtgId", data.getDispCtgId());
		requestParams.put("cornrSetId", _cornrSetId);
		requestParams.put("page", getCurrentPage());

		loadRefreshCornr(data.getTabIdx(), position,requestParams);

	}

	@Override
	public void loadEndlessData(int position, String... params) {
		String dispCtgId = "";

		// With no categories loaded, the request goes out with an empty dispCtgId; otherwise
		// position must be a valid index into the list.
		if (getCategoryList() != null && getCategoryList().size() > 0) {
			dispCtgId = getCategoryList().get(position).getDispCtgId();
			_dispCtgId = dispCtgId;

		}

		// The previous tab index is kept in _dwtabIndx before _tabIndex moves to the requested
		// position.
		_dwtabIndx = _tabIndex;

		_tabIndex = position;

		setLoading(true);

		RequestParams requestParams = RequestParams.create();
		requestParams.put("svcType", mSvcType);
		requestParams.put("dispCtgId", dispCtgId);
		requestParams.put("cornrSetId", _cornrSetId);
		requestParams.put("page", getCurrentPage());

		loadServiceData(_tabIndex,requestParams);

	}

	private void loadServiceData(final int position, RequestParams requestParams) {
		ApiRequest.MallSiteInfo apiRequestInfo = new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo());
		new ReqEMorningThemeService().sendWithMallBottomInspection(apiRequestInfo, requestParams,
			new EndlessResultCallback<ReqEMorningThemeService, GetCommonData<EMorningThemeService>>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEMorningThemeService, GetCommonData<EMorningThemeService>>() {
				@Override
				public boolean onResultError(ReqEMorningThemeService reqRequest, GetCommonData<EMorningThemeService> errResponse) {
					getView().hideLoadingView();
					setLoading(false);

					return super.onResultError(reqRequest, errResponse);
				}

				@Override
				public void onResultSuccess(boolean isFromCache, ReqEMorningThemeService reqRequest, GetCommonData<EMorningThemeService> response) {
					if (response != null && response.getData() != null) {
						releaseScreenWithNetworkStatus(11);

						EMorningThemeService responseData = response.getData();

						ArrayList<ListItem> items = new ArrayList<>();
						//배너 뿌려주기
						String dpCtgNm = setThemeServiceBanner(items, responseData, position);

						mItemReactingDepth1 = String.format("%s|%s_상품_목록|", responseData.getSvcTypeTitle(), dpCtgNm);
						// The selector row appears only with two or more sub-categories; with one
						// or none, no selector row is added.
						if (responseData.getSubCateList() != null && responseData.getSubCateList().size() > 1) {
							String dispId = getCategoryList().get(position).getDispCtgId();
							int nCntFind = 0;
							for (ThemeServiceCategoryList list : responseData.getSubCateList()) {
								// Each entry is stamped with this tab's category id and index, so
								// choosing it later can pass them back through loadData.
								list.setDispCtgId(dispId);
								list.setTabIdx(position);
								if (list.getCornrSetId().equals(_cornrSetId)) {
									list.setSelect(true);
									nCntFind += 1;
								}
							}
							// When no entry matches the stored corner set id, the first is marked,
							// so at least one entry is always selected.
							if (nCntFind == 0) {
								responseData.getSubCateList().get(0).setSelect(true);
							}
							ListItemBuilder.setBaseItem(items, 15, responseData.getSubCateList());
						}

						if (responseData.getCateItemList() != null && responseData.getCateItemList().size() > 0) {
							// Product rows use view type 1 and receive the service title, the
							// category-based list name and the tab index; with no items, one
							// type-16 empty row stands in.
							ProductUnitBuilder.setProductUnitList(items, 1, responseData.getCateItemList(), bridgeCallback,responseData.getSvcTypeTitle(),String.format("%s_상품_목록", dpCtgNm),position);
						} else {
							ListItemBuilder.setEmptyData(items, 16);
						}
						setNextIndex(responseData.getHasNext());
						addDataANDUpdateView(items, getEndlessHasNext());
						setLoading(false);

					} else {
						getView().hideLoadingView();
						setLoading(false);
					}
				}
			}));
	}

	private void loadSticky() {
		setLoading(true);

		RequestParams requestParams = RequestParams.create();
		requestParams.put("svcType", mSvcType);
		requestParams.put("page", getCurrentPage());

		ApiRequest.MallSiteInfo apiRequestInfo = new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo());
		new ReqEMorningThemeService().send(apiRequestInfo, requestParams, new DataRequest.ResultCallback<ReqEMorningThemeService, GetCommonData<EMorningThemeService>>() {
			@Override
			public boolean onResultError(ReqEMorningThemeService reqRequest, GetCommonData<EMorningThemeService> errResponse) {
				setLoading(false);

				return super.onResultError(reqRequest, errResponse);
			}

			@Override
			public void onResultSuccess(boolean isFromCache, ReqEMorningThemeService reqRequest, GetCommonData<EMorningThemeService> response) {
				if (response != null && response.getData() != null) {
					EMorningThemeService responseData = response.getData();
					ArrayList<ListItem> items = new ArrayList<>();
					// Categories and the sticky row are set up only on page 1; later pages add no
					// rows here but still mark the main data as ended.
					if(getIntCurrentPage() == 1) {
						setCategoryList(response.getData().getCateList());
						if (getCategoryList() != null && getCategoryList().size() > 0) {
							mCtgReactingDepth1 = String.format("%s|네비게이션|", responseData.getSvcTypeTitle());
							_RecactingDepthTitle = responseData.getSvcTypeTitle();
							getView().createStickyView(getConvertedTabDataList());
							ListItemBuilder.setBaseItem(items, 11, getView().getStickyAdapterView());
						}
					}
					addDataANDUpdateView(items, false);
					setEndMainData(true);

					setLoading(false);
					// The base no-argument loadData runs only when cateList is non-null, which
					// includes an empty list.
					if(response.getData().getCateList() != null) {
						loadData();
					}
				} else {
					setLoading(false);
				}
			}
		});
	}

	/**
	 * Replaces one tab's block in place rather than appending. setNextIndex is not called, and the
	 * view refreshes with the existing hasNext value.
	 */
	private void loadRefreshCornr(final int tabIndex, final int position, RequestParams requestParams ) {
		ApiRequest.MallSiteInfo apiRequestInfo = new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo());
		new ReqEMorningThemeService().send(apiRequestInfo, requestParams, new DataRequest.ResultCallback<ReqEMorningThemeService, GetCommonData<EMorningThemeService>>() {
			@Override
			public boolean onResultError(ReqEMorningThemeService reqRequest, GetCommonData<EMorningThemeService> errResponse) {
				getView().hideLoadingView();
				setLoading(false);

				return super.onResultError(reqRequest, errResponse);
			}

			@Override
			public void onResultSuccess(boolean isFromCache, ReqEMorningThemeService reqRequest, GetCommonData<EMorningThemeService> response) {
				if (response != null && response.getData() != null) {
					EMorningThemeService responseData = response.getData();
					int intIndex = position;
					ArrayList<ListItem> items = getModel().getItems();
					// Starts at -1 so that after the loop it is the offset of the last row before
					// the next type-12 banner title, or before the end of the list. Example:
					// position 5, rows 5 to 7 not type 12 and row 8 type 12 gives 2, so nfind is
					// 7. If the row at position is type 12 or position is past the end, the value
					// stays -1 and nothing is removed.
					int nHeaderPostion = -1;
					int nSize = items.size();
					// count the rows from position up to the next banner title row
					for(int intx=position;intx < nSize;intx++){
						if(items.get(intx).getViewType() != 12){
							nHeaderPostion += 1;
						}else {
							break;
						}
					}
					int nfind = position + nHeaderPostion;
					if (nHeaderPostion != -1){
						removeData_fromTo(position, nfind);
					}

					if (responseData.getSubCateList() != null && responseData.getSubCateList().size() > 1) {
						String dispId = getCategoryList().get(tabIndex).getDispCtgId();
						int nCntFind = 0;
						for(ThemeServiceCategoryList list : responseData.getSubCateList()){
							list.setDispCtgId(dispId);
							list.setTabIdx(tabIndex);
							if(list.getCornrSetId().equals(_cornrSetId)){
								list.setSelect(true);
								nCntFind += 1;
							}
						}
						if(nCntFind ==0 ) {
							responseData.getSubCateList().get(0).setSelect(true);
						}
						// New rows go in starting at position, and intIndex advances after each
						// insert, so they stay in server order.
						getModel().addItemAtDataArea(intIndex,new ListItem(15, responseData.getSubCateList()));

						intIndex += 1;
					}

					if(responseData.getCateItemList() != null && responseData.getCateItemList().size() > 0) {
						for (ItemUnit data : responseData.getCateItemList()) {
							// Null product entries are skipped and do not advance the insert
							// index.
							if (data != null) {
								getModel().addItemAtDataArea(intIndex, ProductUnitBuilder.getProductUnit(1, data, bridgeCallback));
								intIndex += 1;
							}
						}
					}
					else {
						getModel().addItemAtDataArea(intIndex, new ListItem(16, null));
					}

					getView().updateListView(getEndlessHasNext());
					setLoading(false);
				} else {
					getView().hideLoadingView();
					setLoading(false);
				}
			}
		});
	}

	/**
	 * Returns the name of the first category whose cateOnYn flag is true, or an empty string if
	 * none is.
	 */
	private String setCurCtg(ArrayList<ListItem> items, ArrayList<ThemeServiceCategoryList> cateList, int position){
		String dispName = "";
		for(ThemeServiceCategoryList data : cateList)
		{
			if(data.getCateOnYn())
			{
				dispName = data.getDspCtgNm();
				break;
			}
		}
		return dispName;
	}

	/**
	 * When a banner exists, this adds a type-12 title row with the category name and a type-13
	 * banner row, both tagged with the tab index, followed by a type-14 empty row. It returns the
	 * current category name either way, or an empty string with no rows added.
	 */
	private String setThemeServiceBanner(ArrayList<ListItem> items, EMorningThemeService responseData, int position) {
		ListItem listItem;

		String dspName = setCurCtg(items,responseData.getCateList(),position);
		if(StringUtils.isEmpty(dspName))
			return "";

		if (responseData.getCateBanr() != null) {
			listItem = new ListItem();
			listItem.set("TAG_VIEW_TYPE", 12);
			listItem.set("TAG_ITEM", dspName);
			listItem.set("TAG_INDEX", position);
			items.add(listItem);

			listItem = new ListItem();
			listItem.set("TAG_VIEW_TYPE", 13);
			listItem.set("TAG_ITEM", responseData.getCateBanr());
			listItem.set("TAG_INDEX", position);
			items.add(listItem);

			ListItemBuilder.setEmptyData(items, 14);
		}

		return dspName;
	}

	private String _cornrSetId = "";
	private int _tabIndex = 0;
	/**
	 * Holds the tab index that was current before the latest loadEndlessData call.
	 */
	private int _dwtabIndx = 0;
	private String _dispCtgId = "";

	private ArrayList<ListItem> _baseItems = new ArrayList<>();
	private ArrayList<ListItem> _dwbaseItems = new ArrayList<>();

	@Override
	public String getTabLayoutReactingDepth1() {
		return mCtgReactingDepth1;
	}
	/**
	 * Clears both analytics paths before the base refresh; the corner set and tab fields are reset
	 * only by refreshInit.
	 */
	@Override
	public void refreshData() {
		mItemReactingDepth1 = "";
		mCtgReactingDepth1 = "";
		super.refreshData();
	}

}
