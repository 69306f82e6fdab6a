package com.minolio.base.presentation.productlist.lnb.sub.style;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.productlist.lnb.BaseLnbFilterFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.data.entity.StyleFilterCtg;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import java.util.List;

import kr.co.minolio.R;
import unnamed.DisplayUtils;
import unnamed.ExpandableSearchView;
import unnamed.FragmentUtils;
import unnamed.LnbFilterListener;
import unnamed.SearchFilterHelper;

/**
 * Style category page of the side (LNB) filter: lists the style categories of the result (the
 * title row of the style group) and switches the panel's style group to the one picked.
 */
public class LnbFilterSubStyleCategoryFragment extends BaseLnbFilterFragment {

    public ExpandableSearchView styleListener;
    public LinearLayout listLayout;

    public static LnbFilterSubStyleCategoryFragment newInstance(DtlInfo requestHelper, DisplayMall mall, String from,
                                                                SearchFilterHelper filterState, ExpandableSearchView listener,
                                                                LnbFilterListener lnbHelper) {
        Bundle args = BaseFragment.createBundle(mall);
        args.putString("from", from);
        LnbFilterSubStyleCategoryFragment fragment = new LnbFilterSubStyleCategoryFragment();
        fragment.setArguments(args);
        fragment.requestHelper = requestHelper;
        fragment.filterState = filterState;
        fragment.styleListener = listener;
        fragment.lnbHelper = lnbHelper;
        return fragment;
    }

    @Override
    public String getTitle() {
        return SsgApplication.getContext().getResources().getString(R.string.search_lnb_style);
    }

    @Override
    public View getLnbBodyContainerView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void initLnbBodyView(View layout) {
        fromType = getArguments().getString("from", "");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No swipe shadow shows behind this sub page, as with the other LNB sub pages.
        swipeContainer.getShadowLayout().setAlpha(0.f);
        getRootContainerView().setOnClickListener(v -> closeLnbOrBack());
        showCategories();
    }

    /** One row per style category; the current one is bold. */
    public void showCategories() {
        listLayout.removeAllViews();
        List<ItemTagObject> titles = requestHelper == null ? null : requestHelper.getTitleCtgItemList();
        if (titles == null) {
            return;
        }
        String currentId = requestHelper.getSelectedFilter().getCategoryStyleId();
        Context context = listLayout.getContext();
        int horizontal = DisplayUtils.dpToPx(context, 20);
        int vertical = DisplayUtils.dpToPx(context, 14);
        for (ItemTagObject title : titles) {
            if (!(title.getItem() instanceof StyleFilterCtg)) {
                continue;
            }
            final StyleFilterCtg ctg = (StyleFilterCtg) title.getItem();
            TextView row = new TextView(context);
            row.setText(ctg.getItemName());
            row.setTextSize(15);
            row.setPadding(horizontal, vertical, horizontal, vertical);
            boolean isCurrent = ctg.getId() != null && ctg.getId().equals(currentId);
            row.setSelected(isCurrent);
            row.setTypeface(null, isCurrent ? Typeface.BOLD : Typeface.NORMAL);
            row.setOnClickListener(v -> onCategoryClicked(ctg));
            listLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onCategoryClicked(StyleFilterCtg ctg) {
        if (styleListener != null) {
            styleListener.refreshStyleCategory(ctg.getImgrCtgId());
        }
        FragmentUtils.back(getActivity());
    }

    private void closeLnbOrBack() {
        // When the fragment directly below is the LNB root, the whole LNB is closed instead of
        // popping just this page.
        if (FragmentUtils.getTopBelowFragmentInStack(getActivity()) instanceof LnbFilterRootFragment) {
            ((LnbFilterRootFragment) FragmentUtils.getTopBelowFragmentInStack(getActivity())).closeLnb();
        } else {
            FragmentUtils.back(getActivity());
        }
    }

    @Override
    public void isSwipeShadowBackground(SwipeContainer swipeContainer) {
        swipeContainer.setShadowVisible(false);
    }

    @Override
    public void showTracking() {
    }
}
