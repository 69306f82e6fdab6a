/*
 * Shows the TV-shopping SaladM list, where related data can be loaded for a row and folded away
 * again. Clicks carry an OPEN or CLOSE tag. An open click loads the related data and sets the
 * row's tag value to CLOSE. A close click folds the data and sets the tag value back to OPEN,
 * after which any non-empty panel code is logged. loadData adds a white header layout before
 * asking the presenter for data, and pull-to-refresh asks the presenter to refresh.
 */
package com.minolio.base.presentation.malltemplate.tvshopping;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.tvshopping.TvDpvdList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.tvshopping.layout.TVSaladMHeaderLayout;
import com.minolio.base.presentation.malltemplate.tvshopping.presenter.TVSaladMPresenter;

import unnamed.AnalyticsLogger;
import unnamed.ClickableFragment;
import unnamed.ListPresenter;
import unnamed.RecyclerAdapter;
import unnamed.StringUtils;
import unnamed.TVSaladMAdapter;
import unnamed.TVSaladMContract;
import unnamed.TVSaladMView;

/**
 * TV쇼핑 SaladM Fragment
 */
public class TVSaladMFragment extends AbstractMallBottomListFragment implements TVSaladMView, ClickableFragment {

    public TVSaladMContract presenter;

    public TVSaladMHeaderLayout headerLayout;

    /**
     * Id of the row most recently opened; stays empty until an open click with a non-null id.
     */
    public String selectedDpvdId = "";

    /**
     * Used as click tags and, as strings, as the tag value written to a row on each open or close
     * click.
     */
    public static final int VIEW_TAG_OPEN = 100;
    public static final int VIEW_TAG_CLOSE = 200;

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // No header is supplied at creation; headerLayout is added later in loadData.
        return null;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }


    @Override
    public RecyclerAdapter getAdapter() {
        return new TVSaladMAdapter(getDisplayMall(), this);
    }

    @Override
    public void onClickView(int clickTag, int position, Object dataObject, Object sendTrackingDataObject) {
        if (clickTag == VIEW_TAG_OPEN) {
            String dpvdId = "";

            // A null row ends the method before the analytics step.
            if (dataObject == null) {
                return;
            } else {
                TvDpvdList dpvdList = (TvDpvdList) dataObject;
                // getDpvdId is assigned to a String, so this test fails only for a null id, which
                // also returns without loading or logging.
                if (dpvdList.getDpvdId() instanceof String) {
                    dpvdId = dpvdList.getDpvdId();
                } else {
                    return;
                }
            }

            // The row's tag value is switched to CLOSE before the related data is requested.
            selectedDpvdId = dpvdId;

            ((TvDpvdList) dataObject).setTagValue(String.valueOf(VIEW_TAG_CLOSE));

            presenter.loadRelatedData(dpvdId, position);
        } else if (clickTag == VIEW_TAG_CLOSE) {
            // Folding targets the item before the clicked one, so a click at position 5 passes 4
            // to foldRelatedData.
            int prePosition = position-1;

            // A null row skips the tag change and folding, but the analytics step below still
            // runs, as it does for any other clickTag.
            if (dataObject != null) {
                ((TvDpvdList) dataObject).setTagValue(String.valueOf(VIEW_TAG_OPEN));
                presenter.foldRelatedData(prePosition);
            }
        }

        // The tracking object must be a String or null for this cast; a non-empty code is logged
        // with the display mall's site number.
        String panelCode = (String) sendTrackingDataObject;
        if (!StringUtils.isEmpty(panelCode)) {
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), panelCode);
        }

    }

    @Override
    @Nullable
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The recycler is inflated directly rather than through super, and the presenter is then
        // built from its model.
        View view = recyclerController.inflateRecycler(inflater, container);
        presenter = new TVSaladMPresenter(this, recyclerController.getModel(), this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {
            @Override
            public void refresh() {
                presenter.refreshData();
            }
        });

    }

    @Override
    public void loadData() {
        // A new header layout is created on each call.
        headerLayout = new TVSaladMHeaderLayout(getActivity());
        setHeaderData(headerLayout);
    }

    public void setHeaderData (TVSaladMHeaderLayout headerLayout){
        // Full width, content height, centred, on a white background.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity = Gravity.CENTER;
        headerLayout.setLayoutParams(layoutParam);
        headerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        // The header is attached before presenter.loadData is asked for the list.
        recyclerController.addHeaderView(headerLayout);
        presenter.loadData();
    }
}
