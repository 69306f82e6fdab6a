/*
 * Builds a paged showroom list. Each page request carries the page number and the item image
 * width. Each showroom in the response becomes a header row, then rows of up to three products,
 * then a more-products row when it has over three products. The isHeader flag persists across
 * pages, so only the first showroom loaded since the last refresh is marked to show a header;
 * refreshData resets the flag before the base refresh. Paging continues while the response reports
 * hasNext.
 */
package com.minolio.base.presentation.malltemplate.casamia.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.casamia.ReqCasamiaShowRoom;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.casamia.CasamiaHomeItem;
import com.minolio.base.data.entity.casamia.CasamiaShowRoom;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.CasamiaShowRoomContract;
import unnamed.CasamiaShowRoomView;
import unnamed.DataRequest;
import unnamed.EndlessResultCallback;
import unnamed.ItemImageSize;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.RequestParams;

public class CasamiaShowRoomPresenter extends BaseListPresenter<CasamiaShowRoomView> implements CasamiaShowRoomContract {

    /**
     * Set once the first showroom of the first loaded page is marked; only refreshData clears it.
     */
    private boolean isHeader = false;

    public CasamiaShowRoomPresenter(@NonNull CasamiaShowRoomView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void loadListData(int index, String... args) {
        setLoading(true);
        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());

        new ReqCasamiaShowRoom().sendWithMallBottomInspection(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqCasamiaShowRoom, GetCommonData<CasamiaShowRoom>>() {
                    @Override
                    public boolean onResultError(ReqCasamiaShowRoom reqCasamiaShowRoom, GetCommonData<CasamiaShowRoom> response) {
                        setLoading(false);
                        return super.onResultError(reqCasamiaShowRoom, response);
                    }

                    @Override
                    public void onResultSuccess(boolean shown, ReqCasamiaShowRoom reqCasamiaShowRoom, GetCommonData<CasamiaShowRoom> response) {
                        if (response == null || response.getData() == null) {
                            setLoading(false);
                            return;
                        }
                        CasamiaShowRoom showRoom = response.getData();
                        ArrayList<CasamiaHomeItem> showRoomList = showRoom.getShowroomList();

                        ArrayList<ListItem> itemList = new ArrayList<>();

                        for (int position = 0; position < showRoomList.size(); position++) {
                            CasamiaHomeItem item = showRoomList.get(position);

                            // Only position 0 of the first page after a refresh qualifies; later
                            // pages find isHeader already set, so their first showroom is not
                            // marked.
                            if (position == 0 && !isHeader) {
                                item.setShowHeader(true);
                                isHeader = true;
                            }

                            ListItemBuilder.setBaseItem(itemList, 12, item);

                            // Each product is changed to carry the showroom analytics label before
                            // it is grouped into rows.
                            setTripleViewForItemUnit(itemList, 13, item.getItemList(), "tag_showroom_view_visible", "쇼룸|상품_목록|");

                            // A more-products row is added only above three products. With 4
                            // products there are rows of 3 and 1 followed by this row; with 3
                            // there is one row and no more-products row.
                            if (item.getItemList() != null && item.getItemList().size() > 3) {
                                item.setReactingDepth1("쇼룸|상품_목록|");
                                item.setReactingPrefix("상품더보기");
                                ListItemBuilder.setBaseItem(itemList, 14, item);
                            }
                        }

                        // The response's hasNext is stored first so that hasNext() below hands it
                        // to the list.
                        setHasNext(showRoom.getHasNext());

                        addDataANDUpdateView(itemList, hasNext());

                        setLoading(false);
                    }
                }));
    }

    @Override
    public void refreshData() {
        // Reset before the base refresh so the first showroom of the reloaded first page gets the
        // header again.
        isHeader = false;
        super.refreshData();
    }

    // Groups the items into rows of three; only the first row gets the visible tag set to true.
    private void setTripleViewForItemUnit(ArrayList<ListItem> itemList, int viewType, ArrayList<ItemUnit> originList, String visibleTag, String reactingDepth1) {

        // Null or empty product lists add no rows.
        if (originList == null || originList.size() <= 0) {
            return;
        }

        ArrayList<ItemUnit> newItem = new ArrayList<>();

        int itemListCount = 0;
        int groupCount = 0;

        for (ItemUnit item : originList) {
            item.setReactingDepth1(reactingDepth1);

            newItem.add(item);
            itemListCount++;

            // Fires when the pending group reaches three items, then starts a new group;
            // itemListCount always equals the pending group's size.
            if (newItem.size() > 2) {
                ListItem listItem = new ListItem();
                listItem.set("TAG_VIEW_TYPE", viewType);
                listItem.set("TAG_ITEM", newItem);
                listItem.set(visibleTag, groupCount == 0 ? true : false);
                itemList.add(listItem);

                newItem = new ArrayList<>();
                itemListCount = 0;
                ++groupCount;
            }
        }

        // One or two leftover items form a final short row. Example: 7 products give rows of 3, 3
        // and 1.
        if (itemListCount > 0) {
            ListItem listItem = new ListItem();
            listItem.set("TAG_VIEW_TYPE", viewType);
            listItem.set("TAG_ITEM", newItem);
            // The leftover row is the first row only when fewer than three products came in; for
            // example, 2 products give a single row marked visible.
            listItem.set(visibleTag, groupCount < 1 ? true : false);
            itemList.add(listItem);
        }
    }
}
