/*
 * A titled layer that lists products of one brand at a time, with a brand tab strip as its list
 * header. newInstance puts the title and codes in the arguments but hands the brand list over
 * through a field; onViewCreated builds the presenter with that list, and onActivityCreated, which
 * runs after it, sets the title and calls presenter.refreshData when brands exist. Tab clicks go
 * to the presenter, and a tab change keeps the strip key-blocked until the presenter calls
 * finishedLoadingBrandItems.
 */
package com.minolio.base.presentation.malltemplate.common.foryou;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.siv.Brand;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment;
import com.minolio.base.presentation.malltemplate.common.foryou.presenter.ForYouBrandPresenter;
import com.minolio.base.presentation.malltemplate.common.foryou.view.ForYouBrandTabLayout;

import java.util.ArrayList;

import com.melvetix.data.DisplayMall;
import unnamed.ForYouBrandAdapter;
import unnamed.ForYouBrandContract;
import unnamed.RecyclerAdapter;

/**
 * <pre>
 * 좋아하는 브랜드의 레이어
 * <p>
 * 클릭시 탭 변경, 변경시 좋아하는 브랜드의 상품정보를 보여준다.
 * </p>
 */
public class ForYouBrandLayerFragment extends RecyclerTitleLayerFragment implements ForYouBrandContract {

    public static final String PARAM_TITLE = "title";
    public static final String PARAM_REACTING_CODE = "reacting_code";
    public static final String PARAM_REACTING_PREFIX = "reacting_prefix";
    public static final String PARAM_COLLECTION_TYPE = "collection_type";

    public ArrayList<Brand> brands;
    public ForYouBrandTabLayout tabLayout;
    public ForYouBrandPresenter presenter;

    /**
     * Ignores clicks while a load is pending, and blocks further clicks only when the presenter
     * reports a real tab change, since reselecting the current tab starts no load that would
     * unblock it.
     */
    public ForYouBrandTabLayout.OnBrandTabSelectedListener tabSelectListener = new ForYouBrandTabLayout.OnBrandTabSelectedListener() {
        @Override
        public void onTabSelected(int tabIndex, Brand brand) {
            if (tabLayout == null || tabLayout.isKeyBlocked())
                return;

            boolean isTabChanged = presenter.onBrandTabSelected(tabIndex, brand);
            tabLayout.setKeyBlocking(isTabChanged);
        }
    };

    @Override
    public RecyclerAdapter getRecyclerAdapter() {
        return new ForYouBrandAdapter(getDisplayMall());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arg = getArguments();
        if (arg != null) {
            setTitle(arg.getString(PARAM_TITLE, ""));
            // With a null or empty brand list no refresh is started and no tab header is added.
            if (brands != null && brands.size() > 0) {
                presenter.refreshData();
                setHeader(0);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new ForYouBrandPresenter(this, recyclerHelper.getModel(), this);
        presenter.setBrands(brands);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void finishedLoadingBrandItems() {
        // Called by the presenter after a brand load succeeds or fails; it re-enables tab clicks.
        if (tabLayout == null) return;
        tabLayout.setKeyBlocking(false);
    }

    public static ForYouBrandLayerFragment newInstance(DisplayMall displayMall, String title, ArrayList<Brand> brands, String reactingCode, String reactingPrefix, String collectionType) {
        Bundle args = BaseFragment.createBundle(displayMall);

        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_REACTING_CODE, reactingCode);
        args.putString(PARAM_REACTING_PREFIX, reactingPrefix);
        args.putString(PARAM_COLLECTION_TYPE, collectionType);

        ForYouBrandLayerFragment fragment = new ForYouBrandLayerFragment();
        // Brands are kept in the field, not in args, so they are set on the instance directly.
        fragment.setBrands(brands);
        fragment.setArguments(args);
        return fragment;
    }

    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }

    /**
     * 브랜드 탭 정보 업데이트
     *
     * @param curPosition
     */
    public void setHeader(int curPosition) {
        // The tab strip is built once and starts blocked, because refreshData has already been
        // called for the first brand in onActivityCreated; later calls only re-add it as header
        // when the recycler has none.
        if (tabLayout == null) {
            tabLayout = new ForYouBrandTabLayout(getContext(), tabSelectListener);
            tabLayout.setBrands(brands, curPosition);
            tabLayout.setKeyBlocking(true);
        }

        if (!recyclerHelper.isHeader())
            recyclerHelper.addHeaderView(tabLayout);
    }

}
