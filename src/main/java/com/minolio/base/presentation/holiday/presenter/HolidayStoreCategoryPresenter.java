/*
 * Turns a prepared list of category trees into list rows. loadListData appends one row of type 12
 * per CtgTree to the model, then redraws the list view.
 */
package com.minolio.base.presentation.holiday.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.ListItem;
import unnamed.ListModel;
import unnamed.RecyclerListView;

/**
 * 카테고리 목록 Presenter
 */

public class HolidayStoreCategoryPresenter extends BaseListPresenter<RecyclerListView> {
    private final ArrayList<CtgTree> mCtgTrees;

    public HolidayStoreCategoryPresenter(@NonNull RecyclerListView view, ListModel model,
                                         ArrayList<CtgTree> ctgTrees, BridgeCallback callback) {
        super(view, model, callback);
        mCtgTrees = ctgTrees;
    }

    @Override
    public void loadListData(int loadType, String... params) {
        // A null list leaves the model untouched and skips the redraw. loadType and params are
        // ignored. The model is not cleared first, so each call appends to the rows it already
        // holds.
        if (mCtgTrees == null) {
            return;
        }

        for (CtgTree ctgTree : mCtgTrees) {
            getModel().addItem(new ListItem(12, ctgTree));
        }

        updateListView();
    }
}
