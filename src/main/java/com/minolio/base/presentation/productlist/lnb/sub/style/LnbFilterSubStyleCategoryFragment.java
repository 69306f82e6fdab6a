/*
 * newInstance keeps the mall and from in the arguments Bundle, while the request helper, filter
 * state and listeners go straight into inherited fields. showList clears listLayout and rebuilds
 * it from requestHelper's title category list, making one padded text row for each entry whose
 * item is a StyleFilterCtg. The row whose id equals the selected filter's category style id is
 * marked selected and bold. A tap passes that row's StyleFilterCtg to onCategoryClicked.
 */
package com.minolio.base.presentation.productlist.lnb.sub.style;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.data.entity.StyleFilterCtg;

import java.util.List;

import kr.co.minolio.R;
import unnamed.DisplayUtils;
import unnamed.ExpandableSearchView;
import unnamed.LnbFilterListener;
import unnamed.SearchFilterHelper;

/**
 * Style category page of the side (LNB) filter: lists the style categories of the result (the
 * title row of the style group) and switches the panel's style group to the one picked.
 */
public class LnbFilterSubStyleCategoryFragment extends LnbStyleListFragment {

    public static LnbFilterSubStyleCategoryFragment newInstance(DtlInfo requestHelper, DisplayMall mall, String from,
                                                                SearchFilterHelper filterState, ExpandableSearchView listener,
                                                                LnbFilterListener lnbHelper) {
        Bundle args = BaseFragment.createBundle(mall);
        args.putString("from", from);
        LnbFilterSubStyleCategoryFragment fragment = new LnbFilterSubStyleCategoryFragment();
        fragment.setArguments(args);
        // These four values live only in fields and not in the Bundle, so they must be set here,
        // before the fragment builds its list.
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

    /** One row per style category; the current one is bold. */
    @Override
    protected void showList() {
        // Clearing first lets showList run again without duplicating rows; a missing helper or
        // list leaves the page empty.
        listLayout.removeAllViews();
        List<ItemTagObject> titles = requestHelper == null ? null : requestHelper.getTitleCtgItemList();
        if (titles == null) {
            return;
        }
        // The current id is fetched once and compared with every row below.
        String currentId = requestHelper.getSelectedFilter().getCategoryStyleId();
        Context context = listLayout.getContext();
        int horizontal = DisplayUtils.dpToPx(context, 20);
        int vertical = DisplayUtils.dpToPx(context, 14);
        for (ItemTagObject title : titles) {
            // Entries whose item is not a StyleFilterCtg get no row, so the row count can be
            // smaller than the list.
            if (!(title.getItem() instanceof StyleFilterCtg)) {
                continue;
            }
            final StyleFilterCtg ctg = (StyleFilterCtg) title.getItem();
            TextView row = new TextView(context);
            row.setText(ctg.getItemName());
            // The one-argument setTextSize takes scaled pixels, so this row follows the user's
            // font scale.
            row.setTextSize(15);
            row.setPadding(horizontal, vertical, horizontal, vertical);
            // A row with a null id is never current, and a null currentId matches no row.
            boolean isCurrent = ctg.getId() != null && ctg.getId().equals(currentId);
            row.setSelected(isCurrent);
            row.setTypeface(null, isCurrent ? Typeface.BOLD : Typeface.NORMAL);
            row.setOnClickListener(v -> onCategoryClicked(ctg));
            listLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
