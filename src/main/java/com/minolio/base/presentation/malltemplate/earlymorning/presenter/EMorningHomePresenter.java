/*
 * Drives the early-morning home list as one endless list fed by two paged sources. loadListData
 * sends page 1, and every later page until the home feed reports no next page, to the home
 * request. The success callback that sees hasNext false sets mPersonalRecmd and starts the
 * personalized-recommendation feed, which then serves later pages from its own page counter.
 * getBaseItemList turns each home page's typed sections into view-typed rows, and
 * setTwinItemWithTitleItem lays out banner-plus-product sections. Ad banners found while parsing
 * pile up in mAdvertiseItem until sendAdvertiseTracking sends and clears them, and refreshData
 * resets the feed-switch state.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqShppTimeMsg;
import com.minolio.base.data.datastore.earlymorning.ReqEMorningHome;
import com.minolio.base.data.datastore.earlymorning.ReqEMorningPersonalRecmd;
import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.ShppTimeList;
import com.minolio.base.data.entity.ShppTimeMsg;
import com.minolio.base.data.entity.advertise.AdvertiseItem;
import com.talmetec.advert.data.entity.UnitInfoList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.earlymorning.EMorningHome;
import com.minolio.base.data.entity.earlymorning.EMorningHomeItem;
import com.minolio.base.data.entity.earlymorning.EMorningHomeList;
import com.minolio.base.data.entity.earlymorning.EMorningPersonalRecmd;
import com.minolio.base.data.entity.earlymorning.EMorningPersonalRecmdItem;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.AdTracker;
import unnamed.AdvertiseTarget;
import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EMorningHomePresenterContract;
import unnamed.EMorningHomeView;
import unnamed.EndlessResultCallback;
import unnamed.GridSpanItem;
import unnamed.ItemCreator;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.LoginChecker;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnitHelper;
import unnamed.QuickLinkBuilder;
import unnamed.RequestParams;
import unnamed.StringUtils;

/**
 * 새벽/ 새벽 홈
 */
public class EMorningHomePresenter
		extends BaseListPresenter<EMorningHomeView>
		implements EMorningHomePresenterContract {
	/**
	 * Set once the home feed reports no next page; from then on, pages after the first go to
	 * onPersonalRecommend instead of the home request. Only refreshData sets it back to false.
	 */
	private boolean mPersonalRecmd = false;
	/**
	 * 1-based page number for the personalized feed, kept apart from getCurrentPage because that
	 * feed starts at its own page 1 after the home pages run out. It advances only after a page
	 * that reports a next page.
	 */
	private int mPeraonalRecmdIdx = 1;
	/**
	 * Gate for loadShppTimeData: it is set only after home page 1 has been added, so the
	 * shipping-time header is not requested before the main list exists.
	 */
	private boolean isLoadMainComplete = false;
	/**
	 * Collects tracking units for ad banners seen while parsing; it keeps growing across pages
	 * until sendAdvertiseTracking sends and empties it.
	 */
	private AdvertiseItem mAdvertiseItem = new AdvertiseItem();

	/**
	 * Header type key passed to the view together with the shipping-time data; it is static and
	 * not final, so all instances share one value.
	 */
	public static int HEADER_TYPE_SHIPP_TIME;

	/**
	 * 생성자
	 * @param view  EMorningHomeView
	 * @param model ListModel
	 */
	public EMorningHomePresenter(@NonNull EMorningHomeView view, ListModel model, BridgeCallback bridgeCallback) {
		super(view, model, bridgeCallback);
	}

	@Override
	public boolean isPersonalRecmdMore() {
		return mPersonalRecmd;
	}

	@Override
	public void loadListData(int position, String... parameter) {
		// Page 1 always comes from the home feed whatever mPersonalRecmd holds; for later pages
		// the flag picks the feed, e.g. page 3 after the home feed has ended goes to
		// onPersonalRecommend.
		if(getCurrentPage().equals("1")) {
			onEMorningHome();
		} else {
			if(!mPersonalRecmd) {
				onEMorningHome();
			} else {
				onPersonalRecommend();
			}
		}
	}

	@Override
	public void refreshData() {
		// Clearing the switch state means the next load starts again at home page 1 and
		// personalized page 1, and the shipping-time request stays blocked until home page 1 loads
		// again.
		super.refreshData();
		isLoadMainComplete = false;
		mPersonalRecmd = false;
		mPeraonalRecmdIdx = 1;
	}

	/**
	 * 새벽홈 조회
	 */
	private void onEMorningHome() {
		setLoading(true);
		ApiRequest reqEMorningHome = new ReqEMorningHome();
		RequestParams params = RequestParams.create();
		params.put("dispSiteNo", getDisplayMall().getSiteNo());
		params.put("page", getCurrentPage());

		reqEMorningHome.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEMorningHome, GetCommonData<EMorningHome>>() {
			@Override
			public boolean onResultError(ReqEMorningHome request, GetCommonData<EMorningHome> result) {
				setLoading(false);
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, ReqEMorningHome request, GetCommonData<EMorningHome> result) {
				// A missing body ends the load without changing hasNext or adding rows.
				if(result == null || result.getData() == null) {
					setLoading(false);
					return;
				}
				// hasNext must be stored before the rows are added, because doResultLoadListData
				// passes hasNext() to the view.
				setHasNext(result.getData().getHasNext());
				doResultLoadListData(result);
				if(getIntCurrentPage() == 1) {
					// 배송시간은 메인 첫 페이지 로딩 후 조회
					isLoadMainComplete = true;
					loadShppTimeData();
				}

				if(!hasNext()) {
					mPersonalRecmd = true;
					// The personalized feed is requested in this same callback, not on the next
					// loadListData call, so its first page follows straight after the last home
					// page.
					onPersonalRecommend();
				}

				setLoading(false);
			}
		}));
	}

	/**
	 * 개인화 추천
	 */
	private void onPersonalRecommend() {
		setLoading(true);
		// Captured at send time so the callback works with the page that was actually requested,
		// even if mPeraonalRecmdIdx changes in the meantime.
		final int pageNo = mPeraonalRecmdIdx;

		ApiRequest reqEMorningHome = new ReqEMorningPersonalRecmd();
		RequestParams params = RequestParams.create();
		params.put("dispSiteNo", getDisplayMall().getSiteNo());
		params.put("page", String.valueOf(pageNo));

		reqEMorningHome.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEMorningPersonalRecmd, GetCommonData<EMorningPersonalRecmd>>() {
			@Override
			public boolean onResultError(ReqEMorningPersonalRecmd request, GetCommonData<EMorningPersonalRecmd> result) {
				setLoading(false);
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, ReqEMorningPersonalRecmd request, GetCommonData<EMorningPersonalRecmd> result) {
				if(result == null || result.getData() == null) {
					setLoading(false);
					return;
				}
				EMorningPersonalRecmdItem data = result.getData().getPersonalized();

				// A missing hasNext counts as "false", which ends personalized paging.
				String hasNext = result.getData().getHasNext() == null ? "false" : result.getData().getHasNext();
				setHasNext(hasNext);

				if(data != null) {
					ArrayList<ListItem> resultList = new ArrayList<>();
					// The title banner is shown only on personalized page 1, and later pages add
					// bare product rows; on page 1 the whole section is dropped if the banner is
					// null or fewer than 3 items come back.
					setTwinItemWithTitleItem(resultList, data.getBanr(), data.getItemList(), "재구매베스트", pageNo == 1);
					addDataANDUpdateView(resultList, hasNext());
				}

				if(hasNext()) mPeraonalRecmdIdx++;
				setLoading(false);
			}
		}));
	}

	/**
	 * Turns one home page into rows and appends them with the hasNext already stored. It then asks
	 * the view to check ad tracking, which by then holds any ad banners parsed from this page.
	 */
	public void doResultLoadListData(GetCommonData<EMorningHome> result) {
		ArrayList<ListItem> resultList = getBaseItemList(result.getData());
		addDataANDUpdateView(resultList, hasNext());
		getView().checkAdvertiseTracking();
	}

	private ListItem getBaseItem(EMorningHomeItem item, int viewType, String reactingDepth1) {
		ListItem listItem = new ListItem();
		item.setReactingDepth1(reactingDepth1);

		for(ItemUnit itemUnit : item.getItemList()) {
			itemUnit.setReactingPrefix("상품");
			itemUnit.setReactingDepth1(reactingDepth1);
		}

		listItem.set("TAG_VIEW_TYPE", viewType);
		listItem.set("TAG_ITEM", item);
		return listItem;
	}

	/**
	 * 새벽홈 목록 parsing
	 * @param data EMorningHome
	 * @return ArrayList<ListItem>
	 */
	private ArrayList<ListItem> getBaseItemList(EMorningHome data) {
		ArrayList<ListItem> resultList = new ArrayList<>();
		// A null page or section list gives an empty list, so the caller still appends nothing and
		// updates the view.
		if(data == null) return resultList;
		ArrayList<EMorningHomeList> dataList = data.getDataList();
		if(dataList == null) return resultList;

		for(int i = 0; i < dataList.size(); i++) {
			EMorningHomeList unitData = dataList.get(i);
			String dataType = unitData.getDataType();
			EMorningHomeItem unitItem = unitData.getData();
			// Sections missing either their type or their data are skipped, and unknown types fall
			// to default and add nothing.
			if(unitItem == null || dataType == null) continue;
			switch(dataType) {
				case "mainBanner" :
					if(unitItem.getBannerList() == null || unitItem.getBannerList().size() == 0) break;

					// 광고 배너는 트래킹 정보를 수집한다.
					for(BannerList bannerItem : unitItem.getBannerList()) {
						// Only banners that carry both an ad bid id and an ad account id are
						// tracked.
						if(!StringUtils.isEmpty(bannerItem.getAdvertBidId()) && !StringUtils.isEmpty(bannerItem.getAdvertAcctId())) {
							settingAdvertiseItem(bannerItem);
						}
					}
					// The rolling banner becomes a row of view type 18, followed by an empty-data
					// row of type 19.
					ListItemBuilder.setBaseItem(resultList, 18, unitItem.getBannerList(), "새벽홈", "롤링_배너");
					ListItemBuilder.setEmptyData(resultList, 19);

					break;
				case "newmallBanner" :
					ListItemBuilder.setBaseItem(resultList, 12, unitItem.getBanr(), "새벽홈", "배너_목록");
					break;
				case "banner" :
					ListItemBuilder.setBaseItem(resultList, 13, unitItem.getBanr(), "새벽홈", "배너_목록");
					break;
				case "recomKitchen" :
					if(unitItem.getItemList() == null || unitItem.getItemList().size() <= 0) break;
					String title = "";
					// With a banner the title is "추천키친_" plus its title; with a null banner the
					// title stays empty, but setTwinItemWithTitleItem then drops the section
					// anyway because the header is required.
					if(unitItem.getBanr() != null) title = String.format("추천키친_%s", unitItem.getBanr().getTitle());
					setTwinItemWithTitleItem(resultList, unitItem.getBanr(), unitItem.getItemList(), title, true);
					break;

				case "mirroring" :
					if(unitItem.getItemList() == null || unitItem.getItemList().size() <= 0) break;
					String mirroringTitle = unitItem.getBanr() != null ? unitItem.getBanr().getTitle() : "";
					setTwinItemWithTitleItem(resultList, unitItem.getBanr(), unitItem.getItemList(), mirroringTitle, true);
					break;

				case "cardBanner" :
					if(unitItem.getBannerList() == null || unitItem.getBannerList().size() == 0) break;
					for(BannerList bannerList : unitItem.getBannerList()) {
						// Each card banner gets the full tracking prefix here, and the whole
						// banner list goes into a single row of view type 14.
						bannerList.setReactingDepth1("새벽홈|카드_배너|");
					}

					ListItem listItem = new ListItem();
					listItem.set("TAG_VIEW_TYPE", 14);
					listItem.set("TAG_ITEM", unitItem.getBannerList());

					resultList.add(listItem);
					break;

				case "season" :
					if(unitItem.getItemList() != null && unitItem.getItemList().size() > 0) {
						setTwinItemWithTitleItem(resultList, unitItem.getBanr(), unitItem.getItemList(), "테마운영", true);
					}
					break;

				case "quickMenuBanner" :
					if(unitItem.getBannerList() == null || unitItem.getBannerList().size() <= 0) break;
					resultList.add(new ListItem(15, unitItem.getBannerList()));
					break;

				case "quickCateBanner" :
					if(unitItem.getBannerList() != null && unitItem.getBannerList().size() > 0) {
						// Category links are first converted by QuickLinkBuilder using the
						// section's title and description, then added as view type 16.
						ListItemBuilder.setBaseItem(resultList, 16, QuickLinkBuilder.getQuickLinkCategoryUiData(unitItem.getBannerList(), unitItem.getTitle(), unitItem.getDesc()), "새벽홈", "카테고리링크");
					}
					break;

				case "mainContents" :
					// The tracking prefix depends on the section type alone, giving "새벽홈|기획전_목록|"
					// here.
					unitItem.setReactingDepth1(makeReactingDepth1(dataType, unitItem.getContentsNm()));
					if(unitItem.getBanr() != null &&  !StringUtils.isEmpty(unitItem.getBanr().getAdvertBidId()) && !StringUtils.isEmpty(unitItem.getBanr().getAdvertAcctId())) {
						settingAdvertiseItem(unitItem.getBanr());
					}

					if (unitItem.getItemList() != null) {
						// Product units are built only when an item list exists, but the section
						// row of type 17 is added either way.
						unitItem.setProductUnits(ProductUnitHelper.getProductUnitDataList(unitItem.getItemList(), bridgeCallback));
					}

					ListItem tempItem = ItemCreator.create(17, unitItem, "새벽홈", "기획전_목록");

					resultList.add(tempItem);
					break;

				default : break;
			}
		}

		return resultList;
	}

	/**
	 * Stamps the shared tracking item with the same type, site and media code on each call and
	 * appends one unit for the banner; units are not deduplicated, so a banner parsed twice is
	 * tracked twice.
	 */
	private void settingAdvertiseItem(BannerList advertiseTarget) {
		if(mAdvertiseItem != null) {
			mAdvertiseItem.setType("pv");
			mAdvertiseItem.setSiteno(getDisplayMall().getSiteNo());
			mAdvertiseItem.setMediacd("30");
		}

		UnitInfoList unitInfoItem = AdTracker.INSTANCE.getItem(advertiseTarget);
		mAdvertiseItem.getUnitinfolist().add(unitInfoItem);
	}

	private String makeReactingDepth1(String dataType) {
		return makeReactingDepth1(dataType, "");
	}

	/**
	 * Maps a section type to its fixed pipe-delimited tracking prefix; any type not listed gives
	 * an empty string.
	 */
	private String makeReactingDepth1(String dataType, String dataTitle) {
		switch(dataType) {
			case "banner" :
			case "newmallBanner" : return "새벽홈|배너_목록|";
			case "mainContents" : return "새벽홈|기획전_목록|";
			case "quickCateBanner" : return "새벽홈|카테고리링크|";
			case "mainBanner" : return "새벽홈|롤링_배너|";
			default : return "";
		}
	}

	/**
	 * Appends product rows, optionally preceded by the banner as a narrow-span header row of type
	 * 20. With the header the section needs a banner and at least 3 items, and an even item count
	 * is trimmed by removing the last element from the caller's list: 4 items become 3, while 5
	 * stay 5. Without the header only a null or empty list is skipped.
	 */
	private void setTwinItemWithTitleItem(ArrayList<ListItem> resultList, BannerList metaItem, ArrayList<ItemUnit> itemList, String reactingDepth1, boolean visibleMetaItem) {
		int itemListSize = (itemList == null ? 0 : itemList.size());
		if(visibleMetaItem) {
			if(metaItem == null || itemListSize < 3) return;
			// The given prefix is appended to "새벽홈", e.g. "테마운영" gives "새벽홈테마운영".
			metaItem.setReactingDepth1("새벽홈"+reactingDepth1);
		}

		boolean evenNumberUnit;

		if(!visibleMetaItem && itemListSize == 0) return;

		if(visibleMetaItem) {
			ListItemBuilder.setEmptyData(resultList, 20, metaItem, new GridSpanItem.NarrowGridSpan());
			if(itemListSize % 2 == 0) {
				evenNumberUnit = true;
			} else {
				evenNumberUnit = false;
			}

			if(evenNumberUnit) {
				itemList.remove(itemListSize - 1);
			}
		}

		// Products are added as view type 1 and carry the same prefix as the banner.
		ProductUnitBuilder.setProductUnitList(resultList, 1, itemList, bridgeCallback, "새벽홈", reactingDepth1);
	}

	@Override
	public void loadShppTimeData() {
		// Runs only for a logged-in user on site 7009 and only after home page 1 has loaded;
		// refreshData clears that last condition until page 1 loads again.
		if(!LoginChecker.isLogin() || !getDisplayMall().getSiteNo().equals("7009") || !isLoadMainComplete) return;


		ReqShppTimeMsg reqShpMsg = new ReqShppTimeMsg();
		reqShpMsg.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), null, new DataRequest.ResultCallback<ReqShppTimeMsg, GetCommonData<ShppTimeMsg>>() {
			@Override
			public boolean onResultError(ReqShppTimeMsg request, GetCommonData<ShppTimeMsg> result) {
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean isCacheData, ReqShppTimeMsg request, GetCommonData<ShppTimeMsg> result) {
				// A missing body leaves the header as it was.
				if (result != null && result.getData() != null) {
					ArrayList<ShppTimeList> shppTimeList = result.getData().getShppTimeList();
					getView().updateHeaderView(HEADER_TYPE_SHIPP_TIME, shppTimeList);
				}
			}
		});
	}

	@Override
	public void sendAdvertiseTracking() {
		if(mAdvertiseItem == null) return;
		// Sends only when units have built up, then clears them so the same impressions are not
		// sent again on the next check.
		if(!mAdvertiseItem.getUnitinfolist().isEmpty()) {
			AdTracker.sendAdvertiseTracking(mAdvertiseItem);
			mAdvertiseItem.getUnitinfolist().clear();
		}
	}
}
