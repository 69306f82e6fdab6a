/*
 * Shows a related-item list as a dimmed recycler layer. newInstance packs the display mall, a url
 * and two optional extras into the arguments, and onViewCreated reads them back to build the
 * presenter. Each load request from the layer is forwarded to that presenter, which receives this
 * fragment as its view and the recycler helper's model. Rows are drawn by a BaseUnitAdapter bound
 * to the same display mall.
 */
package com.minolio.feature.product.detail.presentation.common.asso.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment;
import com.minolio.feature.product.detail.presentation.common.asso.presenter.RelayAssoItemPresenter;

import unnamed.RelayAssoItemView;
import unnamed.BaseUnitAdapter;
import kr.co.minolio.R;
import com.melvetix.data.DisplayMall;
import unnamed.RecyclerAdapter;

/**
 * 연관 상품 목록을 보여주는 레이어 프래그먼트
 */
public class RelayAssoItemListFragment extends RecyclerTitleLayerFragment implements RelayAssoItemView {

    public static final String EXTRA_KEY_REACTING_DEPTH1 = "reactingDepth1";
    public static final String EXTRA_KEY_PROD_ITEM_ID = "prodItemId";
    /**
     * Null until onViewCreated runs, and loadData dereferences it, so loading must not be
     * triggered before the view is created.
     */
    public RelayAssoItemPresenter presenter;

    public static RelayAssoItemListFragment newInstance(DisplayMall displayMall, String url, Bundle args) {
        RelayAssoItemListFragment fragment = new RelayAssoItemListFragment();
        Bundle bundle = BaseFragment.createBundle(displayMall);
        bundle.putString("url", url);
        if (args != null) {
            // An extra missing from args is stored here as null; getString with a default in
            // onViewCreated turns that null back into an empty string. Any other keys in args are
            // not copied.
            bundle.putString(EXTRA_KEY_REACTING_DEPTH1, args.getString(EXTRA_KEY_REACTING_DEPTH1));
            bundle.putString(EXTRA_KEY_PROD_ITEM_ID, args.getString(EXTRA_KEY_PROD_ITEM_ID));
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDimColor() {
        return R.color.black_alpha85;
    }

    @Override
    public RecyclerAdapter getRecyclerAdapter() {
        return new BaseUnitAdapter(getDisplayMall());
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        String url = "";
        String reactingDepth1 = "";
        String prodItemId = "";

        if (args != null) {
            url = args.getString("url", "");
            reactingDepth1 = args.getString(EXTRA_KEY_REACTING_DEPTH1, "");
            prodItemId = args.getString(EXTRA_KEY_PROD_ITEM_ID, "");
        }

        presenter = new RelayAssoItemPresenter(this, recyclerHelper.getModel(), url, this, reactingDepth1, prodItemId);
    }

}
