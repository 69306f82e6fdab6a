/*
 * Presents a paged list of video corners, each shown as two rows, and lets the user expand or fold
 * a corner's related products in place. loadListData fetches 40 corners per page and appends their
 * rows. loadRelatedData fetches a corner's related products once and caches them on its row under
 * REATED_ITEMS, and after that addRelatedData reinserts the cached rows. foldRelatedData removes
 * them again. All of these work on positions given by the caller, which must match the rows
 * already inserted.
 */
package com.minolio.base.presentation.malltemplate.tvshopping.presenter;

import com.minolio.base.data.datastore.ApiRequest.MallSiteInfo;
import com.minolio.base.data.datastore.tvshopping.ReqTVRelatedItem;
import com.minolio.base.data.datastore.tvshopping.ReqTVSaladMItem;
import com.minolio.base.data.entity.base.ProductListItem;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.tvshopping.TVSaladM;
import com.minolio.base.data.entity.tvshopping.TvDpvdList;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ItemCreator;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import unnamed.BridgeCallback;
import unnamed.TVSaladMContract;
import unnamed.TVSaladMView;

public class TVSaladMPresenter extends BaseListPresenter<TVSaladMView> implements TVSaladMContract{

    /**
     * Key for the related product rows cached on a corner row.
     */
    public static final String REATED_ITEMS = "RELATED_ITEMS";

    public TVSaladMPresenter(TVSaladMView view, ListModel model, BridgeCallback bridge) {
        super(view, model, bridge);
    }

    @Override
    public void loadListData(int pos, String... params) {
        setLoading(true);

        ReqTVSaladMItem req = new ReqTVSaladMItem();

        RequestParams param = RequestParams.create();
        param.put("page", getCurrentPage());
        // Asks for 40 corners per page, and each corner becomes two rows.
        param.put("pageSize", "40");

        req.sendWithMallBottomInspection(new MallSiteInfo(getDisplayMall().getSiteNo()), param
                , new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqTVSaladMItem, GetCommonData<TVSaladM>>() {


                    @Override
                    public boolean onResultError(ReqTVSaladMItem request, GetCommonData<TVSaladM> data) {
                        setLoading(false);
                        return super.onResultError(request, data);
                    }

                    @Override
                    public void onResultSuccess(boolean success, ReqTVSaladMItem request, GetCommonData<TVSaladM> data) {
                        if ( data == null || data.getData() == null ) {
                            setLoading(false);
                            return;
                        }

                        TVSaladM resultData  = data.getData();
                        // hasNext comes straight from the server and also sets the flag passed
                        // with the appended rows.
                        setHasNext(resultData.getHasNext());

                        addDataANDUpdateView(getBaseItemListForTVSaladM(data), hasNext());

                        setLoading(false);
                    }
                }));
    }

    /**
     * Turns each corner into two rows: one built by ItemCreator with view type 12, and a view type
     * 13 row holding the same TvDpvdList after its tag value is set to 100. Null data or a null
     * payload gives an empty list.
     */
    private ArrayList<ListItem> getBaseItemListForTVSaladM(GetCommonData<TVSaladM> data) {
        ArrayList<ListItem> items = new ArrayList<>();

        if ( data == null ) return items;

        TVSaladM resultData = data.getData();
        if ( resultData == null ) return items;

        ArrayList<TvDpvdList> tvDpvdLists = resultData.getTvDpvdLists();


        for( TvDpvdList tvDpvdList : tvDpvdLists ) {
            //common ItemCreator 를 이용하여 items를 생성
            items.add(ItemCreator.create(12, tvDpvdList, "샐러드M", "동영상_코너"));

            ListItem listItem = new ListItem();
            tvDpvdList.setTagValue("100");
            listItem.set("TAG_VIEW_TYPE", 13);
            listItem.set("TAG_ITEM", tvDpvdList);

            items.add(listItem);
        }

        return items;
    }

    @Override
    public void addRelatedData(ArrayList<ListItem> related, int pos) {

        // Inserts at list position pos, then tells the view both the inserted range and the first
        // position after it.
        getModel().addItemsAtList(pos, related);
        getView().updateListViewRangeInserted(pos, related.size());
        getView().updateListView(pos + related.size());
    }

    @Override
    public void foldRelatedData(int pos) {
        // The cache is read from the row after pos. The rows removed are the relatedList.size()
        // rows just before pos: pos 10 with 3 related items removes 7 to 9, and removeData_fromTo
        // tells the view of that range, from 7.
        Object related = getModel().getItemAtDataArea(pos+1).get(REATED_ITEMS);
        if(related!=null && related instanceof ArrayList && ((ArrayList)related).size() != 0) {
            ArrayList relatedList = (ArrayList)related;

            int startPosition = pos - relatedList.size();
            removeData_fromTo(startPosition, pos-1);
            getView().updateListView(startPosition + 1);
        }

    }

    @Override
    public void loadRelatedData(String dpvdId, final int pos) {

        // A non-empty cache on the row means the products were fetched before, so they are
        // reinserted without a request.
        Object related = getModel().getItemAtDataArea(pos).get(REATED_ITEMS);
        if(related!=null && related instanceof ArrayList && ((ArrayList)related).size() != 0) {
            ArrayList  relatedData = (ArrayList)related;
            addRelatedData(relatedData, pos);
            return;
        }

        setLoading(true);

        ReqTVRelatedItem req = new ReqTVRelatedItem();

        RequestParams params = RequestParams.create();

        // An empty dpvdId is sent as null.
        params.put("dpvdId", dpvdId.equals("") ? null : dpvdId );
        params.put("page", getCurrentPage());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());

        req.send(new MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqTVRelatedItem, GetCommonData<ProductListItem>>() {


            @Override
            public boolean onResultError(ReqTVRelatedItem request, GetCommonData<ProductListItem> data) {
                setLoading(false);
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(boolean success, ReqTVRelatedItem request, GetCommonData<ProductListItem> data) {
                if ( data == null || data.getData() == null ) {
                    setLoading(false);
                    return;
                }

                ArrayList<ListItem> related = getBaseItemListForProduct(data);

                // Cached on the row so a later expand skips the request.
                getModel().getItemAtDataArea(pos).set(REATED_ITEMS, related);
                // The cache is stored on the row at pos before the related rows are inserted at
                // that position.
                getModel().addItemsAtList(pos, related);

                getView().updateListViewRangeInserted(pos, related.size());
                getView().updateListView(pos + related.size());

                setLoading(false);
            }
        });
    }

    private ArrayList<ListItem> getBaseItemListForProduct( GetCommonData<ProductListItem> data) {

        ArrayList<ListItem> items = new ArrayList<ListItem>();

        if ( data == null ) return items;

        ProductListItem resultData = data.getData();
        if ( resultData == null ) return items;

        // Product rows come from ProductUnitBuilder; a null response or payload gives an empty
        // list instead.
        return ProductUnitBuilder.getProductUnitList( 0, resultData.getItemList(), bridgeCallback, "샐러드M", "상품_목록");
    }

}
