package com.minolio.feature.legacy.presentation.filter.screen;

import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.specialstore.sub.presentation.constants.SpecialStoreSubInfo;

import java.util.List;

import unnamed.LnbModel;

/**
 * Screen contract of the legacy side (LNB) filter panel as its presenter drives it. Groups are
 * addressed by their base view type (100 mall, 200 category, 300 brand, 400 option, ...).
 */
public interface FilterView {

    void updateItems(List<LnbModel.Group> groups);

    void refreshGroupItem(int groupId, LnbModel.Group group);

    void refreshLnb();

    void refreshSearchResult();

    void applyResearch(String query, boolean isAllResearch);

    void onBrandOpen(boolean isFiltered);

    void openSubCategoryFragment(DtlInfo dtlInfo, ItemDtl itemDtl, boolean fromMoreButton, SpecialStoreSubInfo specialStoreSubInfo);

    void openSubBrandFragment(DtlInfo dtlInfo, ItemDtl itemDtl);

    void showMessageDialog(int type);

    void showLoadingView();

    void hideLoadingView();
}
