/*
 * Loads the personalized For You feed page by page and turns each response into list rows. Paging
 * follows a group token the server returns as nextDataGrp: each request sends the last token,
 * refreshData resets it, and the token ZZ marks the last page. Sections with division code 46
 * become one brand collection row; other sections become a title row plus product rows, dropping
 * products whose item id already appeared in any earlier section or page. A response that yields
 * no rows makes the presenter request the next group at once.
 */
package com.minolio.base.presentation.malltemplate.common.foryou.presenter;

import android.text.TextUtils;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.base.foryou.ReqForYouItem;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.common.foryou.BrandCollectionItemList;
import com.minolio.base.data.entity.common.foryou.ForYou;
import com.minolio.base.data.entity.common.foryou.ForYouItem;
import com.minolio.base.data.entity.common.foryou.ForYouItemUnit;
import com.minolio.base.data.entity.siv.Brand;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.CollectionImageHelper;
import unnamed.CollectionType;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ForYouContract;
import unnamed.ForYouPresenterContract;
import unnamed.GridSpanItem;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;

public class ForYouPresenter extends BaseListPresenter<ForYouContract> implements ForYouPresenterContract {

    /**
     * Token sent as reqDataGrp; replaced by each successful response and reset by refreshData.
     */
    private String mNextDataGrp = "";

    /**
     * 이미 추가된 상품의 아이템아이디 목록. 같은 상품이 중복되지 않게 확인하기 위해 사용한다.
     */
    private ArrayList<String> mPersonalizedItems = new ArrayList<>();

    private RequestParams mConveyedParam;

    public ForYouPresenter(ForYouContract view, ListModel model, BridgeCallback bridgeCallback, RequestParams conveyedParam) {
        super(view, model, bridgeCallback);
        mConveyedParam = conveyedParam;
    }

    /**
     * Returns true only the first time an id is seen, recording it; contains is a linear scan over
     * all ids kept since the last clear.
     */
    private boolean addPersonalizedItems(String id) {
        boolean newItem = false;
        if (!mPersonalizedItems.contains(id)) {
            mPersonalizedItems.add(id);
            newItem = true;
        }
        return newItem;
    }

    /**
     * Builds one row of type 14 from a brand section, or nothing when the section has no brands.
     * Images are paired with brands by position and missing ones become empty strings: with 3
     * brands and 2 image URLs the units get the first URL, the second URL and an empty string.
     */
    private void setBrandUnit(ArrayList<ListItem> listItems, ForYouItem forYouItem) {
        BrandCollectionItemList brandCollectionItemList;
        ArrayList<Brand> brandList = forYouItem.getBrandList();
        ArrayList<String> brandItemImgList = forYouItem.getBrandItemImgList();
        int brandSize = brandList == null ? 0 : brandList.size();
        int brandItemImgSize = brandItemImgList == null ? 0 : brandItemImgList.size();
        if (brandList == null || brandList.size() == 0) {
            return;
        }

        brandCollectionItemList = new BrandCollectionItemList();
        brandCollectionItemList.setBrands(brandList);
        ArrayList<ItemUnit> dataList = new ArrayList<>();

        for (int index = 0; index < brandSize; index++) {
            String imgUrl = "";
            if (brandItemImgSize > index) {
                imgUrl = brandItemImgList.get(index);
            }
            ItemUnit itemUnit = new ItemUnit();
            itemUnit.setItemImgUrl(imgUrl);
            dataList.add(itemUnit);
        }

        brandCollectionItemList.setDataList(dataList);
        brandCollectionItemList.setMaiTitleNm1(forYouItem.getMaiTitleNm1());
        brandCollectionItemList.setSubtitlNm1(forYouItem.getSubtitlNm1());
        brandCollectionItemList.setCollectionType(CollectionType.FOR_YOU_BRAND);
        // The image list given to the row is what CollectionImageHelper selects from those units
        // for the brand collection type, not the raw URL list.
        ArrayList<String> imageUrlList = CollectionImageHelper.getValidImageList(dataList, CollectionType.FOR_YOU_BRAND);
        brandCollectionItemList.setImageList(imageUrlList);

        ListItem item = new ListItem(14, brandCollectionItemList);

        item.set("layer_title_collection", forYouItem.getMaiTitleNm1());
        item.set("from_search", "");

        item.setSpanItem(new GridSpanItem.SupportGridSpan(true));
        getImpressionSender().initImpressionBaseItem(item, "ForYou|", forYouItem.getPsnzAppInfraCode(), true);
        listItems.add(item);
    }


    @Override
    public void clearPersonalizeData() {
        mPersonalizedItems.clear();
    }

    public ArrayList<ListItem> getBaseItemList(GetCommonData<ForYou> actionObject) {
        ArrayList<ListItem> listItems = new ArrayList<>();
        ForYou data = actionObject.getData();
        // Only the first page touches the banner, and it passes even a null banner, which makes
        // the fragment remove its header.
        if (getIntCurrentPage() == 1) {
            BannerList termsBanner = data.getTermsBanner();
            if (termsBanner != null) {
                termsBanner.setReactingDepth1("ForYou|\ubc30\ub108_\ubaa9\ub85d|");
            }
            getView().setTermsBanner(termsBanner);
        }

        for (ForYouItem item : data.getTabItemList()) {
            boolean isBrand = item.getPsnzDivCd() != null && item.getPsnzDivCd().equals("46");
            if (isBrand) {
                setBrandUnit(listItems, item);
            } else {
                if (item.getItemList() == null || item.getItemList().size() == 0) {
                    continue;
                }

                ArrayList<ForYouItemUnit> itemUnits = new ArrayList<>();
                for (ForYouItemUnit itemUnit : item.getItemList()) {
                    // Example: if page one showed items A and B and this section lists B and C,
                    // only C is kept.
                    if (addPersonalizedItems(itemUnit.getItemId()))
                        itemUnits.add(itemUnit);
                }

                // A section whose products were all seen before adds neither a title row nor
                // products.
                if (itemUnits.size() > 0) {
                    // The title row carries view type 12 and the section title, and is registered
                    // for impressions before its products follow it.
                    ListItem listItem = new ListItem();
                    getImpressionSender().initImpressionBaseItem(listItem, "ForYou|", item.getPsnzAppInfraCode(), true);
                    listItem.set("TAG_VIEW_TYPE", 12);
                    listItem.set("TAG_ITEM", item.getPsnzDivTitle());
                    listItem.setSpanItem(new GridSpanItem.SupportGridSpan(true));
                    listItems.add(listItem);

                    ArrayList<ForYouItemUnit> productList = itemUnits;
                    ProductUnitBuilder.setProductUnitList(listItems, 1, productList, bridgeCallback, "ForYou", item.getPsnzAppInfraCode());
                }

            }
        }

        return listItems;
    }

    @Override
    public void loadListData(int page, String... params) {
        setLoading(true);
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", getDisplayMall().getSiteNo());
        requestParams.put("dispSiteNo", getDisplayMall().getSiteNo());
        requestParams.put("itemImgSize", ItemImageSize.getItemImageWidth());
        requestParams.put("reqDataGrp", mNextDataGrp);
        //외부 파라미터가 있으면 추가 시킨다.
        if (mConveyedParam != null && !mConveyedParam.isEmpty()) {
            requestParams.putAll(mConveyedParam);
        }

        ReqForYouItem reqForYouItem = new ReqForYouItem();
        reqForYouItem.sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), requestParams, new EndlessResultCallback<ReqForYouItem, GetCommonData<ForYou>>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqForYouItem, GetCommonData<ForYou>>() {
            @Override
            public boolean onResultError(ReqForYouItem request, GetCommonData<ForYou> resObject) throws AbstractPresenter.NetworkException {
                // Errors only clear the loading flag; the token is left unchanged, so a retry asks
                // for the same group.
                setLoading(false);
                return super.onResultError(request, resObject);
            }

            @Override
            public void onResultSuccess(boolean immediate, ReqForYouItem request, GetCommonData<ForYou> resObject) throws AbstractPresenter.NetworkException {
                if (resObject == null || resObject.getData() == null) return;
                ForYou forYou = resObject.getData();

                // The token is stored before rows are built, so the next request, including the
                // immediate one below, asks for the following group.
                mNextDataGrp = forYou.getNextDataGrp();
                ArrayList<ListItem> itemList = getBaseItemList(resObject);
                // On ZZ paging stops and a footer row of type 13 is appended, so the last page is
                // never empty and the immediate re-request below cannot run past the end.
                if (TextUtils.equals(mNextDataGrp, "ZZ")) {
                    setHasNext(false);
                    ListItem foot = new ListItem();
                    foot.set("TAG_VIEW_TYPE", 13);
                    foot.setSpanItem(new GridSpanItem.SupportGridSpan(true));
                    itemList.add(foot);
                } else {
                    setHasNext(true);
                }

                // The loading flag stays set while the next group is fetched right away, for
                // example when every product in this group was a duplicate.
                if (itemList.isEmpty()) {
                    // 보여줄 항목이 없으면 다음 데이터를 바로 요청한다.
                    moreData("ForYou|\uc0c1\ud488_\ubaa9\ub85d|");
                } else {
                    getModel().addItems(itemList);
                    updateListView();
                    setLoading(false);
                }
            }
        }));
    }

    @Override
    public void refreshData() {
        // The token is reset before the base refresh so the first request again sends the same
        // reqDataGrp as a new presenter.
        mNextDataGrp = "";
        super.refreshData();
    }
}
