/*
 * Builds the scrolling list for a special store's main page from one server response, then keeps
 * the lower category-best part of that list in step with tab taps and paging. loadListData fetches
 * the store. processStoreData resets per-store state and turns the options, the category tree and
 * each corner into list rows. loadCtgBestItems then fetches one category's best products at a time
 * into mBestItemDataList, which runs parallel to mValidCtgTreeList by index. Rows after the
 * category tab row are dropped by clearCtgBestItems and rebuilt by refreshCtgBestItems and
 * onItemMore, while SNS and fixed footer rows are held back until no category entry is left
 * unloaded. Adapter positions of the two sticky rows are cached in mStickyPositions and must be
 * invalidated whenever rows above them change.
 */
package com.minolio.base.presentation.productlist.specialstore.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.specialstore.ReqSpecialStoreMain;
import com.minolio.base.data.datastore.specialstore.ReqSpecialStoreSub;
import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.BestItemDataMain;
import com.minolio.base.data.entity.specialstore.CornerDataListI;
import com.minolio.base.data.entity.specialstore.CornrList;
import com.minolio.base.data.entity.specialstore.CornrSet;
import com.minolio.base.data.entity.specialstore.CtgItemData;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.OptionValue;
import com.minolio.base.data.entity.specialstore.SnsBanrList;
import com.minolio.base.data.entity.specialstore.SpecialBanner;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.ItemCreator;
import unnamed.ContentsUnitMapper;
import unnamed.DataRequest;
import unnamed.GridSpanItem;
import unnamed.ItemSection;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.LegacyItemUnits;
import unnamed.ListModel;
import unnamed.Logger;
import unnamed.OptionReacting;
import unnamed.PlanShopDataFactory;
import unnamed.ProductUnitBuilder;
import unnamed.ProductUnitHelper;
import unnamed.ReactingDefaults;
import unnamed.RequestParams;
import unnamed.SearchParam;
import unnamed.TrackingParam;
import unnamed.SearchViewTypeUtil;
import unnamed.SpecialStoreMainPresenterContract;
import unnamed.SpecialStoreMainView;
import unnamed.BridgeCallback;
import unnamed.UnitDataFactory;
import kotlin.Unit;

public class SpecialStoreMainPresenter extends BaseListPresenter<SpecialStoreMainView> implements SpecialStoreMainPresenterContract {

	private String TAG = SpecialStoreMainPresenter.class.getSimpleName();
	/**
	 * Number of products a product corner shows at first and on each onItemMore call; any beyond
	 * it wait in a more row. For 30 products, 12 rows are built now and 18 go to the more row.
	 */
	private final int 		ITEM_DEF_CNT			= 12;
	private final int 		ITEM_MORE_CNT			= 12;
	/**
	 * Key under which the more row stores the product layout flag: 1 when the corner's detail code
	 * is "21", else 0.
	 */
	public  static String TAG_EXT_ITEM_TYPE 		= "ext_item_type";
	/**
	 * Count of subcategories under the root category, or -1 until a response with subcategories
	 * has been processed.
	 */
	private int 			mSiblingPos 			= -1;
	/**
	 * Same response object as mMainData; this one is set inside processStoreData, mMainData in the
	 * load callback just before it.
	 */
	private SpecialStoreMain mSpecialShopMain;




	/**
	 * Subcategory list of the root category, held by reference from the response, so clearing it
	 * empties that response's own list.
	 */
	private ArrayList<CtgTree> 			mSiblingCtgList;			/** 스크롤 카테고리 리스트     */

	/**
	 * Categories that have a category-best section; entry i here belongs to entry i of
	 * mBestItemDataList.
	 */
	private ArrayList<CtgTree> 			mValidCtgTreeList 		= new ArrayList();

	/**
	 * Category-best data per category. An entry that is null or not valid has not been fetched
	 * yet, and checkInvalidCtgBest reports that as more to load.
	 */
	private ArrayList<BestItemData> 	mBestItemDataList 		= new ArrayList();
	/**
	 * Corners shown as product tabs; each tab row stores its index here under corner_idx so
	 * onHolidayTabProductTabSelected can find the corner again.
	 */
	private ArrayList<CornrList> 		mTabProductCornerList 	= new ArrayList();
	/**
	 * SNS rows and fixed footer rows are collected here during processing. setSNSItems appends
	 * them only once every category-best entry is loaded, so they stay at the end of the list.
	 */
	private ArrayList<ListItem> 		snsBaseItems 			= new ArrayList();
	private ArrayList<ListItem>			footerBaseItems 		= new ArrayList();


	/**
	 * Index in the parallel category-best lists from which sections are rendered and loaded; a tab
	 * selection moves it.
	 */
	private int mFirstCtgDataIndex    	     = 0;				/** 카테고리별 베스트 데이터 리스트 시작 영역  */
	private int mCurCtgTabPos    	   	 	 = 0;				/** 카테고리별 베스트 데이터 현재 선택된 영역  */

	private SpecialStoreMain         mMainData;

	/**
	 * Menu colors from the response; when a response carries no color option, the values from the
	 * previous load stay.
	 */
	private String 		mMenuFont;
	private String 		mMenuBgColor;
	private String 		mMenuLayerColor;
	private String 		mMenuLayerButtonColor;

	private String mSpcsShopId;
	private String mSpcShopNm;
	/**
	 * Page size and sort taken from the first category's preloaded data; while they are 0 or null,
	 * loadCtgBestItems sends nothing.
	 */
	private int    mBestPageSize;
	private String mBestSort;

	private boolean isUniversalMode;




	/**
	 * isUniversalMode is handed on to the rows and grid spans this presenter builds.
	 */
	public SpecialStoreMainPresenter(@NonNull SpecialStoreMainView  view, ListModel model, BridgeCallback bridgeCallback, boolean isUniversalMode) {
		super(view, model, bridgeCallback);			// presenter for list

		this.isUniversalMode = isUniversalMode;
	}

	/**
	 * View types whose adapter positions are cached: index 0 is the category menu row built as
	 * type 49, index 1 the category-best tab row built as type 50.
	 */
	private final int[] STICKY_IDS 		= new int[] {49, 50};
	/**
	 * Cached adapter positions for STICKY_IDS, header included; -1 means not looked up yet.
	 */
	private int[] 		mStickyPositions  		= new int[] {-1, -1};
	/**
	 * Which menu goes first: 0 for the normal category menu, 1 for the scroll category menu, 2 for
	 * the emphasis layout; set in processStoreData.
	 */
	private int     	mFirstStickyType		= 0;
	private boolean 	mNormalCtgMenuShow      = true;
	private boolean 	mScrollCtgMenuShow      = false;
	private boolean 	mEmphasisViewMode       = false;

	/**
	 * Returns true when any category-best entry is null or unloaded. An empty list gives false, so
	 * a store without category bests reports nothing more to load.
	 */
	private boolean checkInvalidCtgBest() {
		if( mBestItemDataList == null ) return false;

		for(BestItemData item : mBestItemDataList ) {
			if( item == null || item.isValid() == false ) {
				return true;
			}
		}
		return false;
	}

	// 플로팅 카테고리 메뉴 선택했을 때 해당 카테고리의 데이터를 로드한다.
	private void loadCtgBestItems(final String ctgId, final int dataIndex, final boolean shouldRefresh) {

		// Fetches page 1 of the category at dataIndex, which must be a valid index into
		// mValidCtgTreeList. Nothing is sent when the fragment is gone, the page size or sort is
		// unknown, or there are no categories.
		int ctgCount = mValidCtgTreeList.size();
		if(!getView().isFragmentRunning() || mBestSort == null || mBestPageSize == 0 || ctgCount == 0 ) return;

		final CtgTree t = mValidCtgTreeList.get(dataIndex);
		if( t == null ) return;
		
		Logger.d(TAG, "loadCtgBestItems() ctgNm: " + t.getDispCtgNm() + "  ,dispCtgId: " + t.getDispCtgId());

		setLoading(true);
		RequestParams params = RequestParams.create();
		params.put("spcshopId", mSpcsShopId);
		params.put("dispCtgId", t.getDispCtgId());
		params.put("page", "1");
		params.put("pageSize", ""+mBestPageSize);
		params.put("sort", mBestSort);

		params.put("emartStrItemYn", "N");
		new ReqSpecialStoreSub().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqSpecialStoreSub, GetCommonData<SpecialStoreSub>>() {
			@Override
			public boolean onResultError(ReqSpecialStoreSub request, GetCommonData<SpecialStoreSub> data) {
				// On error the loading state is cleared before the base callback handles the rest.
				setLoading(false);
				return super.onResultError(request, data);
			}

			@Override
			public void onResultSuccess(boolean fromCache, ReqSpecialStoreSub request, GetCommonData<SpecialStoreSub> data) {
				
				if( getView().isFragmentRunning() == false || data == null || data.getData() == null || data.getData().getCtgItemData() == null ) {
					setLoading(false);
					return;
				}

				// Drops a response whose slot no longer holds the same category object, as happens
				// when a reload replaced the lists while the request was in flight.
				if( dataIndex >= mValidCtgTreeList.size() || mValidCtgTreeList.get(dataIndex) != t ) {
					return;
				}

				CtgItemData ctgData = data.getData().getCtgItemData();
				ctgData.getCtgItemList();
				boolean isSameData = false;

				// An entry already loaded for the same category is kept as it is, and no refresh
				// is requested unless shouldRefresh is set. Otherwise a new valid entry built from
				// the response replaces the slot.
				BestItemData bestData = mBestItemDataList.get(dataIndex);
				if( bestData != null && bestData.isValid() && ctgId.equals(bestData.getDispCtgId()) ) {
					isSameData = true;
				} else {
					bestData = new BestItemData();
					bestData.setCtgItemList(ctgData.getCtgItemList());
					// hasNext arrives as a string and counts as true only when it is exactly
					// "true".
					bestData.setHasNext("true".equals(ctgData.getHasNext()));
					bestData.setPageSize(mBestPageSize);
					bestData.setSort(mBestSort);
					bestData.setDispCtgId(t.getDispCtgId());
					bestData.setDispCtgNm(t.getDispCtgNm());
					bestData.setValid(true);

					mBestItemDataList.set(dataIndex, bestData);
				}

				boolean nextFlag = checkInvalidCtgBest();
				setHasNext(nextFlag);

				Logger.d(TAG, "loadCtgBestItems onResultSuccess()  dataIndex:" + dataIndex);
				// Command 1 is requested when the load came from a tab selection, 3 for a
				// background load.
				if( shouldRefresh || isSameData == false) {
					getView().reqRefreshCtgBestItem(shouldRefresh ? 1 : 3);
				}
				setLoading(false);
			}
		});
	}

	/**
	 * Resets all category-best state and the held-back SNS and footer rows before a new response
	 * is processed.
	 */
	private void initCtgBestData() {
		mFirstCtgDataIndex = 0;
		mCurCtgTabPos = 0;
		mBestItemDataList.clear();
		mValidCtgTreeList.clear();
		mBestPageSize = 0;
		mBestSort = null;
		snsBaseItems.clear();
		footerBaseItems.clear();
	}

	private void clearCtgBestItems(boolean shouldShowLoader) {

		// Everything after the cached tab row position is category-best content; when that
		// position is unknown (-1) or 0, nothing is cleared.
		int len = mStickyPositions[1];				// 2 단 플로팅 카테고리 메뉴 포지션
		if( len <= 0 ) return;

		// Marks every entry as not showing so setNormalCtgBestItems will render it again.
		int listCnt = mBestItemDataList.size();
		for( int i = 0; i < listCnt; i++ ) {
			BestItemData item = mBestItemDataList.get(i);
			if( item != null ) {
				item.setShowing(false);
			}
		}

		// Removes from the end backward so earlier indices stay put. With 20 rows and the tab row
		// at 10, rows 19 down to 11 go and rows 0 to 10 stay.
		int dataCnt = getModel().getCount()-1;
		for( int i = dataCnt; i > len; i-- ) {
			getModel().removeAtList(i);
		}

		// Row 54 is appended as a loading placeholder where the removed sections were.
		if( shouldShowLoader ) {
			ArrayList<ListItem> items = new ArrayList();
			items.add(new ListItem(54, "", isUniversalMode));
			getModel().addItems(items, true);
		}

		getView().updateListView();
	}

	/**
	 * Flattens the data lists of all the corner's sets into a new tmp list, skipping empty sets
	 * and null entries. The tmp list is set even when it ends up empty, so later
	 * getTmpDataList().size() checks work.
	 */
	private void makeSingleList(CornrList item ) {
		if( item == null || item.getCornrSet() == null ) return;

		int colSize = item.getCornrSet().size();

		ArrayList<CornerDataListI> targetList = new ArrayList<>();
		item.setTmpDataList(targetList);

		for( int i = 0; i < colSize; i++ ) {
			CornrSet cornrSetItem = item.getCornrSet().get(i);

			ArrayList<CornerDataListI> srcList = cornrSetItem.getCornrDataList();
			if( srcList == null || srcList.size() == 0 ) {
				continue;
			}

			int listSize = srcList.size();
			for( int s = 0; s < listSize; s++ ) {
				CornerDataListI src = srcList.get(s);
				if( src == null ) continue;
				targetList.add(src);
			}
		}
	}

	/**
	 * Rebuilds the list from one main response in this order: header menus, then corner rows
	 * chosen by type and detail code, then the category-best sections, then possibly the SNS and
	 * footer rows.
	 */
	private void processStoreData(SpecialStoreMain data ) {

		mSpecialShopMain = data;

		/*
			기존 초기 디스플레이 카테고리 리스트 없어져우 데이터 초기 모두 리셋
		*/

		if( mSiblingCtgList != null ) {
			// Empties the previous response's subcategory list in place, since the field refers to
			// it directly.
			mSiblingCtgList.clear();
		}

		mSiblingPos     = -1;

		initCtgBestData();

		OptionValue topHeader = data.getOption().getTopHeader();
		OptionValue topImage  = data.getOption().getTopHeaderImg();
		data.getOption().getTopHeaderImgTitle();			// not used

		// Emphasis mode turns on only when the top header value is "IMAGE" and a header image
		// value is present.
		mEmphasisViewMode = false;
		if( topHeader != null && topHeader.getValue1() != null ) {
			if( topHeader.getValue1().equals("IMAGE") ) {
				if( topImage != null && TextUtils.isEmpty(topImage.getValue1()) == false ) {
					mEmphasisViewMode = true;
				}
			}
		}
		getView().setEmphasisViewMode(mEmphasisViewMode);

		OptionColor optionColor = data.getOptionColor();
		if( optionColor != null ) {
			mMenuFont = optionColor.getFont();
			mMenuBgColor = optionColor.getMenu();
			mMenuLayerColor = optionColor.getMenuLayer();
			mMenuLayerButtonColor = optionColor.getMenuLayerButton();
		}

		// In emphasis mode the normal menu is always on, and only the scroll menu follows the navi
		// option's second value.
		if( mEmphasisViewMode ) {
			mFirstStickyType = 2;
			mNormalCtgMenuShow = true;
			mScrollCtgMenuShow = false;

			if( data.getOption() != null && data.getOption().getNavi() != null ) {
				String 	v2 					= data.getOption().getNavi().getValue2();
				mScrollCtgMenuShow = (v2 != null && v2.equals("Y")) ? true : false;

			}
			Logger.d(TAG, "mEmphasisViewMode");
		}
		else {
			mNormalCtgMenuShow = true;
			mScrollCtgMenuShow = false;
			mFirstStickyType = 0;

			if( data.getOption() != null && data.getOption().getNavi() != null ) {
				String 	v1 					= data.getOption().getNavi().getValue1();			// normal
				String 	v2 					= data.getOption().getNavi().getValue2();			// scroll
				// Having both menus off is not allowed, so the normal menu is forced on. The
				// scroll menu goes first only when it alone is on. For first value "N" and second
				// "Y" the type is 1; for "N" and "N" the normal menu is forced on and the type is
				// 0.
				mNormalCtgMenuShow = (v1 != null && v1.equals("Y")) ? true : false;
				mScrollCtgMenuShow = (v2 != null && v2.equals("Y")) ? true : false;

				if( mNormalCtgMenuShow == false && mScrollCtgMenuShow == false ) {
					mNormalCtgMenuShow = true;
				}
				mFirstStickyType = mScrollCtgMenuShow == true && mNormalCtgMenuShow == false ? 1 : 0;
			}
		}


		CtgTree ctgTree = data.getCtgTree();
		ctgTree.setReactingDepth1(mSpcShopNm + "_전문관_메인|카테고리_상단|");

		ArrayList<CtgTree> subCtgList = ctgTree.getSubDispCtgList();

		boolean nextFlag;

		if( subCtgList != null && subCtgList.size() > 0 ) {

			BestItemDataMain bestItemDataMain = data.getBestItemData();

			// Category-best sections are set up only when the preloaded first item data names a
			// category. Each listed category gets an unloaded placeholder. If the preloaded data
			// belongs to the first category, it replaces placeholder 0 and supplies the page size
			// and sort; otherwise those stay 0 and null and no further category loads are sent.
			if( bestItemDataMain != null && bestItemDataMain.getFirstItemData() != null && TextUtils.isEmpty(bestItemDataMain.getFirstItemData().getDispCtgId()) == false ) {

				for (CtgTree t : bestItemDataMain.getDispCtgList()) {
					mValidCtgTreeList.add(t);
				}

				if( mValidCtgTreeList.size() > 0 ) {
					for (CtgTree t : mValidCtgTreeList) {
						BestItemData b = new BestItemData();
						b.setDispCtgId(t.getDispCtgId());
						b.setDispCtgNm(t.getDispCtgNm());
						b.setValid(false);
						mBestItemDataList.add(b);
					}
				}

				if( mValidCtgTreeList.size() > 0 ) {
					String ctgId = bestItemDataMain.getFirstItemData().getDispCtgId();
					if( ctgId.equals(mValidCtgTreeList.get(0).getDispCtgId() )) {
						mBestPageSize = bestItemDataMain.getFirstItemData().getPageSize();
						mBestSort     = bestItemDataMain.getFirstItemData().getSort();
						bestItemDataMain.getFirstItemData().setValid(true);
						mBestItemDataList.set(0, bestItemDataMain.getFirstItemData());
					}
				}
			}


			// Tags the tracking depth on three levels of subcategories below the root.
			for( CtgTree subItem : subCtgList ) {
				subItem.setReactingDepth1(mSpcShopNm + "_전문관_메인|카테고리_상단|");

				if( subItem.getSubDispCtgList() != null && subItem.getSubDispCtgList().size() > 0 ) {
					for( CtgTree subSubItem : subItem.getSubDispCtgList() ) {
						subSubItem.setReactingDepth1(mSpcShopNm + "_전문관_메인|카테고리_상단|");

						if( subSubItem.getSubDispCtgList() != null && subSubItem.getSubDispCtgList().size() > 0 ) {
							for( CtgTree subSubSubItem : subSubItem.getSubDispCtgList() ) {
								subSubSubItem.setReactingDepth1(mSpcShopNm + "_전문관_메인|카테고리_상단|");
							}
						}
					}
				}
			}

				/* 카테고리 탭 하단에 챔플 되는 카테고리 리스트               */
			mSiblingCtgList = subCtgList;
			mSiblingPos 		= subCtgList.size();
		}

		// From here on, nextFlag is true while some category-best entry is still unloaded; below,
		// it also decides whether the SNS and footer rows are appended now.
		nextFlag = checkInvalidCtgBest();			// 카테고리별 베스트 항목이 존재하는가?
		setHasNext(nextFlag);


		/*
			상단 상품 카테고리 리스트
		*/

		if( mEmphasisViewMode ) {
			// Emphasis mode adds a single row 53 carrying both the response and the scroll
			// categories, so no type 49 row is built in this branch.
			getView().createEmphasisMenuView(data);

			ListItem listItem = new ListItem(53, data, new GridSpanItem.SupportGridSpan(isUniversalMode));
			listItem.set("scroll_ctgs", getSiblingCtgList());

			ArrayList<ListItem> items = new ArrayList();
			items.add(listItem);
			getModel().addItems(items, nextFlag);
		}
		else {

			ListItem listItem;

			// Without emphasis, exactly one type 49 row is built: it holds the normal menu when
			// that goes first, otherwise the scroll menu, placed after a type 51 row. Its
			// ctg_menu_type tells which menu view it holds.
			if( mFirstStickyType == 0 ) {			/** 일반 카테고리를 먼저 보여준다      */
				getView().createNormalCtgMenuView(data);

				View v = getView().getNormalCtgMenuView();

				listItem = new ListItem(49, v );
				listItem.setSpanItem(new GridSpanItem.SupportGridSpan(isUniversalMode));
				listItem.set("ctg_menu_type", 0);
			}
			else {
				listItem = new ListItem(51, data );
				listItem.setSpanItem(new GridSpanItem.SupportGridSpan(isUniversalMode));
				listItem.set("shop_id", mSpcsShopId);
			}

			ArrayList<ListItem> items = new ArrayList();
			items.add(listItem);
			getModel().addItems(items, nextFlag);

			if( mScrollCtgMenuShow ) {
				if( mFirstStickyType == 1 ) {		/** 플로팅 카테고리를 먼저 보여줘야 해?                   */
					getView().createScrollCtgMenuView(getSiblingCtgList());

					View v = getView().getScrollCtgMenuView();
					listItem = new ListItem(49, v );
					listItem.setSpanItem(new GridSpanItem.SupportGridSpan(isUniversalMode));
					listItem.set("ctg_menu_type", 1);
				}
				else {
					// When the normal menu already holds the 49 row, the scroll categories go into
					// a plain 52 row.
					listItem = new ListItem(52, getSiblingCtgList() );
					listItem.setSpanItem(new GridSpanItem.SupportGridSpan(isUniversalMode));
				}

				items = new ArrayList();
				items.add(listItem);
				getModel().addItems(items, nextFlag);
			}

		}


		// Each corner with at least one set becomes rows according to its component type code and
		// detail code; a corner whose type code matches no branch adds nothing.
		if( data.getCornrList() != null && data.getCornrList().size() > 0 ) {

			ArrayList<CornrList> cornerList = data.getCornrList();
			for( CornrList corner : cornerList ) {

				ArrayList<CornrSet> cornerSet = corner.getCornrSet();
				String cornrCmptTypeCd 		= corner.getCornrCmptTypeCd();
				String cornrCmptTypeDtlCd   = corner.getCornrCmptTypeDtlCd();
				String cornerTitle   		= corner.getCornrTitleExpsrTextNm();

				int setCnt 					  =	cornerSet == null ? 0 : cornerSet.size();
				if( setCnt == 0 ) continue;

				/*
					상세  컴포넌트 처리
					10 : 상품
				    20 : 에디터스 노트 (I3_1)
				    30 : 배너
				    60 : VOD 영상
				    70 : 기획전

				    30 - 3I : 1단, 3B : 2단, 3C : 3단
				 */
				if( cornrCmptTypeCd.equals("30")) {

					// Banner corners: most detail codes add an optional title row, then one row
					// per item, with bttom_space true only on the last so the block ends with a
					// gap.
					makeSingleList(corner);
					if( corner.getTmpDataList().size() > 0 ) {
						if (cornrCmptTypeDtlCd.equals("3H")) {
							if (TextUtils.isEmpty(cornerTitle) == false) {
								corner.setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");
								getModel().addItem(new ListItem(12, corner, isUniversalMode));
							}
							for (int k = 0; k < corner.getTmpDataList().size(); k++) {
								CornerDataListI item = corner.getTmpDataList().get(k);
								item.getImageBanr().setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");
								item.getTextBanr1().setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");
								item.getTextBanr2().setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");
								item.getTextBanr3().setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");

								ListItem listItem = new ListItem(13, item, isUniversalMode);
								listItem.set("bttom_space", k == corner.getTmpDataList().size() - 1 ? true : false);

								getModel().addItem(listItem);
							}
						} else if (cornrCmptTypeDtlCd.equals("3I")) {                    // 1단 디자인
							if (TextUtils.isEmpty(cornerTitle) == false) {
								corner.setReactingDepth1(mSpcShopNm + "_전문관_메인|1단|");
								getModel().addItem(new ListItem(14, corner, isUniversalMode));
							}

							for (int k = 0; k < corner.getTmpDataList().size(); k++) {
								CornerDataListI item = corner.getTmpDataList().get(k);
								item.getImageBanr().setReactingDepth1(mSpcShopNm + "_전문관_메인|1단|");
								item.getTextBanr1().setReactingDepth1(mSpcShopNm + "_전문관_메인|1단|");
								item.getTextBanr2().setReactingDepth1(mSpcShopNm + "_전문관_메인|1단|");
								item.getTextBanr3().setReactingDepth1(mSpcShopNm + "_전문관_메인|1단|");

								ListItem listItem = new ListItem(15, item, isUniversalMode);
								listItem.set("bttom_space", k == corner.getTmpDataList().size() - 1 ? true : false);
								getModel().addItem(listItem);
							}
						} else if (cornrCmptTypeDtlCd.equals("3B")) {                    // 2단 디자인
							if (TextUtils.isEmpty(cornerTitle) == false) {
								corner.setReactingDepth1(mSpcShopNm + "_전문관_메인|2단|");
								getModel().addItem(new ListItem(16, corner, isUniversalMode));
							}

							for (int k = 0; k < corner.getTmpDataList().size(); k++) {
								CornerDataListI item = corner.getTmpDataList().get(k);
								item.getImageBanr().setReactingDepth1(mSpcShopNm + "_전문관_메인|2단|");
								item.getTextBanr1().setReactingDepth1(mSpcShopNm + "_전문관_메인|2단|");
								item.getTextBanr2().setReactingDepth1(mSpcShopNm + "_전문관_메인|2단|");
								item.getTextBanr3().setReactingDepth1(mSpcShopNm + "_전문관_메인|2단|");

								// Two-column items use DefaultGridSpan (half a row) with no bottom space; a
								// full-width 59 row after the loop closes the grid.
								ListItem listItem = new ListItem(17, item, new GridSpanItem.DefaultGridSpan(isUniversalMode));
								listItem.set("bttom_space", false);                    // 2단 리스트에서는 이 값은 항상 false
								getModel().addItem(listItem);
							}
							if (corner.getTmpDataList().size() > 0) {
								ListItem listItem = new ListItem(59, new GridSpanItem.SupportGridSpan(isUniversalMode));
								getModel().addItem(listItem);
							}
						} else if (cornrCmptTypeDtlCd.equals("3C")) {        // 3단 디자인
							if (TextUtils.isEmpty(cornerTitle) == false) {
								corner.setReactingDepth1(mSpcShopNm + "_전문관_메인|3단|");
								getModel().addItem(new ListItem(18, corner, isUniversalMode));
							}

							for (int k = 0; k < corner.getTmpDataList().size(); k++) {
								CornerDataListI item = corner.getTmpDataList().get(k);
								item.getImageBanr().setReactingDepth1(mSpcShopNm + "_전문관_메인|3단|");
								item.getTextBanr1().setReactingDepth1(mSpcShopNm + "_전문관_메인|3단|");
								item.getTextBanr2().setReactingDepth1(mSpcShopNm + "_전문관_메인|3단|");
								item.getTextBanr3().setReactingDepth1(mSpcShopNm + "_전문관_메인|3단|");

								ListItem listItem = new ListItem(19, item, isUniversalMode);
								listItem.set("bttom_space", k == corner.getTmpDataList().size() - 1 ? true : false);
								getModel().addItem(listItem);
							}
						} else if (cornrCmptTypeDtlCd.equals("3S")) {        // 소셜 배너 (모아 두었다가 나중에 추가)
							// SNS banners become a single row 22 that is kept in snsBaseItems
							// instead of being added now; setSNSItems appends it at the end.
							ArrayList<SnsBanrList> snsItemList = new ArrayList<>();

							for (CornerDataListI item : corner.getTmpDataList()) {
								SnsBanrList sns = new SnsBanrList();
								sns.setLnkdUrl(item.getLnkdUrl());
								sns.setType(item.getType());
								sns.setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");
								snsItemList.add(sns);
							}

							if (snsItemList.size() > 0) {
								CornerDataListI snsItem = new CornerDataListI();
								snsItem.setReactingPrefix("SNS");

								snsItem.setSnsBanrList(snsItemList);
								ListItem listItem = new ListItem(22, snsItem, isUniversalMode);
								snsBaseItems.add(listItem);
							}
						} else if (cornrCmptTypeDtlCd.equals("3Q")) {
							// Quick category menu: one row 25 holding all categories; more_visible
							// is true only above 6 entries, so 7 gives true and 6 gives false.
							ArrayList<CtgTree> ctgItems = new ArrayList<>();
							for (CornerDataListI item : corner.getTmpDataList()) {
								CtgTree ctgItem = new CtgTree();
								ctgItem.setDispCtgId(item.getDispCtgId());
								ctgItem.setDispCtgNm(item.getDispCtgNm());
								ctgItem.setDispCtgLinkUrl(item.getDispCtgLinkUrl());
								ctgItem.setReactingDepth1(mSpcShopNm + "_전문관_메인|카테고리_퀵메뉴|카테고리_클릭|");
								ctgItems.add(ctgItem);
							}
							ListItem listItem = new ListItem(25, ctgItems, isUniversalMode);
							listItem.set("shop_name", mSpcShopNm);
							listItem.set("more_visible", ctgItems.size() > 6);

							getModel().addItem(listItem);

						} else if (cornrCmptTypeDtlCd.equals("3QB")) {            // 목록형 배너
							// List banners: one row 57 wraps all units in a section, with tracking
							// depths supplied by the anonymous OptionReacting, and a closing row
							// 58 follows.
							ArrayList<ListItem> baseListItem = new ArrayList<>();

							final String title = String.format("%s_전문관_메인", mSpcShopNm);
							final String pos = String.format("%s|%s|", title, "퀵링크_목록");

							for (CornerDataListI item : corner.getTmpDataList()) {
								baseListItem.add(ItemCreator.create(0, UnitDataFactory.Companion.build(item, pos)));
							}

							ListItem listItem = new ListItem(57, new ItemSection("", baseListItem), isUniversalMode);
							listItem.setIReacting(new OptionReacting() {
								@Override
								public String getReactingDepth1() {
									return title;
								}

								@Override
								public String getReactingDepth2() {
									return "퀵링크_목록";
								}

								@Override
								public String getReactingDepth3() {
									return ReactingDefaults.getReactingDepth3(this);
								}

								@Override
								public String getReactingDepth4() {
									return ReactingDefaults.getReactingDepth4(this);
								}

								@Nullable
								@Override
								public TrackingParam getReactingParam() {
									return ReactingDefaults.getReactingParam(this);
								}
							});

							getModel().addItem(listItem);

							ListItem listItemEnd = new ListItem(58, "", isUniversalMode);
							getModel().addItem(listItemEnd);
						} else if (cornrCmptTypeDtlCd.equals("H3G")) {
							if (TextUtils.isEmpty(cornerTitle) == false) {
								getModel().addItem(new ListItem(26, cornerTitle, isUniversalMode));
							}

							// Drops items without an image file name, walking backward so removals
							// do not shift unvisited indices; the title row above is still added
							// even if no item remains.
							for (int k = corner.getTmpDataList().size() - 1; k >= 0; k--) {
								if (TextUtils.isEmpty(corner.getTmpDataList().get(k).getImgFileNm())) {
									corner.getTmpDataList().remove(k);
								}
							}

							int len = corner.getTmpDataList().size();
							for (int k = 0; k < len; k++) {
								CornerDataListI item = corner.getTmpDataList().get(k);

								BannerList bD = new BannerList();
								bD.setImgFileNm(item.getImgFileNm());
								bD.setImgHeight(item.getImgHeight());
								bD.setImgWidth(item.getImgWidth());
								bD.setLnkdUrl(item.getLnkdUrl());
								bD.setReactingDepth1(mSpcShopNm + "_전문관_메인|명절_프로모션롤링|");

								ListItem listItem = new ListItem(30, bD, isUniversalMode);
								listItem.set("bttom_space", k == len - 1 ? true : false);
								getModel().addItem(listItem);
							}
						} else {
							if (TextUtils.isEmpty(cornerTitle) == false) {
								corner.setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");
								getModel().addItem(new ListItem(12, corner, isUniversalMode));
							}

							for (int k = 0; k < corner.getTmpDataList().size(); k++) {
								CornerDataListI item = corner.getTmpDataList().get(k);
								// The default banner layout skips any item missing one of its four
								// banner parts instead of tagging it.
								if( item.getImageBanr() == null || item.getTextBanr1() == null || item.getTextBanr2() == null || item.getTextBanr3() == null ) {
									Logger.e(TAG, "typeCd=30,  else  null return => dtlCd: " + cornrCmptTypeDtlCd );
									continue;
								}
								item.getImageBanr().setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");
								item.getTextBanr1().setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");
								item.getTextBanr2().setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");
								item.getTextBanr3().setReactingDepth1(mSpcShopNm + "_전문관_메인|배너_목록|");

								ListItem listItem = new ListItem(13, item, isUniversalMode);
								listItem.set("dtl_cd", cornrCmptTypeDtlCd);
								listItem.set("bttom_space", k == corner.getTmpDataList().size() - 1 ? true : false);

								getModel().addItem(listItem);
							}
						}
					}
				}
				else if( cornrCmptTypeCd.equals("10") ) {					// 상품

					// This one corner id gets tabbed products: a tab row labelled with each set's
					// name, then the products of the first set only.
					if( corner.getCornrId().equals("7000288117") ) {

						Logger.d(TAG, "Product   typeCd=10,  dtlCd: " + cornrCmptTypeDtlCd );

						ArrayList<CornrSet> planItemArray = corner.getCornrSet();
						if( planItemArray == null || planItemArray.size() == 0 ) continue;

						int tabProductIdx = mTabProductCornerList.size();
						mTabProductCornerList.add(corner);

						if( TextUtils.isEmpty(cornerTitle) == false ) {
							getModel().addItem(new ListItem(26, cornerTitle, isUniversalMode));
						}

						ArrayList<CtgTree> cList = new ArrayList<>();
						for( CornrSet cSet : planItemArray ) {
							// A set with no name gives an empty tab label.
							String setNm = cSet.getCornrSetNm() == null ? "" : cSet.getCornrSetNm();
							CtgTree ctg = new CtgTree();
							ctg.setDispCtgNm(setNm);
							cList.add(ctg);
						}

						ArrayList<CornerDataListI> tab1Items = planItemArray.get(0).getCornrDataList();
						int tab1Count = tab1Items == null ? 0 : tab1Items.size();

						// corner_idx links the tab row to mTabProductCornerList, product_cnt holds
						// the first set's count and select_idx starts on tab 0;
						// onHolidayTabProductTabSelected rewrites the last two.
						ListItem listItem = new ListItem(32, cList, isUniversalMode );
						listItem.set("corner_idx", 			tabProductIdx);
						listItem.set("product_cnt",  tab1Count);
						listItem.set("select_idx", 		0);
						getModel().addItem(listItem);

						// Detail code "21" selects product layout 1; any other code selects 0.
						int holidayProductTabDtl 	= cornrCmptTypeDtlCd.equals("21") ? 1 : 0;
						boolean firstSetFlag 			= true;

						// 모든 세트에 reacting 값을 넣고, 상품은 첫번째 세트만 추가한다
						for( CornrSet item : planItemArray ) {
							// Every set's items get the tracking depth, but products are added
							// only while firstSetFlag holds, which is during the first set. A
							// first set with a null list means no products are added at all.
							ArrayList<CornerDataListI> planItems = item.getCornrDataList();
							if( planItems == null ) {
								firstSetFlag = false;
								continue;
							}

							for( CornerDataListI setItem : planItems ) {
								if( setItem == null ) continue;

								setItem.setReactingDepth1(mSpcShopNm + "_전문관_메인|명절_탭형상품|");

								if( firstSetFlag == true ) {
									ListItem listItemProd = ProductUnitBuilder.getProductUnit(holidayProductTabDtl, LegacyItemUnits.toItemUnit(setItem), bridgeCallback, String.format("%s_전문관_메인", mSpcShopNm ), "명절_탭형상품");
									getModel().addItem(listItemProd);
								}
							}
							firstSetFlag = false;
						}
					} else {

						makeSingleList(corner);

						if( corner.getTmpDataList().size() > 0 ) {
							if( TextUtils.isEmpty(cornerTitle) == false ) {
								corner.setReactingDepth1(mSpcShopNm + "_전문관_메인|상품_목록|");
								getModel().addItem(new ListItem(20, corner, isUniversalMode));
							}

							// Shows at most ITEM_DEF_CNT products now and hands the rest to a more
							// row 23, together with the layout flag; onItemMore later consumes
							// that list.
							int isHolidayPlan = cornrCmptTypeDtlCd.equals("21") ? 1 : 0;
							int itemReqCount = corner.getTmpDataList().size();
							int itemCount = itemReqCount > ITEM_DEF_CNT ? ITEM_DEF_CNT : itemReqCount;

							ArrayList<ListItem> prodList = new ArrayList<>();
							for( int i = 0; i < itemCount; i++ ) {
								CornerDataListI infoItem = corner.getTmpDataList().get(i);
								ProductUnitBuilder.setProductUnit(prodList, isHolidayPlan, LegacyItemUnits.toItemUnit(infoItem), bridgeCallback, String.format("%s_전문관_메인", mSpcShopNm ), "상품_목록", -1, -1, result -> Unit.INSTANCE, isUniversalMode );
							}

							getModel().addItems(prodList);

							if( itemReqCount > ITEM_DEF_CNT ) {
								ArrayList<CornerDataListI> extraItemList = new ArrayList<>();

								for( int index = ITEM_DEF_CNT; index < itemReqCount; index++ ) {
									extraItemList.add(corner.getTmpDataList().get(index));
								}

								ListItem moreListItem = new ListItem(23, extraItemList, isUniversalMode);
								moreListItem.set(TAG_EXT_ITEM_TYPE, isHolidayPlan);
								getModel().addItem(moreListItem);
							}
						}
					}
				}
				else if( cornrCmptTypeCd.equals("50") ) {

					makeSingleList(corner);

					if( corner.getTmpDataList().size() > 0 ) {
						// F5 items are fixed footer rows kept in footerBaseItems; other detail
						// codes add the same row 21 in place.
						if( cornrCmptTypeDtlCd.equals("F5") ) {		// 고정항목은 따로 모아 두었다가 나중에 붙인다

							for( CornerDataListI item :corner.getTmpDataList()) {
								ListItem bottomItem = new ListItem(21, item, isUniversalMode);
								footerBaseItems.add(bottomItem);
							}
						}
						else {
							for( CornerDataListI item :corner.getTmpDataList()) {
								ListItem bottomItem = new ListItem(21, item, isUniversalMode);
								getModel().addItem(bottomItem);
							}
						}
					}
				}
				else if( cornrCmptTypeCd.equals("60") ) {			// VOD 영상

					makeSingleList(corner);

					if( corner.getTmpDataList().size() > 0 )  {
						// Only the 3V detail code adds rows, one for each item that has a VOD
						// banner.
						if (cornrCmptTypeDtlCd.equals("3V")) {
							for ( CornerDataListI item : corner.getTmpDataList()) {
								SpecialBanner iTem = item.getVodBanr();
								if( iTem != null ) {
									getModel().addItem(ItemCreator.create(24, iTem, String.format("%s_전문관_메인", mSpcShopNm ),"배너_목록", "", "", new GridSpanItem.SupportGridSpan(isUniversalMode)));
								}
							}
						}
					}
				}
				else if( cornrCmptTypeCd.equals("70") ) {

					// 7A and H7B both build planning-shop rows; H7B also adds a header row for
					// each set name.
					if( cornrCmptTypeDtlCd.equals("7A") ) {
						setTripleItem(corner, false );
					}
					else if( cornrCmptTypeDtlCd.equals("H7B") ) {
						setTripleItem(corner, true );
					}
				} else if (cornrCmptTypeCd.equals("20") && cornrCmptTypeDtlCd.equals("I3_1")) {              // 에디터스 노트
					// Editor's note: title row 55, then one content row per item using its banner
					// name and description as title and text (empty when missing), then closing
					// row 56.
					makeSingleList(corner);

					if (corner.getTmpDataList().size() > 0) {
						ListItem listTitle = new ListItem(55, corner, isUniversalMode);
						getModel().addItem(listTitle);

						for (CornerDataListI item : corner.getTmpDataList()) {
							item.setReactingDepth1(mSpcShopNm + "_전문관_메인|Editors_note|");

							item.setItemcTitle(TextUtils.isEmpty(item.getBanrNm()) ? "" : item.getBanrNm());
							item.setItemcText(TextUtils.isEmpty(item.getBanrDesc()) ? "" : item.getBanrDesc());

							getModel().addItem(ItemCreator.create(3, ContentsUnitMapper.getContentsUnitData(LegacyItemUnits.toItemUnit(item), bridgeCallback), String.format("%s_전문관_메인", mSpcShopNm ), "Editors_note", "", "", new GridSpanItem.SupportGridSpan(isUniversalMode)));
						}
						ListItem listBottom = new ListItem(56, "", isUniversalMode);
						getModel().addItem(listBottom);
					}
				}
			}
		}


		// 카테고리별 베스트
		if( mBestItemDataList.size() > 0 && mValidCtgTreeList.size() > 0 ) {
			// Category best: spacer row 44 and tab row 50, whose position getStickyViewPosition
			// caches, then a section for each entry from index 0 up to the first unloaded one.
			ArrayList<ListItem> ctgItems = new ArrayList<>();
			ctgItems.add(new ListItem(44, "", isUniversalMode));
			getView().createCategoryTabView(mValidCtgTreeList);

			View ctgAdapterView = getView().getCtgBestTabAdapterView();
			ctgItems.add(new ListItem(50, ctgAdapterView, isUniversalMode));
			getModel().addItems(ctgItems, nextFlag);

			for( BestItemData item : mBestItemDataList ) {
				if( item == null || item.isValid() == false ) break;
				setNormalCtgBestItems(item, nextFlag, true );
			}

			// If the first category loaded but came back empty, the second category is fetched at
			// once so content still shows below the tabs.
			ArrayList<ItemUnit> ctgDataList = mBestItemDataList.get(0).getCtgItemList();
			if( nextFlag == true && mBestItemDataList.get(0).isValid() && (ctgDataList == null || ctgDataList.size() == 0) ) {
				loadCtgBestItems(mValidCtgTreeList.get(1).getDispCtgId(), 1, false );			// 두번째 모듈 데이터 선 로딩
			}
		}

		// With nothing left to load, the SNS and footer rows are appended now; otherwise a later
		// refresh appends them.
		if( nextFlag == false ) {
			setSNSItems(nextFlag);
		}


		updateListView();
		// Rows were added around the tab row, so its cached position is dropped and looked up
		// again.
		initStickyPos(1);
	}

	/**
	 * Renders one category's section once; an entry already showing is skipped until
	 * clearCtgBestItems resets it. titlePos records the model count before the title row, which is
	 * where row 45 lands. Up to pageSize products follow with footer row 46, or row 47 appears
	 * when the list is empty.
	 */
	private void setNormalCtgBestItems(BestItemData data, boolean nextFlag, boolean isInit) {
		if( data == null || getModel() == null ) return;
		if( data.isShowing() ) return;

		ArrayList<ItemUnit> ctgItemList = data.getCtgItemList();
		String dispCtgNm = data.getDispCtgNm();
		ArrayList<ListItem> items = new ArrayList<>();

		data.setShowing(true);
		data.setTitlePos(getModel().getCount());
		items.add(new ListItem(45, dispCtgNm, isUniversalMode));

		if( ctgItemList != null && ctgItemList.size() != 0 ) {
			int itemType = SearchViewTypeUtil.getCurrent("");
			int count = 0;
			// 페이지 크기만큼만 상품을 보여준다
			for( ItemUnit unit : ctgItemList ) {
				// With pageSize 10 and 15 units, only the first 10 are shown.
				if( count >= data.getPageSize() ) break;

				ProductUnitBuilder.setProductUnit(items, itemType, unit, bridgeCallback, String.format("%s_전문관_메인", mSpcShopNm ), "카테고리_베스트", -1, -1, result -> Unit.INSTANCE, isUniversalMode );
				count++;
			}
			items.add(new ListItem(46, data, isUniversalMode));
		}
		else {
			items.add(new ListItem(47, "empty", isUniversalMode));
		}

		getModel().addItems(items, nextFlag);
	}


	@Override
	public void loadListData(int mode, String... params) {
		setLoading(true);
		RequestParams requestParams = RequestParams.create();
		requestParams.put("spcshopId", mSpcsShopId);


		new ReqSpecialStoreMain().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new DataRequest.ResultCallback<ReqSpecialStoreMain, GetCommonData<SpecialStoreMain>>() {
			@Override
			public boolean onResultError(ReqSpecialStoreMain request, GetCommonData<SpecialStoreMain> data) {
				setLoading(false);
				return super.onResultError(request, data);
			}

			@Override
			public void onResultSuccess(boolean fromCache, ReqSpecialStoreMain request, GetCommonData<SpecialStoreMain> data) {
				if( data != null && data.getData() != null) {
					SpecialStoreMain specialStoreMain = data.getData();
					mMainData = specialStoreMain;

					// The store name is stored before processStoreData runs, because every
					// tracking label built there starts with it.
					mSpcShopNm = specialStoreMain.getSpcshopNm();			// 공통사용

					processStoreData(specialStoreMain);
				}
				setLoading(false);
			}
		});
	}

	/**
	 * Expands the more row at listPos by up to ITEM_DEF_CNT items taken from the front of datas,
	 * so datas shrinks with each call. When 12 or fewer remain, the more row is removed first and
	 * the new rows take its place; otherwise they are inserted before it. With 18 extras, 12 show
	 * and 6 remain; the next call shows those 6 and removes the row.
	 */
	public void onItemMore(ArrayList<CornerDataListI> datas, int type, int listPos) {
        if(datas == null || datas.size() == 0 ) return;

        // Category-best rows sit below the insert and would be pushed down, so they are removed
        // now and rebuilt afterwards.
        clearCtgBestItems(false);

		int reqSize = datas.size();
		boolean nextFlag = reqSize > ITEM_DEF_CNT;
		int showCnt = nextFlag ? ITEM_DEF_CNT : reqSize;
		if( nextFlag == false ) {
			getModel().removeAtList(listPos);
		}

		ArrayList<ListItem> prodList = new ArrayList<>();
		for( int i = 0; i < showCnt; i++ ) {
			CornerDataListI item = datas.remove(0);

			// Types 0 to 2 are product layouts and skip null items; any other type goes through
			// ItemCreator.
			if(  type == 0  || type == 1 || type == 2 ) {
				if( item == null ) continue;
				ListItem listItem = ProductUnitBuilder.getProductUnit(type, LegacyItemUnits.toItemUnit(item), bridgeCallback, String.format("%s_전문관_메인", mSpcShopNm ), "상품_목록", -1, -1, result -> Unit.INSTANCE, isUniversalMode);

				prodList.add(listItem);
			}
			else {
				prodList.add(ItemCreator.create(type, item, String.format("%s_전문관_메인", mSpcShopNm ), "상품_목록", "", "", new GridSpanItem.SupportGridSpan(isUniversalMode)));
			}
		}
		getModel().addItemsAtList(listPos, prodList);

		// 카테고리별 베스트 추가 로딩
		nextFlag 							= checkInvalidCtgBest();			// 카테고리별 베스트 있는가
		setHasNext(nextFlag);

		getView().updateListView();
		initStickyPos(1);				// 첫 카테고리 메뉴 위치

		// Rebuilds category-best content from mFirstCtgDataIndex: that entry is fetched if
		// unloaded; otherwise the valid entries are rendered up to the first unloaded one.
		if( mBestItemDataList.size() > 0 ) {
			BestItemData firstData = mBestItemDataList.get(mFirstCtgDataIndex);
			if( firstData == null || firstData.isValid() == false ) {
				loadCtgBestItems(mValidCtgTreeList.get(mFirstCtgDataIndex).getDispCtgId(), mFirstCtgDataIndex, false);
			}
			else {
				setHasNext(nextFlag);

				int listCnt = mBestItemDataList.size();
				BestItemData	data;

				for( int i = mFirstCtgDataIndex; i < listCnt; i++ ) {
					data = mBestItemDataList.get(i);
					if( data == null || data.isValid() == false ) {
						break;
					}
					if( data.isShowing() == true ) continue;

					setNormalCtgBestItems(data, nextFlag, false );
				}
			}
		}

		// The SNS and footer rows were removed along with the category-best rows, so they are
		// added back once nothing is left to load.
		if( nextFlag == false && mBestItemDataList.size() > 0 ) {
			setSNSItems(nextFlag);				// SNS & 고정 항목
		}

		updateListView();

	}

	/**
	 * cmd 4 only clears the category-best rows and shows the loader row. Any other command
	 * optionally clears, renders each valid unshown entry from mFirstCtgDataIndex up to the first
	 * unloaded one, and appends the SNS and footer rows when done; cmd 1 also lets the view accept
	 * tab keys again.
	 */
	public void refreshCtgBestItems(int cmd, boolean shouldClear) {
		Logger.d(TAG, "refreshCtgBestItem() cmd: " + cmd);

		if( cmd == 4 ) {
			clearCtgBestItems(true);
			return;
		}

		if( shouldClear ) {
			clearCtgBestItems(false);
		}

		boolean nextFlag = checkInvalidCtgBest();
		setHasNext(nextFlag);

		int listCnt = mBestItemDataList.size();
		for( int i = mFirstCtgDataIndex; i < listCnt; i++ ) {
			BestItemData data = mBestItemDataList.get(i);
			if( data == null || data.isValid() == false ) {
				break;
			}
			if( data.isShowing() == false ) {
				setNormalCtgBestItems(data, nextFlag, false );
			}
		}

		if( nextFlag == false ) {
			setSNSItems(nextFlag);
		}

		updateListView();

		if( cmd == 1 ) {
			getView().setCtgTabKeyBlocking(false);
		}
	}

	/**
	 * Loads the first unloaded entry from mFirstCtgDataIndex onward; when every entry from there
	 * is loaded, paging stops and the loader is turned off.
	 */
	public void reqLoadingCtgBestItems() {

		if( mBestItemDataList == null || mBestItemDataList.size() == 0 ) {
			return;
		}

		int listCnt = mBestItemDataList.size();
		int		reqIndex = -1;

		for( int i = mFirstCtgDataIndex; i < listCnt; i++ ) {
			BestItemData item = mBestItemDataList.get(i);
			if( item == null || item.isValid() == false ) {
				reqIndex = i;
				break;
			}
		}

		if( reqIndex >= 0 ) {
			loadCtgBestItems(mValidCtgTreeList.get(reqIndex).getDispCtgId(), reqIndex, false);
		}
		else {
			setHasNext(false);
			updateListView();
			setLoading(false);
		}
	}


	// 타이틀 기획전 탭 선택시 리스트 헤더랑 데이터를 다시 그려줌
	public void onHolidayTabProductTabSelected(int pos1, int pos2, int delayCnt ) {

		// pos1 indexes mTabProductCornerList and pos2 a set of that corner; out-of-range values do
		// nothing.
		if( mTabProductCornerList == null || mTabProductCornerList.size() <= pos1 ) return;

		CornrList item = mTabProductCornerList.get(pos1);
		if( item.getCornrSet() == null || item.getCornrSet().size() <= pos2 ) return;

		ArrayList<CornerDataListI> items = item.getCornrSet().get(pos2).getCornrDataList();

		final int newProductCnt  		= items == null ? 0 : items.size();
		final int isHolidayMode  	= item.getCornrCmptTypeDtlCd().equals("21") ? 1 : 0;

		int startIndex 					= -1;
		int dataCount 					= getModel().getCount();

		// Finds the tab row whose corner_idx equals pos1, updates its count and selection, and
		// takes the position right after it as the product start.
		for( int i = 0; i < dataCount; i++ ) {

			ListItem li = getModel().getItemAtDataArea(i);

			if( li.getViewType() == 32 && (Integer)li.get("corner_idx") == pos1 ) {
				li.set("product_cnt", newProductCnt);
				li.set("select_idx", pos2);
				startIndex = i + 1;
				break;
			}
		}

		if( startIndex < 0 ) return;

		// Removes delayCnt rows starting just after the tab row, and the new set's products then
		// go in at that same place; a set with no products leaves the area empty.
		for( int i = 0; i < delayCnt; i++ ) {
			getModel().removeAtDataArea(startIndex);
		}

		if( newProductCnt == 0 )  return;

		ArrayList<ListItem> prodList = new ArrayList<>();
		ProductUnitBuilder.setProductUnitList(prodList, isHolidayMode, LegacyItemUnits.toItemUnitList(items), bridgeCallback, String.format("%s_전문관_메인", mSpcShopNm), "명절_탭형상품",-1,-1, result -> Unit.INSTANCE, isUniversalMode );


		getModel().addItemsAtDataArea(startIndex, prodList);

		// Rows above the category-best tab changed, so its cached position is refreshed.
		initStickyPos(1);			// 2단 sticky menu pos
		boolean hasNext = checkInvalidCtgBest();
		setHasNext(hasNext);
		getView().updateListView();
	}

	/**
	 * Selecting tab pos moves both the current tab and the first category-best index to it. Sticky
	 * positions that are still unknown are looked up before the id check, so they get filled even
	 * when ctgId is not among the categories.
	 */
	public void onCtgTabSelected(int pos, final String ctgId, boolean soft) {

		mCurCtgTabPos 			= pos;
		mFirstCtgDataIndex 		= pos;

		boolean ctgFindResult 	= false;

		for( int i = 0; i < mValidCtgTreeList.size(); i++ ) {
			if( mValidCtgTreeList.get(i).getDispCtgId().equals(ctgId) ) {
				ctgFindResult = true;
				break;
			}
		}

		for( int i = 0; i < mStickyPositions.length; i++ ) {
			if( mStickyPositions[i] == -1 ) {
				getStickyViewPosition(i);
			}
		}

		if( ctgFindResult == false ) {
			Logger.e(TAG, "onCtgTabSelected() ERROR ## ctgId not found ##" );
			return;
		}

		// A soft selection waits 150 ms through a Handler on the calling thread's looper before
		// loading.
		if( soft == true ) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					loadDataForTabSelection();
				}
			}, 150);
		}
		else {
			loadDataForTabSelection();
		}

	}

	private void loadDataForTabSelection() {
		/*
			mFirstCtgDataIndex 데이터가 있으면 보여주고 없으면 서버에서 받아온다
		*/

		BestItemData firstItem = mBestItemDataList.get(mFirstCtgDataIndex);
		// An unloaded category first asks the view for command 4, then fetches with shouldRefresh
		// so that the result requests command 1; an already loaded category requests command 1 at
		// once.
		if( firstItem == null || !firstItem.isValid() ) {			// 세로 gird 카테고리 데이터 받아온다
			getView().reqRefreshCtgBestItem(4);
			loadCtgBestItems(mValidCtgTreeList.get(mFirstCtgDataIndex).getDispCtgId(), mFirstCtgDataIndex, true);
		}
		else {
			getView().reqRefreshCtgBestItem(1);
		}
	}

	/**
	 * Invalidates the cached position of one sticky row, looks up every unknown position again,
	 * then tells the view.
	 */
	private void initStickyPos(int type) {
		mStickyPositions[type] = -1;

		for( int i = 0; i < mStickyPositions.length; i++ ) {
			if( mStickyPositions[i] == -1 ) {
				getStickyViewPosition(i);
			}
		}

		getView().initStickyPosition(type);
	}

	/**
	 * Returns the cached position, or finds the first data-area row of that view type and adds 1
	 * when the list has a header; a tab row at data index 7 with a header is cached as 8.
	 */
	public int getStickyViewPosition(int type) {

		int stickyPos = mStickyPositions[type];
		if( stickyPos != -1 ) return stickyPos;

		int position = getModel().getItemPositionAtDataArea(STICKY_IDS[type]);
		position += getModel().hasHeader() ? 1 : 0;			// add header size

		mStickyPositions[type] = position;
		return position;
	}

	/**
	 * Builds planning-shop rows: a title row when the corner title is present and its title type
	 * is "10", a set-name row per set when isPlanHeader, and one wide row 28 per item from its
	 * planshop banner and product list. The tracking label depends on isPlanHeader.
	 */
	private void setTripleItem( CornrList item, boolean isPlanHeader )
	{
		if( item == null || item.getCornrSet() == null || item.getCornrSet().size() == 0 ) return;

		if( TextUtils.isEmpty(item.getCornrTitleExpsrTextNm()) == false && "10".equals(item.getCornrTitleExpsrTypeCd()) ) {
			getModel().addItem(new ListItem(26, item.getCornrTitleExpsrTextNm(), isUniversalMode));
		}

       for (CornrSet cSet : item.getCornrSet()) {

           if(isPlanHeader && !TextUtils.isEmpty(cSet.getCornrSetNm()) ) {
	           getModel().addItem(new ListItem(26, cSet.getCornrSetNm(), isUniversalMode));
           }

           ArrayList<CornerDataListI> items =  cSet.getCornrDataList();

           if(items == null || items.size() == 0) continue;

           for(CornerDataListI iItem : items) {
               ArrayList<ListItem> planshopItems = new ArrayList<>();

               BannerList     planshopData  = iItem.getPlanshop();

               ListItemBuilder.setBaseItem(planshopItems, 28,
               			PlanShopDataFactory.createBuilder(planshopData.getImgFileNm(), planshopData.getBanrRplcTextNm()
							, planshopData.getMaiTitleNm1(), planshopData.getDispCmptId())
               			.setItemUnits(ProductUnitHelper.getProductUnitDataList(LegacyItemUnits.toItemUnitList(iItem.getItemList()), bridgeCallback))
               			.setSubText(PlanShopDataFactory.getPlanShopSubTitle(planshopData))
               			.setLinkUrl(planshopData.getLinkUrl())
               			.setAdvertAcctId(planshopData.getAdvertAcctId())
               			.setAdvertBidId(planshopData.getAdvertBidId())
						.get(),
               			String.format("%s_전문관_메인", mSpcShopNm ), isPlanHeader ? "명절_탭형기획전" : "자동화_기획전", new GridSpanItem.WideGridSpan(isUniversalMode));
               getModel().addItems(planshopItems);
           }
       }

	}


	/**
	 * Appends the held-back SNS rows and then the footer rows, and only when nothing is left to
	 * load.
	 */
	private void setSNSItems(boolean nextFlag) {

		if( nextFlag == false ) {
			if( snsBaseItems.size() > 0 ) {
				getModel().addItems(snsBaseItems, nextFlag);
			}

			if( footerBaseItems.size() > 0 ) {
				getModel().addItems(footerBaseItems, nextFlag);
			}
		}

	}

	/**
	 * Returns the list held from the response itself, not a copy.
	 */
	public ArrayList<CtgTree> getSiblingCtgList() {
		return mSiblingCtgList;
	}

	public int getSiblingPos() { return mSiblingPos; }

	@Override
	public SpecialStoreMain getSpecialStoreMainData() { return mSpecialShopMain; }

	public String getSpcShopNm() { return mSpcShopNm; }

	@Override
	public int getFirstCtgDataIndex() { return mFirstCtgDataIndex; }

	@Override
	public int getCurCtgTabPos() { return mCurCtgTabPos; }

	@Override
	public void setCurCtgTabPos(int pos) { mCurCtgTabPos = pos; }

	@Override
	public ArrayList<BestItemData> getBestItemDataList() { return mBestItemDataList; }

	@Override
	public ArrayList<CtgTree> getCtgTreeList() { return mValidCtgTreeList; }

	public String getBestSort() { return mBestSort; }

	/**
	 * Recomputed on each call from the current category-best entries.
	 */
	@Override
	public boolean getCtgBestHasNext() {
		return checkInvalidCtgBest();
	}

	public String getMenuFont() {
		return mMenuFont;
	}

	public String getMenuBgColor() {
		return mMenuBgColor;
	}

	public String getMenuLayerColor() {
		return mMenuLayerColor;
	}

	public String getMenuLayerButtonColor() {
		return mMenuLayerButtonColor;
	}

	public SpecialStoreMain getMainData() {
		return mMainData;
	}



	/**
	 * Must be called before loadListData, since the store id is read only from this field.
	 */
	public void setSpcsShopId(String mSpcsShopId) {
		this.mSpcsShopId = mSpcsShopId;
	}
}
