/*
 * Turns the caller's banner entries into list items, picking one view type from the banner type
 * string for every entry. Each item also gets tracking data, drawn from the log data or the
 * reacting option when one is present. The items are then handed to the base list presenter, and
 * the view is repositioned.
 */
package com.minolio.base.presentation.malltemplate.common.hotdeal.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import com.minolio.base.data.entity.BannerList;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import com.talmetec.reacting.dao.ReactingLogData;
import unnamed.OptionReacting;
import unnamed.BridgeCallback;
import unnamed.RollingBannerPresenter;
import unnamed.RecyclerLayerContract;

public class RollingBannerLayerPresenter<DATA extends BannerList> extends BaseListPresenter<RecyclerLayerContract> implements RollingBannerPresenter {
    /**
     * The caller's list is kept by reference, so later changes to it show up the next time
     * loadListData runs.
     */
    private final ArrayList<DATA> data;
    private final OptionReacting mIReacting;
    private final ReactingLogData mLogData;
    private final String mBannerType;

    public RollingBannerLayerPresenter (@NonNull RecyclerLayerContract view,
                                        ListModel model,
                                        BridgeCallback bridgeCallback,
                                        ArrayList<DATA> data,
                                        OptionReacting option,
                                        ReactingLogData logData,
                                        String bannerType){
        super(view, model, bridgeCallback);
        this.data = data;
        this.mIReacting = option;
        this.mLogData = logData;
        this.mBannerType = bannerType;
    }

    @Override
    public void loadListData(int page, String... categoryId) {
        // Both page and categoryId are ignored; the whole list is rebuilt from the stored data in
        // a single pass.
        ArrayList<ListItem> items = new ArrayList<>();
        for(DATA bannerData: data){
            int viewType = 0;
            // A switch on a null String throws NullPointerException, so mBannerType must be set.
            // "BANNER_LAYER" gives 14, "BANNER_SIMPLE" gives 13, and any other value gives 12.
            switch (mBannerType){
                case "BANNER_LAYER":
                    viewType = 14;
                    break;
                case "BANNER_SIMPLE":
                    viewType = 13;
                    break;
                default:
                    viewType = 12;
                    break;
            }
            // Log data takes precedence over the reacting option. With neither present, items are
            // built without any tracking data.
            if (mLogData != null){
                ListItemBuilder.setBaseItem(items, viewType, bannerData, mLogData);
            }else if (mIReacting != null){
                ListItemBuilder.setBaseItem(items, viewType, bannerData, mIReacting.getReactingDepth1(), mIReacting.getReactingDepth2());
            }else{
                ListItemBuilder.setBaseItem(items, viewType, bannerData);
            }
        }
        addDataANDUpdateView(items, false);
        // Runs only after the new items have been added, so the view positions itself against the
        // updated list.
        getView().setViewPosition();
    }
}
