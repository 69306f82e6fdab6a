/*
 * Loads the search tag data for a mall and turns it into a flat list of typed rows for the view.
 * loadSearchTag shows the loading view and requests through the interactor with the mall's site
 * number. On every outcome it updates the view before hiding the loading view. getItemList orders
 * the rows as an optional bottom header, then corner tag pairs, then the recommended ratings with
 * their divider and header, and last the base time.
 */
package com.minolio.feature.search_old.presentation.keyin.presenter;

import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.feature.search_old.data.entity.CornrTagList;
import com.minolio.feature.search_old.data.entity.SearchTag;

import java.util.ArrayList;
import java.util.List;

import unnamed.BridgeCallback;
import com.melvetix.data.DisplayMall;
import unnamed.ListItem;
import unnamed.RequestParams;
import unnamed.PresenterResultCallback;
import unnamed.SearchTagContract;
import unnamed.SearchTagView;
import unnamed.SearchTagInteractor;

public class SearchTagPresenter
        extends AbstractPresenter<SearchTagView>
        implements SearchTagContract {
    /**
     * Caps the recommended rating rows at five; corner tags are not limited.
     */
    public static final int MAX_CONRTAG_COUNT = 5;

    private final SearchTagInteractor mInteractor;

    public SearchTagPresenter(SearchTagView view, SearchTagInteractor interactor, BridgeCallback callback) {
        super(view, callback);
        mInteractor = interactor;
    }

    @Override
    public void loadSearchTag(DisplayMall displayMall, final boolean hasBottomHeader) {
        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("siteNo", displayMall.getSiteNo());

        mInteractor.requestData(getDisplayMall(), params, new PresenterResultCallback<GetCommonData<SearchTag>>() {

            @Override
            public boolean onResultError(RequestParams requestParams, GetCommonData<SearchTag> response) throws AbstractPresenter.NetworkException {
                getView().updateView(null);
                getView().hideLoadingView();
                return super.onResultError(requestParams, response);
            }

            @Override
            public void onResultSuccess(boolean showLoadingView, RequestParams requestParams, GetCommonData<SearchTag> response) throws AbstractPresenter.NetworkException {
                // A missing response or missing data clears the view, so getItemList can read
                // getData() without a null check.
                if (response == null || response.getData() == null) {
                    getView().updateView(null);
                    getView().hideLoadingView();
                    return;
                }

                getView().updateView(getItemList(response, hasBottomHeader));
                getView().hideLoadingView();
            }
        });
    }

    // ListItem view types: 1 corner header, 2 corner tag title, 3 rating item,
    // 4 rating header, 5 time footer, 6 divider, 7 bottom header
    private List<ListItem> getItemList(GetCommonData<SearchTag> response, boolean hasBottomHeader) {
        SearchTag tagList = response.getData();
        List<ListItem> itemList = new ArrayList<>();

        // When set, the type 7 row comes first, before any corner tag rows.
        if (hasBottomHeader)
            itemList.add(new ListItem(7, ""));

        if (tagList.getCornrTagList() != null &&
                tagList.getCornrTagList().size() > 0) {
            for (int i = 0; i < tagList.getCornrTagList().size(); i++) {
                final CornrTagList items = tagList.getCornrTagList().get(i);

                // Each corner entry yields two rows, the entry itself (type 1) and its tag keyword
                // (type 2), so 3 corners give 6 rows.
                itemList.add(new ListItem(1, items));
                itemList.add(new ListItem(2, items.getTagKeywd()));


            }
        }

        if (tagList.getRcmdTagList() != null
                && tagList.getRcmdTagList().size() > 0) {
            // The divider and rating header are added only when at least one recommended tag
            // exists.
            itemList.add(new ListItem(6, ""));
            itemList.add(new ListItem(4, ""));
            ArrayList<String> items = tagList.getRcmdTagList();
            for (int i = 0; i < items.size(); i++) {

                // With 7 tags, i reaches 5 and (5+1) > 5 stops the loop, leaving ranks 1 to 5.
                if((i + 1) > MAX_CONRTAG_COUNT)break;

                ListItem listItem = new ListItem(3, items.get(i));
                listItem.set("ratingNumRcmd", i + 1);
                itemList.add(listItem);
            }
        }

        if (tagList.getBaseTime() != null
                && tagList.getBaseTime().isEmpty() == false) {
            // A null or empty base time adds no footer row.
            itemList.add(new ListItem(5, tagList.getBaseTime()));
        }

        return itemList;
    }
}
