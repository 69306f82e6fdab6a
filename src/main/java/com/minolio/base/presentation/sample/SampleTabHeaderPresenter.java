/*
 * Holds the selected tab item id for a tab header view, on top of the shared list presenter base.
 * The id starts as an empty string rather than null. getBaseItemList always returns a new empty
 * list and never reads the response.
 */
package com.minolio.base.presentation.sample;

import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.dept.DeptBrand;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.RequestParams;
import unnamed.ListModel;
import unnamed.ListItem;
import unnamed.TabHeaderPresenter;
import unnamed.TabHeaderView;
import unnamed.BridgeCallback;

public class SampleTabHeaderPresenter extends BaseListPresenter<TabHeaderView> implements TabHeaderPresenter {

    private String mTabItemId = "";
    public SampleTabHeaderPresenter(TabHeaderView view, ListModel model, BridgeCallback callback) {
        super(view, model, callback);
    }

    public ArrayList<ListItem> getBaseItemList(GetCommonData<DeptBrand> response) {
        ArrayList<ListItem> list = new ArrayList<>();
        return list;
    }

    @Override
    public void loadListData(int page, String... params) {
        setLoading(true);

        RequestParams reqParams = RequestParams.create();
    }

    @Override
    public void setSelectedTabItemId(String tabItemId) {
        // Stores the value exactly as given, including null or an empty string.
        mTabItemId = tabItemId;
    }

    @Override
    public String getSelectedTabItemId() {
        return mTabItemId;
    }
}
