/*
 * Builds one scrolling home list in two phases. First, home sections are fetched page by page
 * through loadTradersHome and turned into list rows by setHomeData. Once a page ends on the "best"
 * section, the list switches to category tabs whose products come from loadEndlessData. The
 * isFixedItem flag records that switch: loadCategoryData routes to loadTradersHome before it and
 * to loadCategoryZone after it, and the zone header and tab rows are added only while it is false.
 * mCtgZoneType is shared by both phases, both to pick the zone and as the "type" request
 * parameter.
 */
package com.minolio.base.presentation.malltemplate.traders.presenter;

import android.view.View;

import com.minolio.base.data.datastore.ApiRequest.MallSiteInfo;
import com.minolio.base.data.datastore.ReqCommonCornerItem;
import com.minolio.base.data.datastore.ReqShppTimeMsg;
import com.minolio.base.data.datastore.traders.ReqTradersBestCategory;
import com.minolio.base.data.datastore.traders.ReqTradersBestItem;
import com.minolio.base.data.datastore.traders.ReqTradersHome;
import com.minolio.base.data.datastore.traders.ReqTradersHomePersonal;
import com.minolio.feature.abcmm.data.entity.CornrItemList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ShppTimeList;
import com.minolio.base.data.entity.ShppTimeMsg;
import com.minolio.base.data.entity.common.CommonHomeData;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.traders.TradersBestCategory;
import com.minolio.base.data.entity.traders.TradersBestItem;
import com.minolio.base.data.entity.traders.TradersHome;
import com.minolio.base.data.entity.traders.TradersHomeItem;
import com.minolio.base.data.entity.traders.TradersHomePersonal;
import com.minolio.base.data.entity.traders.TradersItemSetList;
import com.minolio.base.data.entity.traders.TradersZone;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ItemCreator;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.LoginChecker;
import unnamed.OptionReacting;
import unnamed.PlanShopDataFactory;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnitHelper;
import unnamed.QuickLinkBuilder;
import unnamed.RequestParams;
import unnamed.DataRequest;
import unnamed.SpecialPriceMapper;
import unnamed.TradersHomeContract;
import unnamed.TradersHomeView;

public class TradersHomePresenter extends BaseEndlessPresenter<TradersHomeView, DispCtgList> implements TradersHomeContract {

	/**
	 * Header key passed to updateHeaderView for both outcomes of the ReqShppTimeMsg request in
	 * loadShppTimeData.
	 */
	public static int HEADER_TYPE_SHIPP_TIME ;
	/**
	 * Zone whose categories become the tabs; matched against TradersZone.getZoneType in the "best"
	 * section and sent as "type" by loadCategoryZone and loadEndlessData.
	 */
	private String mCtgZoneType = "food";
	/**
	 * Becomes true once a "best" section or a category-zone response has been added to the model;
	 * from then on rows 43, 42 and 11 are not added again and loadCategoryData calls
	 * loadCategoryZone instead of loadTradersHome.
	 */
	private boolean isFixedItem = false;
	/**
	 * Set by setHomeData when a page contains a personalItemArea section, so that
	 * doResultLoadListData fetches the personal rows after the page's rows (including placeholder
	 * 45) are in the model.
	 */
	private boolean hasPersonalDataType = false;
	/**
	 * Gates loadShppTimeData; set after page 1 of the home data has loaded and cleared again by
	 * refreshData.
	 */
	private boolean isLoadMainComplete = false;

	public TradersHomePresenter(TradersHomeView view, ListModel adapter, BridgeCallback bridgeCallback){
		super(view, adapter, bridgeCallback);
	}
	
	/**
	 * Requests one page of home sections for the display mall; the "page" value is whatever
	 * getCurrentPage returns at call time.
	 */
	private void loadTradersHome() {
		RequestParams params = RequestParams.create();
		params.put("siteNo", getDisplayMall().getSiteNo());
		params.put("page", getCurrentPage());

		ReqTradersHome request = new ReqTradersHome();
		request.send(new MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqTradersHome, GetCommonData<CommonHomeData<TradersHome>>>() {
					// Only clears the loading state before deferring to the default error
					// handling; no rows are added.
					@Override
					public boolean onResultError(ReqTradersHome reqTradersHome, GetCommonData<CommonHomeData<TradersHome>> data) {
						setLoading(false);
						return super.onResultError(reqTradersHome, data);
					}

					@Override
					public void onResultSuccess(boolean requested, ReqTradersHome reqTradersHome, GetCommonData<CommonHomeData<TradersHome>> result) {
						// An empty response ends loading without touching hasNext, so paging state
						// stays as it was.
						if (result == null || result.getData() == null) {
							setLoading(false);
							return;
						}

						CommonHomeData<TradersHome> listHomeItems = result.getData();
						setHasNext(listHomeItems.getHasNext());

						// The same hasNext value drives both setHasNext and setEndMainData.
						setEndMainData(result.getData().getHasNext());
						// Rows are built and added before loading is cleared, so a following page
						// request sees the rows of this one already in the model.
						doResultLoadListData(listHomeItems);
						setLoading(false);

						// Runs only after the first page, so the header request goes out once per
						// load cycle and only when the main data exists.
						if (getCurrentPage().equals("1")) {
							isLoadMainComplete = true;
							loadShppTimeData();
						}
					}
				}
		);
	}

	/**
	 * Turns one page of home sections into rows, adds them, and decides whether home paging
	 * continues or the category phase starts.
	 */
	public void doResultLoadListData(CommonHomeData result) {
		ArrayList<ListItem> listItems = new ArrayList<>();
		// Holds the type of the last section seen; only the last entry of the page decides the
		// branch below.
		String dataType = "";
		ArrayList<TradersHome> list = result.getDataList();
		
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				TradersHome itemData = list.get(i);
				TradersHomeItem tradersHomeItem = itemData.getData();

				dataType = itemData.getDataType();
				// Sections with a null type add no rows.
				if (dataType != null) {
					setHomeData(listItems, tradersHomeItem, dataType);
				}
			}
		}

        // Example: a page typed [mainBanner, theme, best] ends on "best", so its rows are added
        // with no next page, the main data is marked finished, loadData starts the next phase, and
        // isFixedItem keeps the best header rows from being added again. A page ending on any
        // other type keeps hasNext from the response.
        if(dataType.equals("best")) {
			addDataANDUpdateView(listItems,false);
			setEndMainData(true);
			loadData();
			// Set after loadData, so any rows that call builds still see isFixedItem as false.
			isFixedItem = true;
        } else {
			addDataANDUpdateView(listItems,hasNext());
        }

		// Runs after addDataANDUpdateView so placeholder row 45 is already in the model when
		// loadPersonalData looks up its position.
		if(hasPersonalDataType) {
			loadPersonalData();
			hasPersonalDataType = false;
		}
	}

	/**
	 * Maps one section to rows appended to items; the numbers passed to ListItemBuilder and
	 * ItemCreator are the row view types. Unknown types add nothing.
	 */
	private void setHomeData(ArrayList<ListItem> items, TradersHomeItem tradersHomeItem, String dataType) {
		switch (dataType) {
			case "mainBanner":
				// An empty banner list adds no rolling banner row; subBanner below has no such
				// check.
				if (tradersHomeItem.getBanrList() == null || tradersHomeItem.getBanrList().size() == 0)
					break;
				ListItemBuilder.setBaseItem(items, 23, tradersHomeItem.getBanrList(),"\ud648",  "\ub864\ub9c1_\ubc30\ub108");
				break;

			case "subBanner":
				ListItemBuilder.setBaseItemList(items, 25, tradersHomeItem.getBanrList(), "\ud648",  "\ub760\ubc30\ub108");
				break;

			case "planshop":
				// Adds header row 39 and then one wide row 40 per entry that has a planshop;
				// entries without one are skipped, but the header is still added.
				if (tradersHomeItem.getPlanshopList() != null && tradersHomeItem.getPlanshopList().size() > 0) {
					ListItemBuilder.setEmptyData(items, 39);
					for (TradersItemSetList tradersItemSetList : tradersHomeItem.getPlanshopList()) {
						if (tradersItemSetList.getPlanshop() != null) {
							ListItemBuilder.setBaseItem(items, 40,
									PlanShopDataFactory.createBuilder(
											tradersItemSetList.getPlanshop().getImgFileNm(),
											tradersItemSetList.getPlanshop().getBanrRplcTextNm(),
											tradersItemSetList.getPlanshop().getMaiTitleNm1(),
											tradersItemSetList.getPlanshop().getDispCmptId())
											.setVideoUrl(tradersItemSetList.getPlanshop().getDataFileNm())
											.setSubText(PlanShopDataFactory.getPlanShopSubTitle(tradersItemSetList.getPlanshop()))
											.setItemUnits(ProductUnitHelper.getProductUnitDataList(tradersItemSetList.getItemList(), bridgeCallback))
											.setLinkUrl(tradersItemSetList.getPlanshop().getLinkUrl()).get(), "\ud648",  "기획전_목록", new GridSpanItem.WideGridSpan());
						}
					}
				}
				break;

			case "quickCateBanner":
				ListItemBuilder.setBaseItem(items, 24,
						QuickLinkBuilder.getQuickLinkCategoryUiData(tradersHomeItem.getBanrList(), tradersHomeItem.getTitle(), tradersHomeItem.getDesc()), "\ud648", "카테고리링크");
				break;

			// Without a zone list the section adds nothing, and the category phase is not prepared
			// here.
			case "best":
				if(tradersHomeItem.getZoneList() == null)
					break;

				// The zone header rows are added only on the first pass; later passes reuse the
				// row already in the model.
				if (!isFixedItem) {
					ListItemBuilder.setEmptyData(items, 43);
					ListItemBuilder.setBaseItem(items, 42, mCtgZoneType);
				}

				// Updates an existing zone header row in place so it shows the current
				// mCtgZoneType; -1 means no such row yet.
				int index = getModel().getItemPositionAtDataArea(42);
				if(index != -1 && index < getModel().getCount()) {
					ListItem listItem = getModel().getItemAtDataArea(index);
					if(listItem != null)
						listItem.setItem(mCtgZoneType);
				}

				for(TradersZone item : tradersHomeItem.getZoneList()) {
					// Only the first zone whose type equals mCtgZoneType is used; the inner break
					// stops the search.
					if(item.getZoneType().equals(mCtgZoneType)) {
						ArrayList<DispCtgList> categoryList = new ArrayList();
						// Copies only id and name into fresh DispCtgList objects, which become the
						// tab list.
						for(int i=0; i<item.getDispCtgList().size(); i++ ){
							DispCtgList ctgList = new DispCtgList();
							ctgList.setDispCtgId(item.getDispCtgList().get(i).getDispCtgId());
							ctgList.setDispCtgNm(item.getDispCtgList().get(i).getDispCtgNm());
							categoryList.add(ctgList);
						}

						setCategoryList(categoryList);
						// The sticky tab view is built from the new list; the tab row 11 that
						// hosts it is added only before isFixedItem is set.
						if( getCategoryList() != null && getCategoryList().size() > 0 ) {
							getView().createStickyView(getConvertedTabDataList());
							View tabView = getView().getStickyAdapterView();

							if(!isFixedItem) {
								ListItemBuilder.setBaseItem(items, 11, tabView);
							}
						}
						break;
					}
				}

				break;

			// Adds a title row 33 followed by product rows when the section has items; otherwise
			// it adds nothing.
			case "rltimeBest":
				if(tradersHomeItem.getItemList() != null && tradersHomeItem.getItemList().size() > 0) {
					ListItemBuilder.setBaseItem(items, 33, tradersHomeItem.getCountTitle());
					ProductUnitBuilder.setProductUnitList(items, 0,
							tradersHomeItem.getItemList(), bridgeCallback, "\ud648",  "실시간_베스트",
							-1, 0);
				}
				break;

			case "theme":
				if (tradersHomeItem.getThemeList() != null && tradersHomeItem.getThemeList().size() > 0) {
					ListItemBuilder.setEmptyData(items, 35);
					// Index of the theme set within getThemeList, counted for every set, including
					// those without items, so that it lines up with the list onItemMore reads.
					int position = 0;

					for (TradersItemSetList tradersItemSetList : tradersHomeItem.getThemeList()) {
						ListItemBuilder.setBaseItem(items, 36, tradersItemSetList.getBanr());

						if (tradersItemSetList.getItemList() != null && tradersItemSetList.getItemList().size() > 0 ) {
							ProductUnitBuilder.setProductUnitList(items, 1,
									tradersItemSetList.getItemList(), bridgeCallback,  "\ud648",  tradersItemSetList.getTitle(), -1);

							// A "more" row 38 is added only when the set reports hasNext as the
							// text "true". It carries the whole section item, the set index and
							// the count shown so far, for onItemMore.
							if("true".equals(tradersItemSetList.getHasNext())) {
								ListItem listItem = ItemCreator.create(38, tradersHomeItem, "\ud648",  tradersItemSetList.getTitle());
								listItem.set("group_position", position);
								listItem.set("ranking_index", tradersItemSetList.getItemList().size());
								items.add(listItem);
							}
						}
						position++;
					}
				}
				break;

			case "personalItemArea":
				// Adds only placeholder row 45 now; its contents come later from loadPersonalData.
				ListItemBuilder.setEmptyData(items, 45);
				hasPersonalDataType = true;
				break;

			case "tradersDeal":
				ListItemBuilder.setBaseItem(items, 27, SpecialPriceMapper.getSpecialPriceUnitData(tradersHomeItem.getDealItem(), bridgeCallback), "\ud648",  "딜", new GridSpanItem.WideGridSpan());
				break;

			case "tradersDealTitle":
				ListItemBuilder.setBaseItem(items, 26);
				break;

			case "cartItem":
				// Same pattern as "theme", but with header 28, banner 29 and "more" row 32; sets
				// without items add no banner, yet still advance position.
				if(tradersHomeItem.getItemSetList() != null && tradersHomeItem.getItemSetList().size() > 0 ) {
					ListItemBuilder.setEmptyData(items, 28);
					int position = 0;
					for (TradersItemSetList tradersItemSetList : tradersHomeItem.getItemSetList()) {
						if(tradersItemSetList.getItemList() != null && tradersItemSetList.getItemList().size() > 0 ) {
							ListItemBuilder.setBaseItem(items, 29, tradersItemSetList.getBanr());
							if (tradersItemSetList.getItemList().size() > 0) {
								ProductUnitBuilder.setProductUnitList(items, 1,
										tradersItemSetList.getItemList(), bridgeCallback, "\ud648",  "장바구니_필수템",
										-1, 0);
								if ("true".equals(tradersItemSetList.getHasNext())) {
									ListItem listItem = ItemCreator.create(32, tradersHomeItem, "\ud648",  "장바구니_필수템");
									listItem.set("group_position", position);
									listItem.set("ranking_index", tradersItemSetList.getItemList().size());
									items.add(listItem);
								}
							}
						}
						position++;
					}
				}
				break;
		}
	}

    /**
     * Fetches the category list of the current zone type and, on success, adds zone and tab rows,
     * ends the main data and starts loading products.
     */
    private void loadCategoryZone() {
		RequestParams params = RequestParams.create();
    	params.put("type", mCtgZoneType);
    	
		ReqTradersBestCategory request = new ReqTradersBestCategory();
		request.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), params,
				new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTradersBestCategory, GetCommonData<TradersBestCategory>>() {

					@Override
					public void onRetryCancel() {
						setLoading(false);
					}

					@Override
					public boolean onResultError(ReqTradersBestCategory requestRemoteData, GetCommonData<TradersBestCategory> result) {
						setLoading(false);
						return super.onResultError(requestRemoteData, result);
					}

					@Override
					public void onResultSuccess(boolean requested, ReqTradersBestCategory requestRemoteData, GetCommonData<TradersBestCategory> result) {
						// Clears loading and adds nothing when the response has no data.
						if (result == null || result.getData() == null) {
							setLoading(false);
							return;
						}
						setLoading(false);
						ArrayList<ListItem> listItems = new ArrayList<>();

						// Same first-pass-only rule as the "best" section in setHomeData, so the
						// header rows are not duplicated after refreshCategory.
						if(!isFixedItem) {
							ListItemBuilder.setEmptyData(listItems, 43);
							ListItemBuilder.setBaseItem(listItems, 42, mCtgZoneType);
						}

						int index = getModel().getItemPositionAtDataArea(42);
						if(index != -1 && index < getModel().getCount()) {
							ListItem listItem = getModel().getItemAtDataArea(index);
							if(listItem != null)
								listItem.setItem(mCtgZoneType);
						}

						// When the response has no categories, the tab list is left as it was and
						// no tab row is added.
						if(result.getData().getDispCtgList() != null && result.getData().getDispCtgList().size() > 0){
							ArrayList<DispCtgList> categoryList = new ArrayList();
							for(int i=0; i<result.getData().getDispCtgList().size(); i++ ){
								DispCtgList ctgList = new DispCtgList();
								ctgList.setDispCtgId(result.getData().getDispCtgList().get(i).getDispCtgId());
								ctgList.setDispCtgNm(result.getData().getDispCtgList().get(i).getDispCtgNm());
								categoryList.add(ctgList);
							}

							setCategoryList(categoryList);
							if( getCategoryList() != null && getCategoryList().size() > 0 ) {
								getView().createStickyView(getConvertedTabDataList());
								View tabView = getView().getStickyAdapterView();
								if(!isFixedItem)
									ListItemBuilder.setBaseItem(listItems, 11, tabView);
							}
						}

						// Finishes exactly like a page ending on "best": no next main page, then
						// loadData, then isFixedItem.
						addDataANDUpdateView(listItems,false);
						setEndMainData(true);
						loadData();
						isFixedItem = true;
					}
     	}));
    }

    /**
     * Fills placeholder row 45 with personal product rows; when not logged in, nothing is
     * requested and the placeholder stays empty.
     */
    private void loadPersonalData() {
		if(!LoginChecker.isLogin()){
			return;
		}
		
		RequestParams params = RequestParams.create();
		ReqTradersHomePersonal request = new ReqTradersHomePersonal();

		request.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), params,
				new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTradersHomePersonal, GetCommonData<TradersHomePersonal>>() {
					@Override
					public void onRetryCancel() {
						setLoading(false);
					}

					@Override
					public boolean onResultError(ReqTradersHomePersonal requestRemoteData, GetCommonData<TradersHomePersonal> result) {
						setLoading(false);
						return super.onResultError(requestRemoteData, result);
					}

					@Override
					public void onResultSuccess(boolean requested, ReqTradersHomePersonal requestRemoteData, GetCommonData<TradersHomePersonal> result) {
						if (result == null || result.getData() == null) {
							return;
						}

						ArrayList<ListItem> listItems = new ArrayList<>();
						// Position of placeholder 45, looked up when the response arrives so rows
						// added in the meantime are accounted for.
						int index = getModel().getItemPositionAtDataArea(45);

						TradersHomePersonal tradersHomePersonal = result.getData();
						// Each group is added only when its list is non-empty; when both are
						// empty, an empty list is inserted.
						if(tradersHomePersonal.getRepurchItemList() != null && tradersHomePersonal.getRepurchItemList().size() > 0 ) {
							ListItemBuilder.setEmptyData(listItems, 46);
							ProductUnitBuilder.setProductUnitList(listItems, 47,
									tradersHomePersonal.getRepurchItemList(), bridgeCallback , "\ud648",  "재구매도래상품");
						}

						if(tradersHomePersonal.getFreqBuyItemList() != null && tradersHomePersonal.getFreqBuyItemList().size() > 0 ) {
							ListItemBuilder.setEmptyData(listItems, 48);
							ProductUnitBuilder.setProductUnitList(listItems, 2,
									tradersHomePersonal.getFreqBuyItemList(), bridgeCallback, "\ud648",  "자주구매_상품_목록");
							// Link row 49 follows the frequent-buy products and is added only with
							// them.
							ListItemBuilder.setBaseItem(listItems, 49, tradersHomePersonal.getFreqBuyLnkdUrl(), "\ud648",  "자주구매_상품_목록");
						}

						// The rows go in at the placeholder's position instead of at the end of
						// the list.
						getModel().addItemsAtDataArea(index, listItems);
						getView().updateListView();
						setLoading(false);
					}
				})
		);
    }

	/**
	 * Loads one page of best products for the category tab at position; position must be a valid
	 * index into getCategoryList.
	 */
	@Override
	public void loadEndlessData(int position, String... category) {
		final DispCtgList categoryUiData = getCategoryList().get(position);
		
		setLoading(true);
		RequestParams params = RequestParams.create();
		params.put("type", mCtgZoneType);
		// The same category id is sent under two parameter names.
		params.put("cmptTgtDispCtgId", categoryUiData.getDispCtgId());
		params.put("dispCtgId", categoryUiData.getDispCtgId());
		params.put("page", getCurrentPage());

		ReqTradersBestItem request = new ReqTradersBestItem();
		request.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), params,
				new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTradersBestItem, GetCommonData<TradersBestItem>>() {

					@Override
					public void onRetryCancel() {
						setLoading(false);
					}

					@Override
					public boolean onResultError(ReqTradersBestItem requestRemoteData, GetCommonData<TradersBestItem> result) {
						setLoading(false);
						return super.onResultError(requestRemoteData, result);
					}

					@Override
					public void onResultSuccess(boolean requested, ReqTradersBestItem requestRemoteData, GetCommonData<TradersBestItem> result) {
						if (result == null || result.getData() == null) {
							setLoading(false);
							return;
						}
						// Called with the tab row's view type 11 before the new rows are added.
						releaseScreenWithNetworkStatus(11);

						TradersBestItem tradersBestItem = result.getData();
						ArrayList<ListItem> listItems = new ArrayList<>();
						// Ranks start from getStartRank, so later pages continue the numbering of
						// earlier ones.
						ProductUnitBuilder.setProductUnitList(listItems, 1, tradersBestItem.getItemList() , bridgeCallback, "\ud648",  "베스트", position, getStartRank());

						// Pad an odd last page with an empty cell to keep the grid even
						if( tradersBestItem.getHasNext().equals("false") && tradersBestItem.getItemList().size()%2 != 0 )
							listItems.add(new ListItem(112, null));

						// Example: a last page of 5 items with hasNext "false" gets one 112 cell,
						// giving 6 grid cells, while the ranking index advances by the 5 real
						// items.
						setNextIndexUsingRanking(tradersBestItem.getHasNext(), tradersBestItem.getItemList().size());
						addDataANDUpdateView(listItems,getEndlessHasNext());
						setLoading(false);
					}
     	}));
	}

	/**
	 * Fills the header with the message list; it runs only when logged in and after page 1 of the
	 * home data has loaded.
	 */
	@Override
	public void loadShppTimeData() {
		if(!LoginChecker.isLogin() || !isLoadMainComplete)
			return;

		ReqShppTimeMsg requestRemoteData = new ReqShppTimeMsg();
		requestRemoteData.send(new MallSiteInfo(getDisplayMall().getSiteNo()), null,
				new DataRequest.ResultCallback<ReqShppTimeMsg, GetCommonData<ShppTimeMsg>>() {
					@Override
					public boolean onResultError(ReqShppTimeMsg requestRemoteData, GetCommonData<ShppTimeMsg> result) {
						// On error the header is updated with a null list.
						getView().updateHeaderView(TradersHomePresenter.HEADER_TYPE_SHIPP_TIME,null);
						return super.onResultError(requestRemoteData, result);
					}

					@Override
					public void onResultSuccess(boolean requested, ReqShppTimeMsg requestRemoteData, GetCommonData<ShppTimeMsg> result) {

						// An empty response leaves the header untouched, unlike the error path.
						if (result == null || result.getData() == null)
							return;

						ArrayList<ShppTimeList> list = result.getData().getShppTimeList();
						getView().updateHeaderView(TradersHomePresenter.HEADER_TYPE_SHIPP_TIME, list);
					}
				});
    }

	/**
	 * Resets the flags first, so the reload starts again from the home sections with fresh header
	 * rows.
	 */
	@Override
	public void refreshData() {
		initData();
		super.refreshData();
		getView().refreshView();
		// Cleared last, which blocks loadShppTimeData until page 1 has loaded again.
		isLoadMainComplete = false;
	}

	/**
	 * Resets only the phase and personal flags; mCtgZoneType and isLoadMainComplete are left
	 * alone.
	 */
	@Override
	public void initData() {
		isFixedItem = false;
		hasPersonalDataType = false;
	}

	/**
	 * Routes by phase: home sections until a "best" section has been added, category zone
	 * afterwards.
	 */
	@Override
	public void loadCategoryData(String... category) {
		setLoading(true);
		if(!isFixedItem) {
			loadTradersHome();
		}
		else {
			loadCategoryZone();
		}
	}

	@Override
	public String getTabLayoutReactingDepth1() {
		return "홈|베스트|네비게이션";
	}

	/**
	 * Loads the next products of the group behind the "more" row at position and puts them into
	 * the list in its place.
	 */
	@Override
	public void onItemMore(TradersHomeItem item, int viewType, int position, int rankingIndex, OptionReacting optionReacting) {

		setLoading(true);

		TradersItemSetList tradersItemSetList;
		// Row type 38 comes from "theme" sections; any other type reads the cart item sets.
		if(viewType == 38)
			tradersItemSetList = item.getThemeList().get(item.getCurrentGroupPosition());
		else
			tradersItemSetList = item.getItemSetList().get(item.getCurrentGroupPosition());

		RequestParams params = RequestParams.create();
		params.put("itemImgSize", ItemImageSize.getItemImageWidth());
		params.put("cornrSetId", tradersItemSetList.getCornrSetId());
		params.put("cornrId", tradersItemSetList.getCornrId());
		params.put("dispCtgId", tradersItemSetList.getDispCtdId());
		params.put("page", tradersItemSetList.getPage());
		// The site number here is a fixed value, while MallSiteInfo uses the display mall.
		params.put("siteNo", "6002");
		params.put("pageSize", tradersItemSetList.getPageSize());
		params.put("totalLimitSize", tradersItemSetList.getTotalLimitSize());
		params.put("useRankYn", "Y");
		params.put("firstPageSize", tradersItemSetList.getFirstPageSize());

		ReqCommonCornerItem requestRemoteData = new ReqCommonCornerItem();
		requestRemoteData.send(new MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqCommonCornerItem, GetCommonData<CornrItemList>>() {
			@Override
			public boolean onResultError(ReqCommonCornerItem requestRemoteData, GetCommonData<CornrItemList> result) {
				setLoading(false);
				return super.onResultError(requestRemoteData, result);
			}

			@Override
			public void onResultSuccess(boolean requested, ReqCommonCornerItem requestRemoteData, GetCommonData<CornrItemList> result) {
				if (result == null || result.getData() == null) {
					setLoading(false);
					return;
				}

				ArrayList<ListItem> listItems = new ArrayList<>();
				ProductUnitBuilder.setProductUnitList(listItems, 1,
                        result.getData().getItemList(), bridgeCallback, optionReacting.getReactingDepth1(), optionReacting.getReactingDepth2(),
						-1, rankingIndex);
				// Advances the "more" row's count. Example: rankingIndex 10 plus 10 new rows gives
				// 20, which is the start rank for the next press.
				getModel().getItems().get(position).set("ranking_index", rankingIndex + listItems.size());

				// On the last page the "more" row is removed first, so the new rows take its
				// place; otherwise they are inserted above it, and it stays at the end of the
				// group.
				if (result.getData().getHasNext().equals("false"))
					getModel().removeAtList(position);

				getModel().addItemsAtList(position, listItems);
				getView().updateListView();
				// Called after the row count changes.
				getView().initStickyVariables();
				setLoading(false);
			}
		});
	}

	@Override
	public void setCtgZoneType(String type) {
		this.mCtgZoneType = type;
	}

	@Override
	public String getCtgZoneType() {
		return mCtgZoneType;
	}

	/**
	 * Loads the category tabs and products of the zone set by setCtgZoneType again: the rows
	 * after the tab row (or, without one, after the zone header row) are dropped and paging starts
	 * over from the category phase, which with the home rows already in (isFixedItem) is
	 * loadCategoryZone.
	 */
	@Override
	public void refreshCategory() {
		// Called before any rows are removed and before the new load begins.
		cancelNetwork();
		// The tab row is kept when present; otherwise the zone header row 42 is kept.
		int keptRow = getModel().getItemPositionAtDataArea(11);
		if (keptRow == -1) {
			keptRow = getModel().getItemPositionAtDataArea(42);
		}
		// With neither row present, nothing is removed.
		if (keptRow != -1) {
			removeData_fromTo(keptRow + 1, getModel().getItemLastPosition());
		}
		init();
		// isFixedItem is not reset here, so loadCategoryData goes to loadCategoryZone and the kept
		// header rows are not added again.
		loadData();
	}
}
