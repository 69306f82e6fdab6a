package com.minolio.base.presentation.productlist.lnb.sub.style;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.productlist.lnb.BaseLnbFilterFragment;
import com.minolio.base.presentation.productlist.lnb.LnbFilterRootFragment;
import com.minolio.feature.legacy.data.entity.StyleFilterCtg;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import unnamed.ExpandableSearchView;
import unnamed.FragmentUtils;

/**
 * A style page of the side (LNB) filter: a scrolling list that showList fills. A tap beside the
 * list closes the LNB (or just this page), and a style category picked switches the panel's style
 * group to it.
 */
public abstract class LnbStyleListFragment extends BaseLnbFilterFragment {

    public ExpandableSearchView styleListener;
    public LinearLayout listLayout;

    /** Fills listLayout with the page's rows. */
    protected abstract void showList();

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
        showList();
    }

    protected void onCategoryClicked(StyleFilterCtg ctg) {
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
