/*
 * Loads the new-item screen in two stages. loadCategoryData fetches the display categories, builds
 * the sticky tab row from them and then calls loadData. loadEndlessData fetches one page of items
 * for the chosen category tab and appends it to the list. The loading flag is set at the start of
 * each request and cleared on every result path, including errors.
 */
package com.minolio.base.presentation.malltemplate.siv.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.siv.ReqSIVNewItemCategory;
import com.minolio.base.data.datastore.siv.ReqSIVNewtItem;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.outlet.OutletNewItemCategory;
import com.minolio.base.presentation.BaseEndlessPresenter;

import java.util.ArrayList;

import retrofit2.Response;

import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.NetCallback;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.SIVNewItemPresenterContract;
import unnamed.SIVNewItemView;

/**
 * 신상품 프레젠터
 * 탭일 경우 자식탭 수만 알 수 있고, 자식탭을 선택했을 경우 상품 리스트 가져오기
 */
public class SIVNewItemPresenter extends BaseEndlessPresenter<SIVNewItemView, DispCtgList> implements SIVNewItemPresenterContract {
	/**
	 * Returned as the tab layout's reacting depth label.
	 */
	private static final String TAB_LAYOUT_PAGE = "신상품|네비게이션|";

	public SIVNewItemPresenter(@NonNull SIVNewItemView homeView, ListModel listModel, BridgeCallback bridgeCallback) {
		super(homeView, listModel, bridgeCallback);
	}

	@Override
	public String getTabLayoutReactingDepth1() {
		return TAB_LAYOUT_PAGE;
	}

	@Override
	public void loadCategoryData(String... args) {
		// Every branch of the callback below clears this flag again, including the error and
		// null-response paths.
		setLoading(true);
		RequestParams params = RequestParams.create();
		new ReqSIVNewItemCategory().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqSIVNewItemCategory, GetCommonData<OutletNewItemCategory>>() {
			@Override
			public boolean onResultError(ReqSIVNewItemCategory request, GetCommonData<OutletNewItemCategory> response) {
				setLoading(false);
				return super.onResultError(request, response);
			}

			@Override
			public void onResultSuccess(boolean isSignatureError, ReqSIVNewItemCategory request, GetCommonData<OutletNewItemCategory> response) {
				setLoading(false);
				// A null response or null data stops here with no list update and no call to
				// loadData.
				if (response == null || response.getData() == null) { return; }
				ArrayList<ListItem> dataList = new ArrayList<ListItem>();
				setCategoryList(response.getData().getDispCtgList());
				// The sticky tab row and its base item are added only when at least one category
				// came back. With none, an empty list is still added.
				if (getCategoryList() != null && getCategoryList().size() > 0) {
					getView().createStickyView(getConvertedTabDataList());
					ListItemBuilder.setBaseItem(dataList, 11, getView().getStickyAdapterView());
				}
				addDataANDUpdateView(dataList, false);
				// The main data is marked as ended and has no next page. Further pages come from
				// the endless item requests that follow.
				setEndMainData(true);
				loadData();
			}
		}));
	}

	/**
	 * 자식 카테고리 선택시 들어오는 리스너
	 *
	 * @param tabIndex 선택된 카테고리 인덱스
	 */
	@Override
	public void loadEndlessData(int tabIndex, String... params) {
		// This requires the category list to be loaded already and tabIndex to be in range, or get
		// and the cast throw.
		final DispCtgList dispCtgList = (DispCtgList) getCategoryList().get(tabIndex);
		/* 자식 카테고리 설정 부분 */
		setLoading(true);
		RequestParams netParams = RequestParams.create();
		netParams.put("dispCtgId", dispCtgList.getDispCtgId());
		netParams.put("page", getCurrentPage());
		// The page number is captured before sending, so the callback compares against the page
		// this request asked for, not the page current when the response arrives.
		final int currentPage = getIntCurrentPage();
		new ReqSIVNewtItem().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), netParams, new DataRequest.ResultCallback<ReqSIVNewtItem, GetCommonData<ItemUnitList>>() {
			@Override
			public boolean onResultError(ReqSIVNewtItem req, GetCommonData<ItemUnitList> response) {
				getView().hideLoadingView();
				setLoading(false);
				return super.onResultError(req, response);
			}

			@Override
			public void onResultSuccess(boolean isSignatureError, ReqSIVNewtItem request, GetCommonData<ItemUnitList> response) {
				if (response == null || response.getData() == null) {
					getView().hideLoadingView();
					setLoading(false);
					return;
				}
				releaseScreenWithNetworkStatus(11);
				ItemUnitList itemList = response.getData();
				ArrayList<ListItem> dataList = new ArrayList<ListItem>();
				// A null item list is counted as zero items.
				int itemCount = (itemList.getItemList() == null) ? 0 : itemList.getItemList().size();
				boolean beNoList;
				// This is true only for an empty first page on the starting tab. For example,
				// start tab 0 with page 1 empty gives true, while tab 2 with page 1 empty gives
				// false and gets an empty-tab row.
				beNoList = itemCount == 0 && currentPage == 1 && getStartTabIndex() == getTabIndex();
				if (itemCount > 0) {
					setNextIndex(itemList.getHasNext());
					ProductUnitBuilder.setProductUnitList(dataList, 1, itemList.getItemList(), bridgeCallback, "신상품", "상품_목록", tabIndex);
					EndlessListDecorator.setTransparentLine(dataList, itemList.getHasNext(), tabIndex);
					// 리스트 데이터 처리
					addDataANDUpdateView(dataList, getEndlessHasNext());
				} else {
					/* data가 없는 경우 */
					if (currentPage == 1 && !beNoList) {
						EndlessListDecorator.setEmptyTab(dataList, tabIndex);
					}
					// When beNoList is true the next index is left unchanged and hasNext is forced
					// to false, so no further page is requested.
					if (!beNoList) {
						setNextIndex(itemList.getHasNext());
					}
					addDataANDUpdateView(dataList, beNoList ? false : getEndlessHasNext());
				}
				setLoading(false);
				// The no-list footer is shown only when the list already holds rows, such as the
				// sticky tab item, and the starting tab came back empty.
				if (itemCount == 0 && getModel().getCount() > 0 && beNoList) {
					setFooter_noList();
				}
			}
		}, new NetCallback.NetCallbackAdapter<Object>() {
			@Override
			public void onNetError(int error, Response response) {
				// This reads the page at error time rather than the captured currentPage.
				getView().occurredNetworkError(getIntCurrentPage());
				getView().hideLoadingView();
				setLoading(false);
			}
		});
	}
}
