package com.minolio.base.presentation.productlist.brandshop.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.brand.ReqCommBrandProductList;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.minolio.base.data.entity.category.CommBrandProductListItem;
import com.minolio.base.data.entity.category.PriorCtgInfo;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.minolio.feature.legacy.data.entity.Total;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter;

import java.util.ArrayList;

import unnamed.BrandProductsAdapter;
import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.FilterHeaderData;
import unnamed.FilterParamAppender;
import unnamed.FilterRefreshCallback;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.SearchFilterHelper;
import unnamed.SearchViewTypeUtil;

/**
 * Loads a brand's products in a category (brandNew/comm datas). Page 1 asks for everything
 * (mobile_all): the brand's title bar, the category header (parent category, current category
 * and its sub-categories), the filter bar and the first products; later pages ask only for
 * products (mobile_item). The LNB filters picked in the filter helper go with every request.
 */
public class BrandProductsPresenter extends FreezingListRefreshPresenter<FilterRefreshCallback> {

    private static final String TARGET_ALL = "mobile_all";
    private static final String TARGET_ITEM = "mobile_item";

    /** The screen name that the filter bar and the product logs carry. */
    private static final String REACTING_SCREEN = "브랜드";

    private SearchFilterHelper mFilterHelper;

    private String mSiteNo;
    private String mBrandId;
    private String mCtgId;
    private String mOrder;
    private String mSort;

    /** -1 until the first products come: then the picked layout, else the server's default. */
    private int mViewType = -1;

    private PriorCtgInfo mPreDispCtgInfo;
    private ArrayList<SiblingCtg> mSiblingCtgList;
    private int mSiblingPos;

    public BrandProductsPresenter(@NonNull FilterRefreshCallback view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    public void setFilterHelper(SearchFilterHelper filterHelper) {
        mFilterHelper = filterHelper;
    }

    /** The request's ids, as the screen got them; null or empty ones are left out of the request. */
    public void setInitData(String siteNo, String brandId, String ctgId, String order, String sort) {
        mSiteNo = siteNo;
        mBrandId = brandId;
        mCtgId = ctgId;
        mOrder = order;
        mSort = sort;
    }

    @Override
    public void loadListData(int page, String... params) {
        setLoading(true);

        String target = page > 1 ? TARGET_ITEM : TARGET_ALL;

        RequestParams requestParams = RequestParams.create();
        putIfPresent(requestParams, "siteNo", TextUtils.isEmpty(mSiteNo) ? getDisplayMall().getSiteNo() : mSiteNo);
        putIfPresent(requestParams, "brandId", mBrandId);
        putIfPresent(requestParams, "dispCtgId", mCtgId);
        putIfPresent(requestParams, "order", mOrder);
        putIfPresent(requestParams, "sort", mSort);
        requestParams.put("target", target);
        requestParams.put("page", getCurrentPage());
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());

        if (mFilterHelper != null) {
            FilterParamAppender.appendFilterParams(mFilterHelper.getSelectedFilter(), requestParams, null);
            FilterParamAppender.appendFilterParams_Brand(mFilterHelper.getSelectedFilter().getBrandSearchIds(), requestParams, "brandIds");
        }

        new ReqCommBrandProductList().send(
                new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()),
                requestParams,
                new DataRequest.ResultCallback<ReqCommBrandProductList, GetCommonData<CommBrandProductList>>() {
                    @Override
                    public boolean onResultError(ReqCommBrandProductList request, GetCommonData<CommBrandProductList> response) {
                        // The screen and the loading flag are released, so a later load is not blocked.
                        releaseScreen();
                        setLoading(false);
                        return super.onResultError(request, response);
                    }

                    @Override
                    public void onResultSuccess(boolean isRefresh, ReqCommBrandProductList request, GetCommonData<CommBrandProductList> response) {
                        releaseScreen();
                        if (response != null && response.getData() != null) {
                            if (TARGET_ALL.equals(target)) {
                                processTargetAll(response.getData());
                            } else {
                                processTargetItem(response.getData().getItem(), response.getData().getDefaultViewType());
                            }
                        }
                        setLoading(false);
                    }
                }
        );

        if (mFilterHelper != null) {
            getView().updateLnbFilterView(mFilterHelper.isNewFilterSelected());
        }
    }

    @Override
    public void refreshData() {
        // A refresh takes the layout picked now rather than the one resolved before.
        mViewType = SearchViewTypeUtil.getCurrent();
        super.refreshData();
    }

    @Override
    public void refreshOnTheFreezingList() {
        mViewType = SearchViewTypeUtil.getCurrent();
        super.refreshOnTheFreezingList();
    }

    private void processTargetAll(CommBrandProductList data) {
        // A page-1 answer replaces the list.
        clearData();

        mSiblingCtgList = data.getSiblingCtgList();
        mPreDispCtgInfo = data.getPriorCtgInfo();
        mSiblingPos = 0;
        if (mSiblingCtgList != null) {
            for (int i = 0; i < mSiblingCtgList.size(); i++) {
                if (TextUtils.equals(mSiblingCtgList.get(i).getDispCtgId(), mCtgId)) {
                    mSiblingPos = i;
                    break;
                }
            }
        }

        getView().setTitleBar(data);

        ArrayList<ListItem> headers = new ArrayList<>();
        headers.add(new ListItem(BrandProductsAdapter.VIEW_TYPE_CATEGORY_HEADER, data));

        Total total = data.getTotal();
        if (total != null) {
            CommBrandProductListItem item = data.getItem();
            String itemCount = item != null && item.getItemCount() != null ? item.getItemCount() : "";
            if (mFilterHelper != null) {
                mFilterHelper.setTotalFromCommon(total);
            }
            headers.add(new ListItem(BrandProductsAdapter.VIEW_TYPE_FILTER_BAR, new FilterHeaderData(REACTING_SCREEN, total, itemCount)));
        }
        getModel().addItems(headers);

        processTargetItem(data.getItem(), data.getDefaultViewType());
    }

    private void processTargetItem(CommBrandProductListItem item, String defaultViewType) {
        if (item == null) {
            getView().updateListView();
            return;
        }
        setHasNext(item.getHasNext());

        ArrayList<ItemUnit> units = item.getItemList();
        if (units != null && units.size() > 0) {
            if (mViewType == -1) {
                mViewType = SearchViewTypeUtil.getCurrent(defaultViewType);
            }
            for (ItemUnit unit : units) {
                if (unit != null) {
                    getModel().addItem(ProductUnitBuilder.getProductUnit(mViewType, unit, bridgeCallback, REACTING_SCREEN, "상품_목록"));
                }
            }
            getView().updateListView(hasNext());
        } else {
            // An empty first page shows the no-list footer; an empty later page only redraws.
            if (getIntCurrentPage() < 2) {
                setFooter_noList();
            }
            getView().updateListView();
        }
    }

    private static void putIfPresent(RequestParams params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    public ArrayList<SiblingCtg> getSiblingCtgList() {
        return mSiblingCtgList;
    }

    public PriorCtgInfo getPreDispCtgInfo() {
        return mPreDispCtgInfo;
    }

    public int getSiblingPos() {
        return mSiblingPos;
    }
}
